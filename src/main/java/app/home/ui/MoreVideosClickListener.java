/*
 * Moves the main pager to page index 2 when the more-videos text is tapped; the HomeFragment
 * passed to the constructor is not kept.
 */
package app.home.ui;

import android.util.Log;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;

public class MoreVideosClickListener implements View.OnClickListener {

    public MoreVideosClickListener(HomeFragment homeFragment) {

    }


    @Override
    public void onClick(View view) {

        Log.e("Click","fsddfgdsgs");
        MainActivity.viewPager.setCurrentItem(2);

    }
}
