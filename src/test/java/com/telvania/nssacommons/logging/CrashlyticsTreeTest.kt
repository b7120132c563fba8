package com.telvania.nssacommons.logging

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import timber.log.Timber

/** Crash reporting: the tree that the app plants records its errors as Crashlytics' non-fatal events. */
@RunWith(DeviceTestRunner::class)
class CrashlyticsTreeTest {

    private fun events() = RuntimeEnvironment.getApplication().filesDir.walkTopDown()
        .filter { it.name.startsWith("event") }.joinToString { it.readText() }

    @Test
    fun anErrorAndAnErrorMessageBecomeCrashlyticsEvents() {
        Timber.e(IllegalStateException("la tarjeta no respondió"))
        Timber.e("sin tarjeta principal")
        repeat(100) { if (!events().contains("sin tarjeta principal")) Thread.sleep(50) }
        assertTrue(events().contains("java.lang.IllegalStateException"))
        assertTrue(events().contains("Synthetic Exception: sin tarjeta principal"))
    }
}
