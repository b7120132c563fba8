/*
 * Receives Firebase cloud messages and token refreshes. Each incoming message is first written to
 * the debug log with its sender, notification title and body, and data map. It is then parsed by
 * MessageParser and published to DebugScreenDependencies.requestLimiter, and messages without an
 * identifyFeature are logged as errors and dropped. A new token is stored in preferences, and the
 * MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY flag is set to true.
 */
package com.telvania.nssacommons.notifications

import app.core.putPreference
import app.logging.Logger2
import app.resource.TokenStore
import com.google.firebase.messaging.RemoteMessage
import com.telvania.nssacommons.notifications.NssaCloudMessage.IncompleteDefinitionException
import com.telvania.nssacommons.notifications.NssaCloudMessage.MessageParser
import javax.inject.Inject
import messaging.DebugScreenDependencies
import messaging.HiltMessagingService

class NssaFirebaseMessagingService : HiltMessagingService() {

    @Inject
    lateinit var appInfo: TokenStore

    override fun onMessageReceived(cloudMessage: RemoteMessage) {

        val logMessage =
            (" \n  \n" +
                    "================================\n" +
                    "   RemoteMessage Notification   \n" +
                    "================================\n")
                .plus(
                    " From:  " + cloudMessage.from
                            + "\n-------------------------------\n"
                ).plus(
                    " Title: " + cloudMessage.notification?.title + '\n'
                )
                .plus(
                    " Body:  " + cloudMessage.notification?.body
                            + "\n-------------------------------\n"
                )
                .plus(
                    " Data:  " + cloudMessage.data
                            + "\n-------------------------------\n \n"
                )

        Logger2.debug(logMessage)

        // Only IncompleteDefinitionException is caught here, because the parser already absorbs
        // malformed JSON in the body field.
        try {
            val message = MessageParser.parse(cloudMessage)
            DebugScreenDependencies.requestLimiter.publish(message)
        } catch (ex: IncompleteDefinitionException) {
            Logger2.error(ex)
        }
    }

    override fun onNewToken(token: String) {
        Logger2.debug("Refreshed token: $token")
        appInfo.appSharedPreferencesManager.preferences.putPreference(
            "NSSACOMMONS_CLOUD_MESSAGING_TOKEN_KEY", token
        )
        // Set to true on every refresh, with no check of whether the token matches the one already
        // stored.
        appInfo.appSharedPreferencesManager.putBoolean("MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY", true)
    }

}
