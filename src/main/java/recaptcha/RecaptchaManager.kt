package recaptcha

import app.logging.Logger2 as Logger
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

object RecaptchaManager {

    /**
     * Only RecaptchaClientInitializer assigns this, and it just logs a failed fetch, so execute
     * can find this unset and throw.
     */
    lateinit var recaptchaClient: RecaptchaClient

    /**
     * Calls the Recaptcha service. On success, calls the lambda with the Recaptcha token. On failure, logs the
     * error and calls the lambda with an empty string.
     */

    suspend fun execute(action: RecaptchaAction2, lambda: (String) -> Unit) {
        val recaptchaAction = when (action) {
            RecaptchaAction2.LOGIN -> RecaptchaAction.LOGIN
            RecaptchaAction2.SIGNUP -> RecaptchaAction.SIGNUP
        }
        recaptchaClient.execute(recaptchaAction)
            .onSuccess(lambda)
            .onFailure {
                Logger.error(it)
                lambda.invoke("")
            }
    }

}
