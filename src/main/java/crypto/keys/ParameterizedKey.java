/*
 * Hands the flag to KeyParameters and keeps the given KeyConstants in a public final field.
 */
package crypto.keys;

import crypto.params.KeyParameters;

public class ParameterizedKey extends KeyParameters {
    public final KeyConstants parameters;

    public ParameterizedKey(boolean flag, KeyConstants parameters) {
        super(flag);
        this.parameters = parameters;
    }
}
