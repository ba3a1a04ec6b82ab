/*
 * SQLite helper for the database "VIDEO_DB", version 1, with like, history and download tables.
 * All three share Id, Name, Title, Thumbnail, Video_url, Video_like and Video_view, and the
 * download table also has Video_path between the url and like columns. onCreate builds the three
 * tables, and onUpgrade drops them and builds them again. getDownloadedVideos and
 * addDownloadedVideo read and insert download rows, and each opens and closes the database itself.
 */
package d.i.a.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import d.i.a.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

  public VideoDatabaseHelper(Context context) {
        super(context, "VIDEO_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Declaring Id as INTEGER PRIMARY KEY lets SQLite assign the id when an insert leaves it
        // out.
        String CREATE_TABLE_LIKE_VIDEO = "CREATE TABLE VIDEO_LIKE(Id INTEGER PRIMARY KEY," +
                " Name TEXT, Title TEXT, Thumbnail TEXT, Video_url TEXT, Video_like TEXT, Video_view TEXT); " ;

        String CREATE_TABLE_HISTORY_VIDEO = "CREATE TABLE VIDEO_HISTORY(Id INTEGER PRIMARY KEY," +
                " Name TEXT, Title TEXT, Thumbnail TEXT, Video_url TEXT, Video_like TEXT, Video_view TEXT); ";

        String CREATE_TABLE_DOWNLOAD_VIDEO = "CREATE TABLE VIDEO_DOWNLOAD(Id INTEGER PRIMARY KEY," +
                " Name TEXT, Title TEXT, Thumbnail TEXT, Video_url TEXT, Video_path TEXT, Video_like TEXT, Video_view TEXT); ";

        sqLiteDatabase.execSQL(CREATE_TABLE_LIKE_VIDEO);
        sqLiteDatabase.execSQL(CREATE_TABLE_HISTORY_VIDEO);
        sqLiteDatabase.execSQL(CREATE_TABLE_DOWNLOAD_VIDEO);
    }

    /**
     * Any version change drops all three tables with their rows and then recreates them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VIDEO_LIKE");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VIDEO_DOWNLOAD");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VIDEO_HISTORY");
        onCreate(sqLiteDatabase);
    }



    public List<VideoItem> getDownloadedVideos() {
        List<VideoItem> videoList = new ArrayList<>();

        VideoItem videoItem;
        SQLiteDatabase db = getWritableDatabase();
        // SELECT * returns the columns in their declared order: 0 Id, 1 Name, 2 Title, 3
        // Thumbnail, 4 Video_url, 5 Video_path, 6 Video_like, 7 Video_view.
        Cursor cursor = db.rawQuery("SELECT * FROM VIDEO_DOWNLOAD",null);

        // On an empty table moveToFirst returns false, so the method returns an empty list.
        if(cursor.moveToFirst()) {
            do {
                videoItem = new VideoItem();
                // The integer Id is read back as a String to match VideoItem's field type.
                videoItem.id = cursor.getString(0);
                videoItem.name = cursor.getString(1);
                videoItem.title = cursor.getString(2);
                videoItem.thumbnail = cursor.getString(3);
                videoItem.videoUrl = cursor.getString(5);
                videoItem.videoLikes = cursor.getString(6);
                videoItem.videoViews = cursor.getString(7);
                videoList.add(videoItem);
            } while (cursor.moveToNext());
        }
        // The cursor and the database are closed after the read.
        cursor.close();
        db.close();
        return videoList;
    }

    /**
     * Adds one download row; the Id is assigned by the table.
     */
    public void addDownloadedVideo(String name, String title, String thumbnail, String url, String path,
                                   String likes, String views) {
        ContentValues values = new ContentValues();
        values.put("Name", name);
        values.put("Title", title);
        values.put("Thumbnail", thumbnail);
        values.put("Video_url", url);
        values.put("Video_path", path);
        values.put("Video_like", likes);
        values.put("Video_view", views);
        SQLiteDatabase db = getWritableDatabase();
        // Columns that are not put stay null, and Id is omitted so that SQLite assigns it.
        db.insert("VIDEO_DOWNLOAD", null, values);
        db.close();
    }

}
