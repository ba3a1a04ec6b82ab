// Stands in for a Fast Android Networking setup call taking the app context; the stand-in
// needs no setup.
package d.b.g;

import android.content.Context;

public class d_2 {

    public static void a(Context context) {
    }
}
