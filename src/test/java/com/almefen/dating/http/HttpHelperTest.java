/*
 * Runs the app's HTTP layer against a local JDK HttpServer on a free port. The class setup starts
 * the server and sets the app.baseUrl system property before any request is sent. Each HttpHelper
 * test queues a request with a Result callback, then polls the main looper until one callback
 * method has stored a value. The server chooses its reply by how the path ends, so the three
 * HttpHelper tests cover success, an error code and an alert. Two more tests build the Retrofit
 * service and the OkHttp client through ApiClientConfig directly.
 */
package com.almefen.dating.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.ralnonor.base.bean.UpdateBean;
import com.quararen.renovace2.Renovace;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import retrofit2.http.Path;

/** A request built through HttpHelper reaches the callback on the main thread: success, error code and alert; the Retrofit provider serves Single methods and keeps its own connect timeout. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private static HttpServer server;
    /**
     * The field is volatile because the server's handler thread writes it and the test thread
     * reads it.
     */
    private static volatile String lastBody;

    /** Answers each path in the envelope BaseBean reads, and keeps the last request body; the app's start points HttpHelper at it. */
    @BeforeClass
    public static void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The body is read in full before the reply is sent. lastBody is therefore already
                // set when the callback the test awaits fires.
                in.transferTo(out);
                lastBody = out.toString("UTF-8");
            }
            String path = ex.getRequestURI().getPath();
            // A path ending in /ok gets code 200 with data, one ending in /fail gets code 1003
            // with an error text, and any other path gets code 300 with an alert.
            String json = path.endsWith("/ok") ? "{\"code\":200,\"err\":\"\",\"data\":{\"version\":\"2.0\"}}"
                    : path.endsWith("/fail") ? "{\"code\":1003,\"err\":\"old password is wrong\"}"
                    : "{\"code\":300,\"err\":\"\",\"alert\":{\"title\":\"Notice\",\"desc\":\"Verify first\"}}";
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; the outcome each test checks lives only in the JSON
            // code field.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Each callback method stores what it received in value. await stops at the first non-null
     * value.
     */
    private static class Result extends DataResultCallback<UpdateBean> {
        Object value;

        @Override
        public void onSuccess(UpdateBean response) {
            value = response;
        }

        @Override
        public void onError(int code, Throwable throwable) {
            // Code and message are joined with a colon: 1003 and "old password is wrong" give
            // "1003:old password is wrong".
            value = code + ":" + throwable.getMessage();
        }

        @Override
        public void onAlert(BaseBean.AlertBean alertBean) {
            value = alertBean;
        }
    }

    /**
     * Polls at most 250 times, sleeping 20 ms and then running the main looper, about 5 seconds in
     * all. On a timeout it returns null, and the caller's cast or comparison then fails.
     */
    private static Object await(Result result) throws InterruptedException {
        for (int i = 0; i < 250 && result.value == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.value;
    }

    @Test
    public void getReachesOnSuccessWithTheParsedBean() throws Exception {
        Result result = new Result();
        HttpHelper.newGetRequest("/api/test/ok").addParam("page", 2).request(result);
        // The reply's data object parses into UpdateBean, whose version must be "2.0".
        assertEquals("2.0", ((UpdateBean) await(result)).version);
    }

    @Test
    public void postWithANon200CodeReachesOnErrorWithThatCodeAndIsSentAsSignedJson() throws Exception {
        Result result = new Result();
        HttpHelper.newPostRequest("/api/test/fail").addParam("phone", "123").request(result);
        assertEquals("1003:old password is wrong", await(result));
        // lastBody is passed as the assertion message, so a failure shows what was sent. The body
        // must carry the parameter as JSON together with a sign field.
        assertTrue(lastBody, lastBody.contains("\"phone\":\"123\"") && lastBody.contains("\"sign\":"));
    }

    @Test
    public void anAlertReachesOnAlert() throws Exception {
        Result result = new Result();
        HttpHelper.newGetRequest("/api/test/alert").request(result);
        assertEquals("Notice", ((BaseBean.AlertBean) await(result)).getTitle());
    }

    interface SingleService {
        @GET("{url}")
        Single<ResponseBody> get(@Path(value = "url", encoded = true) String url);
    }

    @Test
    public void serviceMethodReturningSingleGetsItsAnswer() throws Exception {
        // The path is relative ("api/test/ok", no leading slash) and marked encoded, so Retrofit
        // resolves it against the base URL, which ends in a slash.
        String body = Renovace.getService(ApiClientConfig.class, SingleService.class).get("api/test/ok").blockingGet().string();
        assertTrue(body, body.contains("\"version\":\"2.0\""));
    }

    @Test
    public void connectTimeoutSetByTheProviderIsKept() {
        // The value set in the override must still be in force on the client that
        // createOkHttpClient returns: 20 seconds, read back as 20,000 ms.
        OkHttpClient client = new ApiClientConfig() {
            @Override
            public void configureClient(OkHttpClient.Builder builder) {
                builder.connectTimeout(20, TimeUnit.SECONDS);
            }
        }.createOkHttpClient();
        assertEquals(20_000, client.connectTimeoutMillis());
    }
}
