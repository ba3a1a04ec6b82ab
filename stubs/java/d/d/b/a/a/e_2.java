// Stands in for the Google ads SDK's ad size (AdSize); f is the banner size.
package d.d.b.a.a;

public class e_2 {

    public static final e_2 f = new e_2();
}
