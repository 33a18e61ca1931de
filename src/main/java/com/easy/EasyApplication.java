/*
 * Relays the lifecycle events of every activity in the app to the static AdUnityWrapper methods
 * through one callback object, registered when the Application is created. The wrapper, not this
 * class, decides which events reach the ad channel: it drops all of them until ad initialization
 * succeeds, and drops any that are for an activity other than the one given to its init.
 */
package com.easy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.easy.ad.AdUnityWrapper;

public class EasyApplication extends Application {
    /**
     * Log tag for the onCreate trace below.
     */
    final String TAG = "Application";

    public EasyApplication(){

    }

    @Override
    public void onCreate(){

        Log.d(TAG, "onCreate");
        // Registration follows super.onCreate, so only activities created after this point are
        // reported.
        super.onCreate();
        // Forward every activity lifecycle event to the ad wrapper
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The activity is passed along so the wrapper can compare it by reference with the
                // activity it stored in init.
                AdUnityWrapper.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AdUnityWrapper.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AdUnityWrapper.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AdUnityWrapper.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AdUnityWrapper.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                AdUnityWrapper.onActivitySaveInstanceState(activity, bundle);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AdUnityWrapper.onActivityDestroyed(activity);
            }
        });
    }

}
