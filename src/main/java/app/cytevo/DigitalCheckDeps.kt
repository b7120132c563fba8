package app.cytevo

import Pf.M0_2
import android.content.Context
import app.user3.EncryptedUserPrefs
import app.version.SystemUtils
import updateversion.UpdateVersionAppRepository
import draviTra.DraviTraRepository

class DigitalCheckDeps(
    context: Context,
    userInfo: EncryptedUserPrefs,
    subeDigitalDataRepository: DraviTraRepository,
    systemUtils: SystemUtils,
    updateVersionAppRepository: UpdateVersionAppRepository
) {

    val digitalDataRepository = subeDigitalDataRepository
    val systemUtils = systemUtils
    val updateVersionRepository = updateVersionAppRepository
    /**
     * ContinuousCheck.run loops only while this is set and active.
     */
    var syncJob: M0_2? = null
}
