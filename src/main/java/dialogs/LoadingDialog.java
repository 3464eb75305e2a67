package dialogs;

import android.content.Context;

/**
 * The same loading dialog as progress.LoadingDialog, under the member names that the menus use.
 */
public class LoadingDialog extends progress.LoadingDialog {
    public int animationSpeed;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void showLoading() {
        maxProgress = animationSpeed;
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
