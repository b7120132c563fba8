/*
 * The application class sets up the app at process start. It tags Crashlytics and analytics with
 * the stored user id, routes Timber logging to Crashlytics, and forces light mode. It then
 * configures AppConfig and hands each feature module its DAOs from the one shared database.
 * Finally it applies preference defaults, registers activity callbacks, and starts two IO
 * coroutines that live as long as the process. The injected fields exist only after
 * super.onCreate() runs, so everything that reads them follows that call.
 */
package com.quadero.app

import analytics.AnalyticsLogger
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.config.AppConfig
import cards.CardsModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvania.nssacommons.logging.CrashlyticsTree
import com.quadero.app.common.data.SubeDataBase
import com.quadero.mysube.MySubeLibrary
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import recaptcha.RecaptchaClientInitializer
import points.PointsModule
import timber.log.Timber
import trips.TripsModule
import app.user3.EncryptedUserPrefs as UserInfo

@HiltAndroidApp
class SubeApp : Hilt_SubeApp() {

    /**
     * User preference store, read in onCreate only for the user id.
     */
    @Inject
    lateinit var userUserInfo: UserInfo

    @Inject
    lateinit var dataBase: SubeDataBase

    companion object {
        /**
         * Passed to AppConfig.configure as clientId.
         */
        const val CLIENT_ID = "mi-sube"
    }

    private fun initDarkMode() {
        // Forces light theme app-wide whatever the system setting is; the check skips the call
        // when the mode is already MODE_NIGHT_NO.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun initLog() {
        // From here on, Timber log calls are passed to CrashlyticsTree.
        Timber.plant(
            CrashlyticsTree()
        )
    }

    override fun onCreate() {
        // Hilt injects userUserInfo and dataBase here; reading either lateinit field earlier
        // throws UninitializedPropertyAccessException.
        super.onCreate()

        // Only tag crash reports and analytics once a real user id is known
        if (userUserInfo.getUserId() != "undefined") {
            FirebaseCrashlytics.getInstance().setUserId(userUserInfo.getUserId())
            AnalyticsLogger.analytics.setUserId(userUserInfo.getUserId())
        }
        initLog()
        initDarkMode()

        // The cache-clear callback wipes every table of the same database whose DAOs are handed to
        // the modules below, so all their stored data is cleared together.
        AppConfig.configure(
            appLabel = "App SUBE",
            mainActivity = MainActivity::class.java,
            clientId = CLIENT_ID,
            clearCacheCallback = { dataBase.clearAllTables() }
        )

        // Each module gets its DAOs once, in Application.onCreate, which runs before any activity
        // is created.
        val pointsDao = dataBase.pointDao()
        PointsModule.init(pointsDao)

        MySubeLibrary.init(dataBase.transactionDao(), dataBase.remoteKeyDao())
        CardsModule.init(
            dataBase.selbeRenDao(),
            dataBase.paymentCardDao(),
            dataBase.activityDao()
        )
        TripsModule.init(
            dataBase.lastTripDao(),
            dataBase.linesDao(),
            dataBase.pendingTransactionsDao()
        )

        // With readAgain false, defaults from R.xml.preferences are written only for keys never
        // set, so values the user changed are kept.
        PreferenceManager.setDefaultValues(
            this,
            com.quadero.app.R.xml.preferences,
            false
        )

        // Receives lifecycle events of every activity in the process.
        registerActivityLifecycleCallbacks(ListeningToActivityCallbacks())

        // The reCAPTCHA client is fetched once here; sign-up asks it for a token later.
        CoroutineScope(Dispatchers.IO).launch { RecaptchaClientInitializer.initialize(this@SubeApp) }

        // This scope is tied to no lifecycle, so collection continues until the process ends.
        CoroutineScope(Dispatchers.IO).launch {
            val medals = PointsModule.getMedals()
            // debounce(100) passes a value only after 100 ms without a newer one, and
            // distinctUntilChanged drops a repeat of the last passed value. For example, [1,2]
            // followed by [1,2,3] 50 ms later passes only [1,2,3]. The values are stored under the
            // "Medals" key.
            medals.debounce(100)
                .distinctUntilChanged()
                .collect { values ->
                    CrashlyticsTree().setIntArrayValue("Medals", values.toIntArray())
                }
        }
    }
}
