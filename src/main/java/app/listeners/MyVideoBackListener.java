/*
 * A click handler that closes the given MyVideo_Activity by finishing it, so the back navigation
 * works the same as the system back behaviour.
 */
package app.listeners;

import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.MyVideo_Activity;

public class MyVideoBackListener implements View.OnClickListener {

    public final MyVideo_Activity activity;

    public MyVideoBackListener(MyVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
