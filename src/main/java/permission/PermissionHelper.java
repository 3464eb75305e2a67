package permission;

/**
 * The two parts of a runtime permission request that an activity takes part in.
 */
public class PermissionHelper {

    /** Checks a request code before permissions are requested with it. */
    public interface RequestCodeValidator {
        void validateRequestCode(int requestCode);
    }

    /** Receives the results of a permission request. */
    public interface ResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
