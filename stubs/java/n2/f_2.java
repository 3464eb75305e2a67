// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the renderers factory, which keeps the context.
package n2;

import android.content.Context;

public class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}
