/*
 * Drives AdUnityWrapper from the game's side and checks what comes back: the Unity lines the game
 * would receive, the readiness answers, toasts, key handling and the lifecycle calls the stub
 * AdChannel logs. AdChannel is the channel in play, so each expectation follows from its code: a
 * load makes a format ready, a show plays it through or fails, and nothing stays ready after a
 * show. Each test reads only its own log lines, since Robolectric clears ShadowLog between tests.
 */
package com.easy.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.easy.Logs;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * AdUnityWrapper's state is static and outlives each test: the test named first runs before any
 * init in this JVM, and every other test starts with an init of its own.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdUnityWrapperTest {
    /**
     * Prefix of every Unity line: the stub UnityPlayer writes each message as
     * object.method(message), and this is the object name the wrapper sends to.
     */
    static final String GAME = "MEDIATION_UNDESTROY_GAMEOBJECT.";
    static final String INIT_SUCCEED = GAME + "OnSdkInitSucceed()";

    /**
     * Sets the activity up fully (created, started, resumed) before init, so those first lifecycle
     * steps happen before the channel is attached and never reach it; this is why the last test's
     * expected list starts at onActivityPaused.
     */
    static ActivityController<Activity> startGame() {
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        AdUnityWrapper.init(game.get(), "appId", "sessionId");
        return game;
    }

    @Test
    public void a_callsBeforeInitAreInert() {
        // A live activity exists here, yet with no init nothing below sends a Unity line, shows a
        // toast or takes a key.
        Robolectric.buildActivity(Activity.class).setup();

        AdUnityWrapper.loadInterstitial("home");
        AdUnityWrapper.showInterstitial();
        AdUnityWrapper.showRewardVideo();
        AdUnityWrapper.showToastInfo("hello", Toast.LENGTH_SHORT);

        assertFalse(AdUnityWrapper.isBannerReady());
        assertFalse(AdUnityWrapper.isInterstitialReady());
        assertFalse(AdUnityWrapper.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(List.of(), Logs.messages("Unity"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void initFindsTheChannelAndTellsTheGame() {
        startGame();

        // The game hears only the init success, and isBannerReady is true because the stub's init
        // sets it.
        assertEquals(List.of(INIT_SUCCEED), Logs.messages("Unity"));
        assertTrue(AdUnityWrapper.isBannerReady());
    }

    @Test
    public void readinessFollowsTheChannel() {
        startGame();
        // Before any load nothing is ready; after the calls below each format is, and the native
        // ad needs only initNativeAd, since the stub makes it ready there.
        assertFalse(AdUnityWrapper.isInterstitialReady());
        assertFalse(AdUnityWrapper.isVideoInterstitialReady());
        assertFalse(AdUnityWrapper.isRewardVideoReady());
        assertFalse(AdUnityWrapper.isNativeAdReady());

        AdUnityWrapper.loadInterstitial("home");
        AdUnityWrapper.loadVideoInterstitial("home");
        AdUnityWrapper.loadRewardVideo("home");
        AdUnityWrapper.initNativeAd("feed");

        assertTrue(AdUnityWrapper.isInterstitialReady());
        assertTrue(AdUnityWrapper.isVideoInterstitialReady());
        assertTrue(AdUnityWrapper.isRewardVideoReady());
        assertTrue(AdUnityWrapper.isNativeAdReady());
    }

    @Test
    public void interstitialLoadsShowsAndCompletes() {
        startGame();
        AdUnityWrapper.initInterstitial("home");
        AdUnityWrapper.loadInterstitial("home");
        AdUnityWrapper.showInterstitial();

        // Only loadInterstitial sends the game a message, OnInterstitialLoad with its position;
        // the show then reports present and complete, and the format is no longer ready.
        assertEquals(List.of(INIT_SUCCEED, GAME + "OnInterstitialLoad(home)",
                GAME + "interstitialADPresent()", GAME + "onInterstitialCompleteEvent()"), Logs.messages("Unity"));
        assertFalse(AdUnityWrapper.isInterstitialReady());
    }

    @Test
    public void videoInterstitialLoadsShowsAndCompletes() {
        startGame();
        AdUnityWrapper.initVideoInterstitial("level");
        AdUnityWrapper.loadVideoInterstitial("level");
        AdUnityWrapper.showVideoInterstitial();

        // Unlike the plain interstitial, the stub's video load sends nothing to the game, so no
        // load line sits between the init line and the present line.
        assertEquals(List.of(INIT_SUCCEED, GAME + "interstitialADPresent()", GAME + "onInterstitialCompleteEvent()"),
                Logs.messages("Unity"));
        assertFalse(AdUnityWrapper.isVideoInterstitialReady());
    }

    @Test
    public void rewardVideoLoadsShowsAndCompletes() {
        startGame();
        AdUnityWrapper.initRewardVideo("shop");
        AdUnityWrapper.loadRewardVideo("shop");
        AdUnityWrapper.showRewardVideo();

        assertEquals(List.of(INIT_SUCCEED, GAME + "rewardVideoADPresentSuccess()", GAME + "rewardVideoPresentComplete()"),
                Logs.messages("Unity"));
        assertFalse(AdUnityWrapper.isRewardVideoReady());
    }

    @Test
    public void showWhenNotReadyTellsTheGameItFailed() {
        startGame();
        AdUnityWrapper.showInterstitial();
        AdUnityWrapper.showVideoInterstitial();
        AdUnityWrapper.showRewardVideo();

        // Each show fails because nothing was loaded: both interstitial kinds report the same
        // failure line, and the reward video reports its own.
        assertEquals(List.of(INIT_SUCCEED, GAME + "interstitialADNonRewarded()", GAME + "interstitialADNonRewarded()",
                GAME + "rewardVideoADPresentFail()"), Logs.messages("Unity"));
    }

    @Test
    public void nativeAdShowsAndTakesClicks() {
        startGame();
        AdUnityWrapper.initNativeAd("feed");
        AdUnityWrapper.showNativeAd();
        AdUnityWrapper.onNativeAdClicked();

        // The native show and click reach the stub, which logs them under its own tag and sends
        // nothing to the game.
        assertEquals(List.of("showNativeAd", "onNativeAdClicked"), Logs.messages("AdChannel"));
    }

    @Test
    public void splashReachesTheChannel() {
        startGame();
        AdUnityWrapper.showSplash("boot");

        // These lines come under the ad tag, not AdChannel's, as the stub defines no showSplash:
        // init from startGame, then the splash.
        assertEquals(List.of("init", "showSplash"), Logs.messages("ad"));
    }

    @Test
    public void toastShowsOnTheActivity() {
        startGame();
        AdUnityWrapper.showToastInfo("hello", Toast.LENGTH_LONG);

        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toastFromTheEngineThreadShowsOnTheUiThread() throws InterruptedException {
        startGame();
        // Calls from a thread other than the main one, as the engine does; the toast is posted to
        // the main looper, so idle() must run it before the check or it would not have been shown
        // yet.
        Thread engine = new Thread(() -> AdUnityWrapper.showToastInfo("from engine", Toast.LENGTH_SHORT));
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("from engine", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelDecidesWhichKeysItTakes() {
        startGame();

        // The stub takes only the back key and ignores the event, so null is enough here.
        assertTrue(AdUnityWrapper.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(AdUnityWrapper.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
    }

    @Test
    public void onlyTheInitActivitysLifecycleReachesTheChannel() {
        // The other activity's pause, stop and destroy log nothing. restart() runs onStart again,
        // logged as onActivityStarted, so the first cycle gives paused, save state, stopped,
        // started, resumed, and the second gives paused, stopped, destroyed.
        ActivityController<Activity> game = startGame();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        other.pause().stop().destroy();

        game.pause().saveInstanceState(new Bundle()).stop().restart().resume();
        game.pause().stop().destroy();

        assertEquals(List.of("onActivityPaused", "onActivitySaveInstanceState", "onActivityStopped",
                "onActivityStarted", "onActivityResumed", "onActivityPaused", "onActivityStopped",
                "onActivityDestroyed"), Logs.messages("AdChannel"));
    }
}
