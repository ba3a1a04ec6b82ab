// Stands in for AppCompat's AlertDialog (shrunken name b.b.k.g) and its Builder g.a, whose field a
// holds the settings; a() builds a framework AlertDialog from them.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    g(Context context) {
        super(context);
    }

    public static class a {

        public final AlertController.b_2 a;

        public a(Context context) {
            a = new AlertController.b_2(context);
        }

        public g a() {
            AlertController.b_2 p = a;
            g dialog = new g(p.a);
            if (p.c != 0) {
                dialog.setIcon(p.c);
            }
            dialog.setTitle(p.f);
            dialog.setMessage(p.h);
            if (p.i != null) {
                dialog.setButton(BUTTON_POSITIVE, p.i, p.j);
            }
            if (p.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, p.k, p.l);
            }
            if (p.m != null) {
                dialog.setButton(BUTTON_NEUTRAL, p.m, p.n);
            }
            dialog.setCancelable(p.o);
            dialog.setOnCancelListener(p.p);
            dialog.setOnDismissListener(p.q);
            return dialog;
        }
    }
}
