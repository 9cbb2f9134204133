package com.elvonia.aibar.ui.mine;

import static com.elvonia.aibar.ui.Touch.find;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.SPUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The back end for the Mine-area screens: a MockWebServer answering each action path with the
 * encoded JSON a test gives (404 for the rest). Requests run on the calling thread; answers reach
 * the screen when the main looper runs. The app's ui, utils and view classes are instrumented so
 * that their click guards read Robolectric's clock, which the tests move on between clicks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.elvonia.aibar.ui", "com.elvonia.aibar.utils", "com.elvonia.aibar.view"})
public abstract class ScreenTest {
    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.List<RecordedRequest> requests = new java.util.ArrayList<>();
    protected Application app;
    /** Each test starts an hour past the last one, so click guards that keep the last click's time
     * in static fields never see a click from an earlier test as recent. */
    private static int tests;

    @Before
    public void startBackEnd() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++tests));
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance(app, "aibar_sp");
        SPUtils.putData("userId", "u1");
        SPUtils.putData("mobilePhone", "13800001111");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = answers.get(path.substring(path.indexOf('/', 1) + 1));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopBackEnd() throws Exception {
        com.elvonia.aibar.ui.ScreenTest.leaveScreens();
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    /** The back end answers the action (e.g. "pmsAgentInfoAction/myInfo.action") with this JSON. */
    protected void answer(String action, String json) throws Exception {
        answers.put(action, new HttpEncode().createEncode(json));
    }

    /** The requestData of the last request to the action not yet looked at; null if none came. */
    protected JSONObject sent(String action) throws Exception {
        RecordedRequest r;
        while ((r = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            requests.add(r);
        }
        JSONObject last = null;
        for (java.util.Iterator<RecordedRequest> i = requests.iterator(); i.hasNext(); ) {
            r = i.next();
            if (r.getPath().endsWith("/" + action)) {
                i.remove();
                String form = r.getBody().readUtf8();
                String data = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
                last = new JSONObject(new HttpEncode().parseDecode(data));
            }
        }
        return last;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (some work runs on other threads). */
    protected static void until(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Clicks the view a little after the previous click, as a person would. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the given one started last, asserted by class, with its intent. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started", i);
        org.junit.Assert.assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands the result the child screen set back to the screen that started it with this intent. */
    protected static void returnResult(Activity from, Intent started, Activity child) {
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Opens the screen the given one started, the way it was started. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /** Pulls the refresh layout down (dy > 0: refresh) or up (dy < 0: load more) and lets go. */
    protected static void pull(View layout, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : 2000;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y + dy, 0));
        idle();
    }

    protected static void pullToRefresh(Activity a, int id) {
        pull(a.findViewById(id), 1600);
    }

    /** Scrolls the list in the refresh layout to its end, then pulls up. */
    protected static void pullToLoadMore(Activity a, int id) {
        android.view.ViewGroup layout = a.findViewById(id);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof android.support.v7.widget.RecyclerView) {
                layout.getChildAt(i).scrollBy(0, 100000);
            }
        }
        idle();
        pull(layout, -1600);
    }

    /** Row i of the list with this id. */
    protected static View row(Activity a, int listId, int i) {
        return row((android.support.v7.widget.RecyclerView) a.findViewById(listId), i);
    }

    protected static View row(android.support.v7.widget.RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int rows(Activity a, int listId) {
        return ((android.support.v7.widget.RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Enters the digits on the keypad of the password dialog shown last. */
    protected static void keyIn(String digits) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (char c : digits.toCharArray()) {
            click(find(d.getWindow().getDecorView(), String.valueOf(c)));
        }
    }

    /** Clicks the button with this id in the dialog shown last. */
    protected static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
