package listeners;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.zenroro.lovetester.GointVideoCall;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adds the media addresses of the answer, a JSON array, to the connecting screen's list, and lets
 * it go on to the call.
 */
public class ThumbsSuccessListener implements Response.Listener<String> {
    public final GointVideoCall activity;

    public ThumbsSuccessListener(GointVideoCall activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray urls = new JSONArray(response);
            for (int i = 0; i < urls.length(); i++) {
                activity.mediaUrls.add(urls.getString(i));
            }
        } catch (JSONException e) {
            new ThumbsErrorListener(activity).onErrorResponse(new ParseError(e));
            return;
        }
        activity.canNavigate = true;
    }
}
