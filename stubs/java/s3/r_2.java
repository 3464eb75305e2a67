// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: its utilities; a is the SDK level.
package s3;

import android.os.Build;

public class r_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
