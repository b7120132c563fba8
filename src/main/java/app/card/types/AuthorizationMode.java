/*
 * Authorization modes, each exposing a fixed integer key (0, 2 or 4) through Keyed.
 */
package app.card.types;

public enum AuthorizationMode implements Keyed {
    NORMAL(0), BY_ISSUER(2),
    BY_ISSUER_WIHOUT_BI_AGREEMENT(4);

    AuthorizationMode(int key) {
        this.key = key;
    }

    public final int key;

    @Override
    public int getKey() {
        return key;
    }
}
