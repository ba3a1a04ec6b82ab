/*
 * Connects ViewPager page changes to MainActivity, passing only the selected page index to its
 * static selectPage together with the activity. Scroll events are ignored.
 */
package app.listeners;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import androidx.viewpager.widget.ViewPager;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position,
                  float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called with the new page index, for example 1 after a swipe from the first page to the
        // second.
        MainActivity.selectPage(activity, position);

    }
}
