// Stands in for the rate-this-app library's cancel listener; nothing to do on cancel.
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 implements DialogInterface.OnCancelListener {

    public e_2(Context context) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
