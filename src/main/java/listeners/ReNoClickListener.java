/*
 * On click it only dismisses the call screen's report dialog, so no report toast follows, as
 * CallLastTest checks.
 */
package listeners;

import android.view.View;

import com.zenroro.lovetester.CallLast;

/**
 * "No" in the report dialog: closes it.
 */
public class ReNoClickListener implements View.OnClickListener {
    public final CallLast activity;

    public ReNoClickListener(CallLast activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reportDialog.dismiss();
    }
}
