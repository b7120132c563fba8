package cardresponse;

import command.CommandResponse;

/** The card host's record of the card's stored value: its number and the total, in cents. */
public final class DepositResponse extends CommandResponse {
    public short responseCode;
    public String maskedPan;
    public int total;
}
