// Stands in for AndroidX ActivityCompat (shrunken name b.i.d.a): whether to show a permission
// rationale, and the permission request, handed on to the Activity.
package b.i.d;

import android.app.Activity;

public class a {

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
