// Stand-in for the Audience Network SDK's native ad, which no registry here serves. An ad service
// is not rebuilt: every load ends in an error (no fill) on the main thread, never in an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {

    public interface NativeAdListener {
        void onAdLoaded(NativeAd ad);

        void onError(NativeAd ad, String error);
    }

    public static class LoadAdConfig {
        public NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(final LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                config.listener.onError(NativeAd.this, "No fill");
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }
}
