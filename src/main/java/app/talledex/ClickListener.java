/*
 * Forwards a click on a card view to the adapter's current click callback, passing the OwnSelbeRen
 * item fixed when this listener was made.
 */
package app.talledex;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    public final OwnCardsAdapter host;
    public final OwnSelbeRen item;

    public ClickListener(OwnCardsAdapter ownCardsAdapter, OwnSelbeRen ownSelbeRen) {
        this.host = ownCardsAdapter;
        this.item = ownSelbeRen;
    }

    @Override
    public final void onClick(View view) {
        OwnCardsAdapter ownCardsAdapter = this.host;
        OwnSelbeRen ownSelbeRen = this.item;
        OwnCardsAdapter.CardClickCallback cardClickCallback = ownCardsAdapter.getClickCallback();
        // Calling getClass on the callback throws NullPointerException when the adapter has none,
        // before the callback is cast to Function1 and invoked with the item.
        cardClickCallback.getClass();
        ((Function1) cardClickCallback.getCallback()).invoke(ownSelbeRen);
    }
}
