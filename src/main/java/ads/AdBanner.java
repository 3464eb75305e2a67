/*
 * Given an activity and a container, load creates a banner for the banner placement in
 * AppConstants at the library's 50-high size. It adds the banner to the container, then requests
 * the ad.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Puts a banner ad into its container and loads it.
 */
public class AdBanner {
    public final Activity activity;
    public final RelativeLayout container;

    public AdBanner(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        AdView adView = new AdView(activity, AppConstants.bannerId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
