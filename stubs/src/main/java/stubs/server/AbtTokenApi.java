// Stands in for https://api.transit-provider.example/abt-token/ (dravitra.DraviTraApi) in what the home screen
// asks of it: the balance of the signed-in user's digital card (v5/balance). The trip tokens are not answered here.
package stubs.server;

import com.google.gson.JsonObject;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

final class AbtTokenApi extends Api {

    AbtTokenApi(State state) {
        super("/abt-token/", state);
        route("POST", "v5/balance", signedIn(this::balance));
    }

    /**
     * {deviceData, draviTra, pinSube} -> {balanceInCents, balanceDate (epoch ms of the last movement),
     * pendingOfUpdate, message, featureFlag}; 404 when the user has no digital card.
     */
    private Reply balance(Request request, State.User user) {
        JsonObject json = request.json();
        if (json.get("deviceData") == null || !json.get("deviceData").isJsonPrimitive()
                || !json.getAsJsonPrimitive("deviceData").isNumber()) {
            throw new BadRequest("deviceData", "falta un número");
        }
        State.Card digital = null;
        for (State.Card card : user.cards) {
            if (card.type.equals(State.DIGITAL)) digital = card;
        }
        if (digital == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "No tenés una tarjeta digital", Map.of("cardType", State.DIGITAL));
        }
        List<State.Movement> movements = List.copyOf(digital.movements);
        JsonObject answer = new JsonObject();
        answer.addProperty("balanceInCents", digital.balance().movePointRight(2).intValue());
        answer.addProperty("balanceDate", movements.isEmpty() ? 0L
                : movements.get(movements.size() - 1).dateTime().toInstant(ZoneOffset.UTC).toEpochMilli());
        answer.addProperty("pendingOfUpdate", false);
        answer.addProperty("message", "");
        answer.add("featureFlag", null);
        return Reply.ok(answer);
    }
}
