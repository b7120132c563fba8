package result;

import command.CommandResponse;

/**
 * The outcome of a card transaction: its status, a message for the user when it failed, and the card host's
 * parsed answer.
 */
public final class CardResponse {

    public enum Status { OK, QUANTITY_EXCEEDED, ERROR, LOGIN_REQUIRED, INCOMPLETE_READ, LIBRARY_ERROR, NOT_EXECUTED }

    public Status status;
    public String message;
    public byte[] payload;
    public byte[] trailer;
    public CommandResponse commandResponse;

    /** A message set tells a failure. */
    public void setMessage(String message) {
        this.message = message;
        this.status = Status.ERROR;
    }

    public String getStatusMessage() {
        return message;
    }

    public void setCommandResponse(CommandResponse commandResponse) {
        this.commandResponse = commandResponse;
    }

    public CommandResponse getCommandResponse() {
        return commandResponse;
    }
}
