// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the data source factory, which holds the User-Agent of the requests.
package r3;

import android.content.Context;

public class m_2 {
    public final String userAgent;
    public final x_2 listener;

    public m_2(Context context, String userAgent, x_2 listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
