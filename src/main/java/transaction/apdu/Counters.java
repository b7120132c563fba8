package transaction.apdu;

import command.CommandResponse;

public final class Counters extends CommandResponse {
    public Integer countA;
    public Integer countB;
    public Integer countC;
    public Integer countD;

    /**
     * All four counters start at zero. The int constructor leaves them null.
     */
    public Counters() {
        super(1);
        Integer zero = 0;
        this.countA = zero;
        this.countB = zero;
        this.countC = zero;
        this.countD = zero;
    }

    public Counters(int i2) {
        super(i2);
    }
}
