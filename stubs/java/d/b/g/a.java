// Stands in for a Fast Android Networking setup call; the stand-in needs no setup.
package d.b.g;

public class a {

    public static void a() {
    }
}
