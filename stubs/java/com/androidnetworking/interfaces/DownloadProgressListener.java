// Stands in for Fast Android Networking's download progress listener (DownloadProgressListener).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
