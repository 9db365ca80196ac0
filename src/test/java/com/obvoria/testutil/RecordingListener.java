package com.obvoria.testutil;

import com.obvoria.apicall.APIManager;

import java.util.ArrayList;
import java.util.List;

/** An APIManager listener that records each call, for tests that drive APIManager directly. */
public class RecordingListener implements APIManager.onApiListener {

    /** One listener call: kind is "success", "failure" or "finish". */
    public static final class Event {
        public final String kind;
        public final int requestCode;
        public final int statusCode;
        public final String body;

        Event(String kind, int requestCode, int statusCode, String body) {
            this.kind = kind;
            this.requestCode = requestCode;
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    public final List<Event> events = new ArrayList<>();

    @Override
    public void onApiSuccess(int requestCode, int statusCode, String response) {
        events.add(new Event("success", requestCode, statusCode, response));
    }

    @Override
    public void onApiFailure(int requestCode, int statusCode, String message) {
        events.add(new Event("failure", requestCode, statusCode, message));
    }

    @Override
    public void onApiFinish(int requestCode, int statusCode, String message) {
        events.add(new Event("finish", requestCode, statusCode, message));
    }

    /** Waits for the finish of requestCode and returns the success or failure before it. */
    public Event await(int requestCode) {
        // Waits for finish rather than success, because by then the success or failure for the
        // request has been recorded.
        ApiWait.until(() -> events.stream().anyMatch(e -> e.kind.equals("finish") && e.requestCode == requestCode));
        for (Event e : events) {
            // Returns the first non-finish event for the code. Reusing one listener for two calls
            // with the same code would return the older one.
            if (e.requestCode == requestCode && !e.kind.equals("finish")) {
                return e;
            }
        }
        // A finish with neither callback before it fails here.
        throw new AssertionError("finish without success or failure");
    }
}
