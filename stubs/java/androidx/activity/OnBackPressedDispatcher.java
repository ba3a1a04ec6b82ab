// Stands in for AndroidX OnBackPressedDispatcher: onBackPressed() hands on to Activity.onBackPressed.
package androidx.activity;

import android.app.Activity;

public class OnBackPressedDispatcher {

    private final Activity activity;

    public OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }
}
