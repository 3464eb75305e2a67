package storage;

import android.content.SharedPreferences;

/**
 * The app's "MyPrefs" preferences, opened by the screen that last needed them.
 */
public class PrefsHolder {
    public static SharedPreferences preferences;
}
