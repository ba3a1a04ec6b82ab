// Stands in for AndroidX FileProvider's Uri making: FileProvider.a(context, authority).a(file)
// gives content://<authority>/<absolute path of the file>.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static Paths a(Context context, String authority) {
        return new Paths(authority);
    }

    /** The content Uris of one authority. */
    public static class Paths {

        private final String authority;

        Paths(String authority) {
            this.authority = authority;
        }

        public Uri a(File file) {
            return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
        }
    }
}
