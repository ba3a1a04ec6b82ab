// Stands in for Fast Android Networking's download progress listener (DownloadProgressListener).
package d.b.f;

public interface d_2 {

    void a(long bytesDownloaded, long totalBytes);
}
