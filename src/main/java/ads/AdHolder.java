package ads;

import com.facebook.ads.NativeAd;

/**
 * Keeps the native ad that JCall requested, so that it outlives the screen's method.
 */
public class AdHolder {
    public static NativeAd nativeAd;
}
