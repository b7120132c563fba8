/*
 * Runs a client session with a host over a socket and passes every message through a security
 * wrapper that works on a two-slot buffer array. The code puts input in slot 0, and after each
 * transact call it reads slot 1 as the bytes to send or return. exchangeWithHost repeats send,
 * receive and transact until the wrapper reports 3 or an error status. encryptedExchange makes one
 * round: encrypt, send, receive, decrypt. sendDeviceInfo only asks the wrapper to build a device
 * block. The constructor initializes the wrapper before any of these run.
 */
package net.obnelia;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.security.SecurityLibException;
import com.quadero.subemobileclient.security.SecurityWrapper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;

import exchange.ExchangeResult;
import connection.HostConnection;

/**
 * Host client.
 */
public final class HostSession {

    public final SessionConfig config;

    public final HostConnection connection;

    public HostSession(Context context, HostConnection connection) {
        SessionConfig config = new SessionConfig();
        config.security = new SecurityWrapper();
        // All three methods call into the wrapper, so it is initialized here before the session is
        // usable.
        config.security.initialize();
        config.context = context;
        config.version = "2.7.25";

        this.config = config;
        this.connection = connection;
    }

    /**
     * Exchanges data with the host until the security layer reports
     * completion (status 3) or an error.
     */
    public ExchangeResult exchangeWithHost(byte[][] buffers) throws SocketCommunicationException {
        ExchangeResult result = new ExchangeResult();
        result.done = false;

        // The first pass sends whatever the caller left in buffers[1]; later passes send what
        // transact wrote there. The loop has no bound while transact keeps returning a status
        // below 917504 other than 3.
        while (true) {
            if (result.done) break;

            // Send to host
            byte[] payload = buffers[1];

            try {
                OutputStream outputStream = connection.socket.getOutputStream();
                DataOutputStream stream = new DataOutputStream(outputStream);
                stream.flush();
                // An empty payload is not written, but the host is still read, so a round can be
                // receive-only.
                if (payload.length > 0) {
                    stream.write(payload, 0, payload.length);
                    stream.flush();
                }
            } catch (IOException e) {
                throw new SocketCommunicationException("Error durante el envío de datos al host");
            }

            // Read from host
            byte[] data;
            try {
                data = connection.receive();
            } catch (IOException e) {
                throw new SocketCommunicationException("Error durante la recepción de datos del host");
            }

            // The host's reply replaces slot 0 so that transact works on the received bytes.
            buffers[0] = data;

            int result3 = config.security.transact(buffers, 1);

            // Error statuses return at once with done still false; for example, 917504 yields done
            // false and status 917504, so callers tell failure from completion by done.
            if (result3 >= 917504) {
                result.status = result3;
                return result;
            }

            // With done set, the loop exits at its top check without sending again.
            if (result3 == 3) {
                result.done = true;
                result.status = result3;
            }
        }

        return result;
    }

    /**
     * Encrypts the payload, sends it to the host and returns the
     * decrypted response.
     */
    public byte[] encryptedExchange(byte[] source) throws SocketCommunicationException, SecurityLibException {
        // Slot 0 carries the source bytes; slot 1 starts null and is read as the payload after the
        // mode 2 call.
        byte[][] buffers = {source, null};

        int result = config.security.transact(buffers, 2);
        if (result >= 917504) {
            throw new SecurityLibException("Error durante la encriptacion");
        }

        // Send to the host
        byte[] payload = buffers[1];

        try {
            OutputStream outputStream = connection.socket.getOutputStream();
            DataOutputStream stream = new DataOutputStream(outputStream);
            stream.flush();
            if (payload.length > 0) {
                stream.write(payload, 0, payload.length);
                stream.flush();
            }
        } catch (IOException e) {
            throw new SocketCommunicationException("Error durante el envío de datos al host");
        }

        // Read from host
        byte[] data;
        try {
            data = connection.receive();
        } catch (IOException e) {
            throw new SocketCommunicationException("Error durante la recepción de datos del host");
        }

        buffers[0] = data;

        // The same buffer array is reused, so this call sees the reply in slot 0.
        result = config.security.transact(buffers, 1);

        if (result >= 917504) {
            throw new SecurityLibException("Error durante la desencriptacion");
        }

        // Returns what the mode 1 call left in slot 1.
        return buffers[1];
    }

    /**
     * Builds the device information block into the buffers.
     */
    public int sendDeviceInfo(byte[][] buffers) {
        // Get device info
        String androidId = Settings.Secure.getString(
                                config.context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

        // The Android ID is parsed as base 16 and rewritten in decimal; for example, "ff" becomes
        // "255". A non-hex ID throws NumberFormatException.
        BigInteger bigInteger = new BigInteger(androidId, 16);
        String intAndroidId = bigInteger.toString();

        // Get platform and app info
        int sdkInt = Build.VERSION.SDK_INT;
        String manufacturers = Build.MANUFACTURER;
        String modeles = Build.MODEL;
        String appVerName = config.version;

        // Each field is passed as UTF-8 bytes; the SDK level goes as its decimal text, so 33 is
        // sent as the bytes of "33".
        int result = config.security.buildDeviceInfo(buffers,
                intAndroidId.getBytes(Charset.forName("UTF-8")),
                Integer.toString(sdkInt).getBytes(Charset.forName("UTF-8")),
                manufacturers.getBytes(Charset.forName("UTF-8")),
                modeles.getBytes(Charset.forName("UTF-8")),
                appVerName.getBytes(Charset.forName("UTF-8")));

        if (result == 1) {
            return 1;
        }

        return result;
    }

}
