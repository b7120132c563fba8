/*
 * Lifecycle observer that asks the Play in-app update manager for update info and starts an update
 * flow through an activity result launcher when the reported availability and allowed type match
 * the coded checks. onCreate runs the first check. onResume repeats a check against a different
 * availability code, so a flow can start again whenever the activity returns to the foreground.
 * The launcher is registered when the observer is constructed, because the Activity Result API
 * allows registration only before the activity is started.
 */
package app.update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.Logger2
import com.quadero.app.MainActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

class AppUpdateObserver(activity: MainActivity) : DefaultLifecycleObserver {

    /**
     * Falls back to the activity itself as the context if applicationContext is null.
     */
    val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)

    /**
     * The result callback is empty, so the outcome of any update flow is not acted on here.
     */
    val updateLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun onCreate(owner: LifecycleOwner) {
        Logger2.debug("Verificando actualización")
        // The info arrives asynchronously, and only the success case is handled.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == 2) {
                // The allowed-type check and the start call build options from the same type code
                // 1, so a flow starts only with a type the info reports as allowed.
                if (info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                    Logger2.debug("Actualización disponible y permitida")
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(1).build(),
                    )
                } else Logger2.debug("Actualización no disponible o permitida")
            } else Logger2.debug("Actualización no disponible o permitida")
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Runs on every resume, so an update matching availability code 3 is started again each time
     * the activity resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == 3) {
                appUpdateManager.startUpdateFlowForResult(info, updateLauncher, AppUpdateOptions.newBuilder(1).build())
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
