/*
 * Drives Sub_Category_Video against the test server. The tests cover listing and opening a
 * category's videos, the end-of-list toast, and loading a second page on scroll. They also cover
 * failures: a server that answers 500 and a home answer missing a section. Both
 * AppUtils.selectedCategoryId and the data-file system property are static, so tests set them
 * before launching. The property is cleared in finally so later tests get the default data. Row
 * taps and the open check reuse OpenVideoTest helpers.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatia.lyricalvideostatus.Activity.SplashActivity;
import com.quatatia.lyricalvideostatus.Activity.Sub_Category_Video;

import app.video.loader.HomeDataCallback;
import app.video.loader.HomeLoadTask;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import d.i.a.network.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's videos, their taps and the end of the list; and the failed loads around it. */
public class CategoryTest extends AppTestBase {

    @Test
    public void categoryListsItsVideosAndOpensOne() throws Exception {
        // Taps row 1 of the main screen's category list and returns the intent that tap started.
        Intent started = OpenVideoTest.tap(OpenVideoTest.loadMain(), R.id.reycler_category_list, 1); // "Sad"
        assertEquals(Sub_Category_Video.class.getName(), started.getComponent().getClassName());
        Sub_Category_Video screen = Robolectric.buildActivity(Sub_Category_Video.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_subcatvideos);
        // The list fills after an asynchronous load, so the test waits for rows instead of
        // checking at once.
        assertTrue(await(() -> list.getChildCount() > 0));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_video_name)).getText().toString());
        }
        assertEquals(List.of("Silent Tears", "Falling Leaves", "Last Letter", "Empty Streets"), titles);
        assertOnScreen(list.getChildAt(0));

        // Taps row 2 and hands the expected id, title and count to OpenVideoTest.assertOpens.
        OpenVideoTest.assertOpens(OpenVideoTest.tap(screen, R.id.recycler_subcatvideos, 2), "6", "Last Letter", "340");

        // No toast exists yet, so the one checked after the scroll must come from the scroll.
        assertNull(ShadowToast.getTextOfLatestToast());
        // One row's height is enough to reach the end of this four-video list, which raises the
        // end-of-list toast.
        list.scrollBy(0, list.getChildAt(0).getHeight());
        assertEquals("No more videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollToTheEndLoadsTheNextPage() throws Exception {
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs/server/data.json")));
        JSONArray videos = data.getJSONArray("videos");
        // Copies the video at index 4 eight times with ids 13 to 20, so its category has 4 + 8 =
        // 12 videos: a page of 10 and a page of 2.
        for (int id = 13; id <= 20; id++) { // "Sad" gets 12 videos, two pages
            videos.put(new JSONObject(videos.getJSONObject(4).toString())
                    .put("id", "" + id).put("title", "Extra " + id).put("date", "2023-01-" + (id - 2)));
        }
        File file = File.createTempFile("data", ".json");
        Files.writeString(file.toPath(), data.toString());
        System.setProperty("stub.data", file.getPath());
        try {
            // Picks the category directly instead of tapping it on the main screen.
            AppUtils.selectedCategoryId = 2;
            Sub_Category_Video screen = Robolectric.buildActivity(Sub_Category_Video.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.recycler_subcatvideos);
            assertTrue(await(() -> list.getChildCount() == 10));
            // A 5-pixel scroll must neither fetch the next page nor show the end toast.
            list.scrollBy(0, 5);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10, list.getChildCount());
            assertNull(ShadowToast.getTextOfLatestToast());

            // Puts the bottom of row 9, the last loaded row, at the list's bottom edge, which
            // triggers the second page.
            list.scrollTo(0, list.getChildAt(9).getBottom() - list.getHeight());
            // 10 rows from page one plus 2 from page two.
            assertTrue(await(() -> list.getChildCount() == 12));
            assertEquals("Extra 13", ((TextView) list.getChildAt(11).findViewById(R.id.txt_video_name)).getText().toString());
            assertNull(ShadowToast.getTextOfLatestToast());
            // Lets the new rows lay out before scrolling to the last one.
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollTo(0, list.getChildAt(11).getBottom() - list.getHeight());
            assertOnScreen(list.getChildAt(11));
            assertEquals("No more videos", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("stub.data");
        }
    }

    @Test
    public void failedLoads() throws Exception {
        File broken = File.createTempFile("data", ".json");
        // The array replaces the data the server expects.
        Files.writeString(broken.toPath(), "[]"); // the server fails (500) on every answer
        System.setProperty("stub.data", broken.getPath());
        try {
            AppUtils.selectedCategoryId = 1;
            Activity screen = Robolectric.buildActivity(Sub_Category_Video.class).setup().get();
            View noData = screen.findViewById(R.id.txt_data_not);
            // A failed category load shows the no-data text and hides the list.
            assertTrue(await(() -> noData.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_subcatvideos).getVisibility());

            // The splash screen's load fails too, and its custom toast view shows text starting
            // with "HTTP 500".
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertTrue(await(() -> ShadowToast.getLatestToast() != null));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
            assertTrue(toast.getText().toString().startsWith("HTTP 500"));
        } finally {
            System.clearProperty("stub.data");
        }

        // The home answer without its "latest_video" section fills none of the home lists.
        JSONObject[] home = {null};
        // Fetches the real home answer through the networking library, so only the removed section
        // differs from normal.
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(AppUtils.homeUrl)).getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject json) { home[0] = json; }
            public void onError(ANError error) { }
        });
        assertTrue(await(() -> home[0] != null));
        home[0].getJSONObject("HD_VIDEO").remove("latest_video");
        HomeLoadTask task = new HomeLoadTask(RuntimeEnvironment.getApplication());
        // onResponse is called directly and runs synchronously, so the lists can be checked on the
        // next line.
        new HomeDataCallback(task).onResponse(home[0]);
        assertTrue(task.featuredVideos.isEmpty() && task.mostViewedVideos.isEmpty() && task.allCategories.isEmpty());
    }
}
