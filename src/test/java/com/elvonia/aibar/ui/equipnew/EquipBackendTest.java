package com.elvonia.aibar.ui.equipnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.robolectric.util.ReflectionHelpers;

/**
 * The equipment screens against MockWebServer: each action path answers the JSON given by answer(),
 * encoded as the back end does (HttpEncode), and every request's requestData is kept decoded.
 * Network calls run at once (the io scheduler is a trampoline) and answers reach the screen when
 * the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EquipBackendTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    private final List<String[]> sent = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String action = path.substring(path.lastIndexOf('/') + 1);
                try {
                    String body = request.getBody().readUtf8();
                    String data = URLDecoder.decode(body.substring(body.indexOf('=') + 1), "UTF-8");
                    sent.add(new String[]{action, new HttpEncode().parseDecode(data)});
                    String json = answers.get(action);
                    if (json == null) {
                        System.out.println("unanswered " + action + " " + sent.get(sent.size() - 1)[1]);
                    }
                    return json == null ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setBody(new HttpEncode().createEncode(json));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
        SPUtils.getInstance(RuntimeEnvironment.getApplication(), "aibar_sp");
        SPUtils.putData("userId", "U1");
        SPUtils.putData("code", "dailishang");
        // Double-click guards keep their last click time across tests.
        ReflectionHelpers.setStaticField(com.elvonia.aibar.utils.Utils.class, "lastClickTime", 0L);
    }

    @After
    public void stopBackend() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** The JSON the action (e.g. "selectshow.action") answers from now on. */
    protected void answer(String action, String json) {
        answers.put(action, json);
    }

    /** The requestData of the last request to the action, or null if none was sent. */
    protected JSONObject sent(String action) throws Exception {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0].equals(action)) {
                return new JSONObject(sent.get(i)[1]);
            }
        }
        return null;
    }

    protected int count(String action) {
        int n = 0;
        for (String[] s : sent) {
            n += s[0].equals(action) ? 1 : 0;
        }
        return n;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The item view of an adapter position of a list (laid out first if it is not yet). */
    protected static View row(Activity activity, int listId, int position) {
        return row((android.support.v7.widget.RecyclerView) activity.findViewById(listId), position);
    }

    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.forceLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the whole screen out on a 1080 x 1920 px phone and counts the list's rows it shows (non-zero height). */
    protected static int shownRows(Activity activity, int listId) {
        layOut(activity);
        android.view.ViewGroup list = activity.findViewById(listId);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += list.getHeight() > 0 && list.getChildAt(i).getHeight() > 0 ? 1 : 0;
        }
        return shown;
    }

    /** Lays the whole screen out on a 1080 x 1920 px phone and tells whether the view shows there with a size. */
    protected static boolean shown(Activity activity, int id) {
        layOut(activity);
        View view = activity.findViewById(id);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static void layOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    protected static int rows(Activity activity, int listId) {
        return ((android.support.v7.widget.RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks a view of the dialog shown last. */
    protected static void clickInDialog(int id) {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Pulls the refresh layout down (refresh) or up (load more) past its header or footer. */
    protected static void pull(View refreshLayout, boolean down) {
        float y = 500;
        float to = down ? y + 1000 : y - 1000;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, down ? y + 50 : y - 50, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, to, 0));
        idle();
    }
}
