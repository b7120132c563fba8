/*
 * Builds a host connection from the default IP and port resources and a session on it, then runs
 * either a login or a device-information send over that connection. Each exchange opens the
 * connection and lets a builder fill a two-slot buffer array. It then reports the builder's code
 * as a failure or trades the buffers with the host, and always closes the connection afterwards. A
 * socket failure during the exchange gives null.
 */
package app.auth

import android.content.Context
import com.quadero.app.R
import connection.HostConnection
import com.quadero.subemobileclient.communication.SocketCommunicationException
import net.obnelia.HostSession

class AuthModule(applicationContext: Context) {
    val settings: HostConnection = HostConnection(
        ip = applicationContext.getString(R.string.settings_ip_default),
        port = applicationContext.getString(R.string.settings_port_default).toInt()
    )
    val sessionManager: HostSession = HostSession(applicationContext, settings)

    /** The security library's answer to a login or to the device information: success, or its error code. */
    class LibraryResponse(val success: Boolean, val code: Int)

    /** Logs in with the card host; null when the host can't be reached. */
    fun authenticate(username: String, password: String): LibraryResponse? = exchange { buffers ->
        sessionManager.config.security.buildLogin(buffers, username.toByteArray(), password.toByteArray())
    }

    /**
     * Unlike authenticate, this never returns null: a socket failure is turned into a failed
     * response with code 917504.
     */
    fun deviceInfo(): LibraryResponse = exchange { buffers -> sessionManager.sendDeviceInfo(buffers) }
        ?: LibraryResponse(false, 917504)

    private fun exchange(build: (Array<ByteArray?>) -> Int): LibraryResponse? = try {
        settings.open()
        val buffers = arrayOfNulls<ByteArray>(2)
        val built = build(buffers)
        // Builder codes at or above 917504 are returned as failures without contacting the host;
        // for example, 917504 itself gives LibraryResponse(false, 917504), and 0 goes on to the
        // exchange.
        if (built >= 917504) LibraryResponse(false, built)
        else sessionManager.exchangeWithHost(buffers).let { LibraryResponse(it.done, it.status) }
    } catch (e: SocketCommunicationException) {
        null
    } finally {
        // Close errors are swallowed here, so a failing close can't replace the response or the
        // null already chosen by the try.
        try {
            settings.close()
        } catch (e: SocketCommunicationException) {
        }
    }
}
