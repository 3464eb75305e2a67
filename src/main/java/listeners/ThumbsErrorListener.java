package listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenroro.lovetester.GointVideoCall;

/**
 * Without a media list there is no call: tells the user and closes the connecting screen.
 */
public class ThumbsErrorListener implements Response.ErrorListener {
    public final GointVideoCall activity;

    public ThumbsErrorListener(GointVideoCall activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("gggg", "media list failed: " + error);
        Toast.makeText(activity, "Could not connect, please try again", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
