package appupdate

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.logging.Logger2 as Logger
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.telvania.user.common.ui.PremainActivity

/**
 * Actividad base que comprueba la versión de la app.
 *
 * Recibe como parámetro [appName], [appVersion] y [versionCode] para poder comprobar la versión de la app.
 * Si hay que navegar a otra actividad, se abre y esta se cierra; si no, se pide la versión y se llama a
 * [onCreation].
 */
abstract class UpdateCheckActivity(
    private val appName: String,
    private val appVersion: String,
    private val versionCode: Int
) : BaseActivity() {
    private val firstViewModel: ForceUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // When another activity is started this one finishes, so neither the version fetch nor
        // onCreation runs.
        if (!navigateIfNeeded(this)) {
            firstViewModel.fetchAppCurrentVersion(
                appName,
                appVersion,
                versionCode
            )

            onCreation()
        }
    }

    abstract fun onCreation()

    open fun mandatoryActivityToNavigate(): Class<*>? = null

    /**
     * Subclasses must call this themselves; it calls onForceUpdate only for a non-null result with
     * needsUpdate set.
     */
    fun observeForceUpdate() = with(firstViewModel) {
      forceUpdateLiveData.observe(this@UpdateCheckActivity) {
        if (it != null && it.needsUpdate) {
            onForceUpdate(it.updateMessage)
        }
      }
    }

    abstract fun onForceUpdate(mustUpdateMessage: String)

    private fun navigateIfNeeded(activity: UpdateCheckActivity): Boolean {
        // A mandatory activity from the subclass wins over pending steps, which go to
        // PremainActivity instead.
        activity.mandatoryActivityToNavigate()?.let {
            activity.startNextActivity(it)
            return true
        }

        if (activity.firstViewModel.checkPendingActions()) {
            activity.startNextActivity(PremainActivity::class.java)
            return true
        }
        return false
    }

    private fun UpdateCheckActivity.startNextActivity(clazz: Class<*>) {
        Logger.debug("Next activity: $clazz")
        startActivity(Intent(this, clazz))
        // Finishing means back navigation does not return to this activity.
        finish()
    }
}
