// Stands in for Glide's entry point and request manager: c_2.d(ctx) / c_2.c(ctx).a(activity),
// then a(url or file path) gives the load request d.c.a.i.
package d.c.a;

import android.app.Activity;
import android.content.Context;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 d(Context context) {
        return INSTANCE;
    }

    public static c_2 c(Context context) {
        return INSTANCE;
    }

    public c_2 a(Activity activity) {
        return this;
    }

    public i a(String source) {
        return new i(source);
    }
}
