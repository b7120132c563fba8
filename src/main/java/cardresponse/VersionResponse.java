package cardresponse;

import command.CommandResponse;

/** The card host's version record. */
public final class VersionResponse extends CommandResponse {
}
