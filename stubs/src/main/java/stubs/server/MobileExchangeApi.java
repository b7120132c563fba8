// Stands in for https://api.transit-provider.example/mobile-exchange-api/ (payment.PaymentApi) in what the home
// screen and the history ask of it: the signed-in user's payments through the app (v1/activities) and one
// payment's details (v1/activities/{activityId}); the SUBE cards that the user charges (v1/sube/cards: the user's own
// cards and the others' cards that the user added, named and given a background).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

final class MobileExchangeApi extends Api {

    /** The date of an activity, as the app reads it (com.quadero.app.history.domain.GetActivitiesUseCase). */
    static final DateTimeFormatter ACTIVITY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    MobileExchangeApi(State state) {
        super("/mobile-exchange-api/", state);
        route("GET", "v1/activities", signedIn(this::activities));
        route("GET", "v1/activities/{activityId}", signedIn(this::activity));
        route("GET", "v1/sube/cards", signedIn(this::subeCards));
        route("POST", "v1/sube/cards", signedIn((request, user) -> saveSubeCard(request, user, true)));
        route("PUT", "v1/sube/cards", signedIn((request, user) -> saveSubeCard(request, user, false)));
        route("DELETE", "v1/sube/cards/{externalCardSerialNumber}", signedIn(this::deleteSubeCard));
    }

    /**
     * ?registryQty=&sinceDate= (both optional) -> {activities [{activityId, type, amount, date, description,
     * isExpanded}]}: newest first; with sinceDate (yyyy-MM-dd'T'HH:mm:ss, the date of the oldest one the app
     * has) only those up to it, with registryQty at most that many.
     */
    private Reply activities(Request request, State.User user) {
        Map<String, String> query = query(request);
        Integer registryQty = query.containsKey("registryQty") ? Integer.valueOf(query.get("registryQty")) : null;
        if (registryQty != null && registryQty < 0) throw new BadRequest("registryQty", "no puede ser negativo");
        LocalDateTime since = null;
        if (query.containsKey("sinceDate")) {
            try {
                since = LocalDateTime.parse(query.get("sinceDate"));
            } catch (DateTimeParseException e) {
                throw new BadRequest("sinceDate", "fecha inválida: " + query.get("sinceDate"));
            }
        }
        List<State.Activity> activities = List.copyOf(user.activities);
        JsonArray list = new JsonArray();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (registryQty != null && list.size() >= registryQty) break;
            State.Activity activity = activities.get(i);
            if (since != null && activity.date().isAfter(since)) continue;
            JsonObject item = summary(activity);
            item.addProperty("isExpanded", false);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("activities", list);
        return Reply.ok(answer);
    }

    /**
     * -> {activity {activityId, type, amount, date, description}, subeChargeData {amount, externalCardSerialNumber,
     * status, subeTransactionId}, cardPaymentData {brand, pan, type}}: one of the user's payments; another's or
     * none: 404.
     */
    private Reply activity(Request request, State.User user) {
        String id = request.params().get("activityId");
        State.Activity activity = user.activities.stream()
                .filter(it -> String.valueOf(it.id()).equals(id)).findFirst().orElse(null);
        if (activity == null) {
            return Reply.error(404, "ACTIVITY_NOT_FOUND", "No existe esa operación", Map.of("activityId", id));
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("amount", activity.amount());
        charge.addProperty("externalCardSerialNumber", activity.cardNumber());
        charge.addProperty("status", activity.status());
        charge.addProperty("subeTransactionId", activity.subeTransactionId());
        JsonObject payment = new JsonObject();
        payment.addProperty("brand", activity.brand());
        payment.addProperty("pan", activity.pan());
        payment.addProperty("type", "CREDIT");
        JsonObject answer = new JsonObject();
        answer.add("activity", summary(activity));
        answer.add("subeChargeData", charge);
        answer.add("cardPaymentData", payment);
        return Reply.ok(answer);
    }

    /**
     * -> [{alias, codeCardDesign, cardType, externalCardSerialNumber}]: the user's own cards (TARJETA_FISICA_PROPIA,
     * TARJETA_DIGITAL_PROPIA) and then the others' cards that the user added (TARJETA_TERCERO).
     */
    private Reply subeCards(Request request, State.User user) {
        JsonArray list = new JsonArray();
        for (State.Card card : user.cards) {
            list.add(subeCard(null, 0, "DIGITAL".equals(card.type) ? "TARJETA_DIGITAL_PROPIA" : "TARJETA_FISICA_PROPIA", card.number));
        }
        synchronized (user.subeCards) {
            user.subeCards.forEach((number, card) -> list.add(subeCard(card.alias(), card.design(), "TARJETA_TERCERO", number)));
        }
        return Reply.ok(list);
    }

    /**
     * {alias, codeCardDesign, externalCardSerialNumber}: adds (POST) another's card, whose number is 16 digits and
     * not already among the user's cards, or changes (PUT) the alias and background of one that the user added.
     */
    private Reply saveSubeCard(Request request, State.User user, boolean add) {
        JsonObject json = request.json();
        String number = request.string(json, "externalCardSerialNumber");
        State.SubeCard card = new State.SubeCard(request.string(json, "alias"), request.integer(json, "codeCardDesign"));
        if (!number.matches("\\d{16}")) throw new BadRequest("externalCardSerialNumber", "deben ser 16 dígitos");
        synchronized (user.subeCards) {
            boolean known = user.subeCards.containsKey(number);
            if (add && (known || user.cards.stream().anyMatch(it -> it.number.equals(number)))) {
                return Reply.error(409, "CARD_ALREADY_ADDED", "Ya tenés esa tarjeta", Map.of("externalCardSerialNumber", number));
            }
            if (!add && !known) return notAdded(number);
            user.subeCards.put(number, card);
        }
        return Reply.ok();
    }

    /** Takes another's card off the user's list. */
    private Reply deleteSubeCard(Request request, State.User user) {
        String number = request.params().get("externalCardSerialNumber");
        return user.subeCards.remove(number) == null ? notAdded(number) : Reply.ok();
    }

    private static Reply notAdded(String number) {
        return Reply.error(404, "CARD_NOT_FOUND", "No tenés esa tarjeta", Map.of("externalCardSerialNumber", number));
    }

    private static JsonObject subeCard(String alias, int design, String type, String number) {
        JsonObject data = new JsonObject();
        data.addProperty("alias", alias);
        data.addProperty("codeCardDesign", design);
        data.addProperty("cardType", type);
        data.addProperty("externalCardSerialNumber", number);
        return data;
    }

    /** {activityId, type, amount, date, description}: an activity as both the list and the details give it. */
    private static JsonObject summary(State.Activity activity) {
        JsonObject data = new JsonObject();
        data.addProperty("activityId", activity.id());
        data.addProperty("type", activity.type());
        data.addProperty("amount", activity.amount());
        data.addProperty("date", ACTIVITY_TIME.format(activity.date()));
        data.addProperty("description", activity.description());
        return data;
    }
}
