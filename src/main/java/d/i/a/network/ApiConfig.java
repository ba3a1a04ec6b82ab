package d.i.a.network;

import e.w;

import java.util.concurrent.TimeUnit;

/**
 * Shared endpoint and HTTP client settings.
 */
public class ApiConfig {

    public static String baseUrl = "http://status-api.example/Newvideostatus/Api/";
    public static String categoryUrl = baseUrl +"category";
    public static w httpClient;

    static {
        // client with 30-second timeouts
        w.b_2 builder = new w.b_2(new w());
        builder.a(30, TimeUnit.SECONDS);
        builder.b(30, TimeUnit.SECONDS);
        builder.c(30, TimeUnit.SECONDS);
        httpClient = new w(builder);
    }
}
