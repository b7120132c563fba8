package transaction.apdu;

import command.CommandResponse;

public final class Counters extends CommandResponse {
    /** Charges applied by the list (0 or 1), their amount, the amount still pending and the card's total (cents). */
    public Integer appliedCharges;
    public Integer chargesAmount;
    public Integer pendingAmount;
    public Integer totalAmount;

    /**
     * All four counters start at zero. The int constructor leaves them null.
     */
    public Counters() {
        super(1);
        Integer zero = 0;
        this.appliedCharges = zero;
        this.chargesAmount = zero;
        this.pendingAmount = zero;
        this.totalAmount = zero;
    }

    public Counters(int i2) {
        super(i2);
    }
}
