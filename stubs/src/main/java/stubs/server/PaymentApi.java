// Stands in for the payment platform that the payment SDK (com.ixleria.sdk) talks to, at the host that its form
// tokens name (https, see StandInServer.paymentHostUrl). The merchant's server asks it for a form token
// (V4/Charge/CreatePayment); the token carries the payment form's description (its DNA) for the SDK to show, with
// the cards saved for the customer that the request names (a card is saved when a registration, or a payment whose
// register-card switch is on, is paid).
// It is also the Google Pay gateway of the shop: it reads the cards that Google Pay tokenized for it.
// It also stands in for the card's bank's 3-D Secure page (3ds), which the SDK's 3ds.html opens in a frame.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import java.util.zip.CRC32;

final class PaymentApi extends Api {

    /** The form token version that the SDK reads (Lyra.getFormTokenVersion). */
    static final int FORM_TOKEN_VERSION = 4;

    /** The card brands of the forms that this platform issues. */
    private static final List<String> BRANDS = List.of("VISA", "MASTERCARD", "AMEX");
    /** This platform's name as a Google Pay gateway, and the shop (the one that its forms name) as its merchant. */
    private static final String GATEWAY = "standinplatform", SHOP = "SUBE";

    private final Supplier<String> hostUrl;
    /** The orders that a form token was issued for, by token. */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** The card numbers that the card's bank accepts payments from (StandInServer.acceptCard). */
    final Set<String> acceptedCards = ConcurrentHashMap.newKeySet();
    /** The shop's Google Pay agreement with this platform, which the SDK names when it asks GetPayloadInfos. */
    private final String googlePayAgreement = UUID.randomUUID().toString();
    /** The card numbers whose bank asks the holder for 3-D Secure (StandInServer.askAuthentication). */
    final Set<String> authenticatingCards = ConcurrentHashMap.newKeySet();
    /** The 3-D Secure authentications asked, by id: for which token and card, and the holder's answer (null until given). */
    private final Map<String, Authentication> authentications = new ConcurrentHashMap<>();
    /** The HTTP status that the next ProcessPayment is answered with, once (StandInServer.failNextPayment); 0: none. */
    final AtomicInteger nextPaymentFailure = new AtomicInteger();

    /** The cards saved for each customer (by the merchant's reference for them), by token. */
    private final Map<String, Map<String, SavedCard>> wallets = new ConcurrentHashMap<>();

    /** An order, with the names of the fields that its form asks beyond the card's, and its customer (or null). */
    private record Order(long amount, String currency, String orderId, List<String> fields, String customer) {}

    private record Authentication(String formToken, String pan, String status) {}

    private record SavedCard(String brand, String pan, String expiryDate) {}

    PaymentApi(State state, Supplier<String> hostUrl) {
        super("/api-payment/", state);
        this.hostUrl = hostUrl;
        route("POST", "V4/Charge/CreatePayment", this::createPayment);
        route("POST", "V4/Charge/Public/ProcessPayment/2", this::processPayment);
        route("POST", "V4/Charge/Public/GetPayloadInfos", this::getPayloadInfos);
        route("POST", "3ds", this::authenticationPage);
    }

    /**
     * {amount (in cents), currency, orderId, fields?, paymentMethods?, customer?} -> {status, answer {formToken}}: a card form
     * for VISA, MASTERCARD and AMEX cards (PAN, expiry date, security code, and the form fields that the shop names in
     * fields, e.g. cardHolderName), in TEST mode; Google Pay too where paymentMethods names GOOGLEPAY.
     * With a customer {reference}: the cards saved for them, and the register-card switch; an amount of 0 registers
     * the customer's card.
     */
    private Reply createPayment(Request request) {
        JsonObject json = request.json();
        long amount = request.integer(json, "amount");
        String customer = json.has("customer") ? request.string(json.getAsJsonObject("customer"), "reference") : null;
        if (amount < 0 || amount == 0 && customer == null) throw new BadRequest("amount", "debe ser mayor que cero");
        String currency = request.string(json, "currency");
        String orderId = json.has("orderId") ? request.string(json, "orderId") : "";
        List<String> fields = names(json, "fields");
        JsonObject dna = dna(amount, currency, orderId, fields, customer == null ? null : wallet(customer));
        if (names(json, "paymentMethods").contains("GOOGLEPAY")) {
            dna.add("smartForm", googlePay());
            dna.add("brandPriority", GSON.toJsonTree(BRANDS)); // the card networks that Google Pay may offer, in order
        }
        JsonObject answer = new JsonObject();
        String formToken = formToken(dna);
        orders.put(formToken, new Order(amount, currency, orderId, fields, customer));
        answer.addProperty("formToken", formToken);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.add("answer", answer);
        return Reply.ok(reply);
    }

    private static List<String> names(JsonObject json, String name) {
        return json.has(name) ? json.getAsJsonArray(name).asList().stream().map(JsonElement::getAsString).toList() : List.of();
    }

