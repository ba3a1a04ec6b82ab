// Stands in for the rate-this-app library's string ids (its R.string); here the app's own strings.
package d.e.a;

import com.quatatia.lyricalvideostatus.R;

public final class a {

    public static final int rta_dialog_title = R.string.rta_dialog_title;
    public static final int rta_dialog_message = R.string.rta_dialog_message;
    public static final int rta_dialog_ok = R.string.rta_dialog_ok;
    public static final int rta_dialog_no = R.string.rta_dialog_no;
    public static final int rta_dialog_cancel = R.string.rta_dialog_cancel;
}
