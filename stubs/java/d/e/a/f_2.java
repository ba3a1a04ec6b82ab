// Stands in for the rate-this-app library's dismiss listener: forgets the shown prompt so the
// next one can show.
package d.e.a;

import android.content.DialogInterface;

public class f_2 implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        g.c = null;
    }
}
