package com.elvonia.aibar.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

/**
 * The commodity screens, opened as the program opens them, against the ScreenTest back end.
 * Requests run on the calling thread, so their answers reach the screen when the main looper runs;
 * the app's utils (its click guard among them) read the clock that the looper moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elvonia.aibar.utils")
public abstract class CommodityScreenTest extends ScreenTest {
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() {
        SPUtils.putData("userId", "u1");
        SPUtils.putData("login_phone", "13800001111");
        SPUtils.putData("code", "daili");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void closeScreens() {
        // Screens left open would stay registered with the app-wide EventBus.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    /** The requestData of each request to the action so far, oldest first. */
    protected List<JSONObject> sent(String action) throws Exception {
        RecordedRequest r;
        while ((r = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            requests.add(r);
        }
        List<JSONObject> out = new ArrayList<>();
        for (RecordedRequest q : requests) {
            if (q.getPath().endsWith("/" + action)) {
                String form = q.getBody().clone().readUtf8();
                String data = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
                out.add(new JSONObject(new HttpEncode().parseDecode(data)));
            }
        }
        return out;
    }

    /** The last requestData sent to the action, or null. */
    protected JSONObject last(String action) throws Exception {
        List<JSONObject> all = sent(action);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a little after the previous click, as a person would (screens ignore quick repeats). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, or null. */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Pulls the refresh layout down (refresh) or up (load more). */
    protected static void pull(Activity a, int refreshId, boolean down) {
        pull(a.findViewById(refreshId), down);
        idle();
    }

    /** The texts each row of the list shows ("|" between its views). */
    protected static List<String> rows(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(row(list, i), text);
            out.add(text.toString());
        }
        return out;
    }

    /** Clicks row i of the list where the row takes clicks. */
    protected static void clickRow(Activity a, int recyclerId, int i) {
        tapRow((RecyclerView) a.findViewById(recyclerId), i);
    }

    protected static void tapRow(RecyclerView list, int i) {
        click(clickable(row(list, i)));
    }

    /** Clicks the view of row i that has the given id. */
    protected static void clickRow(Activity a, int recyclerId, int i, int viewId) {
        click(row((RecyclerView) a.findViewById(recyclerId), i).findViewById(viewId));
    }

    protected static void longClickRow(Activity a, int recyclerId, int i) {
        clickable(row((RecyclerView) a.findViewById(recyclerId), i)).performLongClick();
        idle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : "|").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
