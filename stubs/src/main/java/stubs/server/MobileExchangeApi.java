// Stands in for https://api.transit-provider.example/mobile-exchange-api/ (payment.PaymentApi) in what the home
// screen and the history ask of it: the signed-in user's payments through the app (v1/activities) and one
// payment's details (v1/activities/{activityId}); the SUBE cards that the user charges (v1/sube/cards: the user's own
// cards and the others' cards that the user added, named and given a background); the payment cards that the user
// saved (v1/payment/cards, removes one, and asks a form to register one) and the top-ups paid with them (v1/sube/charge), which it charges at the payment platform.

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

final class MobileExchangeApi extends Api {

    /** The date of an activity, as the app reads it (com.quadero.app.history.domain.GetActivitiesUseCase). */
    static final DateTimeFormatter ACTIVITY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** A charge's date, as the amount screen reads it. */
    private static final DateTimeFormatter CHARGE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final PaymentApi payment;

    MobileExchangeApi(State state, PaymentApi payment) {
        super("/mobile-exchange-api/", state);
        this.payment = payment;
        route("GET", "v1/payment/cards", signedIn(this::paymentCards));
        route("DELETE", "v1/payment/cards/{cardPaymentTokenId}", signedIn(this::deletePaymentCard));
        route("POST", "v1/payment/cards", signedIn(this::createToken));
        route("POST", "v1/sube/charge", signedIn(this::charge));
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

    /**
     * {deviceToken, documentNumber, fullName, formTokenVersion} -> {formToken, tokenId}: the card owner's DNI (7 or 8
     * digits) asks for a registration form at the payment platform (an amount of 0 for the user as its customer), in the
     * version of form token that the app's SDK reads.
     */
    private Reply createToken(Request request, State.User user) {
        JsonObject json = request.json();
        String dni = request.string(json, "documentNumber");
        if (!dni.matches("\\d{7,8}")) throw new BadRequest("documentNumber", "debe tener 7 u 8 dígitos");
        if (request.integer(json, "formTokenVersion") != PaymentApi.FORM_TOKEN_VERSION) {
            throw new BadRequest("formTokenVersion", "versión no soportada");
        }
        long tokenId = user.paymentCards.size() + user.activities.size() + 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("formToken", payment.registrationForm(user.userId, "REGISTRO-" + dni + "-" + tokenId));
        answer.addProperty("tokenId", tokenId);
        return Reply.ok(answer);
    }

    /** Removes one of the user's saved payment cards; another's or an unknown id: 404. */
    private Reply deletePaymentCard(Request request, State.User user) {
        String id = request.params().get("cardPaymentTokenId");
        if (!id.matches("-?\\d{1,18}") || user.paymentCards.remove(Long.valueOf(id)) == null) {
            return Reply.error(404, "PAYMENT_CARD_NOT_FOUND", "No tenés esa tarjeta de pago", Map.of("cardPaymentTokenId", id));
        }
        return Reply.ok();
    }

    /** -> [{pan (its last 4 digits), status (ACTIVA or SUSPENDIDO), cardPaymentTokenId, cardPaymentBrand, cardPaymentType}]. */
    private Reply paymentCards(Request request, State.User user) {
        JsonArray list = new JsonArray();
        synchronized (user.paymentCards) {
            user.paymentCards.forEach((id, card) -> {
                JsonObject data = new JsonObject();
                data.addProperty("pan", card.pan().substring(card.pan().length() - 4));
                data.addProperty("status", card.suspended() ? "SUSPENDIDO" : "ACTIVA");
                data.addProperty("cardPaymentTokenId", id);
                data.addProperty("cardPaymentBrand", card.brand());
                data.addProperty("cardPaymentType", "CREDITO");
                list.add(data);
            });
        }
        return Reply.ok(list);
    }

    /**
     * {externalCardSerialNumber, amount, cardPaymentTokenId, codeCardDesign, alias, formTokenVersion, device…} ->
     * {activityId, date, cardPaymentData {pan, type, brand, formToken}, subeChargeData {amount, externalCardSerialNumber,
     * status, subeTransactionId, cardType}}: a top-up of one of the user's cards (own or added), paid with one of the
     * user's payment cards that is not suspended. The platform charges the saved card: paid, the digital card gets
     * the amount (CARGA_CONFIRMADA) and a physical one a remote charge to take at a terminal (PAGO_CONFIRMADO);
     * refused, PAGO_RECHAZADO; no answer, PAGO_EN_PROCESO. A card whose bank asks 3-D Secure is not charged here:
     * the answer carries a form token for the holder to pay on the payment SDK's form (PAGO_EN_PROCESO).
     */
    private Reply charge(Request request, State.User user) {
        JsonObject json = request.json();
        String number = request.string(json, "externalCardSerialNumber");
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.string(json, "amount"));
        } catch (NumberFormatException e) {
            throw new BadRequest("amount", "no es un monto");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new BadRequest("amount", "debe ser mayor que cero, en centavos a lo sumo");
        long tokenId = request.integer(json, "cardPaymentTokenId");
        State.Card own = state.card(user, number);
        if (own == null && !user.subeCards.containsKey(number)) return notAdded(number);
        State.PaymentCard paymentCard = user.paymentCards.get(tokenId);
        if (paymentCard == null) {
            return Reply.error(404, "PAYMENT_CARD_NOT_FOUND", "No tenés esa tarjeta de pago", Map.of("cardPaymentTokenId", String.valueOf(tokenId)));
        }
        if (paymentCard.suspended()) {
            return Reply.error(409, "PAYMENT_CARD_SUSPENDED", "Tu tarjeta de pago está suspendida", Map.of("cardPaymentTokenId", String.valueOf(tokenId)));
        }
        boolean digital = own != null && State.DIGITAL.equals(own.type);
        long id = user.activities.size() + 1;
        String formToken = null, status;
        if (payment.authenticatingCards.contains(paymentCard.pan())) {
            formToken = payment.paymentForm(amount.movePointRight(2).longValueExact(), "CARGA-" + id);
            status = "PAGO_EN_PROCESO";
        } else {
            String paid = payment.chargeSavedCard(paymentCard.pan());
            status = paid == null ? "PAGO_EN_PROCESO" : paid.equals("UNPAID") ? "PAGO_RECHAZADO" : digital ? "CARGA_CONFIRMADA" : "PAGO_CONFIRMADO";
        }
        LocalDateTime now = state.now();
        if (status.equals("CARGA_CONFIRMADA")) {
            own.movements.add(new State.Movement(own.movements.size() + 1, 17, 108, now, "Carga", amount, own.balance().add(amount)));
        } else if (status.equals("PAGO_CONFIRMADO") && own != null) {
            own.pendingCharges.add(new State.PendingCharge(String.valueOf(9000 + id), "PENDIENTE", amount));
        }
        String pan = paymentCard.pan().substring(paymentCard.pan().length() - 4);
        user.activities.add(new State.Activity(id, digital ? "CARGA_SUBE_DIGITAL" : "CARGA_SUBE_FISICA", amount, now, "Carga SUBE",
                number, paymentCard.brand(), pan, status, 9000 + id));
        JsonObject paymentData = new JsonObject();
        paymentData.addProperty("pan", pan);
        paymentData.addProperty("type", "CREDITO");
        paymentData.addProperty("brand", paymentCard.brand());
        paymentData.addProperty("formToken", formToken);
        JsonObject charge = new JsonObject();
        charge.addProperty("amount", amount);
        charge.addProperty("externalCardSerialNumber", number);
        charge.addProperty("status", status);
        charge.addProperty("subeTransactionId", 9000 + id);
        charge.addProperty("cardType", own == null ? "TARJETA_TERCERO" : digital ? "TARJETA_DIGITAL" : "TARJETA_FISICA");
        JsonObject answer = new JsonObject();
        answer.addProperty("activityId", id);
        answer.addProperty("date", CHARGE_TIME.format(now));
        answer.add("cardPaymentData", paymentData);
        answer.add("subeChargeData", charge);
        return Reply.ok(answer);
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