    /** The DNA's Google Pay form: this gateway, the shop as its merchant, and the shop's agreement. */
    private JsonObject googlePay() {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("gateway", GATEWAY);
        metadata.addProperty("gatewayMerchantId", SHOP);
        metadata.addProperty("agreementUuid", googlePayAgreement);
        JsonObject form = new JsonObject();
        form.add("metadata", metadata);
        JsonObject smartForm = new JsonObject();
        smartForm.add("GOOGLEPAY", form);
        return smartForm;
    }

    /**
     * {agreementUuid, payload (the Google Pay payment data), …} -> {answer {brands}}: the brand of
     * the card that Google Pay tokenized for this gateway and shop, as the payload describes it; another agreement
     * or gateway: {answer {errorCode, errorMessage}}.
     */
    private Reply getPayloadInfos(Request request) {
        JsonObject json = request.json();
        JsonObject payload = json.getAsJsonObject("payload");
        JsonObject answer = new JsonObject();
        if (!googlePayAgreement.equals(request.string(json, "agreementUuid")) || payload == null || walletPan(payload).isEmpty()) {
            answer.addProperty("errorCode", "INT_906");
            answer.addProperty("errorMessage", "El pago con Google Pay no es válido");
            return answered(answer);
        }
        String network = payload.getAsJsonObject("paymentMethodData").getAsJsonObject("info").get("cardNetwork").getAsString();
        JsonArray brands = new JsonArray();
        if (BRANDS.contains(network)) brands.add(network);
        answer.add("brands", brands);
        return answered(answer);
    }

    /** The card number in a Google Pay payload whose token was made for this gateway and shop; else "". */
    private static String walletPan(JsonObject payload) {
        JsonObject data = payload.getAsJsonObject("paymentMethodData");
        JsonObject token = JsonParser.parseString(data.getAsJsonObject("tokenizationData").get("token").getAsString()).getAsJsonObject();
        boolean ours = GATEWAY.equals(token.get("gateway").getAsString()) && SHOP.equals(token.get("gatewayMerchantId").getAsString());
        return ours ? token.get("pan").getAsString() : "";
    }

