// Volley's entry point under the shrunk name that the app calls: a started request queue on
// Volley's own cache and network, whose a(request) adds a request.
package h2;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class l_2 extends RequestQueue {

    public l_2(Cache cache, Network network) {
        super(cache, network);
    }

    public static l_2 a(Context context) {
        l_2 queue = new l_2(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
