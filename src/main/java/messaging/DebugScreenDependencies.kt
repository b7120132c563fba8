package messaging

import app.logging.Logger2
import com.telvania.nssacommons.notifications.NssaCloudMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Where the cloud messages that the FCM service receives go: the app's screens collect them from
 * cloudMessageFlow (also cloudMessageEvents), and the debug screen shows the last one received.
 */
object DebugScreenDependencies {

    private val received = MutableSharedFlow<NssaCloudMessage>(extraBufferCapacity = 16)
    private val logged = MutableSharedFlow<NssaCloudMessage>(replay = 1, extraBufferCapacity = 16)

    val cloudMessageFlow: SharedFlow<NssaCloudMessage> = received
    val cloudMessageEvents: SharedFlow<NssaCloudMessage> = received

    /** The last message received, for the debug screen. */
    val cloudMessages: SharedFlow<NssaCloudMessage> = logged

    /** The FCM service's way in: every parsed message reaches the app and the debug screen. */
    object requestLimiter {
        fun publish(message: NssaCloudMessage) {
            logged.tryEmit(message)
            received.tryEmit(message)
        }
    }

    /** A message that no part of the app handles is only kept for the debug screen. */
    object logger {
        fun log(message: NssaCloudMessage) {
            Logger2.debug("Cloud message not handled: $message")
            logged.tryEmit(message)
        }
    }
}
