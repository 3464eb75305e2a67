// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the media source, which holds the Uri and the data source factory.
package e3;

import android.net.Uri;
import android.os.Handler;

import r2.c_2;
import r3.m_2;

public class d_2 {
    public final Uri uri;
    public final m_2 dataSourceFactory;

    public d_2(Uri uri, m_2 dataSourceFactory, c_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
