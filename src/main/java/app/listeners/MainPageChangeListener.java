package app.listeners;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;

/**
 * Forwards only page-selected events to MainActivity; scroll-state and offset callbacks are left
 * empty.
 */
public class MainPageChangeListener implements b.u.a.b_2.i {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position,
                  float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        // Selection index comes straight from the pager, so it must match MainActivity's page
        // ordering.
        MainActivity.selectPage(activity, position);

    }
}
