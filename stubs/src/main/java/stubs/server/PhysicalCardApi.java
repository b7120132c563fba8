// Stands in for https://api.transit-provider.example/physical-card-api/ (sube.card.SubeApi) in what the home
// screen asks of it: the user's cards (v3/cardUserRegistrationStatus) and the movements of a card, whose latest
// gives its balance (v2/card/getTransactions/{cardNumber}); the settings choose the main card (v1/mainCard); My card
// deletes a card (v2/deleteSelbeRen/{code}) and changes the SUBE password (v3/updClaveSube); the map reports a
// faulty point (v1/points/complaint); the account status checks that a physical card is free to link
// (v2/checkSelbeRenAvailability/{cardNumber}), makes the user's SUBE account with a card (v3/registerNewCardUser) and
// links another card to it (v4/linkNewSubeCard).
// All are for the signed-in user of the bearer token.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class PhysicalCardApi extends Api {

    /** The date and time of a card movement, as the app reads it. */
    static final DateTimeFormatter MOVEMENT_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    PhysicalCardApi(State state) {
        super("/physical-card-api/", state);
        route("POST", "v3/cardUserRegistrationStatus", signedIn(this::registrationStatus));
        route("GET", "v2/card/getTransactions/{cardNumber}", signedIn(this::transactions));
        route("POST", "v1/mainCard", signedIn(this::mainCard));
        route("DELETE", "v2/deleteSelbeRen/{code}", signedIn(this::deleteCard));
        route("POST", "v3/updClaveSube", signedIn(this::updateClave));
        route("POST", "v1/points/complaint", signedIn(this::complaint));
        route("GET", "v2/checkSelbeRenAvailability/{cardNumber}", signedIn(this::checkAvailability));
        route("POST", "v3/registerNewCardUser", signedIn(this::registerNewCardUser));
        route("POST", "v4/linkNewSubeCard", signedIn(this::linkNewCard));
    }

    /**
     * {pinSube, cardNumber}, the reason in the path (M0017 lost, M0020 broken, M0018 stolen): the card leaves the
     * account -> {respTicketNumber, mainCard} (the card that became the main one, or null). A wrong SUBE password:
     * 400 on pinSube; a card that the user does not hold: 404.
     */
    private Reply deleteCard(Request request, State.User user) {
        if (!List.of("M0017", "M0018", "M0020").contains(request.params().get("code"))) {
            throw new BadRequest("codigoBaja", "Motivo de baja desconocido");
        }
        JsonObject json = request.json();
        String number = request.string(json, "cardNumber");
        String pin = request.string(json, "pinSube");
        State.Card card = state.card(user, number);
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "La tarjeta no está asociada a tu cuenta", Map.of("cardNumber", number));
        }
        if (!pin.equals(card.password)) {
            return Reply.error(400, "INVALID_PIN", "La clave SUBE no es correcta", Map.of("pinSube", "La clave SUBE no es correcta"));
        }
        State.Deletion deletion = state.deleteCard(user, card);
        JsonObject answer = new JsonObject();
        answer.addProperty("respTicketNumber", deletion.ticket());
        answer.addProperty("mainCard", deletion.mainCard());
        return Reply.ok(answer);
    }

    /** {newKey}: the user's new SUBE password (4 digits) for each of the user's cards; another form: 400 on newKey. */
    private Reply updateClave(Request request, State.User user) {
        String key = request.string(request.json(), "newKey");
        if (!key.matches("\\d{4}")) {
            throw new BadRequest("newKey", "La clave SUBE tiene 4 dígitos");
        }
        for (State.Card card : List.copyOf(user.cards)) {
            card.password = key;
        }
        return Reply.ok();
    }

    /** {cardNumber}: that card of the user becomes the main one; a card that the user does not hold: 404. */
    private Reply mainCard(Request request, State.User user) {
        String number = request.string(request.json(), "cardNumber");
        if (!state.setMainCard(user, number)) {
            return Reply.error(404, "CARD_NOT_FOUND", "La tarjeta no está asociada a tu cuenta", Map.of("cardNumber", number));
        }
        return Reply.ok();
    }

    /**
     * {deviceToken} -> {userStatus, beneficiary, selbeRen [{cardNumber, mainCard, type}]}: REGISTERED once the
     * user has a card linked, else UNREGISTERED with no cards; beneficiary when the user's record holds a benefit.
     */
    private Reply registrationStatus(Request request, State.User user) {
        request.string(request.json(), "deviceToken");
        List<State.Card> cards = List.copyOf(user.cards);
        JsonArray list = new JsonArray();
        for (State.Card card : cards) {
            JsonObject item = new JsonObject();
            item.addProperty("cardNumber", card.number);
            item.addProperty("mainCard", card.main);
            item.addProperty("type", card.type);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userStatus", cards.isEmpty() ? "UNREGISTERED" : "REGISTERED");
        answer.addProperty("beneficiary", !user.benefits.isEmpty());
        answer.add("selbeRen", list);
        return Reply.ok(answer);
    }

    /**
     * ?pageSize=&pageNumber= (from 0) -> {pagesQuantity, transactions [...]}: the card's movements, newest first.
     * A card that the user does not hold: 404.
     */
    private Reply transactions(Request request, State.User user) {
        State.Card card = state.card(user, request.params().get("cardNumber"));
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "La tarjeta no está asociada a tu cuenta",
                    Map.of("cardNumber", request.params().get("cardNumber")));
        }
        Map<String, String> query = query(request);
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", ""));
        int pageNumber = Integer.parseInt(query.getOrDefault("pageNumber", ""));
        if (pageSize < 1) throw new BadRequest("pageSize", "debe ser al menos 1");
        if (pageNumber < 0) throw new BadRequest("pageNumber", "no puede ser negativo");
        List<State.Movement> movements = List.copyOf(card.movements);
        JsonArray page = new JsonArray();
        long first = (long) pageSize * pageNumber;
        for (long i = first; i < Math.min(first + pageSize, movements.size()); i++) {
            State.Movement movement = movements.get(movements.size() - 1 - (int) i);
            JsonObject item = new JsonObject();
            // the card's serial: its number less the check digit, so it ends with the logical number (digits 7 to 15)
            item.addProperty("cardSerialNumber", card.number.substring(0, card.number.length() - 1));
            item.addProperty("sgc", movement.sequence());
            item.addProperty("ptc", movement.sequence());
            item.addProperty("recordType", movement.recordType());
            item.addProperty("operationCode", movement.operationCode());
            item.addProperty("dateTime", MOVEMENT_TIME.format(movement.dateTime()));
            item.addProperty("lineDescription", "");
            item.addProperty("transactionDescription", movement.description());
            item.addProperty("placeDescription", "");
            item.addProperty("branchDescription", "");
            item.addProperty("effectiveAmount", movement.amount());
            item.addProperty("purseBalance", movement.purseBalance());
            item.addProperty("discount", 0);
            item.add("itgDiscount", null);
            item.addProperty("applicationId", 0);
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pagesQuantity", (movements.size() + pageSize - 1) / pageSize);
        answer.add("transactions", page);
        return Reply.ok(answer);
    }

    /**
     * {amountPaid (digits, may be empty), date (yyyy-MM-ddTHH:mm:ss, not later than now), description, detail (the
     * reason's code), pointId (a point's company id)}: the complaint is recorded -> {respEstadoTransaccion,
     * respMensajeAsociado, respTicketNumber}. 400 on a field that is wrong, 404 for a point that is not known.
     */
    private Reply complaint(Request request, State.User user) {
        JsonObject json = request.json();
        String amount = request.string(json, "amountPaid");
        if (!amount.matches("[0-9]*")) throw new BadRequest("amountPaid", "El monto no es un número");
        java.time.LocalDateTime date;
        try {
            date = java.time.LocalDateTime.parse(request.string(json, "date"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new BadRequest("date", "Falta la fecha o la hora");
        }
        if (date.isAfter(java.time.LocalDateTime.now().plusMinutes(1))) throw new BadRequest("date", "La fecha es posterior a hoy");
        String detail = request.string(json, "detail");
        String pointId = request.string(json, "pointId");
        if (state.points().stream().noneMatch(point -> point.companyId().equals(pointId))) {
            return Reply.error(404, "POINT_NOT_FOUND", "El punto no existe", Map.of("pointId", pointId));
        }
        long ticket = state.addComplaint(new State.Complaint(user.email, pointId, date, detail, request.string(json, "description"), amount));
        JsonObject answer = new JsonObject();
        answer.addProperty("respEstadoTransaccion", "OK");
        answer.addProperty("respMensajeAsociado", "Denuncia registrada");
        answer.addProperty("respTicketNumber", ticket);
        return Reply.ok(answer);
    }

    /**
     * -> {available: true} for a physical card that SUBE knows and no account holds. 400 on cardNumber when the
     * number is not 16 digits, an account holds the card or SUBE does not know it.
     */
    private Reply checkAvailability(Request request, State.User user) {
        String number = request.params().get("cardNumber");
        freeCard(number);
        JsonObject answer = new JsonObject();
        answer.addProperty("available", true);
        return Reply.ok(answer);
    }

    /** The known card with that number that no account holds; else the refusal, as checkAvailability says. */
    private State.KnownCard freeCard(String number) {
        if (!number.matches("\\d{16}")) throw new BadRequest("cardNumber", "El número de la tarjeta tiene 16 dígitos");
        if (state.holderOf(number) != null) throw new BadRequest("cardNumber", "La tarjeta ya está asociada a una cuenta");
        State.KnownCard card = state.knownCard(number);
        if (card == null) throw new BadRequest("cardNumber", "La tarjeta no existe");
        return card;
    }

    /** The card's ANSES PIN, when it has one, must be pinAnses: 400 on pinAnses otherwise. */
    private static void checkAnsesPin(State.KnownCard card, String pinAnses) {
        if (card.ansesPin() != null && !card.ansesPin().equals(pinAnses)) {
            throw new BadRequest("pinAnses", "El PIN ANSES no es correcto");
        }
    }

    /** Links the free physical card to user (400 on cardNumber when another call linked it first). */
    private State.Card link(State.User user, String number, String pinAnses) {
        State.KnownCard known = freeCard(number);
        checkAnsesPin(known, pinAnses);
        if (!state.linkKnownCard(user, known)) throw new BadRequest("cardNumber", "La tarjeta ya está asociada a una cuenta");
        return state.card(user, number);
    }

    /**
     * {alias, cardNumber, pin, pinAnses, isPhysical}: the user, without a SUBE account yet, makes one with pin (4
     * digits) as its SUBE password, with the physical card (free, with its ANSES PIN where it has one) or a new
     * digital card (cardNumber empty), the main card. 400 on pin, on cardNumber or pinAnses (see link), or when
     * the user has a SUBE account already.
     */
    private Reply registerNewCardUser(Request request, State.User user) {
        JsonObject json = request.json();
        String pin = request.string(json, "pin");
        if (!pin.matches("\\d{4}")) throw new BadRequest("pin", "La clave SUBE tiene 4 dígitos");
        if (!user.cards.isEmpty()) {
            return Reply.error(400, "USER_ALREADY_REGISTERED", "Ya tenés una cuenta SUBE", Map.of());
        }
        State.Card card = request.bool(json, "isPhysical")
                ? link(user, request.string(json, "cardNumber"), request.string(json, "pinAnses"))
                : state.card(user, state.issueDigitalCard(user));
        card.password = pin;
        return Reply.ok();
    }

    /**
     * {alias, cardNumber, pin, pinAnses, isPhysical, isMainCard}: another card joins the user's SUBE account, the
     * physical card (free, with its ANSES PIN where it has one) or a new digital card, with the account's SUBE
     * password (pin); the main card when isMainCard. 400 on pin when it is not the account's SUBE password, on
     * cardNumber or pinAnses (see link), or when the user has no SUBE account or a digital card already.
     */
    private Reply linkNewCard(Request request, State.User user) {
        JsonObject json = request.json();
        if (user.cards.isEmpty()) {
            return Reply.error(400, "USER_NOT_REGISTERED", "Todavía no tenés una cuenta SUBE", Map.of());
        }
        String pin = request.string(json, "pin");
        if (!pin.equals(state.subePassword(user))) throw new BadRequest("pin", "La clave SUBE no es correcta");
        boolean physical = request.bool(json, "isPhysical");
        if (!physical && state.digitalCard(user) != null) {
            return Reply.error(400, "DIGITAL_CARD_EXISTS", "Ya tenés una SUBE digital", Map.of());
        }
        State.Card card = physical
                ? link(user, request.string(json, "cardNumber"), request.string(json, "pinAnses"))
                : state.card(user, state.issueDigitalCard(user));
        card.password = pin;
        if (request.bool(json, "isMainCard")) state.setMainCard(user, card.number);
        return Reply.ok();
    }
}
