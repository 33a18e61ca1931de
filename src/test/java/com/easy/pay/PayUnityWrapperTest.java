/*
 * Checks that PayUnityWrapper creates the channel at init, passes pay and lifecycle calls on to
 * it, and leaves exit to it. The stub PayChannel logs each call under its tag, keeps the init
 * activity in mActivity, answers every order unpaid and finishes the activity it is handed on
 * exit.
 */
package com.easy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.easy.Logs;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * PayUnityWrapper's state is static and outlives each test: the test named first runs before any
 * init in this JVM, and every other test starts with an init of its own.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PayUnityWrapperTest {

    static Activity startPay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayUnityWrapper.init(activity, "appid", "sessionid");
        return activity;
    }

    @Test
    public void a_callsBeforeInitDoNothing() {
        // No channel exists yet, so these calls log nothing and needExit answers false.
        PayUnityWrapper.pay(Map.of("sku", "gems"));
        PayUnityWrapper.pause();
        PayUnityWrapper.exit();

        assertFalse(PayUnityWrapper.needExit());
        assertEquals(List.of(), Logs.messages("PayChannel"));
    }

    @Test
    public void initCreatesAndInitsTheChannel() {
        Activity activity = startPay();

        // Checks the class that was made and that it kept the very activity init received
        // (assertSame, not equals).
        assertEquals("com.channel.PayChannel", PayUnityWrapper.payInstance.getClass().getName());
        assertSame(activity, PayUnityWrapper.payInstance.mActivity);
    }

    @Test
    public void payReachesTheChannelAndIsNotPaid() {
        startPay();
        PayUnityWrapper.pay(Map.of("sku", "gems"));

        // The map reaches the stub's pay(Map), whose log line prints the order's toString, here
        // {sku=gems} for its single entry.
        assertEquals(List.of("order {sku=gems}: not paid"), Logs.messages("PayChannel"));
    }

    @Test
    public void lifecycleCallsReachTheChannel() {
        startPay();
        PayUnityWrapper.pause();
        PayUnityWrapper.doPause();
        PayUnityWrapper.resume();
        PayUnityWrapper.onDestroy();

        // Each call is logged in the order it was made.
        assertEquals(List.of("pause", "doPause", "resume", "onDestroy"), Logs.messages("PayChannel"));
    }

    @Test
    public void channelsOwnExitFinishesTheActivity() {
        Activity activity = startPay();

        // needExit is true only once init has set the stub's activity; exit then finishes that
        // same activity.
        assertTrue(PayUnityWrapper.needExit());
        PayUnityWrapper.exit();
        assertTrue(activity.isFinishing());
    }
}
