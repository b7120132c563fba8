// Stands in for the payment platform that the payment SDK (com.ixleria.sdk) talks to, at the host that its form
// tokens name (https, see StandInServer.paymentHostUrl). The merchant's server asks it for a form token
// (V4/Charge/CreatePayment); the token carries the payment form's description (its DNA) for the SDK to show.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.CRC32;

final class PaymentApi extends Api {

    /** The form token version that the SDK reads (Lyra.getFormTokenVersion). */
    static final int FORM_TOKEN_VERSION = 4;

    private final Supplier<String> hostUrl;

    PaymentApi(State state, Supplier<String> hostUrl) {
        super("/api-payment/", state);
        this.hostUrl = hostUrl;
        route("POST", "V4/Charge/CreatePayment", this::createPayment);
    }

    /**
     * {amount (in cents), currency, orderId} -> {status, answer {formToken}}: a card form for VISA, MASTERCARD and
     * AMEX cards (PAN, expiry date, security code), in TEST mode.
     */
    private Reply createPayment(Request request) {
        JsonObject json = request.json();
        long amount = request.integer(json, "amount");
        if (amount <= 0) throw new BadRequest("amount", "debe ser mayor que cero");
        String currency = request.string(json, "currency");
        String orderId = json.has("orderId") ? request.string(json, "orderId") : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("formToken", formToken(dna(amount, currency, orderId)));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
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

    private static JsonObject dna(long amount, String currency, String orderId) {
        JsonObject fields = new JsonObject();
        fields.add("pan", field(true, 13, 19, "NUMERIC", "LUHN"));
        fields.add("expiryDate", field(true, null, null));
        fields.add("securityCode", field(true, 3, 3, "NUMERIC"));
        JsonObject cards = new JsonObject();
        JsonObject defaults = new JsonObject();
        defaults.add("fields", fields);
        cards.add("DEFAULT", defaults);
        for (String brand : List.of("VISA", "MASTERCARD", "AMEX")) {
            JsonObject card = new JsonObject();
            card.addProperty("copyFrom", "cards.DEFAULT");
            if (brand.equals("AMEX")) {
                JsonObject amexFields = new JsonObject();
                amexFields.add("securityCode", field(true, 4, 4, "NUMERIC"));
                card.add("fields", amexFields);
            }
            cards.add(brand, card);
        }
        JsonObject category = new JsonObject();
        category.addProperty("appId", "card");
        JsonArray brands = new JsonArray();
        List.of("VISA", "MASTERCARD", "AMEX").forEach(brands::add);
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
        return dna;
    }

    private static JsonObject field(boolean required, Integer minLength, Integer maxLength, String... validators) {
        JsonObject field = new JsonObject();
        field.addProperty("required", required);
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
