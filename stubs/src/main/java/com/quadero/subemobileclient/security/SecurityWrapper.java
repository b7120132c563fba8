// Stands in for the card host's security library (SecurityWrapper, a native library of the card host's maker; no
// class or binary of it is here). It frames what the app sends to the card host and reads what the host answers,
// as the stand-in card host (stubs.server.CardHost) expects; it encrypts nothing. Its one piece of state is the
// session that the host grants at a login, which each later device-information block carries, as the real
// library keeps its session for the app's process.
package com.quadero.subemobileclient.security;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SecurityWrapper {

    /** A frame: two length bytes, then its kind and its body. */
    public static final byte DEVICE_INFO = 'D';
    public static final byte LOGIN = 'L';
    public static final byte COMMAND = 'C';
    /** The host's answers: a status (four bytes), a session granted at a login, or a record. */
    public static final byte STATUS = 'S';
    public static final byte SESSION = 'T';
    public static final byte RECORD = 'R';

    /** Done: the exchange is over and went well. Codes from 917504 up are the library's and the host's errors. */
    public static final int DONE = 3;
    public static final int ERROR = 917504;

    private static volatile byte[] session = new byte[0];

    public void initialize() {
    }

    /** The app's device information, with the session of the last login, ready to send in buffers[1]. */
    public int buildDeviceInfo(byte[][] buffers, byte[] androidId, byte[] sdk, byte[] manufacturer, byte[] model, byte[] version) {
        buffers[1] = frame(DEVICE_INFO, join(androidId, sdk, manufacturer, model, version, session));
        return 1;
    }

    /** This library's version, which it gives the host with each login. */
    public static final int VERSION = 1;

    /** A login with the user's name and password (the app's access token), ready to send in buffers[1]. */
    public int buildLogin(byte[][] buffers, byte[] user, byte[] password) {
        buffers[1] = frame(LOGIN, join(user, password, Integer.toString(VERSION).getBytes(StandardCharsets.UTF_8)));
        return 1;
    }

    /**
     * Mode 2: frames buffers[0] as a command to the host, in buffers[1]. Mode 1: reads the host's frame in
     * buffers[0]: a record's bytes go to buffers[1] (0), a granted session is kept (done), a status is given back
     * as it is (done, or the host's error code).
     */
    public int transact(byte[][] buffers, int mode) {
        if (mode == 2) {
            buffers[1] = frame(COMMAND, buffers[0]);
            return 0;
        }
        byte[] in = buffers[0];
        if (in == null || in.length < 3) {
            return ERROR;
        }
        byte[] body = Arrays.copyOfRange(in, 3, in.length);
        switch (in[2]) {
            case RECORD:
                buffers[1] = body;
                return 0;
            case SESSION:
                session = body;
                buffers[1] = new byte[0];
                return DONE;
            case STATUS:
                buffers[1] = new byte[0];
                return body.length == 4 ? ByteBuffer.wrap(body).getInt() : ERROR;
            default:
                return ERROR;
        }
    }

    private static byte[] frame(byte kind, byte[] body) {
        int length = body.length + 1;
        byte[] out = new byte[length + 2];
        out[0] = (byte) (length >> 8);
        out[1] = (byte) length;
        out[2] = kind;
        System.arraycopy(body, 0, out, 3, body.length);
        return out;
    }

    /** The fields, each after its two length bytes. */
    private static byte[] join(byte[]... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] field : fields) {
            out.write(field.length >> 8);
            out.write(field.length);
            out.write(field, 0, field.length);
        }
        return out.toByteArray();
    }

    /** For the stand-in host: the fields of a device-information or login body. */
    public static String[] fields(byte[] body) {
        java.util.List<String> fields = new java.util.ArrayList<>();
        for (int i = 0; i + 1 < body.length; ) {
            int length = ((body[i] & 0xFF) << 8) | (body[i + 1] & 0xFF);
            fields.add(new String(body, i + 2, length, StandardCharsets.UTF_8));
            i += 2 + length;
        }
        return fields.toArray(new String[0]);
    }
}
