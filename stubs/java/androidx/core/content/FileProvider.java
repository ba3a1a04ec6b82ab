// Stands in for AndroidX FileProvider's Uri making: getUriForFile(context, authority, file) gives
// content://<authority>/<absolute path of the file>.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        // Unlike AndroidX, no configured path mapping: any file is accepted and its path kept
        // whole.
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
