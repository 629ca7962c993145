/*
 * These tests send real requests through the app's request classes to a local backend that is
 * started before each test and stopped after it. Each test passes listeners from onSuccess and
 * onError, which store the reply or the VolleyError and then open a one-shot latch. await runs the
 * main looper until that latch opens. The test then checks what the backend recorded about the
 * request it received (method, body, headers) and what reached the listener. JUnit makes a new
 * instance for each test, so the latch and both references start fresh every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import backend.SdkBackendStub;

/** The network jobs through the code's own request classes, against a local stand-in of the backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Records the latest request it receives in lastMethod, lastBody and lastHeaders, and the
     * assertions read these after await.
     */
    private final SdkBackendStub backend = new SdkBackendStub();

    /**
     * Set by startBackend. appBackendNetworkErrorReachesErrorListener stops the backend first, so
     * its request goes to a URL where nothing listens.
     */
    private String url;

    /**
     * The count is one, so the first reply opens the latch, whether it is a success or a failure.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    /**
     * Stays null if no success reply arrives, so a test can check that only the other path was
     * taken.
     */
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

    /**
     * The generic T lets one helper serve listeners for JSON objects and for protobuf responses
     * alike.
     */
    private <T> ResponseCallbacks.SuccessListener<T> onSuccess() {
        return response -> {
            // The value is stored before the countdown, so once await sees a count of zero the
            // reference is already filled.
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

    /** Waits for the reply; Volley hands it to the caller on the main looper, which runs meanwhile. */
    private void await() throws InterruptedException {
        LooperWait.idleUntil(() -> done.getCount() == 0);
        // If idleUntil returns with the latch still open, this fails with a readable message
        // instead of a later null cast.
        assertEquals("no reply reached the caller", 0, done.getCount());
    }

    private static String gunzip(byte[] data) throws Exception {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream and at least 1 otherwise with this buffer,
            // so the test n > 0 ends the loop exactly at end of stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Test
    public void appBackendRequestPostsBodyAndServerErrorEnvelopeReachesErrorListener() throws Exception {
        // The app backend's envelope: {<status object>: {<status>: n, <errorcode>: m}}; its keys are hidden ("")
        backend.replyText("{\"\":{\"\":5}}");
        // The backend must receive exactly toString of this object, which shows the body is posted
        // as plain JSON text.
        JSONObject body = new JSONObject().put("q", 1);
        JsonRequest.requestJson(url, body, onSuccess(), onError());
        await();
        assertEquals("POST", backend.lastMethod);
        assertEquals(body.toString(), new String(backend.lastBody, "UTF-8"));
        // The cast also checks the type: any other VolleyError throws ClassCastException here.
        CommonServerError error = (CommonServerError) failure.get();
        assertNotNull(error);
        assertEquals(5, error.getStatus());
    }

    @Test
    public void appBackendNetworkErrorReachesErrorListener() throws Exception {
        // With the backend stopped the connection fails, yet the error arrives wrapped as a
        // CommonServerError that still carries a response object.
        backend.stop();
        JsonRequest.requestJson(url, new JSONObject(), onSuccess(), onError());
        await();
        assertTrue(failure.get() instanceof CommonServerError);
        assertNotNull(((CommonServerError) failure.get()).getResponse());
    }

    @Test
    public void volleyPostSendsEncodedBodyAndUnreadableReplyReachesErrorListener() throws Exception {
        // The reply's text charset is a hidden name, so its reading fails and reaches the error listener
        backend.replyText(GZEncodeUtils.aEn3("{\"\":{\"\":1}}"));
        JSONObject body = new JSONObject().put("q", 1);
        VolleyManager.getSharedQueue(RuntimeEnvironment.getApplication())
                .add(new JsonPostRequest(url, body, onSuccess(), onError()));
        await();
        assertEquals("POST", backend.lastMethod);
        // Both sides go through aEn3, so the posted body must equal the encoded JSON text
        // character for character.
        assertEquals(GZEncodeUtils.aEn3(body.toString()), new String(backend.lastBody, "UTF-8"));
        assertTrue(failure.get() instanceof ParseError);
    }

    @Test
    public void sdkJsonRequestGoesToTheServerUrlSettingAndItsDataReachesTheCaller() throws Exception {
        // The client reads its target from this setting, so the request reaches this backend only
        // because of this line.
        AppSdk.getAppConfig().setServerUrl(url);
        backend.replyText("{\"\":{\"k\":1}}");
        SdkApiClient.getInstance().requestJson("p", onSuccess(), onError());
        await();
        assertEquals("GET", backend.lastMethod);
        // The success value has k equal to 1, so the caller receives the envelope's inner object
        // rather than the whole reply.
        assertEquals(1, ((JSONObject) success.get()).getInt("k"));
    }

    @Test
    public void protoRequestParsesEnvelopeDataAndServerErrorReachesErrorListener() throws Exception {
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder().build();
        // The data part is a valid empty Resp, yet error code 7 still routes the reply to the
        // error listener as a YGServerError with code 7.
        backend.replyProto(7, "m", resp.toByteString());
        ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(GlobalConfigBeanPb.Req.newBuilder().setOperationCount(2).build())
                .setKey(url).setSuccessListener(onSuccess()).setErrorListener(onError()).build().send();
        await();
        assertEquals(7, ((YGServerError) failure.get()).getErrorCode());
        // lastBody holds the raw protobuf bytes of the request message, so parsing them gives back
        // an operation count of 2.
        assertEquals(2, GlobalConfigBeanPb.Req.parseFrom(backend.lastBody).getOperationCount());
    }

    @Test
    public void globalConfigFetchStopsAtItsHiddenHostAndTheErrorReachesTheManager() throws Exception {
        // the config host and path are hidden strings: the request goes as written and fails; the manager then
        // applies what its cache holds (nothing readable here, as the cache's keys are hidden too)
        AdConfigManager manager = AdConfigManager.getInstance();
        // Clearing the list first means the wait below ends only after the manager has written a
        // new value.
        manager.allowList = null;
        manager.fetchRemoteConfig();
        LooperWait.idleUntil(() -> manager.allowList != null);
        assertNotNull(manager.allowList);
    }

    @Test
    public void globalConfigReplyIsParsedIntoTheConfigAndDeviceInfoHeaderGoesPlain() throws Exception {
        backend.replyProto(0, "", GlobalConfigBeanPb.Resp.newBuilder().setUploadRate(37).build().toByteString());
        ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(GlobalConfigBeanPb.Req.newBuilder().build())
                .setKey(url).setMethod(1).setErrorListener(onError())
                .setSuccessListener(resp -> {
                    // Traced: setUploadRate(37) in the reply becomes uploadRate 37 on the
                    // converted AdConfigResponse.
                    success.set(AdConfigConverter.convertGlobalConfig((GlobalConfigBeanPb.Resp) resp));
                    done.countDown();
                }).build().send();
        await();
        assertEquals(Integer.valueOf(37), ((AdConfigResponse) success.get()).uploadRate);
        // the device info rides in a header under a hidden name; its hidden field holds Convert's plain form
        String header = backend.lastHeaders.stream().filter(h -> h.startsWith(": ")).findFirst().orElse(null);
        assertNotNull(header);
        // No assertion is needed: each JSONObject constructor throws JSONException if its text is
        // not JSON.
        new JSONObject(new JSONObject(header.substring(2)).getString(""));
    }

    @Test
    public void cachedStatRequestSendsGzippedPayloadAndUnreadableReplyReachesErrorListener() throws Exception {
        // the reply's text charset is a hidden name: the reply cannot be read, so the built params never reach
        // the response listener
        backend.replyText("{}");
        // Stays null unless the response listener is called, and the last assertion relies on
        // that.
        AtomicReference<JSONObject> sentParams = new AtomicReference<>();
        JSONObject body = new JSONObject().put("q", 1);
        new CachedJsonRequest.Builder(RuntimeEnvironment.getApplication())
                .setUrl(url).setJsonBody(body).setMaxRetries(1)
                .setResponseListener(sentParams::set).setFinishListener(onSuccess()).setErrorListener(onError())
                .build().sendPlain();
        await();
        assertEquals("POST", backend.lastMethod);
        // The payload is wrapped by DeviceInfoHelper2.wrapObject and then gzipped, so unzipping it
        // must give the wrapped object's text.
        assertEquals(DeviceInfoHelper2.wrapObject(body).toString(), gunzip(backend.lastBody));
        assertTrue(failure.get() instanceof ParseError);
        assertNull(sentParams.get());
    }

    @Test
    public void protoRequestWithARetryCountStillPostsItsMessage() throws Exception {
        // A retry count of 0 must not stop the first send: the backend still receives the message
        // with operation count 3.
        backend.replyProto(0, "", GlobalConfigBeanPb.Resp.getDefaultInstance().toByteString());
        ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(GlobalConfigBeanPb.Req.newBuilder().setOperationCount(3).build())
                .setKey(url).setRetryCount(0).setSuccessListener(onSuccess()).setErrorListener(onError()).build().send();
        await();
        assertEquals("POST", backend.lastMethod);
        assertEquals(3, GlobalConfigBeanPb.Req.parseFrom(backend.lastBody).getOperationCount());
    }

    @Test
    public void authResultWithoutRawDataGivesEmptyFields() {
        // Built from only a map and a flag, with no raw data, the params give a null device id.
        assertNull(new QueryParams(Collections.singletonMap("k", "v"), true).getDeviceId());
    }
}
