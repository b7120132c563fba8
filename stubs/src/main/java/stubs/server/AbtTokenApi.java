// Stands in for https://api.transit-provider.example/abt-token/ (dravitra.DraviTraApi): the signed-in user's
// digital card on this device. v5/tripToken issues trip tokens (DraviTra, version 2, as
// com.quadero.subedigital.status.data.model.DraviTra parses them), signed by this server for the user's public key
// (upk) and for the device; v5/tripTokenInform records that the device holds the card, v5/tripTokenReturn takes the
// card off it; v5/balance gives the card's balance.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AbtTokenApi extends Api {

    /** How long a token lets the card travel, and how long before its end the app is to renew it. */
    static final Duration TOKEN_LIFETIME = Duration.ofHours(12);
    static final Duration RENEW_BEFORE = Duration.ofHours(1);
    /** Trips a token allows, and how few left make the app renew it. */
    static final int TOTAL_TRIPS = 10;
    static final int TRIPS_THRESHOLD = 2;
    /** A balance at or below this (cents) gives no credit to travel. */
    static final int BALANCE_THRESHOLD = 0;
    /** Seconds that a QR code of the token is valid. */
    static final int QR_TTL = 60;

    /** The messages of the card's statuses that the operator sets. */
    private static final Map<String, String> STATUS_MESSAGES = Map.of(
            "blocked", "Tu SUBE Digital está bloqueada",
            "suspended", "Tu SUBE Digital está suspendida",
            "registration-in-progress", "Estamos dando de alta tu SUBE Digital",
            "unavailable", "La SUBE Digital no está disponible en este momento");

    /** This server's signing key (firmaTokenBE) and the key that it shares with the validators (firmaHMAC). */
    private final byte[] backendKey = new byte[32];
    private final byte[] validatorKey;

    AbtTokenApi(State state) {
        super("/abt-token/", state);
        SecureRandom random = new SecureRandom();
        random.nextBytes(backendKey);
        validatorKey = state.validatorKey;
        route("POST", "v5/balance", signedIn(this::balance));
        route("POST", "v5/tripToken", signedIn(this::tripToken));
        route("POST", "v5/tripTokenInform", signedIn(this::inform));
        route("POST", "v5/tripTokenReturn", signedIn(this::returnToken));
    }

    private static long deviceData(JsonObject json) {
        if (json.get("deviceData") == null || !json.get("deviceData").isJsonPrimitive()
                || !json.getAsJsonPrimitive("deviceData").isNumber()) {
            throw new BadRequest("deviceData", "falta un número");
        }
        return json.get("deviceData").getAsLong();
    }

    private static String optional(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * {deviceData, draviTra, pinSube} -> {balanceInCents, balanceDate (epoch ms of the last movement),
     * pendingOfUpdate, message, featureFlag}; 404 when the user has no digital card.
     */
    private Reply balance(Request request, State.User user) {
        deviceData(request.json());
        State.Card digital = state.digitalCard(user);
        if (digital == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "No tenés una tarjeta digital", Map.of("cardType", State.DIGITAL));
        }
        List<State.Movement> movements = List.copyOf(digital.movements);
        JsonObject answer = new JsonObject();
        answer.addProperty("balanceInCents", cents(digital));
        answer.addProperty("balanceDate", movements.isEmpty() ? 0L
                : movements.get(movements.size() - 1).dateTime().toInstant(ZoneOffset.UTC).toEpochMilli());
        answer.addProperty("pendingOfUpdate", false);
        answer.addProperty("message", "");
        answer.add("featureFlag", null);
        return Reply.ok(answer);
    }

    private static int cents(State.Card card) {
        return card.balance().movePointRight(2).intValue();
    }

    /**
     * {deviceData, draviTra (the token the device holds, or null), pinSube, upk (hex of the Ed25519 public key)}
     * -> the card's status (digitalSubeStatus) and, when "enabled", a new token bound to upk and the device. A card
     * that another device holds is "already-in-use", unless pinSube is the card's SUBE password (400 if it is not),
     * which takes the card off that device. A draviTra that this server did not sign: 400; one of another device
     * or card: 403.
     */
    private Reply tripToken(Request request, State.User user) {
        JsonObject json = request.json();
        long device = deviceData(json);
        byte[] upk;
        try {
            upk = HexFormat.of().parseHex(request.string(json, "upk"));
        } catch (IllegalArgumentException e) {
            throw new BadRequest("upk", "no es hexadecimal");
        }
        if (upk.length != 32) throw new BadRequest("upk", "no es una clave Ed25519");
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceData", device);
        answer.addProperty("structureVersion", 6);
        State.Card digital = state.digitalCard(user);
        if (digital == null) {
            answer.addProperty("digitalSubeStatus", "card-digital-not-exists");
            answer.addProperty("statusMessage", "No tenés una SUBE Digital");
            return Reply.ok(answer);
        }
        String draviTra = optional(json, "draviTra");
        if (draviTra != null) {
            State.TripToken token = verify(draviTra);
            // A token that the device returned (or that another device's taking of the card returned) still
            // tells the card's state: the card's holder decides it below.
            if (token.card != digital || token.device != device) return refused(token, digital, device);
        }
        answer.addProperty("digitalSelbeRenNumber", digital.number);
        answer.addProperty("digitalSubeBalanceInCents", cents(digital));
        String status = digital.digitalStatus;
        Long holder = digital.holder;
        if (status == null && holder != null && holder != device) {
            String pin = optional(json, "pinSube");
            if (pin == null) {
                status = "already-in-use";
                answer.addProperty("statusMessage", "Tu SUBE Digital está en uso en otro dispositivo");
            } else if (digital.password == null || Integer.parseInt(digital.password) != Integer.parseInt(pin)) {
                return Reply.error(400, "INVALID_PIN", "La clave SUBE no es correcta", Map.of("pinSube", "La clave SUBE no es correcta"));
            } else {
                state.takeOff(digital);
            }
        }
        if (status != null) {
            answer.addProperty("digitalSubeStatus", status);
            if (!answer.has("statusMessage")) answer.addProperty("statusMessage", STATUS_MESSAGES.get(status));
            return Reply.ok(answer);
        }
        answer.addProperty("digitalSubeStatus", "enabled");
        answer.addProperty("statusMessage", "Tu SUBE Digital está habilitada");
        answer.add("draviTra", issue(user, digital, device, upk));
        return Reply.ok(answer);
    }

    /** The answer that refuses token for card on device, or null when the device holds it. */
    private static Reply refused(State.TripToken token, State.Card card, long device) {
        if (token.card != card || token.device != device) {
            return Reply.error(403, "TOKEN_NOT_OWNED", "El token no es de este dispositivo", Map.of("draviTra", "otro dispositivo"));
        }
        if (token.returned) {
            return Reply.error(409, "TOKEN_RETURNED", "Tu SUBE Digital ya no está en este dispositivo", Map.of("draviTra", "devuelto"));
        }
        return null;
    }

    /** {validFrom, renewOn, expirationDate (epoch seconds), balanceTresholdInCents, nfc, qr} of a new token. */
    private JsonObject issue(State.User user, State.Card card, long device, byte[] upk) {
        State.TripToken token = state.issueTripToken(card, device, upk);
        Instant now = state.instant();
        long expires = now.plus(TOKEN_LIFETIME).getEpochSecond();
        int balance = cents(card);
        ByteBuffer hex = ByteBuffer.allocate(123);
        hex.put((byte) 2).putLong(token.id).putInt(card.movements.size()).putInt(crc(user.userId.getBytes(StandardCharsets.UTF_8)))
                .putInt(crc(ByteBuffer.allocate(8).putLong(device).array())).put(seconds(expires))
                .put((byte) TOTAL_TRIPS).put((byte) 0).putInt(balance).put((byte) 1);
        hex.put(backendSignature(hex.array(), upk));
        // The validators' part: the balance and trips left, and the last trip (none yet).
        hex.putInt(balance).put((byte) TOTAL_TRIPS).put(new byte[21]);
        hex.put(hmac(validatorKey, Arrays.copyOf(hex.array(), 91)));

        JsonObject nfc = new JsonObject();
        nfc.addProperty("hexData", HexFormat.of().withUpperCase().formatHex(hex.array()));
        nfc.addProperty("totalTrips", TOTAL_TRIPS);
        nfc.addProperty("tripsTreshold", TRIPS_THRESHOLD);
        JsonObject qr = new JsonObject();
        // The backend's 64-byte authorization of the phone's key, and the card's number as the account's reference.
        qr.addProperty("sapkHexData", HexFormat.of().formatHex(hmac512(backendKey, upk)));
        qr.addProperty("accountReferenceHexData", card.number);
        qr.addProperty("wmkv", 1);
        qr.addProperty("qrTtl", QR_TTL);
        JsonObject draviTra = new JsonObject();
        draviTra.addProperty("validFrom", now.getEpochSecond());
        draviTra.addProperty("renewOn", now.plus(TOKEN_LIFETIME).minus(RENEW_BEFORE).getEpochSecond());
        draviTra.addProperty("expirationDate", expires);
        draviTra.addProperty("balanceTresholdInCents", BALANCE_THRESHOLD);
        draviTra.add("nfc", nfc);
        draviTra.add("qr", qr);
        return draviTra;
    }

    /** The token that hex is, checked against this server's signature for the token's upk and the validators' HMAC. */
    private State.TripToken verify(String hex) {
        byte[] bytes;
        try {
            bytes = HexFormat.of().parseHex(hex);
        } catch (IllegalArgumentException e) {
            throw new BadRequest("draviTra", "no es hexadecimal");
        }
        State.TripToken token = bytes.length == 123 && bytes[0] == 2 ? state.tripToken(ByteBuffer.wrap(bytes, 1, 8).getLong()) : null;
        if (token == null
                || !MessageDigest.isEqual(backendSignature(bytes, token.upk), Arrays.copyOfRange(bytes, 33, 65))
                || !MessageDigest.isEqual(hmac(validatorKey, Arrays.copyOf(bytes, 91)), Arrays.copyOfRange(bytes, 91, 123))) {
            throw new BadRequest("draviTra", "no es un token emitido por este servidor");
        }
        return token;
    }

    /** firmaTokenBE: the token's fixed data (its first 33 bytes) signed together with the user's public key. */
    private byte[] backendSignature(byte[] token, byte[] upk) {
        byte[] signed = Arrays.copyOf(token, 33 + upk.length);
        System.arraycopy(upk, 0, signed, 33, upk.length);
        return hmac(backendKey, signed);
    }

    /**
     * {deviceData, draviTra (null: the token last issued to the device)}: the device holds the card now. 404 when
     * it has no token of the user's digital card; a token it does not hold: 403 or 409, as v5/tripToken.
     */
    private Reply inform(Request request, State.User user) {
        JsonObject json = request.json();
        long device = deviceData(json);
        State.Card digital = state.digitalCard(user);
        if (digital == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "No tenés una tarjeta digital", Map.of("cardType", State.DIGITAL));
        }
        String draviTra = optional(json, "draviTra");
        if (draviTra != null) {
            Reply refused = refused(verify(draviTra), digital, device);
            if (refused != null) return refused;
        } else if (state.liveTripTokens(digital, device).isEmpty()) {
            return Reply.error(404, "TOKEN_NOT_FOUND", "Este dispositivo no tiene tu SUBE Digital", Map.of("deviceData", String.valueOf(device)));
        }
        digital.holder = device;
        return Reply.ok();
    }

    /**
     * {deviceData, draviTra (the token the device holds)}: the card leaves the device. A token that it does not
     * hold: 403, or 409 when the card left it already (returned, or taken by another device).
     */
    private Reply returnToken(Request request, State.User user) {
        JsonObject json = request.json();
        long device = deviceData(json);
        State.TripToken token = verify(request.string(json, "draviTra"));
        State.Card digital = state.digitalCard(user);
        if (digital == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "No tenés una tarjeta digital", Map.of("cardType", State.DIGITAL));
        }
        Reply refused = refused(token, digital, device);
        if (refused != null) return refused;
        for (State.TripToken held : state.liveTripTokens(digital, device)) held.returned = true;
        if (Long.valueOf(device).equals(digital.holder)) digital.holder = null;
        return Reply.ok();
    }

    private static byte[] seconds(long epochSeconds) {
        return Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(epochSeconds).array(), 3, 8);
    }

    private static int crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return (int) crc.getValue();
    }

    private static byte[] hmac512(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key, "HmacSHA512"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
