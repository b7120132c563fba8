package command;

/**
 * A parsed answer of the card host: whether it succeeded and its message.
 */
public class CommandResponse {
    public boolean success;
    public String message;

    public CommandResponse() {
    }

    public CommandResponse(int i) {
    }

    public boolean getOk() {
        return success;
    }

    public String getResult() {
        return message;
    }
}
