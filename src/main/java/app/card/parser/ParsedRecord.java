package app.card.parser;

import command.CommandResponse;

/**
 * Resultado del parseo de un registro APDU.
 */
public final class ParsedRecord {
    public byte type;
    public short code;

    public CommandResponse payload;

    /**
     * -28672 is 0x9000 held in a signed short; parse decodes payloads only for this code.
     */
    public final boolean hasSpecialCode() {
        return code == -28672;
    }
}
