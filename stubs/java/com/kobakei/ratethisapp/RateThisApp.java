// Stands in for the rate-this-app library's state: sDialogRef the prompt now shown, sConfig its
// config (string ids, 0 for the default; mCancelable), sCallback the app's callback.
// AppUtils.showRateDialog builds and shows the prompt itself and decides when (AppUtils.rateCounter).
package com.kobakei.ratethisapp;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class RateThisApp {

    public static WeakReference<AlertDialog> sDialogRef;
    public static Config sConfig = new Config(0, 0);
    public static Callback sCallback;

    // launch hook; the app counts launches itself, so there is nothing to do here
    public static void onCreate(Context context) {
    }

    public interface Callback {
    }

    public static class Config {
        public int mTitleId, mMessageId, mYesButtonId, mNoButtonId, mCancelButton;
        public boolean mCancelable = true;

        // the two criteria (install days, launches) are not kept: the app decides when to ask
        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
        }
    }
}
