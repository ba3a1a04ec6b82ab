/*
 * Lists every file in a folder named after the app on external storage and lets the user view,
 * share or delete each one. onCreate builds CategoryItem entries whose label is a file path
 * through getVideoFiles, then either hands that list to MyVideoAdapter or shows the empty-state
 * text. Each row holder wires three clicks. Tapping the row opens showFullImageDialog, share sends
 * the file through a FileProvider URI, and delete asks for confirmation before removing both the
 * file and its list entry. The adapter keeps the list built in onCreate, so deletions change it in
 * place, and the delete handler switches to the empty views when it runs out. A banner ad is added
 * in onCreate, and each resume bumps the shared rate counter.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.quatatia.lyricalvideostatus.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.MyVideoBackListener;
import app.listeners.MyVideoDismissListener;
import d.i.a.model.CategoryItem;
import d.i.a.network.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos saved in the app's folder.
 */
public class MyVideo_Activity extends AppCompatActivity {

    public AdView adView;

    public RecyclerView recyclerView;
    public RelativeLayout backLayout;
    public TextView noImageText;
    /**
     * Null until the first row tap, then replaced by a new dialog on every call to
     * showFullImageDialog.
     */
    public Dialog fullImageDialog = null;

    /**
     * Shows the given file in a full screen dialog.
     *
     * @param image_url {@link String}
     */
    public static void showFullImageDialog(final MyVideo_Activity activity, String image_url) {

        // The dialog is stored on the activity field rather than a local, so anything handed the
        // activity, such as the dismiss listener below, can reach it.
        activity.fullImageDialog = new Dialog(activity);
        activity.fullImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.fullImageDialog.setCancelable(true);
        activity.fullImageDialog.setContentView(R.layout.popup_full_image);
        activity.fullImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.fullImageDialog.show();
        // The size is set after show() so the full-width, wrap-height layout applies to the shown
        // window.
        activity.fullImageDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout relative_select_image = (RelativeLayout) activity.fullImageDialog.findViewById(R.id.relative_select_image);
        ImageView img_full_image = (ImageView) activity.fullImageDialog.findViewById(R.id.img_full_image);

        // Glide takes the file path as its model; for a local video file it shows a still frame
        // rather than playing it.
        Glide.with(activity).load(image_url).into(img_full_image);

        relative_select_image.setOnClickListener(new MyVideoDismissListener(activity));

    }

    /**
     * Builds a fresh list on each call, one entry per directory entry, with no filter on type, so
     * subfolders and non-video files are included too. A missing folder, or a listing that comes
     * back null or empty, yields an empty list, never null. Order is whatever listFiles returns.
     */
    public final List<CategoryItem> getVideoFiles() {
        List<CategoryItem> listItem = new ArrayList<>();

        // For example, with storage at /storage/emulated/0 and app_name "X", the folder scanned is
        // /storage/emulated/0/X.
        String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        File directory = new File(path);

        if (directory.exists()) {

            // Getting all file paths
            File[] files = directory.listFiles();
            // Check for count
            if (files != null && files.length != 0) {
                // Loop through all the file paths
                for (int i = 0; i < files.length; i++) {

                    CategoryItem video = new CategoryItem();
                    // Only the label is filled; the path it holds is what Glide, FileProvider and
                    // File.delete use later.
                    video.label = files[i].getPath();
                    listItem.add(video);
                }
            }
        }
        return listItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygif);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** getting my creation video files*/
        List<CategoryItem> videos = new ArrayList<>();
        videos = getVideoFiles();
        Log.i("LLLLLL", "" + videos.size());

