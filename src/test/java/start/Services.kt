package start

import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The system's side of the services that the app starts and stops (Robolectric only records the calls): a started
 * service is created and given its start command, a stopped one destroyed. Stops are taken first.
 */
object Services {
    val running = mutableMapOf<String, ServiceController<out Service>>()

    fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStoppedService }.forEach { running.remove(it.component!!.className)?.destroy() }
        generateSequence { app.nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            running.getOrPut(intent.component!!.className) {
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
            }.startCommand(0, running.size)
        }
    }

    /** The phone's process ends: the services go with it. */
    fun end() {
        running.values.forEach { it.destroy() }
        running.clear()
    }
}

/** The phone's network as the app's connectivity checks see it: online (with internet) or none. */
fun phoneOnline(on: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    shadowOf(connectivity).setDefaultNetworkActive(on)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    if (on) shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
