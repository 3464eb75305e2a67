/*
 * On each click it asks the activity whether the network is connected. If so, it dismisses the
 * dialog it was given; if not, it shows a short toast and leaves the dialog open so the user can
 * tap again.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.zenroro.lovetester.Play;

/**
 * Closes the no-internet dialog once the device is connected; while offline it stays.
 */
public class RetryConnectionListener implements View.OnClickListener {
    public final Play activity;
    public final Dialog dialog;

    public RetryConnectionListener(Play activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkConnected()) {
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
