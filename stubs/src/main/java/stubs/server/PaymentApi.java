// Stands in for the payment platform that the payment SDK (com.ixleria.sdk) talks to, at the host that its form
// tokens name (https, see StandInServer.paymentHostUrl). The merchant's server asks it for a form token
// (V4/Charge/CreatePayment); the token carries the payment form's description (its DNA) for the SDK to show, with
// the cards saved for the customer that the request names (a card is saved when a registration, or a payment whose
// register-card switch is on, is paid).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.zip.CRC32;

final class PaymentApi extends Api {

    /** The form token version that the SDK reads (Lyra.getFormTokenVersion). */
    static final int FORM_TOKEN_VERSION = 4;

    /** The card brands of the forms that this platform issues. */
    private static final List<String> BRANDS = List.of("VISA", "MASTERCARD", "AMEX");

    private final Supplier<String> hostUrl;
    /** The orders that a form token was issued for, by token. */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** The card numbers that the card's bank accepts payments from (StandInServer.acceptCard). */
    final Set<String> acceptedCards = ConcurrentHashMap.newKeySet();

    /** The cards saved for each customer (by the merchant's reference for them), by token. */
    private final Map<String, Map<String, SavedCard>> wallets = new ConcurrentHashMap<>();

    private record Order(long amount, String currency, String orderId, String customer) {}

    private record SavedCard(String brand, String pan, String expiryDate) {}

    PaymentApi(State state, Supplier<String> hostUrl) {
        super("/api-payment/", state);
        this.hostUrl = hostUrl;
        route("POST", "V4/Charge/CreatePayment", this::createPayment);
        route("POST", "V4/Charge/Public/ProcessPayment/2", this::processPayment);
    }

    /**
     * {amount (in cents), currency, orderId, customer {reference}} -> {status, answer {formToken}}: a card form for
     * VISA, MASTERCARD and AMEX cards (PAN, expiry date, security code), in TEST mode. With a customer: the cards
     * saved for them, and the register-card switch; an amount of 0 registers the customer's card.
     */
    private Reply createPayment(Request request) {
        JsonObject json = request.json();
        long amount = request.integer(json, "amount");
        String customer = json.has("customer") ? request.string(json.getAsJsonObject("customer"), "reference") : null;
        if (amount < 0 || amount == 0 && customer == null) throw new BadRequest("amount", "debe ser mayor que cero");
        String currency = request.string(json, "currency");
        String orderId = json.has("orderId") ? request.string(json, "orderId") : "";
        JsonObject answer = new JsonObject();
        String formToken = formToken(dna(amount, currency, orderId, customer == null ? null : wallet(customer)));
        orders.put(formToken, new Order(amount, currency, orderId, customer));
        answer.addProperty("formToken", formToken);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.add("answer", answer);
        return Reply.ok(reply);
    }

