// Stands in for https://cards.transit-provider.example/ (integrationpoints.SubeApiIntegrationPointsService): the
// points of service (SUBE centres, top-up points, stops...) that the map keeps in Room and shows by area and type.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PointsApi extends Api {

    PointsApi(State state) {
        super("/cards/", state);
        route("GET", "api/points", this::points);
    }

    /** -> {Success, Message, Data: the points (coordinates as text, as the app keys them), Code, HttpStatusCode}. */
    private Reply points(Request request) {
        JsonArray data = new JsonArray();
        for (State.Point point : state.points()) {
            JsonObject row = new JsonObject();
            row.addProperty("EmpresaId", point.companyId());
            row.addProperty("Location", point.address());
            row.addProperty("lat", point.latitude());
            row.addProperty("lgn", point.longitude());
            row.addProperty("Description", point.address());
            row.addProperty("Type", point.type());
            row.addProperty("time", point.hours());
            row.addProperty("provincia", point.province());
            row.addProperty("localidad", point.city());
            row.addProperty("BranchType", String.valueOf(point.type()));
            row.addProperty("Denunciable", point.type() == 1 || point.type() == 2 || point.type() == 4);
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.addProperty("Message", data.size() + " puntos");
        answer.add("Data", data);
        answer.addProperty("Code", "200");
        answer.addProperty("HttpStatusCode", "OK");
        return Reply.ok(answer);
    }
}
