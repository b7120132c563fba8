// Stands in for a fare validator (the device on a bus that the phone is held to): it talks with the phone's card
// emulation service over NFC, playing the validator's side of the trip payment: it opens the channel (SELECT of the
// AID 53554245234D69), answers the phone's MobHello with its own Diffie-Hellman key (the phone's 1536-bit prime,
// generator 2; the AES-128 key is the first 16 bytes of the SHA-1 of the shared secret), reads the phone's
// identification, asks for the trip (ValTrxInit), checks the trip token that the phone sends (its validators' HMAC,
// expiry, trips and balance left), debits the fare from it and gives it back (ValTrxResult), then confirms the
// transaction after the phone's ack (ValTrxResultAck). Messages after the hello are AES/CBC (zero IV) over the
// payload, its 0xAA padding and its CRC-32, followed by a status word. A token that it refuses is answered with
// its error code. It computes everything from what the phone sends and its own state: it uses no class of the app.
package stubs.device;

import android.nfc.cardemulation.HostApduService;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.zip.CRC32;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInValidator {

    private static final BigInteger PRIME = new BigInteger(
            "9DEF3CAFB939277AB1F12A8617A47BBBDBA51DF499AC4C80BEEEA9614B19CC4D5F4F5F556E27CBDE51C6A94BE4607A291558903BA0D0F843"
                    + "80B655BB9A22E8DCDF028A7CEC67F0D08134B1C8B97989149B609E0BE3BAB63D47548381DBC5B1FC764E3F4B53DD9DA1158BFD3E2B9C8CF56E"
                    + "DF019539349627DB2FD53D24B7C48665772E437D6C7F8CE442734AF7CCB7AE837C264AE3A9BEB87F8A2FE9B8B5292E5A021FFF5E91479E8CE7"
                    + "A28C2442C6F315180F93499A234DCF76E3FED135F9BB", 16);
    private static final int PROTOCOL_VERSION = 4;
    private static final byte[] OK = {(byte) 0x90, 0x00};
    /** The validator's error codes that the phone knows: the token's, and its own for a message it could not read. */
    public static final String INVALID_TOKEN = "800A", NO_TRIPS_LEFT = "800B", EXPIRED = "800C", NO_CREDIT = "800D", BAD_MESSAGE = "8004";

    /** What the phone's steps of one tap gave: the phone's last answer, and whether the trip was paid. */
    public static final class Tap {
        public final String phoneAnswer;
        public final boolean paid;
        public final int balanceLeft;

        Tap(byte[] answer, boolean paid, int balanceLeft) {
            this.phoneAnswer = HexFormat.of().withUpperCase().formatHex(answer);
            this.paid = paid;
            this.balanceLeft = balanceLeft;
        }

        @Override
        public String toString() {
            return paid ? "pagado, saldo " + balanceLeft : "no pagado, respuesta " + phoneAnswer;
        }
    }

    private final byte[] validatorKey;
    private final int fare;
    private final short line, bus;
    private final SecureRandom random = new SecureRandom();
    private int trips;
    /** A fault to play once, in the next tap: a message whose CRC is wrong, or a pause before a step. */
    private String fault;
    private Runnable pause;
    /** The CRC-32 of the user's id and of the phone's id that the phone's last ValTrxInit carried. */
    public byte[] idChecksums;

    /** A validator of a bus of that line, keyed with the backend's validator key, charging fare (cents) a trip. */
    public StandInValidator(byte[] validatorKey, int fare, int line, int bus) {
        this.validatorKey = validatorKey.clone();
        this.fare = fare;
        this.line = (short) line;
        this.bus = (short) bus;
    }

    /** The next tap's ValHello goes with a wrong CRC (e.g. a bad read on the radio link). */
    public void corruptNextHello() {
        fault = "crc";
    }

    /** The next tap stops before the validator's result (ValTrxResult), runs whileAway, then goes on. */
    public void pauseBeforeResult(Runnable whileAway) {
        pause = whileAway;
    }

    /** The phone held to the validator: the exchange, step by step, then the phone leaves the field. */
    public Tap tap(HostApduService phone) {
        try {
            return exchange(phone);
        } finally {
            fault = null;
            pause = null;
            phone.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);
        }
    }

    private Tap exchange(HostApduService phone) {
        byte[] aid = HexFormat.of().parseHex("53554245234D69");
        byte[] select = ByteBuffer.allocate(6 + aid.length).put(HexFormat.of().parseHex("00A40400")).put((byte) aid.length).put(aid).array();
        byte[] mobHello = phone.processCommandApdu(select, null);
        byte[] helloPayload = frame(mobHello);
        if (helloPayload == null || helloPayload.length != 199 || !Arrays.equals(crc(Arrays.copyOf(helloPayload, 195)), Arrays.copyOfRange(helloPayload, 195, 199))) {
            return new Tap(mobHello, false, 0);
        }
        BigInteger phoneKey = new BigInteger(1, Arrays.copyOfRange(helloPayload, 2, 194));

        // ValHello: the validator's key share, and the check block under the key that both now hold.
        BigInteger secret = new BigInteger(PRIME.bitLength() - 1, random);
        byte[] aesKey = Arrays.copyOf(sha1(fixed(phoneKey.modPow(secret, PRIME))), 16);
        int nonce = (random.nextInt(7848990) + 523265) * 513 + PROTOCOL_VERSION;
        ByteBuffer hello = ByteBuffer.allocate(219).putInt(nonce).put((byte) 192).put(fixed(BigInteger.TWO.modPow(secret, PRIME)))
                .put(aes(Cipher.ENCRYPT_MODE, aesKey, HexFormat.of().parseHex("0000000000000000000000000000AA55")));
        byte[] helloCrc = crc(Arrays.copyOf(hello.array(), 213));
        if ("crc".equals(fault)) helloCrc[0] ^= 0x01;
        hello.put(helloCrc).put(OK);
        byte[] identification = open(aesKey, phone.processCommandApdu(hello.array(), null));
        if (identification == null || identification[0] != 1) {
            return new Tap(identification == null ? last : identification, false, 0);
        }

        // ValTrxInit: the trip that this validator offers (line, bus, fare, time), which the phone answers with its token.
        byte[] tripData = ByteBuffer.allocate(53).putShort(line).putShort(bus).putInt(fare).put(seconds(now())).array();
        byte[] trxInit = open(aesKey, phone.processCommandApdu(seal(aesKey, (byte) 2, tripData, 60), null));
        if (trxInit == null || trxInit[0] != 3) {
            return new Tap(trxInit == null ? last : trxInit, false, 0);
        }
        byte[] token = Arrays.copyOfRange(trxInit, 1, 124);
        idChecksums = Arrays.copyOfRange(trxInit, 128, 136);
        String refusal = refusal(token);
        if (pause != null) pause.run();
        if (refusal != null) {
            byte[] error = seal(aesKey, null, ByteBuffer.allocate(12).put(HexFormat.of().parseHex(refusal)).put(aa(10)).array(), 12);
            return new Tap(phone.processCommandApdu(error, null), false, 0);
        }

        // ValTrxResult: the token with the fare debited and this trip as its last one, signed again for the backend.
        ByteBuffer updated = ByteBuffer.wrap(token.clone());
        int balance = updated.getInt(65) - fare;
        int tgc = Math.max(updated.getInt(72), updated.getInt(9)) + 1;
        updated.putInt(65, balance).put(69, (byte) (updated.get(69) - 1)).putShort(70, line).putInt(72, tgc).putShort(76, bus)
                .put(78, (byte) 1).put(79, (byte) 0).putInt(80, fare).put(84, seconds(now())).putShort(89, (short) ++trips);
        updated.put(91, hmac(Arrays.copyOf(updated.array(), 91)));
        byte[] record = ByteBuffer.allocate(80).put(Arrays.copyOfRange(token, 1, 9)).putInt(tgc).putInt(fare).putInt(balance)
                .putShort(line).putShort(bus).put(seconds(now())).array();
        byte[] result = ByteBuffer.allocate(3 + 123 + 80).put((byte) 4).put(OK).put(updated.array()).put(record).array();
        byte[] ack = open(aesKey, phone.processCommandApdu(seal(aesKey, null, result, 220), null));
        if (ack == null || ack[0] != 5) {
            return new Tap(ack == null ? last : ack, false, 0);
        }

        // ValTrxResultAck: the transaction as the validator confirms it.
        byte[] confirmed = ByteBuffer.allocate(2 + record.length).put((byte) 6).put((byte) record.length).put(record).array();
        byte[] end = phone.processCommandApdu(seal(aesKey, null, confirmed, 140), null);
        return new Tap(end, Arrays.equals(end, OK), balance);
    }

    /** Why the validator refuses the token, or null: its HMAC, its expiry, its trips and its balance. */
    private String refusal(byte[] token) {
        ByteBuffer t = ByteBuffer.wrap(token);
        if (token[0] != 2 || !MessageDigest.isEqual(hmac(Arrays.copyOf(token, 91)), Arrays.copyOfRange(token, 91, 123))) return INVALID_TOKEN;
        long expires = ByteBuffer.allocate(8).put(new byte[3]).put(token, 21, 5).getLong(0);
        if (expires < now()) return EXPIRED;
        if (t.get(69) <= 0) return NO_TRIPS_LEFT;
        if (t.getInt(65) < fare) return NO_CREDIT;
        return null;
    }

    private byte[] last = new byte[0];

    /** The phone's frame D2 | prefix | 00 | 00 | length | payload | 00: its payload, or null (the phone answered a status word). */
    private byte[] frame(byte[] answer) {
        last = answer;
        if (answer == null || answer.length < 7 || answer[0] != (byte) 0xD2) return null;
        int length = answer[4] & 0xFF;
        return answer.length == length + 6 ? Arrays.copyOfRange(answer, 5, 5 + length) : null;
    }

    /** The phone's encrypted frame, opened and its CRC checked: the message, or null. */
    private byte[] open(byte[] aesKey, byte[] answer) {
        byte[] payload = frame(answer);
        if (payload == null || payload.length % 16 != 0 || payload.length == 0) return null;
        byte[] plain = aes(Cipher.DECRYPT_MODE, aesKey, payload);
        byte[] message = Arrays.copyOf(plain, plain.length - 4);
        return Arrays.equals(crc(message), Arrays.copyOfRange(plain, plain.length - 4, plain.length)) ? message : null;
    }

    /** A message of size bytes (command, data, 0xAA padding), its CRC, encrypted, then the status word 9000. */
    private byte[] seal(byte[] aesKey, Byte command, byte[] data, int size) {
        ByteBuffer message = ByteBuffer.allocate(size);
        if (command != null) message.put(command);
        message.put(data).put(aa(message.remaining()));
        byte[] plain = ByteBuffer.allocate(size + 4).put(message.array()).put(crc(message.array())).array();
        return ByteBuffer.allocate(plain.length + 2).put(aes(Cipher.ENCRYPT_MODE, aesKey, plain)).put(OK).array();
    }

    private static byte[] aa(int count) {
        byte[] padding = new byte[count];
        Arrays.fill(padding, (byte) 0xAA);
        return padding;
    }

    /** A number as exactly 192 bytes, big-endian. */
    private static byte[] fixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[192];
        int n = Math.min(raw.length, 192);
        System.arraycopy(raw, raw.length - n, out, 192 - n, n);
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static byte[] seconds(long epochSeconds) {
        return Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(epochSeconds).array(), 3, 8);
    }

    private static byte[] crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return ByteBuffer.allocate(4).putInt((int) crc.getValue()).array();
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(validatorKey, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
