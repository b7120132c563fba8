/*
 * Builds an update manager from a shared component when the observer is constructed, then starts
 * an asynchronous check right away. On success it either passes the result and the activity to
 * startUpdateFlowForResult or only reports that no update is available. No lifecycle callback is
 * overridden, so all the work happens in the constructor.
 */
package com.quadero.app

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import f.c_2

import iv.a_2

import v9.e_2
import v9.j_2
import v9.t_2

class AppUpdateManagerListener(val activity: c_2) : DefaultLifecycleObserver {

    private val appUpdateManager: v9.b_2

    init {
        val context: Context = activity
        // Shared update component, created once on first use
        val component: t_2 = synchronized(e_2::class.java) {
            if (e_2.a == null) {
                e_2.a = t_2(j_2(activity.applicationContext ?: context))
            }
            e_2.a
        }
        appUpdateManager = component.a.zza() as v9.b_2
        // This call must follow the assignment above, because checkUpdate reads appUpdateManager.
        checkUpdate()
    }

    private fun checkUpdate() {

        val task = appUpdateManager.a()

        a_2.a("Checking for updates")

        task.addOnSuccessListener {
            if (it.a == 2 && it.a(v9.c_2.c()) != null) {
                a_2.a("Update available")
                startUpdateFlowForResult(it)
            } else {
                a_2.a("No Update available")
            }
        }

    }

    private fun startUpdateFlowForResult(info: v9.a_2) {
        appUpdateManager.b(info, activity)
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 1
    }

}
