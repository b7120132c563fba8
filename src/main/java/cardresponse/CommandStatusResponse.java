package cardresponse;

import command.CommandResponse;

/** The card host's record of a command's status. */
public final class CommandStatusResponse extends CommandResponse {
    public int statusIndex;
}
