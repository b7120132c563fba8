/*
 * Adds a public keyData array that stays null until a caller assigns it.
 */
package crypto.keys;

public final class SecretKeyWithData extends ParameterizedKey {
    public byte[] keyData;

    public SecretKeyWithData(boolean flag, KeyConstants constants) {
        super(flag, constants);
    }
}
