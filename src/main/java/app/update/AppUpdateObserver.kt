package app.update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.Logger2
import com.quadero.app.MainActivity
import update.AppUpdateManager
import update.AppUpdateManagerFactory
import update.AppUpdateOptions

class AppUpdateObserver(activity: MainActivity) : DefaultLifecycleObserver {

    /**
     * Falls back to the activity itself when applicationContext is null.
     */
    val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)

    /**
     * Registered at construction, since result launchers must be registered before the activity
     * starts.
     */
    val updateLauncher = activity.registerForActivityResult(f.e_2()) { }

    override fun onCreate(owner: LifecycleOwner) {
        Logger2.debug("Verificando actualización")
        appUpdateManager.a().addOnSuccessListener { info ->
            if (info.a == 2) {
                // The update starts only when this check returns non-null for the same options
                // used below.
                if (info.a(AppUpdateOptions.newBuilder(1).build()) != null) {
                    Logger2.debug("Actualización disponible y permitida")
                    appUpdateManager.b(
                        info,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(1).build(),
                    )
                } else Logger2.debug("Actualización no disponible o permitida")
            } else Logger2.debug("Actualización no disponible o permitida")
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Checked on every resume; status 3 relaunches with the same launcher and options as
        // onCreate.
        appUpdateManager.a().addOnSuccessListener { info ->
            if (info.a == 3) {
                appUpdateManager.b(info, updateLauncher, AppUpdateOptions.newBuilder(1).build())
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
