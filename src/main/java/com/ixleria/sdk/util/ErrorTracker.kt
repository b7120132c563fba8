/*
 * Reports SDK errors to Sentry through the hub held by SentryHolder. init builds the options,
 * initialises that holder and attaches the public key as a scope extra. addExtra and send both
 * reach Sentry through SentryHolder.hub with a safe call, so they do nothing while it is null.
 * send also mirrors each message to SdkLogger and skips everything when test classes are on the
 * classpath.
 */
package com.ixleria.sdk.util

import android.content.Context
import android.util.Base64
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.exception.LyraException
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.Message
import tracking.SentryHolder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

internal object ErrorTracker {

    /**
     * Evaluated once on first use; true if either the Espresso class or the JUnit Test class can
     * be loaded.
     */
    private val isRunningTest: Boolean by lazy {
        try {
            Class.forName("android.support.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            try {
                Class.forName("org.junit.Test")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    fun addExtra(name: String, value: String) {
        SentryHolder.hub?.configureScope { scope ->
            scope.setExtra(
                name,
                value
            )
        }
    }

    /**
     * Produces URL-safe Base64 without padding: '+' becomes '-', '/' becomes '_', and '=' and
     * newlines are removed. Flag 0 is DEFAULT, which wraps output with line breaks, hence the
     * final replace. Example: "ab?" encodes to "YWI/" and is returned as "YWI_".
     */
    fun encodeToBase64(dataToEncode: String): String {
        return Base64.encodeToString(
            dataToEncode.toByteArray(StandardCharsets.UTF_8),
            0
        ).replace(Pattern.compile("\\+").toRegex(), "-")
            .replace(Pattern.compile("/").toRegex(), "_")
            .replace(Pattern.compile("=").toRegex(), "").replace("\n", "")
    }

    fun init(
        publicKey: String,
        ctx: Context,
        sdkMode: String
    ) {
        try {
            val options: SentryAndroidOptions = SentryAndroidOptions().apply {
                release = Lyra.sdkVersion
                dsn = android.util.Base64.decode(
                    "aHR0cHM6Ly80MjNlOTFmMGZjZTZiOWVjMzFjNGM4MzU1NDdiYWNlZUBvNDUwNTgzMzUxNTE4ODIyNC5pbmdlc3Quc2VudHJ5LmlvLzQ1MDU4NjE5MTk2NzAyNzI=",
                    0
                ).toString(Charsets.UTF_8)
                // Any sdkMode other than exactly "dev" reports to the PROD environment.
                environment = "PROD"
                if (sdkMode == "dev") {
                    environment = "DEV"
                }
            }
            SentryHolder.init(ctx, options)
            addExtra(
                "publicKey",
                publicKey
            )
        } catch (e: Exception) {
            // An Exception during setup is logged and swallowed, so init does not rethrow it to
            // its caller.
            SdkLogger.warning(
                this::class.java.name,
                exception = e
            )
        }
    }

    fun send(
        logger: Class<*>,
        message: String,
        eventLevel: SentryLevel = SentryLevel.ERROR,
        extraDatas: Map<String, String>? = null,
        e: LyraException? = null
    ) {
        if (!isRunningTest) {
            val sentryMessage = Message().apply {
                this.message = message
            }

            val event = SentryEvent().apply {
                this.message = sentryMessage
                level = eventLevel
                this.logger = logger.name
            }.also {
                // extraDatas and exception details go into this event's contexts only, unlike
                // addExtra, whose scope extras apply to every later event.
                if (extraDatas != null) {
                    it.contexts["extraDatas"] = extraDatas
                }
                if (e != null) {
                    it.throwable = e
                    it.contexts["Exception"] = mapOf(
                        "errorCode" to e.errorCode,
                        "errorMessage" to e.errorMessage,
                        "detailErrorCode" to e.detailErrorCode,
                        "detailErrorMessage" to e.detailErrorMessage
                    )
                }
            }

            // Local logging happens before capture; every level other than DEBUG, INFO and
            // WARNING, including ERROR and FATAL, is logged as an error.
            when (eventLevel) {
                SentryLevel.DEBUG -> SdkLogger.debug(message)
                SentryLevel.INFO -> SdkLogger.info(message)
                SentryLevel.WARNING -> SdkLogger.warning(message)
                else -> SdkLogger.error(message)
            }

            SentryHolder.hub?.captureEvent(event, Hint())
        }
    }
}
