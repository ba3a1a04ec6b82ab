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

import b.b.k.g;

import com.quatatia.lyricalvideostatus.R;

import d.e.a.c_2;
import d.e.a.e_2;
import d.e.a.f_2;
import d.i.a.model.Category;
import d.i.a.model.VideoItem;
import d.i.a.model.VideoItem2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Static state shared by the screens: lists, URLs and the current selection.
 */
public class AppUtils {

  /**
   * Holds thresholds in ascending order so that floorEntry finds the largest one not above the
   * value.
   */
  public static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    public static List<VideoItem> videoList = new ArrayList<>();

  public static void showNoInternetDialog(Context context) {
        g.a alertDialog = new g.a(context);
        AlertController.b_2 params = alertDialog.a;
        params.f = "No Internet Connection";
        params.h = "You need to have Mobile Data or wifi to access this.";
        params.o = false;

        String positiveText = "OK";
        params.i = positiveText;
        params.j = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
        alertDialog.a().show();
    }

    public static void showPermissionDialog(Context context) {
        try {
            g.a builder = new g.a(context);

            builder.a.h = "You need to enable permissions to use this feature";
            String positiveText = "Go to settings";
            String neutralText = "Cancel";

            AlertController.b_2 params = builder.a;
            params.i = positiveText;
            params.j = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent();
                            intent.setAction(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);

                        }
                    };
            params.k = neutralText;
            params.l = new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
            builder.a().show();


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
      // Throws NumberFormatException on null, empty or non-numeric input.
      long longValue = Long.parseLong(value);
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (longValue == Long.MIN_VALUE) return formatCount(String.valueOf(Long.MIN_VALUE + 1));
        if (longValue < 0) return "-" + formatCount(String.valueOf(-longValue));
        if (longValue < 1000) return Long.toString(longValue); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(longValue);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Divides by a tenth of the unit to keep one decimal, for example 1234 divided by 100
        // gives 12, shown as 1.2k, and 15000 divided by 1000 gives 15, shown as 15k.
        long truncated = longValue / (divideBy / 10); //the number part of the output times 10
        // A decimal appears only below 10 of a unit and when it is not zero: 12 gives 1.2k, while
        // 120 gives 12k.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static void showToast(Context context, String text) {
      LayoutInflater inflater = LayoutInflater.from(context);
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
      // Returns true only when the active network is up and so is either the mobile network (type
      // 0) or wifi (type 1).
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
          NetworkInfo wifi = cm.getNetworkInfo(1);
          NetworkInfo mobile = cm.getNetworkInfo(0);
            if( mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    public static NetworkInfo activeNetwork;

  /**
   * Caches the active network, returning true whenever one exists, whether or not it is connected.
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
            boolean isConnected = activeNetwork.isConnected();
            return true;
        }
    }

    public static int rateCounter = 0;
    public static void showRateDialog(Context context) {
        // The dialog shows only when the counter is a multiple of 5, starting at 0; this method
        // never changes the counter.
        if(rateCounter % 5 == 0) {
            d.e.a.g.c(context);
            g.a builder = new g.a(context);
            WeakReference<g> dialogRef = d.e.a.g.c;
            // only build a new rating dialog when none is currently held
            if (dialogRef == null || dialogRef.get() == null) {
                int configTitle = d.e.a.g.a_4.b;
                // A config id of 0 means none was set, so the default string resource is used.
                int titleId = configTitle == 0 ? d.e.a.a.rta_dialog_title : configTitle;
                int configMessage = d.e.a.g.a_4.c;
                int messageId = configMessage == 0 ? d.e.a.a.rta_dialog_message : configMessage;
                int configCancel = d.e.a.g.a_4.f;
                int cancelId = configCancel == 0 ? d.e.a.a.rta_dialog_cancel : configCancel;
                int configNo = d.e.a.g.a_4.e;
                int noId = configNo == 0 ? d.e.a.a.rta_dialog_no : configNo;
                int configOk = d.e.a.g.a_4.d;
                int okId = configOk == 0 ? d.e.a.a.rta_dialog_ok : configOk;
                AlertController.b_2 params = builder.a;
                params.f = params.a.getText(titleId);
                params.h = params.a.getText(messageId);
                params.o = d.e.a.g.a_4.g;
                d.e.a.b_2 okListener = new d.e.a.b_2(context);
                params.i = params.a.getText(okId);
                params.j = okListener;
                c_2 cancelListener = new c_2(context);
                params.m = params.a.getText(cancelId);
                params.n = cancelListener;
                d.e.a.d_2 noListener = new d.e.a.d_2(context);
                params.k = params.a.getText(noId);
                params.l = noListener;
                params.p = new e_2(context);
                params.q = new f_2();
                g dialog = builder.a();
                dialog.show();
                // The new dialog is stored after show(), so the next call will find it.
                d.e.a.g.c = new WeakReference<>(dialog);
            }
            // The config set here takes effect only on later calls; the dialog just built used the
            // earlier one.
            d.e.a.g.b_2 config = new d.e.a.g.b_2(1, 3);
            config.c = R.string.dialog_message;
            d.e.a.g.a_4 = config;
            d.e.a.g.b = new d.e.a.g.a() {};
        }
    }

    public static List<Category> categories = new ArrayList<>();

  public static String apiBaseUrl = "http://video-api.example/QuataTia/api.php";

    /**
     * Query URLs are formed as a query string added onto the single api.php endpoint.
     */
    public static String homeUrl = apiBaseUrl+"?home";
    public static ArrayList<VideoItem2> featuredVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> mostViewedVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> latestVideos = new ArrayList<>();
    public static ArrayList<VideoItem2> allVideos = new ArrayList<>();
    public static String latestUrl = apiBaseUrl+"?latest";
    public static ArrayList<VideoItem2> latestVideoList = new ArrayList<>();
    public static String mostViewedUrl = apiBaseUrl+"?most_viewed";
    /**
     * The featured click handler reads entries from this list by position, so it must be filled
     * before rows can be clicked.
     */
    public static ArrayList<VideoItem2> featuredVideoList = new ArrayList<>();
    public static String categoryListUrl = apiBaseUrl+"?cat_list";
    public static ArrayList<VideoItem2> categoryVideos = new ArrayList<>();
  public static String apiUrl = apiBaseUrl;

    public static ArrayList<VideoItem2> searchResults = new ArrayList<>();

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
     * Empty strings rather than null, so the logging in the click handler is fine before any
     * selection.
     */
    public static String selectedTitle = "";
    public static String selectedThumbnail = "";
    public static String selectedId = "";
    public static String selectedLikes = "";
    public static String selectedUrl = "";

    public static int viewCounter  =0;

}
