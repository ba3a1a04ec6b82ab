// Stands in for OkHttp's client (OkHttpClient) and its builder, handing on to the real OkHttp.
package e;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class w {

    public final OkHttpClient a;

    public w() {
        a = new OkHttpClient();
    }

    public w(b_2 builder) {
        a = builder.a.build();
    }

    public static class b_2 {

        final OkHttpClient.Builder a;

        public b_2(w client) {
            a = client.a.newBuilder();
        }

        // connect timeout
        public void a(long timeout, TimeUnit unit) {
            a.connectTimeout(timeout, unit);
        }

        // read timeout
        public void b(long timeout, TimeUnit unit) {
            a.readTimeout(timeout, unit);
        }

        // write timeout
        public void c(long timeout, TimeUnit unit) {
            a.writeTimeout(timeout, unit);
        }
    }
}
