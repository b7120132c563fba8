package com.telvania.nssacommons.logging

import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import start.await
import timber.log.Timber

/** Crash reporting: the tree that the app plants records its errors as Crashlytics' non-fatal events. */
@RunWith(DeviceTestRunner::class)
class CrashlyticsTreeTest {

    /** The events that Crashlytics keeps under this app's files. */
    private fun events() = RuntimeEnvironment.getApplication().filesDir.walkTopDown()
        .filter { it.name.startsWith("event") && "crashlytics" in it.path }.joinToString { runCatching { it.readText() }.getOrDefault("") }

    @Test
    fun anErrorAndAnErrorMessageBecomeCrashlyticsEvents() {
        // Firebase is made once a process, with the first test's app (its files, its Crashlytics session with the
        // earlier tests' events, of which it keeps the last 8): this app's is made anew, as in a phone's process.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Timber.e(IllegalStateException("sin respuesta de la tarjeta"))
        Timber.e("sin tarjeta principal")
        await("the error's event") { "sin respuesta de la tarjeta" in events() }
        await("the message's event") { "Synthetic Exception: sin tarjeta principal" in events() }
    }
}
