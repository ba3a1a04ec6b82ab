// Stands in for the Google ads SDK's start call (MobileAds.initialize); there is nothing to start.
package d.d.b.a.e.a;

import android.content.Context;

public class lb2 {

    public static lb2 a() {
        return new lb2();
    }

    public void a(Context context, String appId, Object listener) {
    }
}
