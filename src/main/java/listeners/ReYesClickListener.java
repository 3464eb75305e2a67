package listeners;

import android.view.View;
import android.widget.Toast;

import com.zenroro.lovetester.CallLast;

/**
 * "Yes" in the report dialog: closes it and tells the user that the report was made.
 */
public class ReYesClickListener implements View.OnClickListener {
    public final CallLast activity;

    public ReYesClickListener(CallLast activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reportDialog.dismiss();
        Toast.makeText(activity, "User reported", Toast.LENGTH_SHORT).show();
    }
}
