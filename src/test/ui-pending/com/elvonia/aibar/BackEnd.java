package com.elvonia.aibar;

import android.os.Looper;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.Utils;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall back end for the screen tests: a MockWebServer the base-address setting points the app
 * at, answering each action (the path after sharedb_ims/) with the JSON a test gives, in the app's
 * transport form (HttpEncode), and keeping the requestData of each action, read back with HttpEncode.
 */
public class BackEnd extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    public void answer(String action, String json) {
        answers.put(action, json);
    }

    public boolean hasRequest(String action) {
        return requests.containsKey(action);
    }

    /** The parameters the app last sent to the action, or null when it sent none. */
    public JSONObject request(String action) throws Exception {
        String data = requests.get(action);
        return data == null ? null : new JSONObject(new HttpEncode().parseDecode(data));
    }

    /** One parameter the app last sent to the action, or null. */
    public String requestOrNull(String action, String name) {
        try {
            JSONObject sent = request(action);
            return sent == null ? null : sent.optString(name, null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String action = request.getPath().replaceFirst("^/sharedb_ims/", "");
                try {
                    String body = request.getBody().readUtf8();
                    requests.put(action, URLDecoder.decode(body.replaceFirst("^requestData=", ""), "UTF-8"));
                    String json = answers.get(action);
                    return json == null ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setBody(new HttpEncode().createEncode(json));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
        resetClicks();
    }

    /**
     * Utils.isFastClick lets one click a second through and keeps the time in a static field, across
     * tests too: a test that presses again at once starts the count afresh, as a second later.
     */
    public static void resetClicks() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Override
    protected void after() {
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper (advancing its clock) until the condition holds: answers come on it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the app did not get there");
    }
}
