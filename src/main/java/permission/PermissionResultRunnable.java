package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Below SDK 23 permissions are granted at install: checks each one with the package manager and
 * hands the results to the activity.
 */
public class PermissionResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionResultRunnable(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((PermissionHelper.ResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
