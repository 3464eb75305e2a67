// Stand-in for androidx's AlertDialog, which no registry here serves: its Builder is the
// platform's own.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
