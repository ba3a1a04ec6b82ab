// Stands in for the rate-this-app library's cancel listener; nothing to do on cancel.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(Context context) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
