package start

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.cardemulation.HostApduService
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInValidator

/**
 * The phone held to a validator, as Android's NFC stack does it: the app's card-emulation service
 * (HOST_APDU_SERVICE), if enabled, is created and given the validator's commands; it goes when the
 * phone leaves the field. Null when the service is disabled (nothing answers the validator).
 */
fun holdToValidator(validator: StandInValidator): StandInValidator.Tap? {
    val context = RuntimeEnvironment.getApplication()
    val packageManager = context.packageManager
    val service = packageManager.queryIntentServices(Intent(HostApduService.SERVICE_INTERFACE).setPackage(context.packageName), 0)
        .map { ComponentName(it.serviceInfo.packageName, it.serviceInfo.name) }
        .firstOrNull { packageManager.getComponentEnabledSetting(it) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED }
        ?: return null
    @Suppress("UNCHECKED_CAST")
    val controller = Robolectric.buildService(Class.forName(service.className) as Class<HostApduService>).create()
    try {
        return validator.tap(controller.get())
    } finally {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
