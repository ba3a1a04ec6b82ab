/*
 * Holds the status API base address, a category endpoint built from it, and one shared
 * OkHttpClient. The static initializer builds that client once, with 30-second connect, read and
 * write timeouts.
 */
package d.i.a.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class ApiConfig {

    public static String baseUrl = "http://status-api.example/Newvideostatus/Api/";
    /**
     * Computed once when the class loads, from baseUrl's value at that time, so a later change to
     * baseUrl does not update it.
     */
    public static String categoryUrl = baseUrl +"category";
    public static OkHttpClient httpClient;

    static {
        // client with 30-second timeouts
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        httpClient = builder.build();
    }
}
