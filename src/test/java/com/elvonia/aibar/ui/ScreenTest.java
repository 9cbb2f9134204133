package com.elvonia.aibar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens against a back end on MockWebServer, named by the base-address setting: answers are
 * encoded as the back end encodes them and each request's requestData is decoded.
 */
public abstract class ScreenTest {
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    protected void answer(String json) throws Exception {
        server.enqueue(new MockResponse().setBody(new HttpEncode().createEncode(json)));
    }

    /** The next request: its path and decoded requestData, as "path requestData". */
    protected String request() throws Exception {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        if (r == null) {
            throw new AssertionError("no request");
        }
        String form = r.getBody().readUtf8();
        String data = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
        return r.getPath().replace("/sharedb_ims/", "") + " " + new HttpEncode().parseDecode(data);
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void untilToast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out and taps its row at the position. */
    protected static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Drags the refresh layout down (refresh) or up (load more) and lets go. */
    protected static void pull(View refresh, boolean down) {
        float from = 800;
        float to = down ? 1600 : 0;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** Load-more as a user does it: scrolls a long list to its end, or pulls a short one up. */
    protected static void loadMore(View refresh, RecyclerView list) {
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, 100000);
        } else {
            pull(refresh, false);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
