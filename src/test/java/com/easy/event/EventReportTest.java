/*
 * Checks that EventReport hands its calls to the TCAgent stub with the activity given at init: one
 * line for init, then one for each event, and the labelled event carries its label. The stub logs
 * the context, so the lines name that activity.
 */
package com.easy.event;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.easy.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    @Test
    public void initAndPushEventReachTheAgentWithTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        EventReport.init(activity, "appId", "appKey");
        EventReport.pushEvent("level_start");
        EventReport.pushEvent("level_end", "won");

        assertEquals(List.of("init " + activity,
                "event level_start from " + activity,
                "event level_end, label won from " + activity), Logs.messages("TCAgent"));
    }
}
