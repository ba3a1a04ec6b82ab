// Stands in for the Google ads SDK's ad request (AdRequest) and its builder d_2.a.
package d.d.b.a.a;

public class d_2 {

    public static class a {

        public d_2 a() {
            return new d_2();
        }
    }
}