        /** Google Ad*/
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is built in code and added into lay_adsview, which must be a LinearLayout or
        // the cast below throws.
        View lay_adsview = findViewById(R.id.lay_adsview);
        adView = new AdView(MyVideo_Activity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_My_Video));
        ((LinearLayout) lay_adsview).addView(adView);
        adView.loadAd(adRequest);

        /** initializing all views */
        backLayout = (RelativeLayout) findViewById(R.id.back);
        // Back taps on this layout go to MyVideoBackListener, which is given this activity.
        backLayout.setOnClickListener(new MyVideoBackListener(this));
        noImageText = (TextView) findViewById(R.id.txt_no_image);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_my_creation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        videos = getVideoFiles();

        // With no files the adapter is never set, so the row click handlers only exist when there
        // is at least one item.
        if (videos.size() != 0) {
            noImageText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter holds this same list object, so removals in the delete handler change
            // what it shows.
            MyVideoAdapter adapter = new MyVideoAdapter(this, videos);
            recyclerView.setAdapter(adapter);
        } else {
            noImageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    // Adapter initialization
    public class MyVideoAdapter extends RecyclerView.Adapter {
        /**
         * Used for Glide loads, the delete confirmation dialog and the FileProvider lookup.
         */
        public Context context;
        /**
         * Shared by reference with the list built in onCreate; rows index into it by adapter
         * position.
         */
        public List<CategoryItem> videos;

        public MyVideoAdapter(Context context, List<CategoryItem> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_gif_layout, parent, false);
            return new MyVideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MyVideoViewHolder holder = (MyVideoViewHolder) viewHolder;
            Glide.with(context).load(videos.get(position).label).into(holder.imgView);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        // Holds the views of one list item.
        public class MyVideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgView;
            public RelativeLayout relative_share, relative_del;

            /**
             * Listeners are set once per holder, not per bind, so each reads getAdapterPosition()
             * when clicked instead of capturing a position.
             */
            public MyVideoViewHolder(View itemView) {
                super(itemView);

                imgView = itemView.findViewById(R.id.img_U_img);
                relative_share = (RelativeLayout) itemView.findViewById(R.id.relative_share);
                relative_del = (RelativeLayout) itemView.findViewById(R.id.relative_delet);

                relative_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The builder's P parameters are filled directly; each assignment has the
                        // same effect as the matching setter, such as setMessage or setTitle.
                        AlertDialog.Builder alert = new AlertDialog.Builder(context);
                        alert.P.mMessage = "Are you sure you want to delete?";
                        // Not cancelable, so back or an outside tap won't close it; only Yes or No
                        // does.
                        alert.P.mCancelable = false;
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getAdapterPosition() is read at click time
                                // so it matches the row after earlier deletions.
                                boolean deleted = new File(getMyVideoAdapter().videos.get(getAdapterPosition()).label).delete();
                                // File.delete returns false when the file is missing or can't be
                                // removed; the list is then left untouched and an error toast is
                                // shown.
                                if (deleted) {
                                    List<CategoryItem> items = getMyVideoAdapter().videos;
                                    // remove(Object) drops the first element equal to the one at
                                    // this position.
                                    items.remove(items.get(getAdapterPosition()));
                                    Toast.makeText(MyVideo_Activity.this, "Video Deleted", Toast.LENGTH_SHORT).show();
                                    // Rebinds every row so positions shift up after the removal.
                                    getMyVideoAdapter().notifyDataSetChanged();
                                    // When the last entry goes, the views switch to the same empty
                                    // state onCreate uses.
                                    if (getMyVideoAdapter().videos.size() == 0) {
                                        noImageText.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(MyVideo_Activity.this, "Error in Deleting Video.", Toast.LENGTH_SHORT).show();
                                }
                                // Dismissed after either outcome, success or error toast.
                                dialog.dismiss();
                            }
                        };
                        alert.P.mPositiveButtonText = "Yes";
                        alert.P.mPositiveButtonListener = dialogClickListener;

                        DialogInterface.OnClickListener dialogClickListener1 = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        };
                        alert.P.mNegativeButtonText = "No";
                        alert.P.mNegativeButtonListener = dialogClickListener1;
                        alert.P.mTitle = "Delete!";
                        alert.P.mIconId = R.drawable.ic_delete_my_creation;

                        alert.create().show();

                    }
                });

                relative_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Uri AddingUri = null;

                        // The authority is the package name plus ".fileprovider"; getUriForFile
                        // throws IllegalArgumentException when the file lies outside the paths
                        // configured for that authority.
                        AddingUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(getMyVideoAdapter().videos.get(getAdapterPosition()).label));

                        Intent share = new Intent(Intent.ACTION_SEND);
                        // The wildcard type lets any app that accepts a stream offer itself.
                        share.setType("*/*");
                        // Grants the receiving app read access to the content URI, which it could
                        // not open otherwise.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_STREAM, AddingUri);
                        startActivity(share);
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Opens the full-screen popup with this row's file path.
                        showFullImageDialog(getMyVideoAdapter().getActivity(), getMyVideoAdapter().videos.get(getAdapterPosition()).label);
                    }
                });

            }

            /**
             * Gives the anonymous listeners access to the enclosing adapter and its list.
             */
            private MyVideoAdapter getMyVideoAdapter() {
                return MyVideoAdapter.this;
            }
        }

        /**
         * Gives the row click handler the activity that showFullImageDialog needs.
         */
        private MyVideo_Activity getActivity() {
            return MyVideo_Activity.this;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a share target, so the counter grows
        // each time before showRateDialog is called.
        AppUtils.rateCounter++;
        AppUtils.showRateDialog(this);

    }
}
