// Stands in for the rate-this-app library's "later" button listener; the dialog just closes.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class CancelButtonListener implements DialogInterface.OnClickListener {

    public CancelButtonListener(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
