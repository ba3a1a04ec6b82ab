// Stands in for the rate-this-app library's state: c the prompt now shown, a_4 its config (string
// ids b..f, 0 for the default; g cancelable), b the app's callback. AppUtils.showRateDialog builds
// and shows the prompt itself and decides when (AppUtils.rateCounter).
package d.e.a;

import android.content.Context;

import java.lang.ref.WeakReference;

public class g {

    public static WeakReference<b.b.k.g> c;
    public static b_2 a_4 = new b_2(0, 0);
    public static a b;

    // launch hook; the app counts launches itself, so there is nothing to do here
    public static void c(Context context) {
    }

    public interface a {
    }

    public static class b_2 {
        // title, message, ok, no and cancel string ids
        public int b, c, d, e, f;
        public boolean g = true;

        // the two criteria (install days, launches) are not kept: the app decides when to ask
        public b_2(int installDays, int launchTimes) {
        }
    }
}
