/*
 * A click handler that closes the activity's fullImageDialog, which must already be assigned
 * before this is clicked.
 */
package app.listeners;

import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.MyVideo_Activity;

public class MyVideoDismissListener implements View.OnClickListener {

    public final MyVideo_Activity activity;

    public MyVideoDismissListener(MyVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullImageDialog.dismiss();
    }
}
