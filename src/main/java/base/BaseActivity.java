package base;

import android.app.Activity;

import permission.PermissionHelper;

/**
 * Base of the splash and the main screen. It takes part in runtime permission requests.
 */
public class BaseActivity extends Activity implements PermissionHelper.RequestCodeValidator, PermissionHelper.ResultCallback {

    /** Request codes share their int with other bits, so only the lower 16 bits may be used. */
    @Override
    public void validateRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
