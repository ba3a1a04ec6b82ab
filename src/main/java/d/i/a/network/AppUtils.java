/*
 * Static helpers and app-wide state. The helpers check connectivity, show a no-internet dialog,
 * show a permission dialog that opens the app's settings page, show a toast with a custom layout,
 * show a rating dialog driven by RateThisApp's static fields, and shorten counts with k/M/G
 * suffixes. The static fields hold the API URLs, the video lists and the current selection, which
 * click handlers write before opening the player. Every dialog here is filled by writing the
 * builder's P params directly.
 */
package d.i.a.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import com.kobakei.ratethisapp.CancelButtonListener;
import com.kobakei.ratethisapp.DialogCancelListener;
import com.kobakei.ratethisapp.DialogDismissListener;
import com.kobakei.ratethisapp.NoButtonListener;
import com.kobakei.ratethisapp.RateThisApp;
import com.kobakei.ratethisapp.YesButtonListener;
import com.quatatia.lyricalvideostatus.R;

import d.i.a.model.Category;
import d.i.a.model.VideoItem;
import d.i.a.model.VideoItem2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class AppUtils {

  /**
   * Maps each power of 1000 from 10^3 to 10^18 to its suffix, so formatCount's floorEntry picks
   * the largest power that does not exceed the value.
   */
  public static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    public static List<VideoItem> videoList = new ArrayList<>();

  /**
   * Shows a dialog that cannot be cancelled; only its OK button closes it.
   */
  public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Writes to the builder's params object, the same fields its setter methods fill.
        AlertController.AlertParams params = alertDialog.P;
        params.mTitle = "No Internet Connection";
        params.mMessage = "You need to have Mobile Data or wifi to access this.";
        params.mCancelable = false;

        String positiveText = "OK";
        params.mPositiveButtonText = positiveText;
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
        alertDialog.create().show();
    }

    /**
     * The positive button opens this app's system details page, using
     * ACTION_APPLICATION_DETAILS_SETTINGS and a package: URI, and the negative button dismisses
     * the dialog. Any exception while building is printed, and then no dialog appears.
     */
    public static void showPermissionDialog(Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.P.mMessage = "You need to enable permissions to use this feature";
            String positiveText = "Go to settings";
            String neutralText = "Cancel";

            AlertController.AlertParams params = builder.P;
            params.mPositiveButtonText = positiveText;
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent();
                            intent.setAction(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);

                        }
                    };
            params.mNegativeButtonText = neutralText;
            params.mNegativeButtonListener = new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
            builder.create().show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {

        suffixes.put(1000L, "k");
        suffixes.put(1000_000L, "M");
        suffixes.put(1000_000_000L, "G");
        suffixes.put(1000_000_000_000L, "T");
        suffixes.put(1000_000_000_000_000L, "P");
        suffixes.put(1000_000_000_000_000_000L, "E");
    }

    public static String formatCount(String value) {
      // A non-numeric string makes parseLong throw NumberFormatException, and this method does not
      // catch it.
      long longValue = Long.parseLong(value);
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (longValue == Long.MIN_VALUE) return formatCount(String.valueOf(Long.MIN_VALUE + 1));
        // Negative values are formatted as their absolute value with a leading minus, so -1500
        // gives "-1.5k".
        if (longValue < 0) return "-" + formatCount(String.valueOf(-longValue));
        // For example, 999 is returned unchanged as "999".
        if (longValue < 1000) return Long.toString(longValue); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(longValue);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the power keeps one extra digit. For 1234, floorEntry gives 1000
        // "k", the divisor is 100 and truncated is 12, which is 1.2 times ten.
        long truncated = longValue / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only below 10 units and only when the tenths digit is nonzero. For
        // 1234, 12 < 100 and 1.2 != 1, giving "1.2k". For 2000, truncated is 20 and 2.0 == 2,
        // giving "2k". For 15000, truncated is 150, which is not below 100, giving "15k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static void showToast(Context context, String text) {
      LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates toast_layout without a parent and puts the text into its toast_text view; the
        // toast is short and sits at the bottom, 100 px up.
        View toastRootView = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) toastRootView.findViewById(R.id.toast_text);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRootView);
        toast.show();
    }

    public static boolean isOnline(Context context) {
      ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
      // Returns true only when the active network is up and so is either the mobile network or
      // wifi.
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
          // Each transport type is checked on its own, so an active network that is neither mobile
          // nor wifi, such as ethernet, still yields false.
          NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
          NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if( mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Holds the last value stored by updateActiveNetwork, which is null when no network was
     * active.
     */
    public static NetworkInfo activeNetwork;

  /**
   * Returns false for a null context or when there is no active network. Otherwise it stores that
   * network in activeNetwork and returns true, without checking whether it is connected as
   * isOnline does.
   */
  public static boolean updateActiveNetwork(Context context) {

        if (context == null)
            return false;

      ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null)
            return false;
        else {
            return true;
        }
    }

    /**
     * showRateDialog reads this counter but does not change it, so the dialog path runs whenever
     * the counter is a multiple of 5, including the initial 0.
     */
    public static int rateCounter = 0;
    public static void showRateDialog(Context context) {
        if(rateCounter % 5 == 0) {
            // RateThisApp.onCreate runs before the config and the dialog reference are read below.
            RateThisApp.onCreate(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            WeakReference<AlertDialog> dialogRef = RateThisApp.sDialogRef;
            // only build a new rating dialog when none is currently held
            if (dialogRef == null || dialogRef.get() == null) {
                // Each text resource uses the configured id, or the library's default string when
                // the configured id is 0.
                int configTitle = RateThisApp.sConfig.mTitleId;
                int titleId = configTitle == 0 ? R.string.rta_dialog_title : configTitle;
                int configMessage = RateThisApp.sConfig.mMessageId;
                int messageId = configMessage == 0 ? R.string.rta_dialog_message : configMessage;
                int configCancel = RateThisApp.sConfig.mCancelButton;
                int cancelId = configCancel == 0 ? R.string.rta_dialog_cancel : configCancel;
                int configNo = RateThisApp.sConfig.mNoButtonId;
                int noId = configNo == 0 ? R.string.rta_dialog_no : configNo;
                int configOk = RateThisApp.sConfig.mYesButtonId;
                int okId = configOk == 0 ? R.string.rta_dialog_ok : configOk;
                AlertController.AlertParams params = builder.P;
                params.mTitle = params.mContext.getText(titleId);
                params.mMessage = params.mContext.getText(messageId);
                params.mCancelable = RateThisApp.sConfig.mCancelable;
                YesButtonListener okListener = new YesButtonListener(context);
                params.mPositiveButtonText = params.mContext.getText(okId);
                params.mPositiveButtonListener = okListener;
                CancelButtonListener cancelListener = new CancelButtonListener(context);
                params.mNeutralButtonText = params.mContext.getText(cancelId);
                params.mNeutralButtonListener = cancelListener;
                NoButtonListener noListener = new NoButtonListener(context);
                params.mNegativeButtonText = params.mContext.getText(noId);
                params.mNegativeButtonListener = noListener;
                params.mOnCancelListener = new DialogCancelListener(context);
                params.mOnDismissListener = new DialogDismissListener();
                AlertDialog dialog = builder.create();
                dialog.show();
                // The weak reference is kept so that a later call that still sees a live dialog
                // skips building a second one.
                RateThisApp.sDialogRef = new WeakReference<>(dialog);
            }
            // The config and the empty callback are replaced only after this call has read sConfig
            // above, so the custom message id takes effect from the next call.
            RateThisApp.Config config = new RateThisApp.Config(1, 3);
            config.mMessageId = R.string.dialog_message;
            RateThisApp.sConfig = config;
            RateThisApp.sCallback = new RateThisApp.Callback() {};
        }
    }

    public static List<Category> categories = new ArrayList<>();

  /**
   * The endpoint URLs below append query strings to this base once, when the class loads.
   */
  public static String apiBaseUrl = "http://video-api.example/QuataTia/api.php";

    public static String homeUrl = apiBaseUrl+"?home";
    public static ArrayList<VideoItem2> featuredVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> mostViewedVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> latestVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> allVideos = new ArrayList<>();
    public static String latestUrl = apiBaseUrl+"?latest";
    public static ArrayList<VideoItem2> latestVideoList = new ArrayList<>();
    public static String mostViewedUrl = apiBaseUrl+"?most_viewed";
    /**
     * The popular click handlers read entries from this list by position, so it must be filled
     * before rows can be clicked.
     */
    public static ArrayList<VideoItem2> popularVideoList = new ArrayList<>();
    public static String categoryListUrl = apiBaseUrl+"?cat_list";
    public static ArrayList<VideoItem2> categoryList = new ArrayList<>();
  public static String apiUrl = apiBaseUrl;

    public static ArrayList<VideoItem2> categoryVideos = new ArrayList<>();

    public static String video8Url = apiBaseUrl+"?video_id=8";
    public static ArrayList<VideoItem2> otherVideos = new ArrayList<>();

    static {
        // the list is built but never kept
        new ArrayList<String>() {{
            add("Featured Video");
            add("Most View Video");
            add("Latest Video");
            add("All Video");
        }};
    }

    /**
     * The selected fields start as empty strings, and VideoClickListener writes all five of them
     * before the player is opened.
     */
    public static String selectedUrl = "";
    public static String selectedThumbnail = "";
    public static String selectedTitle = "";
    public static String selectedCategory = "";
    public static String selectedViews = "";

    /**
     * Starts at 0; nothing in this class changes it.
     */
    public static int selectedCategoryId = 0;

}
