package start

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.RobolectricTestRunner.RobolectricFrameworkMethod
import org.robolectric.annotation.Config
import org.robolectric.annotation.Resetter
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.keystore.SoftwareAndroidKeyStore
import timber.log.Timber

/**
 * Robolectric as a device starts the app: the keystore (its stand-in) is in place and the manifest's
 * content providers (FirebaseInitProvider) are created before `Application.onCreate`, which
 * Robolectric otherwise skips, the stand-ins' shadows start anew, Timber has no trees before the app plants
 * its own (Robolectric keeps the earlier tests' apps' trees), Firebase starts anew and the phone is online. The
 * device reaches this machine only (see ThisMachineOnly).
 */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        ProxySelector.setDefault(ThisMachineOnly)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        sandbox.bootstrappedClass<Any>(SoftwareAndroidKeyStore::class.java).getMethod("install").invoke(null)
        sandbox.bootstrappedClass<Any>(Timber::class.java).getMethod("uprootAll").invoke(null)
        // Firebase keeps its apps and Remote Config's caches, with an earlier test's app, in static state.
        for (holder in listOf(FirebaseApp::class.java, ConfigCacheClient::class.java, ConfigStorageClient::class.java)) {
            sandbox.bootstrappedClass<Any>(holder).getMethod("clearInstancesForTest").invoke(null)
        }
        // Robolectric resets its own shadows only: the stand-ins' shadows' resetters run here.
        val config = (method as RobolectricFrameworkMethod).configuration.get(Config::class.java)
        for (shadow in config.shadows) sandbox.bootstrappedClass<Any>(shadow.java).declaredMethods
            .filter { m -> m.annotations.any { it.annotationClass.java.name == Resetter::class.java.name } }
            .forEach { it.invoke(null) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(OpenActivities::class.java).getMethod("track").invoke(null)
        // A phone starts online, as the step `online` leaves it.
        sandbox.bootstrappedClass<Any>(Class.forName("start.ServicesKt")).getMethod("phoneOnline", Boolean::class.java)
            .invoke(null, true)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass(OpenActivities::class.java.name).getMethod("end").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * The process of a device ends with the app; Robolectric keeps the app's static state (such as
 * LoginStateHolder's LiveData, or NfcEvents' listeners) from test to test. The activities that a test leaves open
 * are paused, stopped and destroyed with it, fragments and all, so that their observers of that state go too, and what the test posted to the main thread is delivered: a
 * LiveData whose post Robolectric dropped with the looper would take no later post.
 */
object OpenActivities {
    private val open = mutableListOf<Activity>()

    @JvmStatic
    fun track() {
        open.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open += activity }
            override fun onActivityDestroyed(activity: Activity) { open -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    @JvmStatic
    fun end() {
        Services.end()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        open.toList().forEach {
            val state = (it as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(it)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnDestroy(it)
        }
        open.clear()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // Material's SnackbarManager keeps the last snackbar as the one shown, also when its screen is gone, and
        // a later test's snackbar waits for its dismissal, which that screen may never finish: it is forgotten.
        val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = snackbars.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (shown in listOf("currentSnackbar", "nextSnackbar")) snackbars.getDeclaredField(shown).apply { isAccessible = true }.set(manager, null)
    }
}

/**
 * Google's servers, which the real Firebase libraries call (Remote Config's fetch on the home), can't be had
 * here: a connection to a host other than this machine is refused at once, as on a phone without a network,
 * so that the libraries' failures come at once on every machine, whatever its own network does.
 */
object ThisMachineOnly : ProxySelector() {
    private val refused = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

    override fun select(uri: URI): List<Proxy> =
        if (uri.scheme?.startsWith("http") == true && uri.host != "127.0.0.1" && uri.host != "localhost") refused
        else listOf(Proxy.NO_PROXY)

    override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
}