    /**
     * {formToken, paymentForm {pan, expiryDate, securityCode, doRegister, …}, {paymentMethodToken, securityCode} or {brand GOOGLEPAY, walletPayload (the Google Pay
     * payment data with the form's other fields, as a string)}} -> {answer}: a ProcessPaymentAnswer whose order is
     * PAID when the card's bank accepts the card (only after StandInServer.acceptCard) and the form is whole (with
     * the fields that its order asks), else UNPAID with the transaction's refusal; a token that this platform did
     * not issue: a WebServiceError. A paid registration, or a payment whose switch is on, saves the card for the
     * order's customer. A card whose bank asks 3-D Secure is answered with the instruction to authenticate
     * the holder (AuthenticationResponseData) first; the ProcessPayment that carries its instructionResult is paid only
     * if the holder authorized it on the page.
     */
    private Reply processPayment(Request request) {
        int failure = nextPaymentFailure.getAndSet(0);
        if (failure != 0) return Reply.error(failure, "UNAVAILABLE", "El servicio no está disponible", Map.of());
        JsonObject json = request.json();
        String formToken = request.string(json, "formToken");
        Order order = orders.get(formToken);
        JsonObject answer = new JsonObject();
        if (order == null) {
            answer.addProperty("_type", "V4/WebService/WebServiceError");
            answer.addProperty("errorCode", "INT_905");
            answer.addProperty("errorMessage", "El formToken no es válido");
            return answered(answer);
        }
        JsonObject form = json.getAsJsonObject("paymentForm");
        boolean wallet = form != null && form.has("walletPayload");
        if (wallet) form = JsonParser.parseString(form.get("walletPayload").getAsString()).getAsJsonObject();
        SavedCard card = form == null ? null : wallet ? new SavedCard("", walletPan(form), "")
                : form.has("paymentMethodToken")
                ? wallet(order.customer()).get(form.get("paymentMethodToken").getAsString())
                : form.has("pan") && form.has("expiryDate")
                ? new SavedCard(form.has("brand") ? form.get("brand").getAsString() : "",
                        form.get("pan").getAsString(), form.get("expiryDate").getAsString())
                : null;
        String pan = card == null ? "" : card.pan();
        boolean whole = card != null && order.fields().stream().allMatch(form::has)
                && (wallet ? !pan.isEmpty() : form.has("securityCode"));
        JsonObject result = json.getAsJsonObject("instructionResult");
        if (authenticatingCards.contains(pan) && result == null) return answered(authentication(formToken, pan));
        boolean authenticated = !authenticatingCards.contains(pan) || authenticated(result, formToken, pan);
        boolean paid = whole && authenticated && acceptedCards.contains(pan);
        boolean register = order.amount() == 0
                || form != null && form.has("doRegister") && form.get("doRegister").getAsString().equals("true");
        if (paid && register && order.customer() != null && !wallet && !form.has("paymentMethodToken")) {
            wallet(order.customer()).put(UUID.randomUUID().toString().replace("-", ""), card);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("status", paid ? "PAID" : "UNPAID");
        transaction.addProperty("amount", order.amount());
        transaction.addProperty("errorCode", paid ? null : "ACQ_001");
        transaction.addProperty("errorMessage",
                paid ? null : authenticated ? "El pago fue rechazado" : "La autenticación 3-D Secure falló");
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

    /**
     * The instruction to authenticate the holder: post {id} to the bank's page (3ds) in a shown frame, within 300 s;
     * the SDK then sends {id, value: what the page handed back} as the next ProcessPayment's instructionResult.
     */
    private JsonObject authentication(String formToken, String pan) {
        String id = UUID.randomUUID().toString();
        authentications.put(id, new Authentication(formToken, pan, null));
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        JsonObject http = new JsonObject();
        http.addProperty("url", hostUrl.get() + prefix + "3ds");
        http.addProperty("method", "POST");
        http.add("body", body);
        JsonObject target = new JsonObject();
        target.addProperty("visible", true);
        JsonObject value = new JsonObject();
        value.add("target", target);
        value.add("http", http);
        value.addProperty("timeout", 300);
        JsonObject answer = new JsonObject();
        answer.addProperty("_type", "V4/AuthenticationResponseData");
        answer.addProperty("id", id);
        answer.add("value", value);
        return answer;
    }

    /** Whether result is an authentication of this token and card that the holder authorized on the page; it counts once. */
    private boolean authenticated(JsonObject result, String formToken, String pan) {
        Authentication asked = result.has("id") ? authentications.remove(result.get("id").getAsString()) : null;
        JsonObject value = result.has("value") && result.get("value").isJsonObject() ? result.getAsJsonObject("value") : null;
        return asked != null && asked.formToken().equals(formToken) && asked.pan().equals(pan)
                && "SUCCESS".equals(asked.status()) && value != null && value.has("status")
                && asked.status().equals(value.get("status").getAsString());
    }

    /**
     * The card's bank's 3-D Secure page. Posted {id} (the instruction's body), it asks the holder to authorize the
     * payment; posted {id, status} (the holder's answer, SUCCESS or FAILED), it keeps the answer and hands {status}
     * to the frame's parent (the SDK's 3ds.html).
     */
    private Reply authenticationPage(Request request) {
        Map<String, String> form = form(request.body());
        String id = form.getOrDefault("id", "");
        Authentication asked = authentications.get(id);
        if (asked == null) throw new BadRequest("id", "no es una autenticación pedida");
        String status = form.get("status");
        if (status == null) {
            Order order = orders.get(asked.formToken());
            return Reply.page(page(String.format("<p>Pedido %s: %d.%02d %s, tarjeta terminada en %s</p>",
                    order.orderId(), order.amount() / 100, order.amount() % 100, order.currency(),
                    asked.pan().substring(asked.pan().length() - 4)) + "<form method=\"post\">"
                    + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\">"
                    + "<button name=\"status\" value=\"SUCCESS\">Autorizar</button> "
                    + "<button name=\"status\" value=\"FAILED\">Rechazar</button></form>"));
        }
        if (!status.equals("SUCCESS") && !status.equals("FAILED")) throw new BadRequest("status", "SUCCESS o FAILED");
        authentications.put(id, new Authentication(asked.formToken(), asked.pan(), status));
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        return Reply.page(page("<script>parent.postMessage(" + GSON.toJson(result) + ", \"*\")</script>"));
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>3-D Secure</title></head>"
                + "<body><h1>Autenticación 3-D Secure</h1>" + body + "</body></html>";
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

    /**
     * The merchant's server charges a card saved with this platform (its number), as CreatePayment and
     * ProcessPayment of that card would: PAID once the card's bank accepts the card
     * (StandInServer.acceptCard), else UNPAID; null when the platform does not answer (StandInServer.failNextPayment).
     */
    String chargeSavedCard(String pan) {
        if (nextPaymentFailure.getAndSet(0) != 0) return null;
        return acceptedCards.contains(pan) ? "PAID" : "UNPAID";
    }

    /** A form token for the holder to pay amount (cents, ARS) of orderId on the card form, as CreatePayment issues it. */
    String paymentForm(long amount, String orderId) {
        String formToken = formToken(dna(amount, "ARS", orderId, List.of(), null));
        orders.put(formToken, new Order(amount, "ARS", orderId, List.of(), null));
        return formToken;
    }

    /** A form token to register a card for customer (an amount of 0, with the customer's saved cards), as CreatePayment issues it. */
    String registrationForm(String customer, String orderId) {
        String formToken = formToken(dna(0, "ARS", orderId, List.of(), wallet(customer)));
        orders.put(formToken, new Order(0, "ARS", orderId, List.of(), customer));
        return formToken;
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
    private static JsonObject dna(long amount, String currency, String orderId, List<String> asked, Map<String, SavedCard> savedCards) {
        JsonObject fields = new JsonObject();
        fields.add("pan", field(13, 19, "NUMERIC", "LUHN"));
        fields.add("expiryDate", field(null, null));
        fields.add("securityCode", field(3, 3, "NUMERIC"));
        asked.forEach(name -> fields.add(name, field(null, null)));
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
