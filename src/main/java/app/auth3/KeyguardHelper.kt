package app.auth3

import android.app.KeyguardManager
import android.content.Context

/** The screen lock (PIN, pattern or password). */
object KeyguardHelper {

    fun getKeyguardManager(context: Context?): KeyguardManager? =
        context?.getSystemService(KeyguardManager::class.java)

    fun isKeyguardSecure(manager: KeyguardManager): Boolean = manager.isKeyguardSecure
}
