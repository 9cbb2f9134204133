/*
 * Sends a real login through ServiceGenerator's MallRequest service to a MockWebServer, whose
 * address goes in a system property, and keeps the ResponeThrowable that the app's Observer passes
 * to OnFail, checking its code and message. The timeout case calls handleException directly, with
 * no request. tearDown clears the property so later tests don't aim at a server that has been shut
 * down.
 */
package com.elvonia.aibar.core.erro;

import static org.junit.Assert.assertEquals;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;

import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;

/** The messages a failed request shows, through the app's client and observer. */
public class ExceptionHandleTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    private ExceptionHandle.ResponeThrowable loginFailure() {
        // A one-element array because the anonymous Observer can only capture effectively final
        // locals; it stays null if OnFail never runs, and the test then fails on e.code.
        ExceptionHandle.ResponeThrowable[] failure = new ExceptionHandle.ResponeThrowable[1];
        // The call adapter is synchronous, so the observer has its answer when subscribe returns.
        ServiceGenerator.createService(MallRequest.class).login("x").subscribe(new Observer<Object>() {
            @Override
            public void OnSuccess(Object o) {
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                failure[0] = e;
            }

            @Override
            public void OnCompleted() {
            }

            @Override
            public void OnDisposable(Disposable d) {
            }
        });
        return failure[0];
    }

    @Test
    public void httpErrorsShowTheirMeaning() throws Exception {
        // MockWebServer serves queued responses in order, so the first login gets 401 and the
        // second 500.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());

        ExceptionHandle.ResponeThrowable e = loginFailure();
        assertEquals(401, e.code);
        assertEquals("登录过期，请重新登录", e.message);
        // The setting moves the host only; the mall path stays.
        assertEquals("/sharedb_ims/pmsAgentInfoAction/login.action", server.takeRequest().getPath());

        e = loginFailure();
        assertEquals(500, e.code);
        assertEquals("系统错误，请联系系统管理员哦", e.message);
    }

    @Test
    public void refusedConnectionIsANetworkError() throws Exception {
        server.start();
        // The address is taken while the server runs, then the server is shut down, so a
        // connection to that port is refused.
        String url = server.url("/").toString();
        server.shutdown();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, url);

        ExceptionHandle.ResponeThrowable e = loginFailure();
        assertEquals(ExceptionHandle.NETWORK_ERROR, e.code);
        assertEquals("网络连接错误", e.message);
    }

    @Test
    public void timeoutAsksToCheckTheNetwork() {
        ExceptionHandle.ResponeThrowable e = ExceptionHandle.handleException(new SocketTimeoutException("timeout"));
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, e.code);
        assertEquals("连接超时，请检查网络", e.message);
    }
}
