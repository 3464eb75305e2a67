package ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the next screen from the activity it was made for.
 */
public class AdLauncher {
    public final Activity activity;

    public AdLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}
