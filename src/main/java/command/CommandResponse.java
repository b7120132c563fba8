package command;

/**
 * A parsed answer of the card host: whether it succeeded and its message.
 */
public class CommandResponse {
    public boolean success;
    public String message;

    public CommandResponse() {
    }

    /** A response with the defaults: successful until a failure is set. */
    public CommandResponse(int i) {
        success = true;
    }

    public boolean getOk() {
        return success;
    }

    public String getResult() {
        return message;
    }
}
