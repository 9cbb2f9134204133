package com.elvonia.aibar.ui.order;

import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.utils.HttpEncode;

import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

/**
 * The mall back end for the screen tests: a MockWebServer that the app's clients reach through
 * the base-address setting. Each action (the last two parts of a request path, e.g.
 * "agentCommOrderAction/selectAgentOrderList.action") answers the JSON given for it, sealed as the app's codec expects;
 * an action with no answer gets HTTP 404. Each request's action and opened requestData are kept.
 */
class Backend {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Queue<String>> answers = new HashMap<>();
    final List<String> actions = new ArrayList<>();
    final List<JSONObject> sent = new ArrayList<>();

    Backend() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String action = path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
                synchronized (Backend.this) {
                    actions.add(action);
                    sent.add(open(request.getBody().readUtf8()));
                    Queue<String> queue = answers.get(action);
                    if (queue == null || queue.isEmpty()) {
                        return new MockResponse().setResponseCode(404);
                    }
                    String json = queue.size() > 1 ? queue.poll() : queue.peek();
                    try {
                        return new MockResponse().setBody(new HttpEncode().createEncode(json));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
    }

    /** Sets the answers of an action, given in turn; the last one keeps answering. */
    synchronized Backend answer(String action, String... json) {
        Queue<String> queue = new ArrayDeque<>();
        answers.put(action, queue);
        for (String j : json) {
            queue.add(j.replace('\'', '"'));
        }
        return this;
    }

    /** Drops an action's answers: it answers 404 from now on. */
    synchronized void clear(String action) {
        answers.remove(action);
    }

    /** The requestData of the last request sent to the action. */
    synchronized JSONObject last(String action) {
        for (int i = actions.size() - 1; i >= 0; i--) {
            if (actions.get(i).equals(action)) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no " + action + " among " + actions);
    }

    synchronized int count(String action) {
        int n = 0;
        for (String a : actions) {
            if (a.equals(action)) {
                n++;
            }
        }
        return n;
    }

    void shutdown() throws Exception {
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        server.shutdown();
    }

    private static JSONObject open(String form) {
        try {
            String data = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
            return new JSONObject(new HttpEncode().parseDecode(data));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
