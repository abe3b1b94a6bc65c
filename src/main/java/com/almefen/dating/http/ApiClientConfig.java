/*
 * Configures the shared OkHttp client. Every outgoing request passes through HeaderInterceptor,
 * which adds app, device and login headers. It then hands the request, plus a sorted map of common
 * fields, to SignedRequestBuilder. The common fields are build, platform, server timestamp, and
 * the device id once the agreement is accepted. That builder picks a GET or POST strategy by HTTP
 * method: GET appends the fields and an MD5 sign to the query string, while POST merges them with
 * the body fields and rewrites the body as signed JSON. sUserAgreementAccepted gates the device
 * identifiers, and the user agent string is built lazily and cached.
 */
package com.almefen.dating.http;

import android.os.Build;

import com.quararen.renovace2.network.BaseRetrofitProvider;
import com.quararen.ut.AppContextHolder;
import com.quararen.ut.PackageUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.Md5Util;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.DeviceInfoManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.AppSourceUtils;
import com.quararen.ut.AppInfoUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientConfig extends BaseRetrofitProvider {
    /**
     * Global switch read at request time and when the user agent is built. While false, no device
     * id, oaid, imei or source goes into the headers or the signed fields, and no device id goes
     * into the user agent.
     */
    public static boolean sUserAgreementAccepted = false;
    /**
     * 签名策略
     */
    private interface SignStrategy {
        /**
         * Takes the outgoing request and a map already holding the common fields. Implementations
         * add the request's own fields to that same map, compute the sign from it, and return a
         * rebuilt request.
         */
        Request signRequest(Request request, Map<String, Object> params);
    }

    /**
     * GET请求签名策略
     */
    private static class GetSignStrategy implements SignStrategy {
        @Override
        public Request signRequest(Request request, Map<String, Object> params) {
            HttpUrl httpUrl = request.url();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                // Common fields go onto the URL through addEncodedQueryParameter, so their values
                // are not escaped here. A null value makes toString throw a NullPointerException.
                urlBuilder.addEncodedQueryParameter(key, params.get(key).toString());
            }
            // Reads the query parameters from the original URL, not the builder, so only the
            // caller's own parameters are copied into the map. They are signed but not appended a
            // second time.
            for (int i = 0; i < httpUrl.querySize(); i++) {
                String name = httpUrl.queryParameterName(i);
                String value = httpUrl.queryParameterValue(i);
                params.put(name, value);
            }
            // Because the map is the interceptor's TreeMap, the sign covers common and caller
            // parameters in key order. The sign is appended last and is not part of the signed
            // string.
            String sign = generateSign(params);
            urlBuilder.addQueryParameter("sign", sign);
            return request.newBuilder().url(urlBuilder.build()).build();
        }
    }

    /**
     * POST请求签名策略
     */
    private static class PostSignStrategy implements SignStrategy {

        @Override
        public Request signRequest(Request request, Map<String, Object> params) {
            RequestBody oldBody = request.body();
            // Only FormBody and JsonRequestBody bodies are signed. Any other body type, or a
            // request with no body, is returned unchanged and carries no sign.
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) oldBody;
                for (int i = 0; i < form.size(); i++) {
                    String name = form.name(i);
                    String value = form.value(i);
                    // A form value shaped like a JSON array is stored as a JSONArray so it
                    // serializes as a real array in the JSON body; for example, "[1,2]" becomes
                    // [1,2]. If parsing fails, the raw string is kept.
                    if (value.startsWith("[") && value.endsWith("]")) {
                        try {
                            JSONArray jsonArray = new JSONArray(value);
                            params.put(name, jsonArray);
                        } catch (JSONException e) {
                            params.put(name, value);
                        }
                    } else {
                        params.put(name, value);
                    }
                }

                // The sign is computed before "sign" is put into the map, so the sign never covers
                // itself.
                String sign = generateSign(params);
                params.put("sign", sign);

                // 格式化为 json 请求体
                JSONObject jsonObject = new JSONObject(params);
                RequestBody jsonRequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
                // The form body is replaced by a JSON body holding the common fields, form fields
                // and sign, so the server receives JSON even for form-built requests.
                request = request.newBuilder().post(jsonRequestBody).build();
            } else if(request.body() instanceof JsonRequestBody){
                JsonRequestBody jsonRequestBody = (JsonRequestBody) oldBody;
                Set<String> keys = jsonRequestBody.keys();
                for (String key : keys) {
                    // Body entries are put after the interceptor's values, so a body key equal to
                    // a common field name overwrites that field before signing.
                    params.put(key, jsonRequestBody.getValue(key));
                }
                String sign = generateSign(params);
                params.put("sign", sign);
                JSONObject jsonObject = new JSONObject(params);
                RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
                request = request.newBuilder().post(jsonBody).build();
            }
            return request;
        }
    }

    public static String getUserAgent() {
        // Builds the string on first use, or whenever the cache is empty. Afterwards the cached
        // string is returned, so agreement or login changes appear only after buildUserAgent runs
        // again.
        if (NullCheckUtils.isNullOrEmpty(sUserAgent)) {
            buildUserAgent();
        }
        return sUserAgent;
    }

    private static String sUserAgent;

    /**
     * Format: prefix/version/build(BRAND MODEL;Android SDK)/deviceId/userId. Before the user
     * agreement is accepted and when logged out it ends in "(BRAND MODEL;Android 29)//".
     */
    public static void buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShiGuang/").append(PackageUtils.getVersionName(MainApplication.getInstance())).append("/").append(AppInfoUtils.getBuildCode()).append("(").append(Build.BRAND).append(" ").append(Build.MODEL).append(";").append("Android ").append(Build.VERSION.SDK_INT).append(")")
          .append("/").append(sUserAgreementAccepted?DeviceInfoManager.getInstance().getDeviceId():"")
          .append("/").append(UserInfoManager.getInstance().isLoggedIn()?UserInfoManager.getInstance().getUserId():"");
        sUserAgent = sb.toString();
    }

    /**
     * 请求头拦截
     */
    private static class HeaderInterceptor implements Interceptor {
        /**
         * Version, build code, brand/model and SDK level are read once when the class loads and
         * reused for every request.
         */
        private static String appVersion = PackageUtils.getVersionName(AppContextHolder.getContext());
        private static String buildCode = AppInfoUtils.getBuildCode() ;
        private static String deviceModel = Build.BRAND + " " + Build.MODEL ;
        private static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Identifiers are read fresh for each request. Among them, deviceName is the only one
            // sent regardless of the agreement flag.
            String oaid = DeviceInfoManager.getInstance().getSdkId();
            String imei = DeviceInfoManager.getInstance().getImei();
            String deviceId = DeviceInfoManager.getInstance().getDeviceId();
            String deviceName = DeviceInfoManager.getInstance().getEncodedDeviceName();

            Request.Builder requestBuilder = chain.request().newBuilder();
            // addHeader appends rather than replaces, so a caller-set header with one of these
            // names is sent twice.
            requestBuilder.addHeader("platform", AppInfoUtils.getPlatform())
                    .addHeader("version", appVersion)
                    .addHeader("build", buildCode)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("device", deviceModel)
                    .addHeader("OSVersion", sdkVersion)
                    .addHeader("user-agent", getUserAgent());
            // Device identifiers and the source header are sent only after the user agreement is
            // accepted. The source is omitted when it is "official".
            if(sUserAgreementAccepted) {
                if (!NullCheckUtils.isNullOrEmpty(deviceId)) {
                    requestBuilder.addHeader("did", deviceId);
                }
                if (!NullCheckUtils.isNullOrEmpty(oaid)) {
                    requestBuilder.addHeader("oaid", oaid);
                }
                if (!NullCheckUtils.isNullOrEmpty(imei)) {
                    requestBuilder.addHeader("imei", imei);
                }
                String source = AppSourceUtils.getAppSource();
                if(!NullCheckUtils.isNullOrEmpty(source) && !source.equals("official")){
                    requestBuilder.addHeader("source", source);
                }
            }
            if (!NullCheckUtils.isNullOrEmpty(deviceName)) {
                requestBuilder.addHeader("deviceName", deviceName);
            }
            // This "sign" header carries the user's stored signature. It is separate from the
            // request sign computed below.
            if (!NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getSignature())) {
                requestBuilder.addHeader("sign", UserInfoManager.getInstance().getSignature());
            }


            if (UserInfoManager.getInstance().isLoggedIn()) {
                // 已登录时携带uid请求头
                requestBuilder.addHeader("uid", UserInfoManager.getInstance().getUserId());
            }

            Request request = requestBuilder.build();
            // 所有key按字母排序
            TreeMap<String, Object> params = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            });

            if (sUserAgreementAccepted) {
                params.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            }
            params.put("build", buildCode);
            params.put("platform", "android");
            // Uses the server-synced clock rather than the device clock, so the timestamp follows
            // the server's time base.
            params.put("timestamp", ServerTimeSync.getServerTime() + "");

            // The sign covers only the map fields and the request's own parameters, not the
            // headers set above.
            Request newRequest = new SignedRequestBuilder(request, params).buildSignedRequest();
            return chain.proceed(newRequest);
        }
    }



    /**
     * Concatenates each key and value in the map's iteration order, appends the literal "key" and
     * the server API key, then uppercases the Md5Util digest. For example, {build=12,
     * platform=android, timestamp=1700} hashes "build12platformandroidtimestamp1700key" followed
     * by the API key. Order matters, which is why callers pass the sorted TreeMap. A null map
     * returns null.
     */
    private static String generateSign(Map<String, Object> params) {
        if (params == null) return  null;
        Set<String> keys = params.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append(params.get(key));
        }

        return Md5Util.md5(sb.append("key").append(AppConfig.getInstance().getServerApiKey()).toString()).toUpperCase();
    }

    private static class SignedRequestBuilder {
        private SignStrategy strategy;
        private Map<String, Object> params;
        private Request request;

        public SignedRequestBuilder(Request request, Map<String, Object> params) {
            this.request = request;
            this.params = params;
        }

        /**
         * Chooses the strategy from the HTTP method. Any method other than GET or POST throws a
         * RuntimeException, which fails the call from inside the interceptor.
         */
        public Request buildSignedRequest() {
            String method = request.method();
            switch (method) {
                case "GET":
                    strategy = new GetSignStrategy();
                    break;
                case "POST":
                    strategy = new PostSignStrategy();
                    break;
                default:
                    throw new RuntimeException("not support request method");
            }
            return strategy.signRequest(request, params);
        }
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
        // Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy setting.
        builder.addInterceptor(new HeaderInterceptor()).proxy(Proxy.NO_PROXY);
    }

    @Override
    protected String getBaseUrl() {
        // Returns whatever HttpHelper.init stored; before init runs, this is the empty string.
        return HttpHelper.baseUrl;
    }

}
