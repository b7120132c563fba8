// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha), which the registry does not
// serve: only the members the app calls. The client asks no server; its token is computed from the site key
// and the action, so the same action always gets the same token.
package com.google.android.recaptcha

import android.app.Application
import java.security.MessageDigest

/** An action that a token is asked for; the app uses the two predefined ones. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")
    }

    override fun toString(): String = action
}

/** Hands out a token for an action. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

object Recaptcha {
    /** A client for [siteKey]; there is no network step to fail. */
    @JvmStatic
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        StandInClient(siteKey)

    private class StandInClient(private val siteKey: String) : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$siteKey:${action.action}".toByteArray(Charsets.UTF_8))
            return Result.success(action.action + "." + digest.joinToString("") { "%02x".format(it) })
        }
    }
}
