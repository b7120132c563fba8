// Stands in for https://api.transit-provider.example/mobile-exchange-api/ (payment.PaymentApi) in what the home
// screen and the history ask of it: the signed-in user's payments through the app (v1/activities) and one
// payment's details (v1/activities/{activityId}).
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
