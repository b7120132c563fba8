// Stands in for https://api.transit-provider.example/abt-processor/ (app.movements2.MovementsApi): the movements of
// the signed-in user's cards, as the digital card's trips tab reads them: the latest one
// (data/getLatestTrxByExternalNumber/{n}) and those of a range of days (…AndDateRange/{n}/{start}/{end}); and the
// trip transactions that the phone uploads after paying at a validator (transaction), which it records as trips.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Comparator;
import java.util.Map;
import java.util.zip.CRC32;

final class AbtProcessorApi extends Api {

    /** The days of a range, as the app writes them (its month and day may come without a leading zero). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d");
    /** Movements of a top-up (recordType), as State.Movement keeps them. */
    private static final int TOP_UP = 17;

    AbtProcessorApi(State state) {
        super("/abt-processor/", state);
        route("GET", "data/getLatestTrxByExternalNumber/{number}", signedIn(this::latest));
        route("GET", "data/getLatestTrxByExternalNumberAndDateRange/{number}/{start}/{end}", signedIn(this::range));
        route("POST", "transaction", signedIn(this::transaction));
    }

    /** The validator's record of a trip, as StandInValidator writes it: the last bytes of an uploaded transaction. */
    private static final int RECORD = 80;

    /**
     * {bytes: Base64 of the transaction} -> {status, crc32 of the bytes}. The transaction ends with the validator's
     * record of the trip (the trip token's id, the trip's tgc, fare and balance left in cents, line, bus, time in
     * epoch seconds): the trip is recorded once on the token's card, which pays the fare. 400 for bytes that hold
     * no record of a token that this server issued, 403 for a token of another user's card.
     */
    private Reply transaction(Request request, State.User user) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(request.string(request.json(), "bytes"));
        } catch (IllegalArgumentException e) {
            throw new BadRequest("bytes", "no es Base64");
        }
        ByteBuffer record = ByteBuffer.wrap(bytes, Math.max(0, bytes.length - RECORD), Math.min(bytes.length, RECORD)).slice();
        State.TripToken token = bytes.length >= RECORD ? state.tripToken(record.getLong(0)) : null;
        if (token == null) throw new BadRequest("bytes", "no es una transacción de un token emitido por este servidor");
        if (state.digitalCard(user) != token.card) {
            return Reply.error(403, "TOKEN_NOT_OWNED", "El token no es de tu tarjeta", Map.of("bytes", "otra tarjeta"));
        }
        int tgc = record.getInt(8);
        State.Card card = token.card;
        synchronized (card) {
            if (card.movements.stream().noneMatch(movement -> movement.sequence() == tgc)) {
                BigDecimal fare = BigDecimal.valueOf(record.getInt(12)).movePointLeft(2);
                long seconds = ByteBuffer.allocate(8).put(new byte[3]).put(bytes, bytes.length - RECORD + 24, 5).getLong(0);
                // The server's clock is UTC (State.now).
                LocalDateTime time = LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC);
                card.movements.add(new State.Movement(tgc, 1, 0, time, "LINEA " + record.getShort(20), fare.negate(),
                        card.balance().subtract(fare)));
            }
        }
        CRC32 crc = new CRC32();
        crc.update(bytes);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("crc32", crc.getValue());
        return Reply.ok(answer);
    }

    private State.Card card(Request request, State.User user) {
        return state.card(user, request.params().get("number"));
    }

    private static Reply noCard(Request request) {
        return Reply.error(404, "CARD_NOT_FOUND", "La tarjeta no está asociada a tu cuenta",
                Map.of("cardExternalNumber", request.params().get("number")));
    }

    /** The card's latest movement; 204 when it has none, 404 when the user holds no such card. */
    private Reply latest(Request request, State.User user) {
        State.Card card = card(request, user);
        if (card == null) return noCard(request);
        return card.movements.stream().max(Comparator.comparing(State.Movement::dateTime))
                .map(latest -> Reply.ok(movement(card, latest))).orElse(new Reply(204, null, null));
    }

    /** The card's movements from the start day to the end day (both included), latest first; 400 for a bad range. */
    private Reply range(Request request, State.User user) {
        LocalDate start = day(request, "start");
        LocalDate end = day(request, "end");
        if (end.isBefore(start)) throw new BadRequest("endDate", "es anterior a startDate");
        State.Card card = card(request, user);
        if (card == null) return noCard(request);
        JsonArray answer = new JsonArray();
        card.movements.stream().sorted(Comparator.comparing(State.Movement::dateTime).reversed())
                .filter(movement -> !movement.dateTime().toLocalDate().isBefore(start)
                        && !movement.dateTime().toLocalDate().isAfter(end))
                .forEach(movement -> answer.add(movement(card, movement)));
        return Reply.ok(answer);
    }

    private static LocalDate day(Request request, String name) {
        try {
            return LocalDate.parse(request.params().get(name), DAY);
        } catch (DateTimeParseException e) {
            throw new BadRequest(name + "Date", "no es una fecha (año-mes-día)");
        }
    }

    /** A movement as LastMovementResponse reads it: a top-up is a charge, anything else a trip (use) on its line. */
    private static JsonObject movement(State.Card card, State.Movement movement) {
        boolean charge = movement.recordType() == TOP_UP;
        int amount = movement.amount().abs().intValue();
        JsonObject json = new JsonObject();
        json.addProperty("id", movement.sequence());
        json.addProperty("cardExternalNumber", Long.parseLong(card.number));
        json.addProperty("tgc", (int) movement.sequence());
        json.addProperty("trxDate", PhysicalCardApi.MOVEMENT_TIME.format(movement.dateTime()));
        json.addProperty("lineMasterDescription", charge ? null : movement.description());
        json.addProperty("lineDetailDescription", charge ? null : movement.description());
        json.addProperty("transactionDescription", charge ? movement.description() : "USO");
        json.addProperty("fareValue", amount);
        json.addProperty("effectiveAmount", amount);
        json.addProperty("discount", 0);
        json.addProperty("itgDiscount", 0);
        json.addProperty("use", !charge);
        json.addProperty("charge", charge);
        return json;
    }
}
