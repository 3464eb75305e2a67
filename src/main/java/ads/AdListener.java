package ads;

import android.util.Log;

import com.facebook.ads.NativeAd;
import com.zenroro.lovetester.JCall;

/**
 * Listens to JCall's native ad and logs how its load ended.
 */
public class AdListener implements NativeAd.NativeAdListener {
    public final JCall activity;

    public AdListener(JCall activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        Log.d("AdListener", "native ad loaded");
    }

    @Override
    public void onError(NativeAd ad, String error) {
        Log.d("AdListener", "native ad failed: " + error);
    }
}
