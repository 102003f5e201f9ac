/*
 * Downloads APK files over HTTP into an external-cache "download" folder, checks them by MD5 and
 * hands them to the system package installer. One shared instance keeps a map from url to a small
 * JSON record of state and progress. downloadApk reads that map to decide whether to install a
 * file already on disk, refuse the request, or start a worker thread. The anonymous callback
 * object writes the map on each start, progress, completion and failure, and every write pushes a
 * copy of the map to the all-downloads listener. init must be given an Activity before any call
 * that touches files, settings or intents.
 */
package com.torsalio.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.torsalio.wallpaper.constant.Constant;
import com.torsalio.wallpaper.inter.DownLoadAllListener;
import com.torsalio.wallpaper.inter.DownLoadBackInterface;
import com.torsalio.wallpaper.inter.DownLoadListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadApkUtils {
    private static final String TAG = "dl_DownLoadApkUtils";

    private static DownLoadApkUtils _ins = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards; the
     * constructor is public, so other instances can still be made, each with its own empty map.
     */
    public static DownLoadApkUtils getInstance (){

        if (null ==  _ins ){
            _ins = new DownLoadApkUtils();
        }

        return _ins;
    }

    private Activity mActivity = null;

    private boolean isCallBackState = false;

    /**
     * Time of the last push to the all-downloads listener; downBack uses it to throttle pushes
     * that are not forced.
     */
    private long downbackTime = new Date().getTime();

    public void init(Activity activity){
       this.mActivity = activity;
    }

    /**
     * Cap on entries in the DOWNING state; downloadApk refuses to start another download once this
     * many are counted.
     */
    private final int DOWN_MAX_NUM = 2;

    /**
     * Keyed by download url; each value holds "url", "state" (a DOWNLOAD_STATE enum stored as an
     * object) and "p" (progress as a string). The UI thread and the download threads both use it,
     * so every read and write locks on the map itself.
     */
    private HashMap<String, JSONObject> mDownMap = null;
    public DownLoadApkUtils (){
          mDownMap = new HashMap<>();
    }

    /**
     * Single sink for download events: each callback records the new state first, then forwards
     * the event. onStart is called on the caller's thread in downloadApk; the other callbacks come
     * from the worker thread, so onComplete also starts the installer from that thread.
     */
    private final DownLoadBackInterface mDownLoadBack = new DownLoadBackInterface() {
        @Override
        public void onStart(String url) {
            Log.i(TAG, "onStart: ");
            changeDownState(url, Constant.DOWNLOAD_STATE.START,"0",true);
            // The listener gets events for every url, not only oneDownUrl, as long as oneDownUrl
            // is non-empty.
            if (!TextUtils.isEmpty(oneDownUrl) && oneDownLoadListener!= null){
                oneDownLoadListener.onStart(url);
            }
        }

        @Override
        public void onComplete(String url) {
            Log.i(TAG, "onComplete: ");
            changeDownState(url,Constant.DOWNLOAD_STATE.COMPLETE,"1",true);
            if (!TextUtils.isEmpty(oneDownUrl) && oneDownLoadListener!= null){
                oneDownLoadListener.onComplete(url);
            }

            // Launches the installer as soon as the file is written; installApk also drops the url
            // from the map.
            installApk(url);
        }

        @Override
        public void onProgress(String url, String pr) {
            // Progress is not forced, so downBack may skip pushes that come within 10 ms of the
            // last one; start, completion and failure always push.
            changeDownState(url,Constant.DOWNLOAD_STATE.DOWNING,pr,false);
            if (!TextUtils.isEmpty(oneDownUrl) && oneDownLoadListener!= null){
                oneDownLoadListener.onProgress(url,pr);
            }
        }

        @Override
        public void onFailed(String url) {
            Log.i(TAG, "onFailed: " + url);
            changeDownState(url,Constant.DOWNLOAD_STATE.FAILED,"0",true);
            if (!TextUtils.isEmpty(oneDownUrl) && oneDownLoadListener!= null){
                oneDownLoadListener.onFailed(url);
            }
        }
    };

    DownLoadListener oneDownLoadListener = null;
    String oneDownUrl = "";
    /**
     * Only the latest registration is kept; a later call replaces both the url and the listener.
     */
    public void setOneDownLoadListener(String url,DownLoadListener oneDownLoadListener){
        this.oneDownUrl = url;
        this.oneDownLoadListener = oneDownLoadListener;
    }

    DownLoadAllListener downLoadAllListener = null;
    public void setDownLoadAllListener(DownLoadAllListener downLoadAllListener){
        this.downLoadAllListener = downLoadAllListener;
    }

    public void changeIsCallBack(boolean callBackState){
       this.isCallBackState = callBackState;
    }


    /**
     * Precondition: init has been called. With an empty md5, no existing file ever passes the
     * check, so any file on disk is deleted and downloaded again, and the check after the download
     * is skipped.
     */
    public void downloadApk(String url,String md5) {
        Log.i(TAG, "downloadApk: ");
        if (TextUtils.isEmpty(url)){
            return;
        }

        Log.i(TAG, "downloadApk: " + url + "/" + md5);


        // From API 26 an app needs the user's leave to install packages; without it the settings
        // screen opens and the download does not start.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean hasInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
            Log.d(TAG, "downloadApk hasInstallPermission: " + hasInstallPermission);
            if (!hasInstallPermission) {
                startInstallPermissionSettingActivity(url);
                return;
            }
        }

        JSONObject checkObj;
        synchronized (mDownMap) {
            checkObj = mDownMap.get(url);
        }
        // For a known url, a running task is refused and a failed one has its partial file
        // removed. A completed one is installed if its MD5 still matches; otherwise it is deleted
        // and fetched again.
        if (checkObj != null){
            Log.i(TAG, "downloadApk check >> " + checkObj);
            try {
                Constant.DOWNLOAD_STATE state = (Constant.DOWNLOAD_STATE) checkObj.get("state");
                if (state == Constant.DOWNLOAD_STATE.START || state == Constant.DOWNLOAD_STATE.DOWNING){
                    ToastUtil.showToast("当前下载中");
                    return;
                }

                if (state == Constant.DOWNLOAD_STATE.FAILED){
                    deleteApkFileIfExist(getFile(url));
                } else if (state == Constant.DOWNLOAD_STATE.COMPLETE){
                    File file = getFile(url);
                    boolean isSuccess = checkFileMd5Common(file,md5);
                    if (isSuccess){
                        installApk(url);
                        return;
                    } else {
                        deleteApkFileIfExist(file);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With no record in the map, for example after installApk removed it, a matching file
            // already on disk is installed straight away.
            Log.i(TAG, "downloadApk check file >>" + md5);
            File file = getFile(url);
            boolean isSuccess = checkFileMd5Common(file,md5);
            Log.i(TAG, "downloadApk: md5 >>" + isSuccess);
            if (isSuccess){
                installApk(url);
                return;
            } else {
                deleteApkFileIfExist(file);

            }
        }

        // Only DOWNING entries count, so with the cap of 2 a third request is refused while two
        // downloads are reporting progress; entries still in START are not counted.
        int current_num = getDownloadNum();
        if (current_num >= DOWN_MAX_NUM){
            ToastUtil.showToast("当前有多个下载任务...");
            return;
        }

        Log.i(TAG, "downloadApk: real start ");
        // Marks the url START before the thread runs, so a second call made during connection
        // setup is refused by the state check above.
        mDownLoadBack.onStart(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    final int code = conn.getResponseCode();
                    // Any status other than 200, including redirects, reports failure without
                    // writing a file.
                    if(code==200){
                        is = conn.getInputStream();
                        if(is != null){
                            int total = conn.getContentLength();
                            int curr = 0;
                            File file = getFile(url);
                            fos = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len = -1;
                            while((len = is.read(buffer))!=-1){
                                fos.write(buffer,0,len);
                                curr += len;
                                // With no content length the fraction is unknown, so 0 is sent.
                                String pro = total > 0 ? curr*1.0/total + "" : "0";
                                // Progress is a fraction string; for example, 512 of 2048 bytes
                                // gives "0.25".
                                mDownLoadBack.onProgress(url,pro);
                            }
                            fos.close();
                            fos.flush();
                            // The file is hashed only after its stream is closed; a mismatch
                            // deletes the file and reports failure instead of completion.
                            if (!TextUtils.isEmpty(md5) && !checkFileMd5Common(file, md5)) {
                                Log.i(TAG, "downloadApk: md5 mismatch " + url);
                                is.close();
                                deleteApkFileIfExist(file);
                                mDownLoadBack.onFailed(url);
                                return;
                            }
                        }
                        is.close();
                    } else {
                        mDownLoadBack.onFailed(url);
                        return;
                    }
                    mDownLoadBack.onComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    mDownLoadBack.onFailed(url);
                } finally {
                    // Runs on every path, including exceptions and early returns, so the streams
                    // and the connection are released.
                    closeQuietly(is);
                    closeQuietly(fos);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }


    // 获取 文件
    private File getFile(String url) {
        // Files sit under the app's external cache directory, which needs no storage permission
        // and may be cleared by the system.
        File outDir = new File(mActivity.getExternalCacheDir(), "download");
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        return new File(outDir, getFilePath(url));
    }

    // 获取 apk 路径
    private String getFilePath(String url) {
        // Keeps the last path segment including its slash; for example, ".../files/app.apk" gives
        // "/app.apk", which File(parent, child) resolves inside the folder. Urls with the same
        // last segment share one file, and a url with no slash makes substring throw.
        return url.substring(url.lastIndexOf("/"));
    }

    /**
     * Does nothing when the file is missing. Because the map entry is removed after launch, the
     * next downloadApk for this url relies on the file's MD5 rather than on the recorded state.
     */
    public void installApk (String url) {
        Log.i(TAG, "installApk: " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = getFile(url);
        if (apkFile != null && apkFile.exists()) {
            installApk(apkFile);
            synchronized (mDownMap) {
                mDownMap.remove(url);
            }
        }
    }

    protected void installApk(File apk) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);


        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(mActivity, "com.torsalio.wallpaper.provider", apk);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }

        mActivity.startActivity(i);
    }

    //  启动安装授权界面 (注意这里使用的是startActivityForResult)
    private void startInstallPermissionSettingActivity(String url) {
        // Opens the settings screen for this app's own package; the url goes along as the
        // "downUrl" extra, and the result comes back with request code 1002.
        Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.putExtra("downUrl",url);
        mActivity.startActivityForResult(intent, 1002);
    }

    /**
     * Replaces the whole record for the url, so only the latest state and progress are kept;
     * isForce decides whether downBack may throttle the push.
     */
    private void changeDownState (String url, Constant.DOWNLOAD_STATE state, String p,boolean isForce){
        try {
            JSONObject object = new JSONObject();
            object.put("url",url);
            object.put("state",state);
            object.put("p",p);
            synchronized (mDownMap) {
                mDownMap.put(url,object);
            }

            downBack(isForce);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unforced calls within 10 ms of the previous push are dropped. The listener receives a copy
     * taken under the lock, so it can iterate without the map changing underneath it.
     */
    public void downBack (boolean forceBack){
        long now = new Date().getTime();

        if (!forceBack){
            if (now - downbackTime < 10){
                return;
            }
        }

        downbackTime = now;

        HashMap<String, JSONObject> snapshot;
        synchronized (mDownMap) {
            snapshot = new HashMap<String, JSONObject>(mDownMap);
        }

        try {
            JSONObject resultObj = new JSONObject();
            for (Map.Entry<String,JSONObject> e : snapshot.entrySet()){
                String key = e.getKey();
                JSONObject value = e.getValue();
                JSONObject newObj = new JSONObject();
                newObj.put("s",((Constant.DOWNLOAD_STATE) value.get("state")).ordinal());
                newObj.put("p",value.get("p"));

                resultObj.put(key, newObj);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        if (downLoadAllListener != null){
            downLoadAllListener.onBack(snapshot);
        }
    }


    /**
     * Returns null for a missing path, a directory or a read error. The %032x format pads with
     * zeros, so a digest whose first byte is 0 still yields 32 hex digits.
     */
    public String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * Counts under the map lock; if an entry's state cannot be read, counting stops early and the
     * count so far is returned.
     */
    public int getDownloadNum (){
        int num = 0;
        try {
            synchronized (mDownMap) {
                for (Map.Entry<String,JSONObject> e : mDownMap.entrySet()){
                    Constant.DOWNLOAD_STATE state = (Constant.DOWNLOAD_STATE) e.getValue().get("state");
                    if (state == Constant.DOWNLOAD_STATE.DOWNING){
                        num ++;
                    }
                }
            }
            return num;
        }catch (Exception e){
            e.printStackTrace();
            Log.i(TAG, "getDownloadNum: " + num);
            return num;
        }
    }

    /**
     * Compares against the lowercase hex form from getFileMD5, so the expected value must use
     * lowercase hex to match.
     */
    public boolean checkFileExistMd5(String url, String md5){
        boolean re = false;
        File file = getFile(url);
        if (file.exists()){
            String md5str =  getFileMD5(file);
            re = md5str.equals(md5);
        }

        return re;
    }


    void deleteApkFileIfExist(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }


    /**
     * Returns false when the file is missing or md5 is empty; otherwise it does a case-sensitive
     * compare with the lowercase hex digest.
     */
    boolean checkFileMd5Common(File file, String md5) {
        if (file != null && file.exists() && !TextUtils.isEmpty(md5)) {
            String fileMd5 = getFileMD52(file);
            Log.i(TAG, "checkFileMd5Common: " + fileMd5 + "/" +md5);
            return fileMd5.equals(md5);
        }
        return false;
    }


    /**
     * Maps the file read-only in chunks of at most Integer.MAX_VALUE bytes, because one mapping
     * cannot be larger. For example, 3,221,225,472 bytes gives 2 chunks of 2,147,483,647 and
     * 1,073,741,825 bytes. An empty file gives 0 chunks and the digest of no data.
     */
    public static String getFileMD52(File file) {
        MessageDigest messagedigest = null;
        StringBuffer stringbuffer = null;
        FileInputStream inputStream = null;
        try {
            char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                    '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            inputStream = new FileInputStream(file);
            FileChannel channel = inputStream.getChannel();
            long size = channel.size();
            int bufferCount = (int) Math.ceil(size / (Integer.MAX_VALUE + 0.0)); //有多少块
            MappedByteBuffer[] mappedByteBuffers = new MappedByteBuffer[bufferCount];
            long offset = 0;
            long tempMaxSize = Integer.MAX_VALUE;
            long tempSize;
            for (int i = 0; i < bufferCount; i++) {
                tempSize = (size - offset) >= tempMaxSize ? tempMaxSize : (size - offset);
                mappedByteBuffers[i] = channel.map(FileChannel.MapMode.READ_ONLY, offset, tempSize);
                offset += tempSize;
            }
            messagedigest = MessageDigest.getInstance("MD5");
            for (int i = 0; i < bufferCount; i++) {
                messagedigest.update(mappedByteBuffers[i]);
            }
            byte tmp[] = messagedigest.digest();
            int j = tmp.length;
            stringbuffer = new StringBuffer(j * 2);
            for (int i = 0; i < j; i++) {
                byte byte0 = tmp[i];
                // Each byte becomes two lowercase hex digits, high nibble first; for example, 0xA7
                // gives "a7".
                char c0 = hexDigits[(byte0 & 240) >> 4];
                char c1 = hexDigits[byte0 & 15];
                stringbuffer.append(c0);
                stringbuffer.append(c1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return stringbuffer.toString();
    }


    /**
     * getPackageInfo throws when the package is not installed, and that is read as not installed.
     */
    public boolean checkApkIsInstall (String packageName){
        if (TextUtils.isEmpty(packageName)){
            return false;
        }

        try {
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * phone and pwd are URL-encoded into a query appended after a "?", so patchInn is expected to
     * carry no query of its own; the resulting URI is opened with ACTION_VIEW.
     */
    public void jumpToSgGame (String patchInn , String phone,String pwd){
        if (TextUtils.isEmpty(patchInn)){
            return;
        }

        String param = "?phone=%s&pwd=%s";

        String addr = patchInn + String.format(param,Uri.encode(phone),Uri.encode(pwd));

        // the password is left out of the log
        Log.i(TAG, "jumpToSgGame: " + patchInn + "?phone=" + phone);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(addr));
        mActivity.startActivity(intent);

    }
}
