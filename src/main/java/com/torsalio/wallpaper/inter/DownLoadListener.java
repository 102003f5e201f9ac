/*
 * Download callbacks that report the URL on completion, failure and progress.
 */
package com.torsalio.wallpaper.inter;

public interface DownLoadListener {
    void onComplete(String url);
    void onStart(String size);
    void onFailed(String url);
    void onProgress(String progress, String url);
}
