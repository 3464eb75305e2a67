package ads;

import com.zenroro.lovetester.JCall;

/**
 * Runs 15 minutes after JCall's creation: an ad that has not loaded by then is destroyed and
 * dropped.
 */
public class AdTimeoutTask implements Runnable {
    public final JCall activity;

    public AdTimeoutTask(JCall activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdHolder.nativeAd != null && !AdHolder.nativeAd.isAdLoaded()) {
            AdHolder.nativeAd.destroy();
            AdHolder.nativeAd = null;
        }
    }
}
