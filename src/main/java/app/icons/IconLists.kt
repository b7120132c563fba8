/*
 * Holds three fixed lists of drawables for the same thirteen icons. iconIds and alternateIconIds
 * line up by position, so the alternate of iconIds[i] is alternateIconIds[i]. iconItems holds the
 * same drawables in a different order.
 */
package app.icons

import com.quadero.subedigital.R

object IconLists {
    /**
     * Starts with alcalde, so each cartel entry sits one index later than in iconIds: cartel1 is
     * index 1 here and index 0 there.
     */
    val iconItems = listOf(
        IconItem(R.drawable.alcalde),
        IconItem(R.drawable.cartel1),
        IconItem(R.drawable.cartel2),
        IconItem(R.drawable.cartel3),
        IconItem(R.drawable.cartel4),
        IconItem(R.drawable.cartel5),
        IconItem(R.drawable.cartel6),
        IconItem(R.drawable.cartel7),
        IconItem(R.drawable.cartel8),
        IconItem(R.drawable.cartel9),
        IconItem(R.drawable.cartel10),
        IconItem(R.drawable.cartel11),
        IconItem(R.drawable.celeste)
    )

    val iconIds = listOf(
        R.drawable.cartel1,
        R.drawable.cartel2,
        R.drawable.cartel3,
        R.drawable.cartel4,
        R.drawable.cartel5,
        R.drawable.cartel6,
        R.drawable.cartel7,
        R.drawable.cartel8,
        R.drawable.cartel9,
        R.drawable.cartel10,
        R.drawable.cartel11,
        R.drawable.celeste,
        R.drawable.alcalde
    )

    /**
     * Mirrors iconIds entry by entry: index 12 holds alcalde_alternate, opposite alcalde at index
     * 12 of iconIds.
     */
    val alternateIconIds = listOf(
        R.drawable.cartel1_alternate,
        R.drawable.cartel2_alternate,
        R.drawable.cartel3_alternate,
        R.drawable.cartel4_alternate,
        R.drawable.cartel5_alternate,
        R.drawable.cartel6_alternate,
        R.drawable.cartel7_alternate,
        R.drawable.cartel8_alternate,
        R.drawable.cartel9_alternate,
        R.drawable.cartel10_alternate,
        R.drawable.cartel11_alternate,
        R.drawable.celeste_alternate,
        R.drawable.alcalde_alternate
    )
}
