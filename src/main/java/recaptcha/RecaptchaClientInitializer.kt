/*
 * Fetches a reCAPTCHA client for the app and stores it in RecaptchaManager. If the fetch fails,
 * the error is only logged.
 */
package recaptcha

import app.logging.Logger2 as Logger
import com.google.android.recaptcha.Recaptcha
import com.quadero.app.SubeApp

object RecaptchaClientInitializer {

    /**
     * Suspends until the fetch completes or fails.
     */
    suspend fun initialize(app: SubeApp) {
        try {
            val client = Recaptcha.fetchClient(app, "YOUR_RECAPTCHA_SITE_KEY")
            RecaptchaManager.recaptchaClient = client
        } catch (e: Exception) {
            Logger.error("Error fetching RecaptchaClient: $e")
        }
    }

}
