// Stands in for Fast Android Networking's request error (ANError): field b holds the detail.
package d.b.d;

public class a extends Exception {

    public final String b;

    public a(String detail) {
        super(detail);
        b = detail;
    }
}
