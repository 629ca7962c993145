package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.SdkBackendStub;

/** The network jobs through the code's own request classes, against a local stand-in of the backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    private final SdkBackendStub backend = new SdkBackendStub();

    private String url;

    private final CountDownLatch done = new CountDownLatch(1);

    private final AtomicReference<Object> success = new AtomicReference<>();

    private final AtomicReference<VolleyError> failure = new AtomicReference<>();

    @Before
    public void startBackend() throws Exception {
        url = backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private ResponseCallbacks.SuccessListener<JSONObject> onSuccess() {
        return response -> {
            success.set(response);
            done.countDown();
        };
    }

    private ResponseCallbacks.ErrorListener onError() {
        return error -> {
            failure.set(error);
            done.countDown();
        };
    }

    private void await() throws InterruptedException {
        assertTrue("no reply reached the caller", done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void appBackendRequestPostsBodyAndServerErrorEnvelopeReachesErrorListener() throws Exception {
        // The app backend's envelope: {<status object>: {<status>: n, <errorcode>: m}}; its keys are hidden ("")
        backend.replyText("{\"\":{\"\":5}}");
        JSONObject body = new JSONObject().put("q", 1);
        JsonRequest.requestJson(url, body, onSuccess(), onError());
        await();
        assertEquals("POST", backend.lastMethod);
        assertEquals(body.toString(), new String(backend.lastBody, "UTF-8"));
        CommonServerError error = (CommonServerError) failure.get();
        assertNotNull(error);
        assertEquals(5, error.getStatus());
    }

    @Test
    public void appBackendNetworkErrorReachesErrorListener() throws Exception {
        backend.stop();
        JsonRequest.requestJson(url, new JSONObject(), onSuccess(), onError());
        await();
        assertTrue(failure.get() instanceof CommonServerError);
        assertNotNull(((CommonServerError) failure.get()).getResponse());
    }
}
