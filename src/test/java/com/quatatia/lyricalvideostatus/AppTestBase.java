package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import dalvik.system.CloseGuard;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Runs each test under Robolectric with the stand-in server reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by all tests in a class: started once before them and stopped once after.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Turned off before any activity starts, so resources left unclosed in tests don't raise
        // warnings.
        CloseGuard.setEnabled(false);
        server = new StubServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the layout pass, then checks the view is drawn at least partly on screen. */
    protected static void assertOnScreen(View view) {
        // Layout runs on the main looper, so the looper is idled before any size is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getGlobalVisibleRect(new Rect()) && view.getHeight() > 0);
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    protected static boolean await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 50 ms of looper time make the 20 second limit.
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep gives work on other threads, such as server replies, time to
            // arrive.
            Thread.sleep(10);
        }
        return false;
    }
}
