/*
 * Stores a new PublicKeyDecoder.KeyAction under the given key id in a caller-supplied map.
 */
package app.registry;

import java.util.HashMap;

import keys.KeyId;

public final class HandlerRegistry {

	public static void register(
			HashMap map,
			KeyId id
			) {
		map.put(id, new PublicKeyDecoder.KeyAction());
	}
}
