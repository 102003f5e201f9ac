/*
 * Owns a single Retrofit instance and the JSON helpers that every request is built with.
 * getInstance lazily creates the manager, and its constructor runs initRetrofit, which wires an
 * OkHttp client through one static interceptor. createReq then turns a service interface such as
 * RequestApi into a proxy. addPublicParams wraps the caller's JSON with a common "header" object
 * and returns it as a string, and convertToRequestBody wraps a string as a JSON body. The
 * interceptor reads each response body fully, logs it, turns empty bodies into failures, shows a
 * toast on any error, and hands on a rebuilt body.
 */
package com.torsalio.wallpaper.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torsalio.wallpaper.app.MyApplication;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.utils.AppUtils;
import com.torsalio.wallpaper.utils.MyApp;
import com.torsalio.wallpaper.utils.ShuMeiUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static final String TAG = "ManagerApi";

    /**
     * Read only inside initRetrofit, so reassigning it takes effect only when initRetrofit runs
     * again. Retrofit requires it to end in '/'. Every RequestApi path is absolute and overrides
     * it.
     */
    public static String BASE_URL = "https://api.example:7004/";

    private static RetrofitManager mRetrofitManager;
    /**
     * Replaced on each initRetrofit call. Proxies made earlier by createReq stay bound to the
     * Retrofit instance they were created from.
     */
    private Retrofit mRetrofit;

    private RetrofitManager() {
        initRetrofit();
    }

    /**
     * synchronized ensures concurrent first calls create exactly one manager.
     */
    public static synchronized RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofitManager;
    }

    /**
     * Public, so it can be called again; doing so builds a new client and Retrofit while keeping
     * the same static interceptor.
     */
    public void initRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Registered as an application interceptor, so it wraps each call once, outside OkHttp's
        // own retries. The static field is initialized at class load, before getInstance can run,
        // so it is non-null here.
        httpClient.addInterceptor(interceptor);
        httpClient.connectTimeout(15, TimeUnit.SECONDS);
        httpClient.readTimeout(15, TimeUnit.SECONDS);
        httpClient.writeTimeout(15, TimeUnit.SECONDS);
        // With this set, OkHttp may silently retry on connection failures, inside the
        // interceptor's single proceed call.
        httpClient.retryOnConnectionFailure(true);
        OkHttpClient client = httpClient.build();
        mRetrofit = new Retrofit.Builder()
                //设置服务器路径
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * The class argument must be an interface such as RequestApi; Retrofit validates its
     * annotations when methods are invoked.
     */
    public <T> T createReq(Class<T> reqServer) {
        return mRetrofit.create(reqServer);
    }


    /**
     * 添加公共参数header对象
     */
    public static String addPublicParams(JSONObject jsonObject) {

        JSONObject headerObject;
        try {
            // A null argument gets a fresh object, so the returned string always starts from a
            // JSON object.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            headerObject = new JSONObject();
            MyApplication context = MyApplication.getInstance();
            MyApp.getInstance().DeviceUuidFactory(context);
            headerObject.put("deviceToken", MyApp.getInstance().GetDeviceToken());
            headerObject.put("versionCode", AppUtils.getVersionCode(context));
            headerObject.put("versionName", AppUtils.getVersionName(context));
            headerObject.put("appName", AppUtils.getAppName(context));
            headerObject.put("osType", "ANDROID");
            headerObject.put("mac", "");
            headerObject.put("sim", AppUtils.getSimCard(context));
            // A fresh value is generated on every call; see randomRequestId.
            headerObject.put("token", randomRequestId());
            headerObject.put("timestamp", System.currentTimeMillis());
            headerObject.put("apkId", 9001);
            headerObject.put("deviceCode", ShuMeiUtils.sDeviceId);
            // sessionId and onlyId are added only when a user is stored and the value is
            // non-empty; otherwise the keys are absent rather than blank.
            if (UserManager.getUser(context) != null) {
                if (!TextUtils.isEmpty(UserManager.getUser(context).getSessionId()))
                    headerObject.put("sessionId", UserManager.getUser(context).getSessionId());
                if (!TextUtils.isEmpty(UserManager.getUser(context).getOnlyId()))
                    headerObject.put("onlyId", UserManager.getUser(context).getOnlyId());
            }
            // Overwrites any "header" key the caller already put in jsonObject.
            jsonObject.put("header", headerObject);

        } catch (JSONException e) {
        }
        // A JSONException is swallowed, so the string returned is whatever was built before the
        // failure, possibly without "header".
        return jsonObject.toString();

    }

    private static String randomRequestId() {
        // Current millis followed by an int from 10000 to 19999. For example, Math.random() 0.25
        // gives floor(2500) + 10000 = 12500, appended as five digits.
        return "" + System.currentTimeMillis() + (int) (Math.floor(Math.random() * 10000f) + 10000);
    }

    public static RequestBody convertToRequestBody(String param) {
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8.
        return RequestBody.create(MediaType.parse("application/json"), param);
    }


   private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Log.e(TAG, "----------Request token----------------");
            try {
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                // string() reads the whole body into memory and closes it, which is why the body
                // is rebuilt before returning.
                String content = response.body().string();
                Log.e(TAG, "----------Request Start----------------");
                Log.e(TAG, "| " + request.toString() + "|| " + request.headers().toString());
                // Only FormBody POSTs log parameters. RequestApi's @Query values are instead
                // visible in the URL logged above.
                if ("POST".equals(request.method())) {
                    StringBuilder sb = new StringBuilder();
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        for (int i = 0; i < body.size(); i++) {
                            sb.append(body.encodedName(i) + "=" +
                                    body.encodedValue(i) + ",");
                        }
                        // Drops the trailing comma after the last pair.
                        sb.delete(sb.length() - 1, sb.length());
                        Log.d(TAG, "| RequestParams:{" + sb.toString() + "}");
                    }
                }
                long startNs = System.currentTimeMillis();
                long tookMs = System.currentTimeMillis() - startNs;
                Log.e(TAG, "| Response:" + content);
                Log.e(TAG, "----------Request End:" + tookMs + "毫秒----------");
                // An empty body becomes an IOException, so the caller sees a failure instead of
                // Gson decoding empty content.
                if (TextUtils.isEmpty(content)) {
                    throw new IOException("访问服务器失败");
                }
                // Re-creates the consumed body from the cached string with its original media type
                // so the converter can still read it.
                return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
            } catch (Exception e) {
                // The interceptor runs off the main thread, so the toast is posted to the main
                // looper; every failure, including the empty-body one, triggers it.
                new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast("连接失败,请稍后再试"));
                // intercept may only throw IOException, so other exceptions are wrapped before
                // being rethrown to the caller.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }

        }
    };
}
