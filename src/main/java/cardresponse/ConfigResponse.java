package cardresponse;

import command.CommandResponse;

/** The card host's configuration record. */
public final class ConfigResponse extends CommandResponse {
    public ConfigResponse(int i) {
        super(i);
    }
}
