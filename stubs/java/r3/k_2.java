// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the default bandwidth meter, both a meter and a transfer listener.
package r3;

public class k_2 implements d_2, x_2 {
}
