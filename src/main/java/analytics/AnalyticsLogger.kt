package analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's events to Firebase Analytics. */
object AnalyticsLogger {

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext) }

    fun logEvent(bundle: Bundle, name: String) = analytics.logEvent(name, bundle)

    fun log(bundle: Bundle, name: String) = analytics.logEvent(name, bundle)
}

/** The same event, for the callers that name it event. */
fun logEvent(bundle: Bundle, event: String) = AnalyticsLogger.logEvent(bundle, event)
