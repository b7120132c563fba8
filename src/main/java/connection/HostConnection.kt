package connection

import com.quadero.subemobileclient.communication.SocketCommunicationException
import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/**
 * The socket to the card host. The one setting `sube.hosts` (see httpclient.HttpClientFactory) points it at
 * another machine when it holds a `tcp://<host>:<port>` entry; otherwise the address given here stands.
 */
class HostConnection(val ip: String, val port: Int) {

    @JvmField
    var socket: Socket? = null

    @Throws(SocketCommunicationException::class)
    fun open() {
        val target = System.getProperty("sube.hosts").orEmpty().split(' ', ',')
            .firstOrNull { it.startsWith("tcp://") }?.let { URI(it) }
        try {
            socket = Socket().apply {
                connect(InetSocketAddress(target?.host ?: ip, target?.port?.takeIf { it >= 0 } ?: port), 15000)
                soTimeout = 15000
            }
        } catch (e: IOException) {
            throw SocketCommunicationException("No se pudo conectar con el host")
        }
    }

    /** One frame of the host: its two length bytes and what they count. */
    @Throws(IOException::class)
    fun receive(): ByteArray {
        val input = DataInputStream(socket!!.getInputStream())
        val length = input.readUnsignedShort()
        val frame = ByteArray(length + 2)
        frame[0] = (length shr 8).toByte()
        frame[1] = length.toByte()
        input.readFully(frame, 2, length)
        return frame
    }

    @Throws(SocketCommunicationException::class)
    fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
            throw SocketCommunicationException("Error al cerrar la conexión con el host")
        }
    }
}
