package com.quadero.app;

import checkpaymentcards.PaymentFragmentInjector;
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment;
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment;
import app.seldadex.ErrorFragmentInjector;

/**
 * More of SubeApp_HiltComponents: the entry points of classes that are not in the build yet.
 * Each comes over into SubeApp_HiltComponents.java with its class; this file goes once all of it stands there.
 */
public final class SubeApp_HiltComponents {
  public abstract static class FragmentC implements ErrorFragmentInjector, PaymentFragmentInjector {
    @Override
    public abstract void injectCheckAvailablePaymentCardsFragment(CheckAvailablePaymentCardsFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoErrorFragment(MapDenunciaDePuntoErrorFragment fragment);
  }

}