    /**
     * {formToken, paymentForm {pan, expiryDate, securityCode, doRegister, …} or {paymentMethodToken, securityCode}}
     * -> {answer}: a ProcessPaymentAnswer whose order is PAID when the card's bank accepts the card (only after
     * StandInServer.acceptCard) and the form is whole, else UNPAID with the transaction's refusal; a paid
     * registration, or a payment whose switch is on, saves the card for the order's customer. A form token that
     * this platform did not issue: a WebServiceError.
     */
    private Reply processPayment(Request request) {
        JsonObject json = request.json();
        Order order = orders.get(request.string(json, "formToken"));
        JsonObject answer = new JsonObject();
        if (order == null) {
            answer.addProperty("_type", "V4/WebService/WebServiceError");
            answer.addProperty("errorCode", "INT_905");
            answer.addProperty("errorMessage", "El formToken no es válido");
            return answered(answer);
        }
        JsonObject form = json.getAsJsonObject("paymentForm");
        SavedCard card = form == null ? null : form.has("paymentMethodToken")
                ? wallet(order.customer()).get(form.get("paymentMethodToken").getAsString())
                : form.has("pan") && form.has("expiryDate")
                ? new SavedCard(form.has("brand") ? form.get("brand").getAsString() : "",
                        form.get("pan").getAsString(), form.get("expiryDate").getAsString())
                : null;
        boolean whole = card != null && form.has("securityCode");
        boolean paid = whole && acceptedCards.contains(card.pan());
        boolean register = order.amount() == 0
                || form != null && form.has("doRegister") && form.get("doRegister").getAsString().equals("true");
        if (paid && register && order.customer() != null && !form.has("paymentMethodToken")) {
            wallet(order.customer()).put(UUID.randomUUID().toString().replace("-", ""), card);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("status", paid ? "PAID" : "UNPAID");
        transaction.addProperty("amount", order.amount());
        transaction.addProperty("errorCode", paid ? null : "ACQ_001");
        transaction.addProperty("errorMessage", paid ? null : "El pago fue rechazado");
        transaction.addProperty("detailedErrorCode", paid ? null : (whole ? "05" : "30"));
        transaction.addProperty("detailedErrorMessage", paid ? null : (whole ? "Do not honor" : "Format error"));
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        JsonObject details = new JsonObject();
        details.addProperty("orderId", order.orderId());
        details.addProperty("orderTotalAmount", order.amount());
        details.addProperty("orderCurrency", order.currency());
        JsonObject clientAnswer = new JsonObject();
        clientAnswer.addProperty("_type", "V4/Payment");
        clientAnswer.addProperty("orderStatus", paid ? "PAID" : "UNPAID");
        clientAnswer.add("orderDetails", details);
        clientAnswer.add("transactions", transactions);
        answer.addProperty("_type", "V4/Charge/ProcessPaymentAnswer");
        answer.addProperty("hashAlgorithm", "sha256_hmac");
        answer.add("clientAnswer", clientAnswer);
        return answered(answer);
    }

    /** The cards saved for the customer (none for an order without a customer). */
    private Map<String, SavedCard> wallet(String customer) {
        return customer == null ? Map.of() : wallets.computeIfAbsent(customer, c -> new ConcurrentHashMap<>());
    }

    /** ProcessPayment's reply: {answer}. */
    private static Reply answered(JsonObject answer) {
        JsonObject reply = new JsonObject();
        reply.add("answer", answer);
        return Reply.ok(reply);
    }

    /** version.content.checksum: content is the base64url of {platform, dna}, checksum its CRC32 in hexadecimal. */
    String formToken(JsonObject dna) {
        JsonObject content = new JsonObject();
        content.addProperty("platform", hostUrl.get());
        content.add("dna", dna);
        String encoded = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(GSON.toJson(content).getBytes(StandardCharsets.UTF_8));
        CRC32 crc = new CRC32();
        crc.update(encoded.getBytes(StandardCharsets.US_ASCII));
        return FORM_TOKEN_VERSION + "." + encoded + "." + Long.toHexString(crc.getValue());
    }

    /** The DNA of a payment; savedCards: the customer's cards, null for a payment that names no customer. */
    private static JsonObject dna(long amount, String currency, String orderId, Map<String, SavedCard> savedCards) {
        JsonObject fields = new JsonObject();
        fields.add("pan", field(13, 19, "NUMERIC", "LUHN"));
        fields.add("expiryDate", field(null, null));
        fields.add("securityCode", field(3, 3, "NUMERIC"));
        if (savedCards != null && amount > 0) {
            JsonObject doRegister = field(null, null);
            doRegister.addProperty("required", false);
            fields.add("doRegister", doRegister);
        }
        JsonObject cards = new JsonObject();
        JsonObject defaults = new JsonObject();
        defaults.add("fields", fields);
        cards.add("DEFAULT", defaults);
        for (String brand : BRANDS) {
            JsonObject card = new JsonObject();
            card.addProperty("copyFrom", "cards.DEFAULT");
            if (brand.equals("AMEX")) {
                JsonObject amexFields = new JsonObject();
                amexFields.add("securityCode", field(4, 4, "NUMERIC"));
                card.add("fields", amexFields);
            }
            cards.add(brand, card);
        }
        JsonObject category = new JsonObject();
        category.addProperty("appId", "card");
        JsonArray brands = new JsonArray();
        BRANDS.forEach(brands::add);
        category.add("param", brands);
        JsonObject categories = new JsonObject();
        categories.add("debitCreditCards", category);
        JsonObject dna = new JsonObject();
        dna.addProperty("amount", amount);
        dna.addProperty("currency", currency);
        dna.addProperty("mode", "TEST");
        dna.addProperty("version", FORM_TOKEN_VERSION);
        dna.addProperty("shopName", "SUBE");
        dna.addProperty("jSessionId", "");
        dna.addProperty("country", "AR");
        dna.addProperty("orderId", orderId);
        dna.add("categories", categories);
        dna.add("cards", cards);
        if (savedCards != null && !savedCards.isEmpty()) {
            JsonArray tokens = new JsonArray();
            savedCards.forEach((token, card) -> {
                JsonObject tokenFields = new JsonObject();
                String pan = card.pan();
                String masked = pan.substring(0, 6) + "X".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
                tokenFields.add("pan", value(masked));
                tokenFields.add("expiryDate", value(card.expiryDate()));
                JsonObject saved = new JsonObject();
                saved.addProperty("token", token);
                saved.addProperty("brand", card.brand());
                saved.add("fields", tokenFields);
                tokens.add(saved);
            });
            JsonObject tokenList = new JsonObject();
            tokenList.add("cards", tokens);
            dna.add("tokens", tokenList);
        }
        return dna;
    }

    /** A saved card's field: its value, which the form shows read-only. */
    private static JsonObject value(String value) {
        JsonObject field = new JsonObject();
        field.addProperty("value", value);
        return field;
    }

    /** A required, visible, sensitive field of the form. */
    private static JsonObject field(Integer minLength, Integer maxLength, String... validators) {
        JsonObject field = new JsonObject();
        field.addProperty("required", true);
        field.addProperty("hidden", false);
        field.addProperty("clearOnError", false);
        field.addProperty("sensitive", true);
        if (minLength != null) field.addProperty("minLength", minLength);
        if (maxLength != null) field.addProperty("maxLength", maxLength);
        if (validators.length > 0) {
            JsonArray list = new JsonArray();
            for (String validator : validators) list.add(validator);
            field.add("validators", list);
        }
        return field;
    }
}
