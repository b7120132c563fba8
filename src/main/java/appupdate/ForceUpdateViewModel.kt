/*
 * Checks whether the app must be updated. It normalizes the version string and asks
 * UpdateVersionAppRepository for a MandatoryUpdateResult, which it posts to forceUpdateLiveData.
 * If the call fails, it posts the repository's fallback result for the same versionCode instead.
 * The work goes through callRepositoryMethod2 from the base class, together with the result and
 * error handlers. Because postValue is used, the LiveData can be set from a background thread.
 */
package appupdate

import androidx.lifecycle.MutableLiveData
import app.logging.Logger2 as Logger
import app.updateversion.UpdateVersionAppRepository
import session.UserContext

class ForceUpdateViewModel internal constructor(
    val checkPremainPendingActionsUseCase: UserContext,
    val updateVersionAppRepository: UpdateVersionAppRepository
) : BaseAuthViewModel() {

    val forceUpdateLiveData = MutableLiveData<MandatoryUpdateResult>()

    fun checkPendingActions() = checkPremainPendingActionsUseCase.hasPendingSteps

    /**
     * Only appVersion is parsed; appName and versionCode reach the repository unchanged.
     */
    fun fetchAppCurrentVersion(
        appName: String,
        appVersion: String,
        versionCode: Int
    ) = callRepositoryMethod2(
        repositoryMethod = {
            // Normaliza la versión a mayor.menor.parche; lo que va tras "-" es el sufijo
            val versionParts = appVersion.split("-")
            val suffix = if (versionParts.size == 2) versionParts[1] else ""
            val numbers = versionParts[0].split(".").map { it.toInt() }
            var major = "0"
            var minor = "0"
            var patch = "0"
            if (numbers.isNotEmpty()) {
                // Example: "2.5-beta" splits into "2.5" and "beta", giving numbers [2, 5], suffix
                // "beta" and version "2.5.0". A bare "3" gives "3.0.0", and parts after the third
                // number are dropped. A part that is not an integer makes toInt throw.
                major = numbers[0].toString()
                if (numbers.size >= 2) minor = numbers[1].toString()
                if (numbers.size >= 3) patch = numbers[2].toString()
            }
            val version = "$major.$minor.$patch"
            Logger.debug(
                StringBuilder(" \n Version Control \n -------------------------------------------------------------- \n")
                    .append(" input:            $appVersion")
                    .append("\n -------------------------------------------------------------- \n")
                    .append(" mayor:            $major").append('\n')
                    .append(" minor:            $minor").append('\n')
                    .append(" patch:            $patch").append('\n')
                    .append(" suffix:           $suffix")
                    .append("\n -------------------------------------------------------------- \n")
                    .append(" output:           $version").append('\n')
                    .toString()
            )
            updateVersionAppRepository.checkMandatoryUpdate(versionCode, appName, version)
        },
        onResult = { forceUpdateLiveData.postValue(it) },
        onError = { forceUpdateLiveData.postValue(updateVersionAppRepository.fallbackMandatoryUpdate(versionCode)) }
    )
}
