// Stands in for the rate-this-app library's "no, thanks" button listener; the dialog just closes.
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {

    public d_2(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
