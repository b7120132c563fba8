// Stands in for https://api.transit-provider.example/carga-card-auth-api/ (app.auth2.AuthApi): v1/getAuth, the
// signed-in user's document and gender, from which the app makes its user name with the card host's security
// library (see CardHost).
package stubs.server;

import com.google.gson.JsonObject;
import java.util.Map;

final class CardAuthApi extends Api {

    CardAuthApi(State state) {
        super("/carga-card-auth-api/", state);
        route("GET", "v1/getAuth", signedIn(this::getAuth));
    }

    /** -> {documentNumber, gender}; 404 while the account has no validated DNI. */
    private Reply getAuth(Request request, State.User user) {
        State.Person person = user.documentNumber == null ? null : state.person(user.documentNumber);
        if (person == null) {
            return Reply.error(404, "NOT_FOUND", "La cuenta no tiene un documento validado", Map.of("documentNumber", "falta"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("documentNumber", Integer.parseInt(person.documentNumber()));
        answer.addProperty("gender", person.gender());
        return Reply.ok(answer);
    }
}
