package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalvik.system.CloseGuard;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import com.quatatia.lyricalvideostatus.R;
import com.quatatia.lyricalvideostatus.Utill.MyApplication;

import d.i.a.network.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a user starts it, with StubServer in place of its servers, and prints what each
 * page of the main screen shows. Start: mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        CloseGuard.setEnabled(false); // the app leaves cursors and databases open; keep the log to the pages
        server = new StubServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        // The splash waits 3 s; the loads it and the Application started finish on other threads.
        for (int i = 0; i < 300 && (next == null || !loaded(app)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            if (next == null) next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("Splash started: " + next);
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_popular, R.id.tab_latest, R.id.tab_apps};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("== Page " + i + " (" + tab.getText() + ", selected " + tab.isSelected() + ")");
            print(shownChild(MainActivity.viewPager));
        }
    }

    static boolean loaded(Application app) {
        return !AppUtils.featuredVideos.isEmpty() && !AppUtils.latestVideoList.isEmpty()
                && !AppUtils.popularVideoList.isEmpty() && !AppUtils.categoryList.isEmpty()
                && !AppUtils.otherVideos.isEmpty() && !AppUtils.categories.isEmpty()
                && !MyApplication.adSource.loadSplashAppData(app).isEmpty();
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The pager's page that is on screen. */
    static View shownChild(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.isShown() && page.getGlobalVisibleRect(new Rect())) return page;
        }
        return pager;
    }

    /** Each list, by its id, with one line per row: the texts of the row's TextViews. */
    static void print(View v) {
        if (v instanceof RecyclerView list) {
            System.out.println("  [" + v.getResources().getResourceEntryName(v.getId()) + "]");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                System.out.println("    " + (texts.isEmpty() ? "(no text shown)" : String.join(" | ", texts)));
            }
        } else if (v instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView t && t.getText().length() > 0) out.add(t.getText().toString());
        if (v instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
