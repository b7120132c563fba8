/*
 * Response with text, detail and count fields. The String constructor stores its argument in the
 * inherited content field.
 */
package transaction.apdu;

import command.CommandResponse;

public final class Message extends CommandResponse {
    public String text;

    public String detail;

    public int count;

    public Message(String str) {
        super(1);
        text = "";
        count = 0;
        this.content = str;
    }

    public Message(int i2) {
        super(i2);
    }
}
