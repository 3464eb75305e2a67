// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the extractors factory; the platform's player reads the containers by itself.
package r2;

public class c_2 {
}
