// Stands in for https://api.transit-provider.example/remote-config-api/ (app.updateversion.UpdateVersionApi):
// POST version-status, the start-up check whether this app version must be updated.
package stubs.server;

import com.google.gson.JsonObject;

final class RemoteConfigApi extends Api {

    RemoteConfigApi(State state) {
        super("/remote-config-api/", state);
        route("POST", "version-status", this::versionStatus);
    }

    /** {"appName","appVersion"} -> {"FORCE_UPDATE", "STATUS_MESSAGE"} (the message only when it must update). */
    private Reply versionStatus(Request request) {
        JsonObject json = request.json();
        String appName = request.string(json, "appName");
        String appVersion = request.string(json, "appVersion");
        State.Version version;
        try {
            version = State.Version.parse(appVersion);
        } catch (NumberFormatException e) {
            throw new BadRequest("appVersion", "versión inválida: " + appVersion);
        }
        State.MinimumVersion minimum = state.minimumVersion(appName);
        boolean mustUpdate = minimum != null && version.compareTo(minimum.lowest()) < 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("FORCE_UPDATE", mustUpdate);
        answer.addProperty("STATUS_MESSAGE", mustUpdate ? minimum.message() : null);
        return Reply.ok(answer);
    }
}
