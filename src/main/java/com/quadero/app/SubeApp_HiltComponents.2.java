package com.quadero.app;

import checkpaymentcards.PaymentFragmentInjector;
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment;
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment;
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment;
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment;
import app.seldadex.ErrorFragmentInjector;
import rechargesprocessing.RechargesNavInjector;
import app.recharges.injection.RechargesSuccessFragmentInjector;

/**
 * More of SubeApp_HiltComponents: the entry points of classes that are not in the build yet.
 * Each comes over into SubeApp_HiltComponents.java with its class; this file goes once all of it stands there.
 */
public final class SubeApp_HiltComponents {
  public abstract static class FragmentC implements ErrorFragmentInjector, PaymentFragmentInjector, RechargesNavInjector, RechargesSuccessFragmentInjector {
    @Override
    public abstract void injectCheckAvailablePaymentCardsFragment(CheckAvailablePaymentCardsFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoErrorFragment(MapDenunciaDePuntoErrorFragment fragment);

    @Override
    public abstract void injectRechargesProcessingFragment(RechargesProcessingFragment fragment);

    @Override
    public abstract void injectRechargesSuccessFragment(RechargesSuccessFragment fragment);
  }

}
