// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the bandwidth meter.
package r3;

public interface d_2 {
}
