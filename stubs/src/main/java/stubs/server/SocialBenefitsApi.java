// Stands in for https://api.transit-provider.example/sb-social-benefits-api/ (socialbenefits.SbSocialBenefitsApi)
// in what the home screen asks of it: the user's social-benefits record (v1/person), the benefit transfer status of
// each of the user's card types (v1/atsStatus) and the remote charges pending on a card (v1/pendingRD/{dni}, to
// which the app passes the card number). All for the signed-in user of the bearer token.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class SocialBenefitsApi extends Api {

    SocialBenefitsApi(State state) {
        super("/sb-social-benefits-api/", state);
        route("GET", "v1/atsStatus", signedIn(this::atsStatus));
        route("GET", "v1/person", signedIn(this::person));
        route("GET", "v1/pendingRD/{dni}", signedIn(this::pendingRd));
    }

    /**
     * -> {transferStatus, statusDetail [{cardType, atsStatus}]}: one detail per type of card the user holds,
     * ENABLED when a benefit is in force, PENDING while one has yet to reach the card, else DISABLED. No
     * transfer of benefits between cards is ever started here: SIN_TRASPASO.
     */
    private Reply atsStatus(Request request, State.User user) {
        boolean inForce = false;
        boolean pending = false;
        for (State.Benefit benefit : user.benefits) {
            if (benefit.active()) {
                inForce = true;
                pending |= benefit.pendingOnCard();
            }
        }
        String status = !inForce ? "DISABLED" : pending ? "PENDING" : "ENABLED";
        Set<String> types = new LinkedHashSet<>();
        for (State.Card card : user.cards) types.add(card.type);
        JsonArray details = new JsonArray();
        for (String type : types) {
            JsonObject detail = new JsonObject();
            detail.addProperty("cardType", type);
            detail.addProperty("atsStatus", status);
            details.add(detail);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transferStatus", "SIN_TRASPASO");
        answer.add("statusDetail", details);
        return Reply.ok(answer);
    }

    /**
     * -> {SbDatosAnses, SbDatosPersona, SbAtributoSocial [...], SbTarjeta [...]}: the user's benefits and cards.
     * Name, document and CUIL come only from the DNI check, which this server does not do: empty.
     */
    private Reply person(Request request, State.User user) {
        JsonObject anses = new JsonObject();
        for (String field : new String[] {"SbCuilAnses", "SbAtributoSocialAnses", "SbCodigoTransAnses",
                "SbMensajeAnses"}) {
            anses.addProperty(field, "");
        }
        JsonObject person = new JsonObject();
        for (String field : new String[] {"SbTipoDocumento", "SbNumDocumento", "SbSexo", "SbNombre", "SbApellido",
                "SbFechaNacimiento", "SbFechaFallecimiento", "SbCuil", "SbTelParticular", "SbMetodoVerif",
                "SbUsuarioVerif", "SbFechaVerif", "SbEnvioInf", "SbEstadoTransaccion", "SbMensajeAsociado"}) {
            person.addProperty(field, "");
        }
        person.addProperty("SbRegistracion", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(user.registered));
        person.addProperty("SbPersonId", user.userId);
        person.addProperty("SbMail", user.email);
        person.addProperty("SbTelCelular", user.phoneNumber == null ? "" : user.phoneNumber);
        JsonArray benefits = new JsonArray();
        for (State.Benefit benefit : user.benefits) {
            JsonObject item = new JsonObject();
            item.addProperty("cardAppState", benefit.pendingOnCard() ? 1 : 0);
            for (String field : new String[] {"SbProvincia", "SbDescProvincia", "SbJurisdiccion", "SbAplicationId",
                    "SbFechaVencimiento", "SbMotivoBeneficio", "SbDescripcionAtsLong"}) {
                item.addProperty(field, "");
            }
            item.addProperty("SbDescJurisdic", benefit.jurisdiction());
            item.addProperty("SbAtributoSocial", benefit.code());
            item.addProperty("SbEstado", benefit.active() ? "A" : "S");
            benefits.add(item);
        }
        JsonArray cards = new JsonArray();
        for (State.Card card : user.cards) {
            JsonObject item = new JsonObject();
            item.addProperty("SbPrincipal", card.main ? "S" : "N");
            item.addProperty("SbTipoTarjeta", card.type);
            item.addProperty("SbNumExterno", card.number);
            item.addProperty("SbAccionSuspension", "");
            item.addProperty("SbFechaAccionSusp", "");
            cards.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("SbDatosAnses", anses);
        answer.add("SbDatosPersona", person);
        answer.add("SbAtributoSocial", benefits);
        answer.add("SbTarjeta", cards);
        return Reply.ok(answer);
    }

    /** -> [{idTx, estadoCarga, monto}]: the remote charges pending on the user's card; 404 for another card. */
    private Reply pendingRd(Request request, State.User user) {
        String number = request.params().get("dni");
        State.Card card = state.card(user, number);
        if (card == null) {
            return Reply.error(404, "CARD_NOT_FOUND", "La tarjeta no está asociada a tu cuenta",
                    Map.of("dni", number));
        }
        JsonArray charges = new JsonArray();
        for (State.PendingCharge charge : card.pendingCharges) {
            JsonObject item = new JsonObject();
            item.addProperty("idTx", charge.id());
            item.addProperty("estadoCarga", charge.state());
            item.addProperty("monto", charge.amount());
            charges.add(item);
        }
        return Reply.ok(charges);
    }
}
