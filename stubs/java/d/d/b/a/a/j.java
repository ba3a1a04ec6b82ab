// Stands in for the Google ads SDK's interstitial ad (InterstitialAd). No ad is ever filled:
// a load fails later on the main looper with code 3 (no fill) to the listener set by then, and
// show does nothing.
package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {

    private static final int NO_FILL = 3;

    private b_2 listener;

    public j(Context context) {
    }

    // ad unit id
    public void a(String adUnitId) {
    }

    // load
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(NO_FILL);
            }
        });
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    // show
    public void a() {
    }
}
