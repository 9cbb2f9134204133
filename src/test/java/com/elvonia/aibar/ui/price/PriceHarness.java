package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens the price, scheme and spreading screens under Robolectric against a MockWebServer back end
 * named by the base-address setting. Each action answers with the JSON queued for it, in turn (an
 * answer stays for later requests until another is queued), encoded as the back end does; an action with nothing queued
 * answers 404. Requests run on the calling thread, so a screen has its answer once the main looper
 * is idle.
 */
@RunWith(RobolectricTestRunner.class)
// The fast-click guards in utils read System.currentTimeMillis: instrumented, they read the clock Robolectric keeps.
@Config(instrumentedPackages = "com.elvonia.aibar.utils")
public abstract class PriceHarness {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Deque<String>> answers = new HashMap<>();
    /** Actions whose first queued answer has been given once (it is dropped when another follows). */
    private final java.util.Set<String> served = new java.util.HashSet<>();
    /** Each request as {action, decoded requestData}. */
    private final List<String[]> requests = new ArrayList<>();
    /** Each test starts an hour after the last, so the static fast-click guards see no recent tap. */
    private static int tests;
    /** The screens this test opened; closed after it, so none stays registered with app-wide buses. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++tests));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String action = path.substring(path.indexOf('/', 1) + 1).replace(".action", "").trim();
                try {
                    String form = request.getBody().readUtf8();
                    String data = new HttpEncode().parseDecode(URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8"));
                    synchronized (requests) {
                        requests.add(new String[]{action, data});
                        Deque<String> queue = answers.get(action);
                        if (queue != null && queue.size() > 1 && served.contains(action)) {
                            queue.poll();
                        }
                        served.add(action);
                        String json = queue == null ? null : queue.peek();
                        return json == null ? new MockResponse().setResponseCode(404)
                                : new MockResponse().setBody(new HttpEncode().createEncode(json));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
        SPUtils.putData("userId", "u1");
        SPUtils.putData("code", "dailishang");
        // The click guards are static: another harness's clock (or a tap whose view left the
        // screen before ButterKnife enabled clicks again) must not swallow this test's first tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.elvonia.aibar.utils.Utils.class, "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackEnd() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Queues the answer to an action ("pmsX/y", the path without .action); single quotes become double. */
    protected void answer(String action, String json) {
        synchronized (requests) {
            answers.computeIfAbsent(action, a -> new ArrayDeque<>()).add(json.replace('\'', '"'));
        }
    }

    /** The requestData of the latest request to the action, or null if none came. */
    protected JSONObject sent(String action) throws Exception {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i)[0].equals(action)) {
                    return new JSONObject(requests.get(i)[1]);
                }
            }
        }
        return null;
    }

    protected int count(String action) {
        int n = 0;
        synchronized (requests) {
            for (String[] r : requests) {
                n += r[0].equals(action) ? 1 : 0;
            }
        }
        return n;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Bluetooth and answers come on other threads). */
    protected static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        org.junit.Assert.assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /** Lets a second pass, as a person looks at the screen (its views are laid out meanwhile). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Creates, starts and resumes the screen the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            screens.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of the screen started last (by any screen), checked to name the given screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen from started last, with the intent it was started with. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(started(from, screen));
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the view a few seconds after the last tap (the screens drop a quick second tap). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The list's row at the position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its top, pulls it down far enough to refresh, and lets go. */
    protected static void pullDown(View refreshLayout) {
        ((RecyclerView) ((android.view.ViewGroup) refreshLayout).getChildAt(0)).scrollBy(0, -100000);
        idle();
        drag(refreshLayout, 10, 900);
    }

    /**
     * Loads more as a person does: scrolls the list to its end (reaching it loads more), or, when
     * it is already there, pulls it up far enough and lets go.
     */
    protected static void pullUp(View refreshLayout) {
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) refreshLayout).getChildAt(0);
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, 100000);
            idle();
        } else {
            drag(refreshLayout, 900, 10);
        }
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    /** The device's lock on Bluetooth, as the stand-in presents it: connected, with its services. */
    protected static BluetoothGatt lock(BluetoothDevice lock, BluetoothGattService service) throws Exception {
        until(() -> !shadowOf(lock).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        shadowOf(gatt).notifyConnection(lock.getAddress());
        return gatt;
    }

    protected static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, int property) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), property, 0);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }
}
