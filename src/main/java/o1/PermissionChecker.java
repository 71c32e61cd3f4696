/*
 * Reads the permission's state once, in the constructor, and if it isn't granted starts the system
 * request with request code 1; the user's answer goes to the activity's
 * onRequestPermissionsResult, while grantResult keeps the value read before asking.
 */
package o1;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks one runtime permission and asks for it when it is not granted yet; grantResult is
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public class PermissionChecker {
    public int grantResult;

    public PermissionChecker(Activity activity, String permission) {
        grantResult = activity.checkSelfPermission(permission);
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }
}
