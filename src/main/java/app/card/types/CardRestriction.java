/*
 * Card usage restrictions, each exposing its integer key through Keyed. Keys 0 through 7 are each
 * used exactly once, in declaration order.
 */
package app.card.types;

public enum CardRestriction implements Keyed {
    NO_RESTRICTION_PIN_REQUIRED(0), NO_RESTRICTION(1),
    GOODS_SERVICES(2), ATM_ONLY(3),

    CASH_ONLY(4), GOODS_SERVICES_PIN_REQUIRED(5),
    NO_RESTRICTION_PIN_IF_PED(6),
    GOODS_SERVICES_PIN_IF_PED(7);

    CardRestriction(int key) {
        this.key = key;
    }

    public final int key;

    @Override
    public int getKey() {
        return key;
    }
}
