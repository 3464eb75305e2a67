// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the track selector; the platform's player picks the tracks by itself.
package p3;

import r3.d_2;

public class c_2 {
    public final d_2 bandwidthMeter;

    public c_2(d_2 bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
