package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenroro.lovetester.Ssplash;

/**
 * Logs a failed settings request; the stored settings stay in force.
 */
public class SplashRequestErrorListener implements Response.ErrorListener {
    public final Ssplash activity;

    public SplashRequestErrorListener(Ssplash activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Ssplash", "settings request failed: " + error);
    }
}
