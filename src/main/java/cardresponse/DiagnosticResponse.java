package cardresponse;

import command.CommandResponse;

/** The card host's record of the card's last use: date, time, flags and text. */
public final class DiagnosticResponse extends CommandResponse {
    public String date;
    public String time;
    public byte firstFlag;
    public byte secondFlag;
    public byte thirdFlag;
    public String text;
}
