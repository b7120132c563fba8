/*
 * Tracks the MainActivity in ActivityHolder: a MainActivity is passed to the holder when it is
 * created, started or resumed, and null is passed when it is paused, stopped or destroyed. Every
 * other activity is ignored.
 */
package com.quadero.app

import app.activity.ActivityHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle

class ListeningToActivityCallbacks: Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(activity)        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(activity)
        }
    }

    /**
     * Clearing already at pause means the last value passed is null from a pause until the next
     * start or resume, not only after the activity is gone.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(null)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(null)
        }
    }

    /**
     * Saving state leaves the holder unchanged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            ActivityHolder.setCurrentActivity(null)
        }
    }
}
