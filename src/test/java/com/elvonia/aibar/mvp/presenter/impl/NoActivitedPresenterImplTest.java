/*
 * Drives one NoActivitedPresenterImpl.load from presenter through model to a MockWebServer named
 * by the base-address property, and back to a view that records each call in shown. Answers are
 * encoded with HttpEncode.createEncode and the sent form is decoded with parseDecode, so both
 * directions of the back end's encoding are exercised. load waits for the view by idling the main
 * looper, since the answer comes back off the test thread. retCode 0 shows the team, 60 and 61
 * close the app with the server's message, and other codes toast it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.entity.NotTeamInfoBean;
import com.elvonia.aibar.mvp.view.INoActivitedView;
import com.elvonia.aibar.utils.HttpEncode;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One request from presenter to model to back end (MockWebServer, named by the base-address
 * setting) and back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class NoActivitedPresenterImplTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> shown = new ArrayList<>();

    private final INoActivitedView view = new INoActivitedView() {
        @Override
        public void showInfo(NotTeamInfoBean bean) {
            // Only the first Activated entry's agentName is recorded.
            shown.add("info " + bean.getActivated().get(0).getAgentName());
        }

        @Override
        public void showInfoErro(Object message) {
            shown.add("error " + message);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void closeLoading() {
        }

        @Override
        public void showToast(String tip) {
            shown.add("toast " + tip);
        }

        @Override
        public void closeAPP(String tip) {
            shown.add("closeAPP " + tip);
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Sends one load answered with the given JSON (encoded as the back end does), returns the request. */
    private RecordedRequest load(String json) throws Exception {
        server.enqueue(new MockResponse().setBody(new HttpEncode().createEncode(json)));
        // Counting from the current size lets two loads in one test each wait for their own view
        // call.
        int before = shown.size();
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", "7");
        new NoActivitedPresenterImpl(view, null, RuntimeEnvironment.getApplication()).load(params);
        // Blocks until the presenter's request reaches the server.
        RecordedRequest request = server.takeRequest();
        // Up to 1000 rounds of 10 ms, about 10 s; each round gives the background call time, then
        // runs any work waiting on the main looper, and the loop stops once the view has been
        // called.
        for (int i = 0; i < 1000 && shown.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    @Test
    public void retCode0ShowsTheTeam() throws Exception {
        RecordedRequest request = load("{\"retCode\":0,\"Activated\":[{\"agentName\":\"Wang\"}]}");
        assertEquals("/sharedb_ims/pmsAgentInfoAction/select.action", request.getPath());
        String form = request.getBody().readUtf8();
        // The form body is name=value; everything after the first '=' is URL-decoded and then
        // reversed with parseDecode, giving back the params map as JSON.
        String requestData = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
        assertEquals("{\"agentId\":\"7\"}", new HttpEncode().parseDecode(requestData));
        assertEquals("[info Wang]", shown.toString());
    }

    @Test
    public void retCode60And61CloseTheApp() throws Exception {
        load("{\"retCode\":60,\"retMessage\":\"账号已在别处登录\"}");
        load("{\"retCode\":61,\"retMessage\":\"登录已失效\"}");
        // Entries follow the order of the loads, one view call each.
        assertEquals("[closeAPP 账号已在别处登录, closeAPP 登录已失效]", shown.toString());
    }

    @Test
    public void otherCodeShowsTheServerMessage() throws Exception {
        load("{\"retCode\":5,\"retMessage\":\"参数错误\"}");
        assertEquals("[toast 参数错误]", shown.toString());
    }
}
