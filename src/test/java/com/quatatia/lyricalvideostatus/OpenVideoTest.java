/*
 * Drives the app from the splash screen to the main screen under Robolectric, then checks that
 * tapping a row in the featured, latest, popular or most-viewed list fills the AppUtils selection
 * and starts VideoPlayActivity. loadMain resets the shared AppUtils lists and launches
 * SplashActivity. It waits through await until all four lists are filled and the splash has
 * started its next activity, then builds MainActivity from that intent. tap clicks a row and waits
 * for the activity it starts, and assertOpens compares the selection with data.json's values. The
 * first test also opens the player and then checks that an offline tap shows a dialog instead.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import com.quatatia.lyricalvideostatus.Activity.SplashActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;

import d.i.a.network.AppUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A tap on a video row selects that video and opens the player. */
public class OpenVideoTest extends AppTestBase {

    /**
     * Base of every stream url; assertOpens appends id + ".mp4", so id "7" is expected as VIDEOS +
     * "7.mp4".
     */
    static final String VIDEOS = "http://video-api.example/QuataTia/videos/";

    /** Launches the app as a user does and opens the main screen once the splash's loads are in. */
    static MainActivity loadMain() throws InterruptedException {
        // These lists and rateCounter are static and outlive each test, so they are emptied first;
        // otherwise the await below could pass on an earlier launch's data.
        AppUtils.featuredVideos = new ArrayList<>();
        AppUtils.popularVideoList = new ArrayList<>();
        AppUtils.latestVideoList = new ArrayList<>();
        AppUtils.categoryList = new ArrayList<>();
        AppUtils.rateCounter = 1;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda keep the intent it finds. The next[0] != null check
        // stops later checks from taking another started activity, since getNextStartedActivity
        // removes the one it returns. The && order means the intent is only taken once all four
        // lists have loaded.
        Intent[] next = {null};
        assertTrue(await(() -> !AppUtils.featuredVideos.isEmpty() && !AppUtils.popularVideoList.isEmpty()
                && !AppUtils.latestVideoList.isEmpty() && !AppUtils.categoryList.isEmpty()
                && (next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null)));
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Taps the row and returns the activity it starts (after the interstitial fails to fill). */
    static Intent tap(Activity screen, int list, int row) throws InterruptedException {
        ((RecyclerView) screen.findViewById(list)).getChildAt(row).performClick();
        // Same keep-once pattern as in loadMain: the first non-null started activity is stored and
        // not read again.
        Intent[] started = {null};
        assertTrue(await(() -> started[0] != null || (started[0] = shadowOf(screen).getNextStartedActivity()) != null));
        return started[0];
    }

    /** The selection and started player are those of data.json's video id. */
    static void assertOpens(Intent started, String id, String title, String views) {
        // For example, featured row 1 must select VIDEOS + "7.mp4", "Falling Leaves" and "45000".
        assertEquals(VIDEOS + id + ".mp4", AppUtils.selectedUrl);
        assertEquals(title, AppUtils.selectedTitle);
        assertEquals(views, AppUtils.selectedViews);
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void featuredRowOpensPlayerOrOfflineDialog() throws Exception {
        MainActivity main = loadMain();
        Intent started = tap(main, R.id.reycler_featured_list, 1);
        assertOpens(started, "7", "Falling Leaves", "45000");
        // Registers a 30000 ms duration with no preparation delay for video 7's url, so the
        // player's MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEOS + "7.mp4"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        assertEquals("Falling Leaves", ((TextView) player.findViewById(R.id.txt_video_title)).getText().toString());
        // The view count is shown raw with " Views" appended, not shortened as formatCount would.
        assertEquals("45000 Views", ((TextView) player.findViewById(R.id.txt_video_view)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((RecyclerView) main.findViewById(R.id.reycler_featured_list)).getChildAt(0).performClick();
        // Runs the pending main-looper work so the dialog exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Offline, the tap opens the dialog and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void otherListsOpenTheTappedRow() throws Exception {
        MainActivity main = loadMain();
        // Only the first two lists are read for row text; the most-viewed list is only tapped
        // below.
        int[] lists = {R.id.reycler_category, R.id.recycler_videos}; // Latest and Popular rows show title and views
        String[] first = {"Best Days | 640 Views", "Falling Leaves | 45000 Views"};
        for (int i = 0; i < 2; i++) {
            View row = ((RecyclerView) main.findViewById(lists[i])).getChildAt(0);
            assertEquals(first[i], DownloadsTest.text(row, R.id.txt_video_name) + " | " + DownloadsTest.text(row, R.id.txt_video_views));
        }
        // Each list is tapped at a different row (1, 2 and 3), so a wrong row mapping would select
        // a different id.
        assertOpens(tap(main, R.id.reycler_category, 1), "11", "Always There", "31000"); // Latest
        assertOpens(tap(main, R.id.recycler_videos, 2), "2", "Moonlight Promise", "23400"); // Popular
        assertOpens(tap(main, R.id.reycler_Most_View, 3), "5", "Empty Streets", "12800"); // Home most viewed
    }
}
