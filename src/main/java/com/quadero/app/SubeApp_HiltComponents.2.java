package com.quadero.app;

import addpaymentcard.CardTokenFragmentInjector;
import anotherdevice.AdFragmentInjector;
import balancecheck.BalanceCheckFragmentInjector;
import aldador.AldaDorSuccessFragmentInjector;
import checkpaymentcards.PaymentFragmentInjector;
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment_GeneratedInjector;
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment_GeneratedInjector;
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment_GeneratedInjector;
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment;
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment;
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment;
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment;
import com.quadero.maps.ui.SubeMapsFragment;
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment;
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment;
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment;
import com.quadero.subecheckandapplycharges.commands.balance.ui.processing.BalanceCheckProcessingFragment;
import com.quadero.subecheckandapplycharges.commands.last_use.ui.processing.LastUseProcessingFragment;
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment;
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment;
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment;
import com.quadero.subedigital.movements.ui.history.ListTripsFragment;
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment;
import com.quadero.subedigital.status.ui.DraviTraStatusFragment;
import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment;
import com.quadero.subedigital.trippayment.ui.TripInstructionsFragment;
import com.quadero.subedigital.trippayment.ui.TripProcessingFragment;
import com.quadero.subedigital.trippayment.ui.TripResultFragment;
import digitalhistory.MovementsFragmentInjector;
import digitalmain.StatusFragmentInjector;
import digitalsettings.DigitalDialogFragmentInjector;
import lastuse.CheckFragmentInjector;
import login.LoginFragmentInjector;
import app.seldadex.ErrorFragmentInjector;
import nextappstep.HomeFragmentInjector;
import rechargesprocessing.RechargesNavInjector;
import app.recharges.injection.RechargesSuccessFragmentInjector;
import tokenstatus.TripStatusFragmentInjector;
import trippayment.SubeStatusExtraInjector;
import trippayment.SubeStatusFragmentInjector;
import trippayment.SubeStatusInjector;
import app.sube.ui.TripPaymentQrFragmentInjector;
import versionupdate.BaseFragmentInjector;

/**
 * More of SubeApp_HiltComponents: the entry points of classes that are not in the build yet.
 * Each comes over into SubeApp_HiltComponents.java with its class; this file goes once all of it stands there.
 */
public final class SubeApp_HiltComponents {
  public abstract static class FragmentC implements BaseFragmentInjector, HomeFragmentInjector, SelfieFragmentInjector, FragmentInjector, LoginFragmentInjector, AboutUsFragment_GeneratedInjector, TermsAndConditionsTextFragment_GeneratedInjector, HistoryDetailFragment_GeneratedInjector, ListTripsFragment_GeneratedInjector, PilotVerificationFragment_GeneratedInjector, PilotWelcomeFragment_GeneratedInjector, GeneralPreferencesFragment_GeneratedInjector, MainCardSelectionFragment_GeneratedInjector, PasswordsManagementPreferenceFragment_GeneratedInjector, NssaPasswordRecoveryEmailFragment_GeneratedInjector, NssaPasswordRecoveryFragment_GeneratedInjector, CardsManagementFragment_GeneratedInjector, UserPreferencesFragment_GeneratedInjector, UserProfileFragment_GeneratedInjector, ErrorFragmentInjector, MotivoDatetimeFragmentInjector, MotivoFragmentInjector, SuccessFragmentInjector, SubeMapsFragmentInjector, DeleteCardAuthFragment_GeneratedInjector, DeleteCardFragment_GeneratedInjector, MySubeFragment_GeneratedInjector, AmountExtendedFragmentInjector, AldaDorAmountFragmentComponent, AldaDorSuccessFragmentInjector, CardTokenFragmentInjector, PaymentFragmentInjector, CardsToChargeInjector, ChargeMethodSelectorInjector, SelbeRenFragmentInjector, BalanceCheckFragmentInjector, CheckFragmentInjector, RechargesNavInjector, RechargesSuccessFragmentInjector, DigitalDialogFragmentInjector, StatusFragmentInjector, MovementsFragmentInjector, AdFragmentInjector, TripStatusFragmentInjector, TripPaymentQrFragmentInjector, SubeStatusFragmentInjector, SubeStatusExtraInjector, SubeStatusInjector {
    @Override
    public abstract void injectAddSelbeRenFragment(AddSelbeRenFragment fragment);

    @Override
    public abstract void injectBalanceCheckProcessingFragment(BalanceCheckProcessingFragment fragment);


    @Override
    public abstract void injectCheckAvailablePaymentCardsFragment(CheckAvailablePaymentCardsFragment fragment);

    @Override
    public abstract void injectDigitalPreferencesFragment(DigitalPreferencesFragment fragment);

    @Override
    public abstract void injectLastUseProcessingFragment(LastUseProcessingFragment fragment);

    // This is com.quadero.subedigital.movements.ui.history.ListTripsFragment, as imported. A
    // same-named injector interface from com.quadero.app.history.view is also in the list above, so
    // check the import before renaming either.
    @Override
    public abstract void injectListTripsFragment(ListTripsFragment fragment);

    // The subecheckandapplycharges MainFragment's inject method stands in SubeApp_HiltComponents.java.
    @Override
    public abstract void injectMainFragment(com.quadero.subedigital.main.ui.MainFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoErrorFragment(MapDenunciaDePuntoErrorFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoMotivoDatetimeFragment(MapDenunciaDePuntoMotivoDatetimeFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoMotivoFragment(MapDenunciaDePuntoMotivoFragment fragment);

    @Override
    public abstract void injectMapDenunciaDePuntoSuccessFragment(MapDenunciaDePuntoSuccessFragment fragment);

    @Override
    public abstract void injectOnAnotherDeviceNoAccessFragment(OnAnotherDeviceNoAccessFragment fragment);

    @Override
    public abstract void injectRechargesProcessingFragment(RechargesProcessingFragment fragment);

    @Override
    public abstract void injectRechargesSuccessFragment(RechargesSuccessFragment fragment);

    @Override

    @Override

    @Override
    public abstract void injectSubeMapsFragment(SubeMapsFragment fragment);

    @Override
    public abstract void injectTripInstructionsFragment(TripInstructionsFragment fragment);

    @Override
    public abstract void injectTripPaymentQrFragment(TripPaymentQrFragment fragment);

    @Override
    public abstract void injectTripProcessingFragment(TripProcessingFragment fragment);

    @Override
    public abstract void injectTripResultFragment(TripResultFragment fragment);
  }

}
