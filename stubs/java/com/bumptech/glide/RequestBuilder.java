// Stands in for Glide's load request (RequestBuilder): placeholder(id), then into(ImageView) shows the
// placeholder at once (none given: the view keeps its own drawable) and the picture once it is
// fetched (OkHttp for http(s), else a file path) and decoded off the main thread; a failure keeps
// the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    private final String source;
    private int placeholder;

    RequestBuilder(String source) {
        this.source = source;
    }

    public RequestBuilder placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // a view bound again meanwhile shows only its latest picture
        view.setTag(this);
        // Decodes at full size with no cache; Glide downsamples to the view and caches.
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                        if (response.isSuccessful()) {
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        }
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(source);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap picture = bitmap;
            if (picture != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (view.getTag() == this) {
                        view.setImageBitmap(picture);
                    }
                });
            }
        });
    }
}
