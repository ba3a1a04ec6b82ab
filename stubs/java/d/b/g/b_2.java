// Stands in for Fast Android Networking's request queue: adding a download starts it.
package d.b.g;

import d.b.b.e_2;

public class b_2 {

    private static final b_2 QUEUE = new b_2();

    public static b_2 a() {
        return QUEUE;
    }

    public void a(e_2<?> request) {
        request.b();
    }
}
