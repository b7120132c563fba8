/*
 * Lets NfcA tags reach the activity only while it is resumed. onCreate stores a pending intent,
 * filter and tech list in nfcHelper, onResume passes them to enableForegroundDispatch, and onPause
 * turns dispatch off.
 */
package com.telvania.nssacommons.system.nfc.intents

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.tech.NfcA
import android.os.Build

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import androidx.appcompat.app.AppCompatActivity

import yg.a_2

class NfcIntentsListener(private val activity: AppCompatActivity) : DefaultLifecycleObserver {

    private val nfcHelper = a_2(activity)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Route NfcA tag discoveries back to this activity while it is in the foreground
        nfcHelper.b = PendingIntent.getActivity(
            activity,
            0,
            Intent(activity, activity.javaClass),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        nfcHelper.c = arrayOf(IntentFilter("android.nfc.action.TECH_DISCOVERED"))
        // This single entry matches any tag that exposes NfcA.
        nfcHelper.d = arrayOf(arrayOf(NfcA::class.java.name))
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        nfcHelper.a.enableForegroundDispatch(
            activity,
            nfcHelper.b,
            nfcHelper.c,
            nfcHelper.d
        )

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // This pairs with the enable in onResume, so dispatch stops before the activity leaves the
        // foreground.
        nfcHelper.a.disableForegroundDispatch(activity);
    }


}
