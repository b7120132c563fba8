package com.ixleria.sdk.util

import android.os.SystemClock
import android.view.View

/** Taps that come sooner than this after the last handled one are ignored. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Sets a click listener that ignores a tap coming less than a second after the last one it
 * handled, so a double tap cannot open a popup or start a payment twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}
