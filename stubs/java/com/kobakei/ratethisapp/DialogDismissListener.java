// Stands in for the rate-this-app library's dismiss listener: forgets the shown prompt so the
// next one can show.
package com.kobakei.ratethisapp;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        RateThisApp.sDialogRef = null;
    }
}
