// Stands in for the rate-this-app library's "no, thanks" button listener; the dialog just closes.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class NoButtonListener implements DialogInterface.OnClickListener {

    public NoButtonListener(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
