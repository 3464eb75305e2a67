package progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal progress dialog with a label, shown while the next screen is prepared.
 */
public class LoadingDialog extends ProgressDialog {
    public int maxProgress;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setStyle(int style) {
        setProgressStyle(style);
    }

    public void setLabel(String label) {
        setMessage(label);
    }

    @Override
    public void show() {
        setMax(maxProgress);
        super.show();
    }
}
