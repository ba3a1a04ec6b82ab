// Stands in for Fast Android Networking's request (ANRequest) with its GET (g), POST form (f_2)
// and download (e_3) builders. Requests go through OkHttp on its own threads; every callback is
// posted to the main looper.
package d.b.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2<T> {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    // download progress and end listeners
    public d.b.f.d_2 F;
    public d.b.f.c_2 H;

    private final h builder;

    public e_2(h builder) {
        this.builder = builder;
    }

    /** Sends the request; the answer body must be a JSON object. */
    public void a(final d.b.f.f_2 listener) {
        Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            post(() -> listener.a(new d.b.d.a("bad request: " + e.getMessage())));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> listener.a(new d.b.d.a("connection failed: " + e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        post(() -> listener.a(new d.b.d.a("HTTP " + response.code() + ": " + body)));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    post(() -> listener.a(json));
                } catch (IOException e) {
                    post(() -> listener.a(new d.b.d.a("connection failed: " + e)));
                } catch (JSONException e) {
                    post(() -> listener.a(new d.b.d.a("answer is not a JSON object: " + e.getMessage())));
                }
            }
        });
    }

    /** Starts a download built with e_3 (the queue calls this). */
    public void b() {
        final e_3<?> download = (e_3<?>) builder;
        Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            post(() -> H.a(new d.b.d.a("bad request: " + e.getMessage())));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> H.a(new d.b.d.a("connection failed: " + e)));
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
                            post(() -> F.a(bytes, total));
                        }
                    }
                    post(() -> H.a());
                } catch (IOException e) {
                    post(() -> H.a(new d.b.d.a("download failed: " + e)));
                }
            }
        });
    }

    private Call newCall() {
        OkHttpClient client = builder.p != null ? builder.p : DEFAULT_CLIENT;
        return client.newCall(builder.request());
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** What the three builders share: priority a, client p. */
    public abstract static class h {
        public i a;
        public OkHttpClient p;
        final String url;

        h(String url) {
            this.url = url;
        }

        abstract Request request();
    }

    /** GET; a(key, value) adds a query parameter. */
    public static class g<T> extends h {
        public Object d_4;
        private final Map<String, String> query = new LinkedHashMap<>();

        public g(String url) {
            super(url);
        }

        public void a(String key, String value) {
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

    /** POST; a(key, value) adds a form field. */
    public static class f_2<T> extends h {
        private final FormBody.Builder form = new FormBody.Builder();

        public f_2(String url) {
            super(url);
        }

        public void a(String key, String value) {
            // OkHttp takes no null value; an absent value is sent empty
            form.add(key, value == null ? "" : value);
        }

        @Override
        Request request() {
            return new Request.Builder().url(url).post(form.build()).build();
        }
    }

    /** Download of url into dir/fileName. */
    public static class e_3<T> extends h {
        public Object c;
        final String dir;
        final String fileName;

        public e_3(String url, String dir, String fileName) {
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
