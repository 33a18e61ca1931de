package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics agent, which is shipped as a download in no registry.
 * It has the members EventReport calls and records each event it is given as a log line.
 */
public class TCAgent {
    static final String TAG = "TCAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId + " from " + context);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + ", label " + label + " from " + context);
    }
}
