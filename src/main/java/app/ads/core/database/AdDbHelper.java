/*
 * Keeps one SQLite database at version 1, with three tables for the promoted apps of the splash,
 * exit and interstitial placements. The tables share one schema. Each public method picks a table
 * and passes it to a private helper. hasApp counts the rows with a given app_id, and insertApp
 * writes one row. The schema puts no unique constraint on app_id.
 */
package app.ads.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the splash, exit and interstitial ad apps, one table each, with the same columns in the
 * order the ad source reads them by index.
 */
public class AdDbHelper extends SQLiteOpenHelper {

    public static final String Table_Splash_App_Data = "Table_Splash_App_Data";
    public static final String Table_Exit_App_Data = "Table_Exit_App_Data";
    /**
     * The constant's value is the table name on disk. Renaming it would point every query at a
     * table that existing databases lack, because onUpgrade does nothing.
     */
    public static final String Table_Intrestial_App_Data = "Table_Intrestial_App_Data";

    public AdDbHelper(Context context) {
        // onCreate runs only when the database file does not exist yet. A schema change therefore
        // needs a higher version and a body in onUpgrade.
        super(context, "AD_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{Table_Splash_App_Data, Table_Exit_App_Data, Table_Intrestial_App_Data}) {
            // Column indexes follow this order: _id is 0, app_id 1, app_name 2, package_name 3,
            // icon 4, banner 5, description 6, app_link 7, animated 8 and placement 9. Inserting a
            // column in the middle shifts every index read after it.
            db.execSQL("CREATE TABLE " + table + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT,"
                    + " app_name TEXT, package_name TEXT, icon TEXT, banner TEXT, description TEXT,"
                    + " app_link TEXT, animated INTEGER, placement TEXT)");
        }
    }

    /**
     * Left empty, so raising the version would keep the old tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearSplashApps() {
        // A null where clause deletes every row. AUTOINCREMENT keeps _id growing afterwards
        // instead of reusing freed ids.
        getWritableDatabase().delete(Table_Splash_App_Data, null, null);
    }

    public void clearExitApps() {
        getWritableDatabase().delete(Table_Exit_App_Data, null, null);
    }

    public void clearInterstitialApps() {
        getWritableDatabase().delete(Table_Intrestial_App_Data, null, null);
    }

    /**
     * Matches on app_id only, not on package name; any number of matching rows gives true.
     */
    public boolean hasSplashApp(String id) {
        return hasApp(Table_Splash_App_Data, id);
    }

    public boolean hasExitApp(String id) {
        return hasApp(Table_Exit_App_Data, id);
    }

    public boolean hasInterstitialApp(String id) {
        return hasApp(Table_Intrestial_App_Data, id);
    }

    /**
     * The parameter order, package name first and id second, differs from the column order;
     * positional callers must follow this signature, not the schema.
     */
    public void insertSplashApp(String packageName, String id, String appLink, String shortDescription,
                                String name, String icon, String banner, int animated, String placement) {
        insertApp(Table_Splash_App_Data, packageName, id, appLink, shortDescription, name, icon, banner, animated, placement);
    }

    public void insertExitApp(String packageName, String id, String appLink, String shortDescription,
                              String name, String icon, String banner, int animated, String placement) {
        insertApp(Table_Exit_App_Data, packageName, id, appLink, shortDescription, name, icon, banner, animated, placement);
    }

    public void insertInterstitialApp(String packageName, String id, String appLink, String shortDescription,
                                      String name, String icon, String banner, int animated, String placement) {
        insertApp(Table_Intrestial_App_Data, packageName, id, appLink, shortDescription, name, icon, banner, animated, placement);
    }

    private boolean hasApp(String table, String id) {
        // The id is bound as a query argument rather than pasted into the SQL, and a count above
        // zero means at least one row exists.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "app_id = ?", new String[]{id}) > 0;
    }

    private void insertApp(String table, String packageName, String id, String appLink, String shortDescription,
                           String name, String icon, String banner, int animated, String placement) {
        ContentValues values = new ContentValues();
        values.put("app_id", id);
        values.put("app_name", name);
        values.put("package_name", packageName);
        values.put("icon", icon);
        values.put("banner", banner);
        values.put("description", shortDescription);
        values.put("app_link", appLink);
        values.put("animated", animated);
        values.put("placement", placement);
        // insert returns the new row id, or -1 on error without throwing; the value is not used.
        // Calling this twice with one id stores two rows.
        getWritableDatabase().insert(table, null, values);
    }
}
