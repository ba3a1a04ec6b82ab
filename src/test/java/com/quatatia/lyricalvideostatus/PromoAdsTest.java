/*
 * Tests the promotion apps that MyApplication.adSource loads from the stub server. The first test
 * waits for three splash apps, opens the apps tab and checks the grid names. It then taps one app
 * and expects a view intent for its link and one more click counted by the server for its id. The
 * second test checks which ids each placement gets. It then serves an edited data.json through a
 * temp file and the stub.data property, and expects the new answer to replace the stored rows,
 * with a duplicated app kept once.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import com.quatatia.lyricalvideostatus.Utill.MyApplication;
import com.ralnovo.applibrery.Activity.AdSource;

import app.ads.core.model.AdItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PromoAdsTest extends AppTestBase {

    /**
     * Reduces ad items to their ids, in order, for list comparison.
     */
    static List<String> ids(List<AdItem> items) {
        return items.stream().map(a -> a.adId).collect(Collectors.toList());
    }

    @Test
    public void promoPageListsSplashAppsAndTapOpensLinkAndReportsClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits until the splash placement has all three apps from data.json.
        assertTrue(await(() -> MyApplication.adSource.loadSplashAppData(app).size() == 3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_apps).performClick();
        // Runs queued main-looper work so the tab's grid is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = main.findViewById(R.id.recycler_promotion_apps);
        String[] names = {"Photo Frames", "Ringtone Maker", "Quote Wallpapers"};
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt_app_name)).getText().toString());
        }
        // getOrDefault gives 0 when app 102 has no click yet, so before + 1 holds on a fresh
        // server too.
        int before = server.clicks.getOrDefault("102", 0);
        // Grid row 1 is "Ringtone Maker", app 102.
        grid.getChildAt(1).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/details?id=example.ringtone.maker", view.getDataString());
        assertTrue(await(() -> server.clicks.getOrDefault("102", 0) == before + 1));
    }

    @Test
    public void registrationStoresEachAppOnceAndNewAnswerReplacesRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSource source = MyApplication.adSource;
        assertTrue(await(() -> source.loadSplashAppData(app).size() == 3));
        // Each placement keeps data.json's order; app 103 is listed in all three.
        assertEquals(List.of("101", "102", "103"), ids(source.loadSplashAppData(app)));
        assertEquals(List.of("101", "103"), ids(source.loadExitAppData(app)));
        assertEquals(List.of("102", "103"), ids(source.loadInterstitialAppData(app)));

        // A second answer: app 103 as before, and a new app 104 listed twice.
        String app104 = "{\"id\": \"104\", \"name\": \"Sticker Pack\", \"packageName\": \"example.stickers\","
                + " \"icon\": \"\", \"banner\": \"\", \"description\": \"\", \"link\": \"https://apps.example/s\","
                + " \"animated\": false, \"placement\": [\"splash\"]}";
        String data = Files.readString(Paths.get("stubs/server/data.json"));
        // Keeps the text before "apps" and starts a new array with app 104 twice. It resumes at
        // app 103's object, so apps 101 and 102 are dropped from the answer.
        data = data.substring(0, data.indexOf("\"apps\"")) + "\"apps\": [" + app104 + ", " + app104 + ", "
                + data.substring(data.indexOf("{\"id\": \"103\""));
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data);
        // The temp file is named through this property; the finally block clears it and deletes
        // the file even if an assertion fails.
        System.setProperty("stub.data", file.toString());
        try {
            // Registering again refreshes the rows that the earlier source instance reads.
            new AdSource(app);
            // 104 shows once although listed twice, and 101 and 102 are gone.
            assertTrue(await(() -> ids(source.loadSplashAppData(app)).equals(List.of("104", "103"))));
            List<String> exit = ids(source.loadExitAppData(app));
            assertTrue(exit.contains("103") && !exit.contains("101"));
        } finally {
            System.clearProperty("stub.data");
            Files.delete(file);
        }
    }
}
