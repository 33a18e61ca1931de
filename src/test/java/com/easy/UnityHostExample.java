package com.easy;

import android.app.Activity;

import com.easy.ad.AdUnityWrapper;
import com.easy.event.EventReport;
import com.easy.pay.PayUnityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The start: plays the Unity game's part, since the engine can't be had. A plain activity stands
 * for the game's, and the manifest's EasyApplication is the Application. Run it with
 * {@code mvn -B test -Dtest=UnityHostExample}; the Unity lines are the messages the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    static void game(String call) {
        System.out.println("game calls " + call);
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        game("EventReport.init, pushEvent");
        EventReport.init(activity, "appId", "appKey");
        EventReport.pushEvent("game_start");
        EventReport.pushEvent("level_end", "won");

        game("AdUnityWrapper.init");
        AdUnityWrapper.init(activity, "appId", "sessionId");
        game("AdUnityWrapper.loadInterstitial, showInterstitial");
        AdUnityWrapper.loadInterstitial("level_end");
        AdUnityWrapper.showInterstitial();
        game("AdUnityWrapper.loadRewardVideo");
        AdUnityWrapper.loadRewardVideo("shop");
        game("AdUnityWrapper.isRewardVideoReady: " + AdUnityWrapper.isRewardVideoReady());
        game("AdUnityWrapper.showRewardVideo");
        AdUnityWrapper.showRewardVideo();

        game("PayUnityWrapper.init, pay");
        PayUnityWrapper.init(activity, "appid", "sessionid");
        PayUnityWrapper.pay(Map.of("sku", "gems_100", "price", 99));

        game("pauses and resumes");
        controller.pause().resume();
    }
}
