package listeners;

import android.content.ContentValues;
import android.util.Log;

import ads.AdDatabaseHelper;

import com.android.volley.Response;
import com.zenroro.lovetester.Ssplash;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the settings that the splash's request answered, a JSON array of the 50 ad settings in
 * column order, as a new row of adview, and puts them in force at once.
 */
public class SplashRequestSuccessListener implements Response.Listener<String> {
    public final Ssplash activity;

    public SplashRequestSuccessListener(Ssplash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ContentValues values = new ContentValues();
        try {
            JSONArray settings = new JSONArray(response);
            for (int i = 0; i < AdDatabaseHelper.COLUMNS; i++) {
                values.put("column" + i, settings.getString(i));
            }
        } catch (JSONException e) {
            // Not an array of 50 settings: the stored ones stay in force.
            Log.d("Ssplash", "settings answer refused: " + e.getMessage());
            return;
        }
        activity.databaseHelper.getWritableDatabase().insert("adview", null, values);
        activity.loadAdView();
    }
}
