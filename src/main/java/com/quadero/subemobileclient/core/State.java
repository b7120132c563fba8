/*
 * Keeps at most one pending CommandExecutionFrontResultRequest in the app's private
 * SharedPreferences, stored as JSON under a fixed key. The singleton opens the preferences file
 * named after the package. Saving overwrites the entry, getting parses it back or returns null,
 * and deleting removes it.
 */
package com.quadero.subemobileclient.core;

import app.json.JsonMapper;

import app.json.type.JsonType;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;

public class State {

    private static State state;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    private static final String COMMAND_EXECUTION_RESULT_KEY = "COMMAND_EXECUTION_RESULT_KEY";

    private State(Context context) {
        sharedPreferences = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Lazy singleton: only the context from the first call is used, and contexts passed later are
     * ignored.
     */
    public static State getInstance(Context context) {
        if (state == null) {
            state = new State(context);
        }
        return state;
    }

    public void deletePendingCommandExecutionResult() {
        editor = sharedPreferences.edit();
        editor.remove(COMMAND_EXECUTION_RESULT_KEY);
        // commit() writes synchronously, so the removal is persisted before this method returns.
        editor.commit();
    }

    public CommandExecutionFrontResultRequest getPendingCommandExecutionResult() {
        JsonMapper mapper = new JsonMapper();

        String frontResultString = sharedPreferences.getString(COMMAND_EXECUTION_RESULT_KEY, null);

        // A missing key yields null rather than an empty request.
        if (frontResultString == null) {
            return null;
        }

        return mapper.fromJson(frontResultString, new JsonType<>(CommandExecutionFrontResultRequest.class));
    }

    public void savePendingCommandExecutionResult(CommandExecutionFrontResultRequest commandExecutionFrontResultRequest) {
        editor = sharedPreferences.edit();

        JsonMapper jsonMapper = new JsonMapper();

        String commandExecutionFronResultRequestString = jsonMapper.toJson(commandExecutionFrontResultRequest);

        // Replaces any earlier pending result, since only one key is used.
        editor.putString(COMMAND_EXECUTION_RESULT_KEY, commandExecutionFronResultRequestString);

        editor.commit();
    }

}
