// Stands in for Fast Android Networking's download end listener (DownloadListener):
// a() when the file is complete, a(error) when the download failed.
package d.b.f;

public interface c_2 {

    default void a() {
    }

    default void a(d.b.d.a error) {
    }
}
