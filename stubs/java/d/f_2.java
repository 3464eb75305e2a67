// Stand-in for the support library's activity base, which the app names under a shrunk name.
// No registry here serves the support library; the platform's Activity does the work.
package d;

import android.app.Activity;

public class f_2 extends Activity {
}
