package listeners;

import android.view.View;

import com.zenroro.lovetester.Play;

/**
 * Stores that the notice was accepted, so that it is not shown again, and closes it.
 */
public class AcceptNoticeListener implements View.OnClickListener {
    public final Play activity;

    public AcceptNoticeListener(Play activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefsEditor.putString("NoticeDialog", "accept_Notice").apply();
        activity.notificationDialog.dismiss();
    }
}
