package util

import android.content.Context
import com.quadero.app.R

/** The card's status codes after a command list (as the card host sends them, hex) and their messages. */
object CoroutineLauncher {

    @JvmStatic
    fun messageForCode(context: Context, code: String): String = context.getString(
        when (code) {
            "6402", "6403", "6404" -> R.string.recharge_status_refused
            else -> R.string.recharge_status_none_pending
        }
    )
}
