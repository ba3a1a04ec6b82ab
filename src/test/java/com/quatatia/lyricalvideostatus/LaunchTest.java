/*
 * Checks the path from the launcher intent through the splash screen to MainActivity, and the main
 * screen itself. That covers its four pages and tabs, the header buttons, drag paging with paging
 * on and off, and the more-videos link. The main, assertSelected and drag helpers share
 * MainActivity's static viewPager, which the latest MainActivity sets.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import com.quatatia.lyricalvideostatus.Activity.MyVideo_Activity;
import com.quatatia.lyricalvideostatus.Activity.VideoDownloadActivity;

import d.i.a.network.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {
    /**
     * Same order as the pager pages, so TABS[i] is the tab of page i.
     */
    static final int[] TABS = {R.id.tab_home, R.id.tab_popular, R.id.tab_latest, R.id.tab_apps};

    static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so the pager's fragments attach and lay out before tests look at
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void launchLoadsHomeDataAndOpensMain() throws Exception {
        // The lists are static; clearing them means the counts awaited below must come from this
        // launch.
        AppUtils.featuredVideos.clear();
        AppUtils.categories.clear();
        // Starts whatever activity the manifest marks as the launcher, without naming the splash
        // class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the first one seen is kept
        // in next[0] while the data counts of 4 featured and 3 categories are still pending.
        assertTrue(await(() -> (next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null)
                && AppUtils.featuredVideos.size() == 4 && AppUtils.categories.size() == 3));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = main.findViewById(R.id.reycler_featured_list);
        String[] featured = {"Always There", "Falling Leaves", "Heartbeat", "First Rain"};
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(featured[i], ((TextView) rows.getChildAt(i).findViewById(R.id.txt_video_name)).getText().toString());
        }
    }

    @Test
    public void mainShowsFourPagesTabsAndHeaderButtons() {
        MainActivity main = main();
        // Each page holds one view id that only it has, so child i must contain pageViews[i].
        int[] pageViews = {R.id.txt_more_video, R.id.recycler_videos, R.id.reycler_category, R.id.recycler_promotion_apps};
        String[] words = {"Home", "Popular", "Latest", "Apps"};
        assertEquals(4, MainActivity.viewPager.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(MainActivity.viewPager.getChildAt(i).findViewById(pageViews[i]) != null);
            assertEquals(words[i], ((TextView) main.findViewById(TABS[i])).getText().toString());
        }
        assertSelected(main, 0);
        main.findViewById(R.id.tab_latest).performClick();
        assertSelected(main, 2);
        // Turning the pager directly, not through a tab, must still move the tab selection.
        MainActivity.viewPager.setCurrentItem(3);
        assertSelected(main, 3);

        main.findViewById(R.id.btn_my_videos).performClick();
        // getNextStartedActivity removes each intent it returns, so the downloads check below sees
        // only the second start.
        assertEquals(MyVideo_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_downloads).performClick();
        assertEquals(VideoDownloadActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dragTurnsPageUnlessPagingDisabled() {
        MainActivity main = main();
        // From page 0, a drag to the left turns to page 1; with paging disabled, the same drag
        // leaves page 1 in place.
        drag();
        assertSelected(main, 1);
        MainActivity.viewPager.setPagingEnabled(false);
        drag();
        assertSelected(main, 1);
    }

    @Test
    public void moreVideosTurnsToLatestPage() {
        MainActivity main = main();
        main.findViewById(R.id.txt_more_video).performClick();
        assertSelected(main, 2);
    }

    static void assertSelected(MainActivity main, int page) {
        assertEquals(page, MainActivity.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            assertEquals(i == page, main.findViewById(TABS[i]).isSelected());
            // Only the current page's view is expected to be VISIBLE.
            assertEquals(i == page, MainActivity.viewPager.getChildAt(i).getVisibility() == View.VISIBLE);
        }
    }

    /** A finger drag from right to left across the pager. */
    static void drag() {
        // All events share the down time t and come 20 ms apart: a 200-pixel move in 60 ms.
        long t = SystemClock.uptimeMillis();
        float y = MainActivity.viewPager.getHeight() / 2f;
        // Falling x values move the finger from right to left, toward the next page.
        int[] xs = {250, 200, 120, 50};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP, and the two in between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MainActivity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0));
        }
    }
}
