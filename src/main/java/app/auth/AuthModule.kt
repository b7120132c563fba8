package app.auth

import android.content.Context
import app.connection.HostConnection
import net.obnelia.HostSession

class AuthModule(applicationContext: Context) {
    /**
     * A non-numeric port resource makes toInt() throw at construction.
     */
    val settings: HostConnection = HostConnection(
        ip = applicationContext.getString(R.string.settings_ip_default),
        port = applicationContext.getString(R.string.settings_port_default).toInt()
    )
    /**
     * Must stay below settings, which is initialized first.
     */
    val sessionManager: HostSession = HostSession(applicationContext, settings)
}
