package com.telvania.nssacommons.logging

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import start.await
import timber.log.Timber

/** Crash reporting: the tree that the app plants records its errors as Crashlytics' non-fatal events. */
@RunWith(DeviceTestRunner::class)
class CrashlyticsTreeTest {

    /**
     * Crashlytics keeps its files under the files directory of the app that first made it, an earlier test's
     * when tests run in one process: the events of every such directory.
     */
    private fun events() = RuntimeEnvironment.getApplication().filesDir.parentFile!!.parentFile!!.parentFile!!
        .listFiles { dir -> dir.name.startsWith("robolectric-") }!!.flatMap { it.walkTopDown().toList() }
        .filter { it.name.startsWith("event") && "crashlytics" in it.path }.joinToString { runCatching { it.readText() }.getOrDefault("") }

    @Test
    fun anErrorAndAnErrorMessageBecomeCrashlyticsEvents() {
        val mark = System.nanoTime().toString()
        Timber.e(IllegalStateException("sin respuesta de la tarjeta $mark"))
        Timber.e("sin tarjeta principal $mark")
        await("the error's event") { "sin respuesta de la tarjeta $mark" in events() }
        await("the message's event") { "Synthetic Exception: sin tarjeta principal $mark" in events() }
    }
}
