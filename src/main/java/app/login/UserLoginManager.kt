package app.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.preference.PreferenceManager
import analytics.AnalyticsLogger
import app.config.AppConfig
import app.core.putPreference
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.prefs.SharedPrefsHolder
import app.resource.TokenRefreshListener
import app.resource.TokenStore
import app.storage2.UserDatabase
import app.user3.LoginStatus
import app.user3.User as UserData
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telvania.user.common.data.model.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserLoginManager constructor(applicationContext: Context, userAppInfo: SharedPrefsHolder, nssacommonsAppInfo: TokenStore, userSharedPreferencesManager: UserDatabase, userRepository: UserRepository) {
  /**
   * Purpose: Handles user login with their email and password.
   * When to use: Use this function when you need to authenticate a user by checking their email and password.
   * Note: If the email differs from the last stored one, all locally stored user data is cleared.
   */
  suspend fun login(email: String, password: String, rememberMe: Boolean, deviceId: String): RepositoryResult<LoginStatus> {
    val result: RepositoryResult<LoginStatus> = this.userRepository.loginWithPassword(email, password, rememberMe, deviceId)
    if (result is SuccessResult) {
      val prefs: SharedPreferences = this.userAppInfo.appSharedPreferencesManager.preferences
      // A first login, with no stored email, also counts as a change and clears data.
      if (prefs.getString("APP_EMAIL", null) != email) {
        (this.userSharedPreferencesManager.editor as SharedPreferences).edit()?.clear()?.commit()
        LocalBroadcastManager.getInstance(this.userSharedPreferencesManager.context).sendBroadcast(Intent().setAction("ON_USER_SHARED_PREFERENCES_CLEANUP"))
        applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), 0).edit()?.clear()?.commit()

        // Launch database clearing asynchronously
        CoroutineScope(Dispatchers.IO).launch { AppConfig.databaseClearMethod() }
      }

      // This is read only after the repository reported success.
      val userData: UserData = this.userRepository.userInfo.loadUser()

      val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
      crashlytics.setUserId(userData.id)

      // Set userID once user is logged in successfully
      AnalyticsLogger.analytics.setUserId(userData.id)
      // If logged in, track successful login
      if (result.value == LoginStatus.LOGGED_IN) {
        val eventParams: Bundle = Bundle()
        eventParams.putBoolean("success", true)
        AnalyticsLogger.logEvent(eventParams, "try_user_login")

        // A messaging token is requested only when none is stored. The result arrives later,
        // through the listener, after login has returned.
        if (this.nssacommonsAppInfo.getToken().isEmpty()) {
          val firebaseTokenRefreshTask: Task<String> = FirebaseMessaging.getInstance().token
          firebaseTokenRefreshTask.addOnCompleteListener(TokenRefreshListener(this.nssacommonsAppInfo))
        }
      }

      // Store email for next login
      putPreference(userAppInfo.appSharedPreferencesManager.preferences, "APP_EMAIL", email)
      // The email is stored for every successful result, even when the status is not LOGGED_IN.
      return result
    } else if (result is ErrorResult) {
      // track unsuccessful user login
      val eventParams: Bundle = Bundle()
      eventParams.putBoolean("success", false)
      AnalyticsLogger.logEvent(eventParams, "try_user_login")
    }

    // A result that is neither a success nor an error is returned without logging an analytics
    // event.
    return (result)
  }

  val applicationContext: Context = applicationContext

  val userAppInfo: SharedPrefsHolder = userAppInfo

  val nssacommonsAppInfo: TokenStore = nssacommonsAppInfo

  val userSharedPreferencesManager: UserDatabase = userSharedPreferencesManager

  val userRepository: UserRepository = userRepository
}
