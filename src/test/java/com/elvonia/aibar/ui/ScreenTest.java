package com.elvonia.aibar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.core.net.httputil.OkHttpUtil;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens against a back end on MockWebServer, named by the base-address setting: answers are
 * encoded as the back end encodes them and each request's requestData is decoded.
 */
public abstract class ScreenTest {
    protected final MockWebServer server = new MockWebServer();

    private final Deque<String> answers = new ArrayDeque<>();
    private final List<String[]> rules = new ArrayList<>();
    /** Requests the dispatcher has answered (the server hands a request out before it answers it). */
    private final Set<RecordedRequest> answered = ConcurrentHashMap.newKeySet();

    @Before
    public void startServer() throws Exception {
        // Click guards keep their state in static fields; each test starts as a fresh app.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        allowClick();
        // A request is answered by the latest rule for its action whose text it contains (so
        // requests that race each other are told apart), else by the next queued answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = respond(describe(request.getPath(), request.getBody().clone().readUtf8()));
                answered.add(request);
                return response;
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
    }

    private MockResponse respond(String sent) {
        synchronized (answers) {
            for (int i = rules.size() - 1; i >= 0; i--) {
                String[] rule = rules.get(i);
                if (sent.startsWith(rule[0] + " ") && sent.contains(rule[1])) {
                    return new MockResponse().setBody(rule[2]);
                }
            }
            String json = answers.poll();
            return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
        }
    }

    @After
    public void stopServer() throws Exception {
        // Answers still on their way would reach the next test's screens: they come in first.
        for (int i = 0; i < 500 && OkHttpUtil.getInstance().getmOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        leaveScreens();
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Ends what a test leaves: the loading dialog (one for the whole app) and its screens, which
     * are finished and no longer take app-wide events (EventBus is static; they are never destroyed).
     */
    public static void leaveScreens() {
        WaitingDialog.closeDialog();
        ActivityStackManager stack = ActivityStackManager.getManager();
        for (Activity screen; (screen = stack.currentActivity()) != null; ) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
            stack.remove(screen);
            screen.finish();
        }
    }

    protected void answer(String json) throws Exception {
        synchronized (answers) {
            answers.add(new HttpEncode().createEncode(json));
        }
    }

    /** Answers every request for the action (as "pmsAgentDevopsAction/selectStatistics.action"). */
    protected void on(String action, String json) throws Exception {
        on(action, "", json);
    }

    /** Answers the action's requests whose requestData contains the text. */
    protected void on(String action, String contains, String json) throws Exception {
        synchronized (answers) {
            rules.add(new String[] {action, contains, new HttpEncode().createEncode(json)});
        }
    }

    /** An answer as the image upload gives it, not encoded. */
    protected void answerPlain(String body) {
        synchronized (answers) {
            answers.add(body);
        }
    }

    /** The next request: its path and decoded requestData, as "path requestData". */
    protected String request() throws Exception {
        // The main looper keeps running meanwhile: a request may follow an answer it handles.
        for (int i = 0; i < 1000; i++) {
            RecordedRequest r = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r != null) {
                // Its answer is chosen by the rules as they stand now, not by ones a test adds next.
                until(() -> answered.contains(r));
                // The dispatcher may still be reading the same body: read a copy.
                return describe(r.getPath(), r.getBody().clone().readUtf8());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request");
    }

    /** The next request that contains all the texts, skipping others. */
    protected String request(String... contains) throws Exception {
        while (true) {
            String sent = request();
            boolean all = true;
            for (String c : contains) {
                all &= sent.contains(c);
            }
            if (all) {
                return sent;
            }
        }
    }

    private static String describe(String path, String form) {
        try {
            String data = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
            return path.replace("/sharedb_ims/", "") + " " + new HttpEncode().parseDecode(data);
        } catch (Exception e) {
            return path;
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen did not get there");
        }
    }

    protected void untilToast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view and lets the frame pass (ButterKnife drops a second tap in one frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps its row at the position. */
    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Lays the list out and gives its row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
    protected static void loadMore(View refresh, View list) {
        if (list instanceof RecyclerView && list.canScrollVertically(1)) {
            ((RecyclerView) list).scrollBy(0, 100000);
            return;
        }
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        pull(refresh, false);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Utils.isFastClick lets one click a second through and keeps its time in a static field, across
     * tests too: each test starts afresh, and the next press counts as a second after any earlier one.
     */
    protected static void allowClick() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
