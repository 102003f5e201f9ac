/*
 * Uploads one local file to an Alibaba Cloud OSS bucket through one shared manager, using
 * short-lived STS credentials passed in by the caller. Each constructionRequest builds a new
 * client, so the endpoint and credentials can change per upload, and then starts an asynchronous
 * put. The SDK reports progress and the outcome on its own threads. Each report is posted to the
 * main thread and handed to the one listener stored on the manager.
 */
package com.torsalio.wallpaper.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 阿里云OSS上传: puts a local file under objectName in the bucket, with the temporary credentials
 * that sts/doSts handed out. Results reach the listener set last, on the main thread, so callers
 * may set it right after starting the upload.
 */
public class OssManager {

    private static OssManager ossManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when each posted message runs, not when the upload starts, so every running upload
     * reports to whichever listener is set at that moment.
     */
    private isUploadResult onUpLoadResult;

    public interface isUploadResult {
        void onSuccess(PutObjectResult result);

        void onProgress(long currentSize, long totalSize);

        /**
         * One of the two is null: a client (network, file) or a service error.
         */
        void onFailure(ClientException clientException, ServiceException serviceException);
    }

    /**
     * synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized OssManager getOssManager() {
        if (ossManager == null) {
            ossManager = new OssManager();
        }
        return ossManager;
    }

    public void setOnUpLoadResult(isUploadResult onUpLoadResult) {
        this.onUpLoadResult = onUpLoadResult;
    }

    public void constructionRequest(Context context, String localPath, String endpoint, String bucketName,
                                    String accessKeyId, String accessKeySecret, String securityToken, String objectName) {
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, localPath);
        // Every progress report becomes its own main-thread message, so onProgress runs on the UI
        // thread and never on the SDK's thread.
        put.setProgressCallback((request, currentSize, totalSize) -> mainHandler.post(() -> {
            if (onUpLoadResult != null) {
                onUpLoadResult.onProgress(currentSize, totalSize);
            }
        }));
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mainHandler.post(() -> {
                    // The null check runs on the main thread at delivery, so if the listener is
                    // cleared first, the result is dropped without notice.
                    if (onUpLoadResult != null) {
                        onUpLoadResult.onSuccess(result);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(() -> {
                    if (onUpLoadResult != null) {
                        onUpLoadResult.onFailure(clientException, serviceException);
                    }
                });
            }
        });
    }
}
