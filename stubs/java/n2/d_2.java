// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the load control; the platform's player buffers by itself.
package n2;

public class d_2 {
}
