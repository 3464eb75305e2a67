/*
 * A string request that also carries the connecting screen. The method, address and both listeners
 * go unchanged to StringRequest, which hands them the answer or the error.
 */
package listeners;

import com.android.volley.toolbox.StringRequest;
import com.zenroro.lovetester.GointVideoCall;

/**
 * The connecting screen's request for its media list.
 */
public class ThumbsRequest extends StringRequest {
    public final GointVideoCall activity;

    public ThumbsRequest(GointVideoCall activity, int method, String url, ThumbsSuccessListener listener, ThumbsErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
