// Stands in for AppCompatActivity (shrunken name b.b.k.h); its field f performs a back press.
package b.b.k;

import android.app.Activity;

import b.l.a.e_2;

public class h extends e_2 {

    public final BackPress f = new BackPress(this);

    /** Back dispatcher of the activity: a() hands on to Activity.onBackPressed. */
    public static class BackPress {

        private final Activity activity;

        BackPress(Activity activity) {
            this.activity = activity;
        }

        public void a() {
            activity.onBackPressed();
        }
    }
}
