// Stands in for Fast Android Networking's request (ANRequest) with its GET, POST form and download
// builders. Requests go through OkHttp on its own threads; every callback is
// posted to the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest<T> {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    // download progress and end listeners
    public DownloadProgressListener mDownloadProgressListener;
    public DownloadListener mDownloadListener;

    private final RequestBuilder builder;

    public ANRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    /** Sends the request; the answer body must be a JSON object. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            post(() -> listener.onError(new ANError("bad request: " + e.getMessage())));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> listener.onError(new ANError("connection failed: " + e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // The real library reports a failed status through the error's code and
                        // body with a fixed detail, while here the status and body go into the
                        // detail text.
                        post(() -> listener.onError(new ANError("HTTP " + response.code() + ": " + body)));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    post(() -> listener.onResponse(json));
                } catch (IOException e) {
                    post(() -> listener.onError(new ANError("connection failed: " + e)));
                } catch (JSONException e) {
                    post(() -> listener.onError(new ANError("answer is not a JSON object: " + e.getMessage())));
                }
            }
        });
    }

    /** Starts a download built with DownloadBuilder (the queue calls this). */
    public void executeDownloadRequest() {
        final DownloadBuilder<?> download = (DownloadBuilder<?>) builder;
        Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            post(() -> mDownloadListener.onError(new ANError("bad request: " + e.getMessage())));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> mDownloadListener.onError(new ANError("connection failed: " + e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(new File(download.dir, download.fileName))) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long bytes = done;
                            post(() -> mDownloadProgressListener.onProgress(bytes, total));
                        }
                    }
                    post(() -> mDownloadListener.onDownloadComplete());
                } catch (IOException e) {
                    post(() -> mDownloadListener.onError(new ANError("download failed: " + e)));
                }
            }
        });
    }

    private Call newCall() {
        // mPriority is never read, so requests start in the order they are called; the real
        // library's queue runs higher priorities first.
        OkHttpClient client = builder.mOkHttpClient != null ? builder.mOkHttpClient : DEFAULT_CLIENT;
        return client.newCall(builder.request());
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** What the three builders share: priority and client. */
    public abstract static class RequestBuilder {
        public Priority mPriority;
        public OkHttpClient mOkHttpClient;
        final String url;

        RequestBuilder(String url) {
            this.url = url;
        }

        abstract Request request();
    }

    /** GET; addQueryParameter adds a query parameter. */
    public static class GetRequestBuilder<T> extends RequestBuilder {
        public Object mTag;
        private final Map<String, String> query = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            super(url);
        }

        public void addQueryParameter(String key, String value) {
            query.put(key, value);
        }

        @Override
        Request request() {
            HttpUrl.Builder url = HttpUrl.get(this.url).newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            return new Request.Builder().url(url.build()).build();
        }
    }

    /** POST; addBodyParameter adds a form field. */
    public static class PostRequestBuilder<T> extends RequestBuilder {
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            super(url);
        }

        public void addBodyParameter(String key, String value) {
            // OkHttp takes no null value; an absent value is sent empty
            form.add(key, value == null ? "" : value);
        }

        @Override
        Request request() {
            return new Request.Builder().url(url).post(form.build()).build();
        }
    }

    /** Download of url into dir/fileName. */
    public static class DownloadBuilder<T> extends RequestBuilder {
        public Object mTag;
        final String dir;
        final String fileName;

        public DownloadBuilder(String url, String dir, String fileName) {
            super(url);
            this.dir = dir;
            this.fileName = fileName;
        }

        @Override
        Request request() {
            return new Request.Builder().url(url).build();
        }
    }
}
