/*
 * Starts a loopback HttpServer for each test and points the static ApiConfig.baseUrl at it, or at
 * a port just closed. It then drives one SignedRequestPresenter request and pumps the main looper
 * until a RecordingView receives an error. The server answers 200 with a failure envelope, or 500
 * with a non-JSON body under the broken/ prefix. setUp puts in a user with a token, and tearDown
 * clears that user and stops the server, so no test leans on another's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbefen.app.bean.InfoBean;
import com.dorbefen.app.bean.LimitLuckLpBean;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * The network layer's error path: a presenter request through ApiManager whose answer is a failure
 * envelope, an HTTP error, or no answer at all reaches the view's error callback with the text
 * the code shows, and the loading shown for it is hidden again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkErrorPathTest {
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // Gson fills only the token; every other field of the InfoBean keeps its default.
        AppConstants.userInfo = new Gson().fromJson("{\"token\":\"tok-1\"}", InfoBean.class);
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One handler serves every path, and the path prefix alone picks which of the two answers
        // is sent.
        server.createContext("/", exchange -> {
            boolean broken = exchange.getRequestURI().getPath().startsWith("/broken/");
            // The 200 body is an envelope with code 0 and the reason the first test expects to get
            // back unchanged.
            byte[] body = (broken ? "oops" : "{\"code\":0,\"message\":\"No spins left today\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(broken ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The chosen port is only known once the server is bound, so the URL is built from
        // getAddress().
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        AppConstants.userInfo = null;
    }

    @Test
    public void failureEnvelopeReachesErrorCallbackWithServerReason() throws Exception {
        ApiConfig.baseUrl = baseUrl;
        assertEquals("No spins left today", request());
    }

    @Test
    public void httpErrorStatusIsReportedAsNetworkException() throws Exception {
        // Under this prefix the handler answers 500 with the text oops, which is not a JSON
        // envelope.
        ApiConfig.baseUrl = baseUrl + "broken/";
        assertEquals("Network exception", request());
    }

    @Test
    public void unreachableServerIsReportedAsConnectionError() throws Exception {
        int closedPort;
        // Binding and then closing the socket frees a port that nothing listens on, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        assertEquals("Connection error", request());
    }

    /** Runs the limit-wheel request and returns what the view's error callback received. */
    private String request() throws InterruptedException {
        RecordingView view = new RecordingView();
        new SignedRequestPresenter(view).requestData();
        // showLoading must already have run once during requestData, before any answer arrives.
        assertEquals(1, view.loadingShown);
        long deadline = System.currentTimeMillis() + 10000;
        // Robolectric runs main-looper tasks only when idled, so the answer posted from the
        // network thread is delivered here; the sleep lets the background request progress, and
        // the loop gives up after 10 seconds.
        while (view.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNull(view.spin);
        // Each error path must hide the loading exactly once to match the single showLoading.
        assertEquals(1, view.loadingHidden);
        return view.error;
    }

    /**
     * Only onError(String) is recorded; an error sent through onError(int) leaves error null, so
     * request() would wait out the deadline and return null.
     */
    private static class RecordingView implements RequestView {
        int loadingShown;
        int loadingHidden;
        String error;
        ApiResponse<LimitLuckLpBean> spin;

        @Override
        public void onSpinInfoLoaded(ApiResponse<LimitLuckLpBean> response) {
            spin = response;
        }

        @Override
        public void showLoading() {
            loadingShown++;
        }

        @Override
        public void hideLoading() {
            loadingHidden++;
        }

        @Override
        public void onError(String message) {
            error = message;
        }

        @Override
        public void onError(int resId) {
        }

        @Override
        public void onSuccess(ApiResponse response) {
        }
    }
}
