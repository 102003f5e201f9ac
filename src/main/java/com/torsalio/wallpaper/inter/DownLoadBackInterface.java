/*
 * Callback for one download: start with size, progress with total, completion path, or failed URL.
 */
package com.torsalio.wallpaper.inter;

public interface DownLoadBackInterface {
    void onComplete(String path);

    void onStart(String size);

    void onFailed(String url);

    void onProgress(String progress, String total);
}
