// Stands in for AndroidX ContextCompat (shrunken name b.i.e.a): a(context, permission) is
// checkSelfPermission.
package b.i.e;

import android.content.Context;

public class a {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
