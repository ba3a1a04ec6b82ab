// Stands in for the Google ads SDK's ad listener (AdListener): a() closed, a(code) failed,
// d() loaded; empty by default.
package d.d.b.a.a;

public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
