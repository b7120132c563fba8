/*
 * Card network kinds, each exposing a fixed integer key through Keyed; the keys used are 1, 2, 5,
 * 6 and 7.
 */
package app.card.types;

public enum CardNetworkType implements Keyed {
    INTERNATIONNAL(1),
    INTERNATIONNAL_ICC(2),
    NATIONAL(5),
    NATIONAL_ICC(6), PRIVATE(7);

    CardNetworkType(int key) {
        this.key = key;
    }

    public final int key;

    @Override
    public int getKey() {
        return key;
    }
}
