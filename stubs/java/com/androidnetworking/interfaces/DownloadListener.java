// Stands in for Fast Android Networking's download end listener (DownloadListener):
// onDownloadComplete() when the file is complete, onError(error) when the download failed.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {

    /**
     * Both have empty defaults here; in the library both are abstract.
     */
    default void onDownloadComplete() {
    }

    default void onError(ANError error) {
    }
}
