// Stands in for AppCompat's AlertController; only its settings holder b_2 (AlertParams), which the
// b.b.k.g.a builder fills and reads.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public CharSequence m;
        public DialogInterface.OnClickListener n;
        public boolean o = true;
        public DialogInterface.OnCancelListener p;
        public DialogInterface.OnDismissListener q;

        public b_2(Context context) {
            a = context;
        }
    }
}
