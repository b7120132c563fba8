/*
 * Looks up the message text for a parsed record's code by filling a table that maps short codes to
 * strings read through the Android context, then returning the entry for the record's code. The
 * context is supplied at construction and used by every lookup, and the map field is replaced on
 * each call to textFor.
 */
package app.card.parser;

import android.content.Context;

import java.util.HashMap;

/**
 * Maps record codes to messages from the string resources.
 */
public final class ResourceTextMapper {

	public static ResourceTextMapper instance;
	public HashMap                   map;
	public final  Context            context;

	public ResourceTextMapper(Context ctx) {
		this.context = ctx;
	}
	public final String textFor(ParsedRecord parsedRecord) {

		final short code = parsedRecord.code;

		// the table is rebuilt on every lookup
		map = new HashMap<>();

		// All codes in this array share one message; the three arrays and the two single entries
		// use disjoint codes, so insertion order does not change the result.
		Short[] allCodesArrLoc = {
            (short) 0x0FEF, (short) 0xFEFD,
		    (short) 0xFEFE, (short) 0xFF00, (short) 0xFF01,
            (short) 0xFF02, (short) 0xFF03, (short) 0xFF04, (short) 0xFF05, (short) 0xFF07,
		    (short) 0xFF09, (short) 0xFF0B,
            (short) 0xFF0D, (short) 0xFF12, (short) 0xFF14,
            (short) 0xFF16, (short) 0xFF18, (short) 0xFF19, (short) 0xFF1A,
		    (short) 0xFF1B, (short) 0xFF1C, (short) 0xFF1D, (short) 0xFF1E, (short) 0xFF1F, (short) 0xFF20,
			(short) 0xFF21, (short) 0xFF23, (short) 0xFF24, (short) 0xFF25, (short) 0xFF26,
	        (short) 0xFF27, (short) 0xFF28, (short) 0xFF29, (short) 0xFF2A, (short) 0xFF2B,
		    (short) 0xFF2D, (short) 0xFF2E, (short) 0xFF30, (short) 0xFF31, (short) 0xFF32,
		    (short) 0xFF33, (short) 0xFF35, (short) 0xFF37, (short) 0xFF38,
		    (short) 0xFFF0, (short) 0xFFF1, (short) 0xFFF2, (short) 0xFFF3, (short) 0xFFF4,
		    (short) 0xFFFE, (short) 0xFFFF };

		Short[] allCodesenhLoc = {
            (short) 0xFF0F,	(short) 0xFF10};

		Short[] allCodesenhLoc2 = {
			(short) 0xFF08,	(short) 0xFF0A,	(short) 0xFF0C,	(short) 0xFF0E,
            (short) 0xFF11,	(short) 0xFF13,	(short) 0xFF15, (short) 0xFF17,
            (short) 0xFF2F,	(short) 0xFF34,	(short) 0xFF36 };

		for (short c : allCodesArrLoc) {
			map.put(c, context.getString(2131951875));
		}

		for (short c : allCodesenhLoc) {
			map.put(c, context.getString(2131951743));
		}

		for (short c : allCodesenhLoc2) {
			map.put(c, context.getString(2131951751));
		}

		map.put((short) 0xFFF6, context.getString(2131952590));

		map.put((short) 0xFF06, context.getString(2131951896));

		// The short code autoboxes to Short, matching the keys stored above; a code in no group,
		// such as 0xFF22, yields null.
		return (String) map.get(code);
	}
}
