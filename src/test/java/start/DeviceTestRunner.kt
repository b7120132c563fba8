package start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.keystore.SoftwareAndroidKeyStore

/**
 * Robolectric as a device starts the app: the keystore (its stand-in) is in place and the manifest's
 * content providers (FirebaseInitProvider) are created before `Application.onCreate`, which
 * Robolectric otherwise skips.
 */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        sandbox.bootstrappedClass<Any>(SoftwareAndroidKeyStore::class.java).getMethod("install").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
