package tracking

import android.content.Context
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.android.core.SentryAndroidOptions
import java.io.File

/**
 * The payment SDK's own Sentry hub, apart from any that the host app sets up; null until [init]
 * succeeds.
 */
internal object SentryHolder {

    var hub: IHub? = null
        private set

    /** The events wait in the app's cache, in a folder of their own, until they are sent. */
    fun init(context: Context, options: SentryAndroidOptions) {
        options.cacheDirPath = File(context.cacheDir, "payment-sdk-sentry").absolutePath
        hub = Hub(options)
    }
}
