package com.quadero.app

import app.talledex.CardsToChargeFragment
import com.telvania.user.account_validation.ui.AccountValidationFragment
import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment
import com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui.DniQrCodeProcessingFragment
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment
import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepFragment
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment
import com.telvania.user.debug_screen.DebugScreenFragment
import com.telvania.user.login.ui.LoginFormFragment
import com.telvania.user.next_step.ui.NextCommonStepFragment
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment
import com.telvania.user.sign_up.ui.SignUpFormFragment
import com.quadero.app.about_us.AboutUsFragment
import com.quadero.app.common.notifications.Notifications
import com.quadero.app.history.view.HistoryDetailFragment
import com.quadero.app.history.view.HistoryDetailFragment_MembersInjector
import com.quadero.app.history.view.ListTripsFragment
import com.quadero.app.main_menu.MainMenuFragment
import com.quadero.app.main_menu.MainMenuFragment_MembersInjector
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment_MembersInjector
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment
import com.quadero.app.settings.GeneralPreferencesFragment
import com.quadero.app.settings.GeneralPreferencesFragment_MembersInjector
import com.quadero.app.settings.maincardselection.ui.MainCardSelectionFragment
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment_MembersInjector
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment_MembersInjector
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment
import com.quadero.app.settings.userprofile.UserProfileFragment
import com.quadero.app.settings.userprofile.UserProfileFragment_MembersInjector
import com.quadero.app.tutorial.TutorialWelcomeFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment_MembersInjector
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment
import com.quadero.maps.ui.SubeMapsFragment
import com.quadero.mysube.delete_card.DeleteCardAuthFragment
import com.quadero.mysube.delete_card.DeleteCardFragment
import com.quadero.mysube.main.ui.MySubeFragment
import com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui.DigitalSubeAllocationFragment
import com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui.DigitalSubeSignUpFragment
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeExplanationFragment
import com.quadero.subeaccountstatus.physical.sube_card_allocation.ui.SelbeRenAllocationFragment
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountExtendedFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment
import com.quadero.subecharge.sube_cards.ChargeMethodSelectorFragment
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment
import com.quadero.subecheckandapplycharges.commands.balance.ui.processing.BalanceCheckProcessingFragment
import com.quadero.subecheckandapplycharges.commands.last_use.ui.processing.LastUseProcessingFragment
import com.quadero.subecheckandapplycharges.main.ui.MainFragment
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Preconditions
import intro.BaseIntroFragment
import lyra.LyraManager
import nfc.NfcUtils
import preferences.UserSharedPreferencesManager
import user.UserViewModel
import app.version.SnackbarHelper
import app.version.SystemUtils

class DaggerSubeApp_HiltComponents_SingletonC {
  /**
   * Fragment-level component. Each public inject method fills the fields of a fragment instance
   * the framework hands in. Shared objects come from the providers on singletonCImpl, and app-info
   * objects come from local helpers. Nothing is cached here, so every call reads the providers
   * again.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : SubeApp_HiltComponents.FragmentC() {
    /**
     * Delegates to the activity component so a fragment gets its view-model factories from the
     * same source as its host activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * Empty on purpose. The abstract FragmentC contract requires one inject method per listed
     * fragment, even when that fragment has no members to receive. Leaving a body empty means
     * nothing is set on that fragment.
     */
    override fun injectAboutUsFragment(fragment: AboutUsFragment) {
    }

    /**
     * Public overrides only forward to a private helper with the suffix 2. The helper returns the
     * same instance, and that return value is ignored here, so the fields it sets are the whole
     * effect.
     */
    override fun injectAccountValidationFragment(fragment: AccountValidationFragment) {
      injectAccountValidationFragment2(fragment)
    }

    override fun injectAddSelbeRenFragment(fragment: AddSelbeRenFragment) {
      injectAddSelbeRenFragment2(fragment)
    }

    override fun injectAddUserToGroupFragment(fragment: AddUserToGroupFragment) {
    }

    override fun injectAppDependantStepsIntroFragment(fragment: BaseIntroFragment) {
    }

    override fun injectAppDependantStepsWelcomeFragment(fragment: AppDependantStepsWelcomeFragment) {
    }

    override fun injectAppTermsAndConditionsAccessFragment(fragment: AppTermsAndConditionsAccessFragment) {
      injectAppTermsAndConditionsAccessFragment2(fragment)
    }

    override fun injectAppTermsAndConditionsProcessingFragment(fragment: AppTermsAndConditionsProcessingFragment) {
    }

    override fun injectAppTermsAndConditionsTextFragment(fragment: AppTermsAndConditionsTextFragment) {
    }

    override fun injectBalanceCheckProcessingFragment(fragment: BalanceCheckProcessingFragment) {
    }

    override fun injectAldaDorAmountExtendedFragment(fragment: AldaDorAmountExtendedFragment) {
      injectAldaDorAmountExtendedFragment2(fragment)
    }

    override fun injectAldaDorAmountFragment(fragment: AldaDorAmountFragment) {
      injectAldaDorAmountFragment2(fragment)
    }

    override fun injectAldaDorPaycardManageFragment(fragment: AldaDorPaycardManageFragment) {
      injectAldaDorPaycardManageFragment2(fragment)
    }

    override fun injectAldaDorPlatformsFragment(fragment: AldaDorPlatformsFragment) {
    }

    override fun injectAldaDorSuccessFragment(fragment: AldaDorSuccessFragment) {
      injectAldaDorSuccessFragment2(fragment)
    }

    override fun injectCardsManagementFragment(fragment: CardsManagementFragment) {
      injectCardsManagementFragment2(fragment)
    }

    override fun injectCardsToChargeFragment(fragment: CardsToChargeFragment) {
      injectCardsToChargeFragment2(fragment)
    }

    override fun injectChargeMethodSelectorFragment(fragment: ChargeMethodSelectorFragment) {
    }

    override fun injectCheckAvailablePaymentCardsFragment(fragment: CheckAvailablePaymentCardsFragment) {
    }

    override fun injectDebugScreenFragment(fragment: DebugScreenFragment) {
      injectDebugScreenFragment2(fragment)
    }

    override fun injectDeleteCardAuthFragment(fragment: DeleteCardAuthFragment) {
      injectDeleteCardAuthFragment2(fragment)
    }

    override fun injectDeleteCardFragment(fragment: DeleteCardFragment) {
    }

    override fun injectDigitalPreferencesFragment(fragment: DigitalPreferencesFragment) {
      injectDigitalPreferencesFragment2(fragment)
    }

    override fun injectDigitalSubeAllocationFragment(fragment: DigitalSubeAllocationFragment) {
      injectDigitalSubeAllocationFragment2(fragment)
    }

    override fun injectDigitalSubeExplanationFragment(fragment: DigitalSubeExplanationFragment) {
    }

    override fun injectDigitalSubeSignUpFragment(fragment: DigitalSubeSignUpFragment) {
      injectDigitalSubeSignUpFragment2(fragment)
    }

    override fun injectDniQrCodeProcessingFragment(fragment: DniQrCodeProcessingFragment) {
    }

    override fun injectDniQrCodeReadingFragment(fragment: DniQrCodeReadingFragment) {
      injectDniQrCodeReadingFragment2(fragment)
    }

    override fun injectGeneralPreferencesFragment(fragment: GeneralPreferencesFragment) {
      injectGeneralPreferencesFragment2(fragment)
    }

    override fun injectHistoryDetailFragment(fragment: HistoryDetailFragment) {
      injectHistoryDetailFragment2(fragment)
    }

    override fun injectLastUseProcessingFragment(fragment: LastUseProcessingFragment) {
    }

    override fun injectListTripsFragment(fragment: ListTripsFragment) {
      injectListTripsFragment2(fragment)
    }

    override fun injectLoginFormFragment(fragment: LoginFormFragment) {
      injectLoginFormFragment2(fragment)
    }

    override fun injectMainCardSelectionFragment(fragment: MainCardSelectionFragment) {
      injectMainCardSelectionFragment2(fragment)
    }

    override fun injectMainFragment(fragment: MainFragment) {
      injectMainFragment2(fragment)
    }

    override fun injectMainMenuFragment(fragment: MainMenuFragment) {
      injectMainMenuFragment2(fragment)
    }

    override fun injectMapDenunciaDePuntoErrorFragment(fragment: MapDenunciaDePuntoErrorFragment) {
    }

    override fun injectMapDenunciaDePuntoMotivoDatetimeFragment(fragment: MapDenunciaDePuntoMotivoDatetimeFragment) {
      injectMapDenunciaDePuntoMotivoDatetimeFragment2(fragment)
    }

    override fun injectMapDenunciaDePuntoMotivoFragment(fragment: MapDenunciaDePuntoMotivoFragment) {
    }

    override fun injectMapDenunciaDePuntoSuccessFragment(fragment: MapDenunciaDePuntoSuccessFragment) {
    }

    override fun injectMySubeFragment(fragment: MySubeFragment) {
      injectMySubeFragment2(fragment)
    }

    override fun injectNextAppDependantStepFragment(fragment: NextAppDependantStepFragment) {
    }

    override fun injectNextCommonStepFragment(fragment: NextCommonStepFragment) {
    }

    override fun injectNssaPasswordRecoveryEmailFragment(fragment: NssaPasswordRecoveryEmailFragment) {
      injectNssaPasswordRecoveryEmailFragment2(fragment)
    }

    override fun injectOnAnotherDeviceNoAccessFragment(fragment: OnAnotherDeviceNoAccessFragment) {
      injectOnAnotherDeviceNoAccessFragment2(fragment)
    }

    override fun injectOwnerDniFragment(fragment: OwnerDniFragment) {
      injectOwnerDniFragment2(fragment)
    }

    override fun injectPasswordRecoveryFragment(fragment: PasswordRecoveryFragment) {
      injectPasswordRecoveryFragment2(fragment)
    }

    override fun injectPasswordsManagementPreferenceFragment(fragment: PasswordsManagementPreferenceFragment) {
      injectPasswordsManagementPreferenceFragment2(fragment)
    }

    override fun injectPilotVerificationFragment(fragment: PilotVerificationFragment) {
      injectPilotVerificationFragment2(fragment)
    }

    override fun injectPilotWelcomeFragment(fragment: PilotWelcomeFragment) {
      injectPilotWelcomeFragment2(fragment)
    }

    override fun injectSelfiePendingResultFragment(fragment: SelfiePendingResultFragment) {
      injectSelfiePendingResultFragment2(fragment)
    }

    override fun injectSelfieTakingFragment(fragment: SelfieTakingFragment) {
      injectSelfieTakingFragment2(fragment)
    }

    override fun injectSignUpFormFragment(fragment: SignUpFormFragment) {
      injectSignUpFormFragment2(fragment)
    }

    override fun injectSelbeRenAllocationFragment(fragment: SelbeRenAllocationFragment) {
      injectSelbeRenAllocationFragment2(fragment)
    }

    override fun injectSubeMapsFragment(fragment: SubeMapsFragment) {
      injectSubeMapsFragment2(fragment)
    }

    override fun injectSubePasswordRecoveryFragment(fragment: SubePasswordRecoveryFragment) {
      injectSubePasswordRecoveryFragment2(fragment)
    }

    override fun injectSubeSignupFragment(fragment: SubeSignupFragment) {
      injectSubeSignupFragment2(fragment)
    }

    override fun injectDraviTraStatusFragment(fragment: DraviTraStatusFragment) {
      injectDraviTraStatusFragment2(fragment)
    }

    override fun injectTutorialWelcomeFragment(fragment: TutorialWelcomeFragment) {
      injectTutorialWelcomeFragment2(fragment)
    }

    override fun injectUserProfileFragment(fragment: UserProfileFragment) {
      injectUserProfileFragment2(fragment)
    }

    private fun injectDigitalSubeSignUpFragment2(instance: DigitalSubeSignUpFragment):
        DigitalSubeSignUpFragment {
      // The as casts throw ClassCastException if a provider ever yields a different type. A
      // provider's type and the field's type have to change together.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // userInfo is set through the IncompleteSubeAccountFragment injector, not by direct
      // assignment. The fully qualified name is spelled out in full because that class is not
      // imported.
      com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

    private fun injectDniQrCodeReadingFragment2(instance: DniQrCodeReadingFragment):
        DniQrCodeReadingFragment {
      // Only systemUtils is set here. The QR-reading fragment gets no uiUtils.
      instance.systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    private fun injectGeneralPreferencesFragment2(instance: GeneralPreferencesFragment):
        GeneralPreferencesFragment {
      // Set through the fragment's own MembersInjector. This file uses both that style and direct
      // field assignment, and each fragment keeps the style already used for it.
      GeneralPreferencesFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      return instance
    }

    private fun injectHistoryDetailFragment2(instance: HistoryDetailFragment): HistoryDetailFragment
        {
      HistoryDetailFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      return instance
    }

    private fun injectListTripsFragment2(instance: ListTripsFragment): ListTripsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    /**
     * Targets the ListTripsFragment in the subedigital package, which has the same simple name as
     * the imported history ListTripsFragment. Both the parameter and the return type must stay
     * fully qualified so the two classes do not collide.
     */
    private fun injectListTripsFragment3(instance: com.quadero.subedigital.movements.ui.history.ListTripsFragment):
        com.quadero.subedigital.movements.ui.history.ListTripsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectLoginFormFragment2(instance: LoginFormFragment): LoginFormFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // Login receives appInfo2(), while OwnerDni receives appInfo() and the tutorial receives
      // appInfo3(). Swapping the helper changes which app-info object the fragment sees.
      instance.appInfo = appInfo2()
      return instance
    }

    private fun injectMainCardSelectionFragment2(instance: MainCardSelectionFragment):
        MainCardSelectionFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectMainFragment2(instance: MainFragment): MainFragment {
      instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils
      return instance
    }

    /**
     * Fully qualified for the same reason as the subedigital ListTripsFragment. The name
     * MainFragment is already taken by the imported subecheckandapplycharges class.
     */
    private fun injectMainFragment3(instance: com.quadero.subedigital.main.ui.MainFragment):
        com.quadero.subedigital.main.ui.MainFragment {
      // The storage is built but not assigned to the fragment.
      subeDigitalUserInfo()
      // Returns the instance unchanged, so the only effects of this method are the checks and
      // construction inside subeDigitalUserInfo().
      return instance
    }

    private fun injectMainMenuFragment2(instance: MainMenuFragment): MainMenuFragment {
      // Three dependencies are set one after another, each from its own provider get() call. The
      // fragment has all three before this method returns.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      MainMenuFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      MainMenuFragment_MembersInjector.injectNotifications(instance,
          singletonCImpl.providesNotificationsProvider.get() as Notifications)
      return instance
    }

    private fun injectMapDenunciaDePuntoMotivoDatetimeFragment2(instance:
        MapDenunciaDePuntoMotivoDatetimeFragment): MapDenunciaDePuntoMotivoDatetimeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectMySubeFragment2(instance: MySubeFragment): MySubeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectNssaPasswordRecoveryEmailFragment2(instance: NssaPasswordRecoveryEmailFragment):
        NssaPasswordRecoveryEmailFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // userInfo goes through NssaPasswordRecoveryEmailFragment_MembersInjector, unlike
      // OnAnotherDeviceNoAccessFragment, which assigns userInfo directly.
      NssaPasswordRecoveryEmailFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

    private fun injectOnAnotherDeviceNoAccessFragment2(instance: OnAnotherDeviceNoAccessFragment):
        OnAnotherDeviceNoAccessFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      instance.userInfo = singletonCImpl.userInfoProvider.get() as UserViewModel
      return instance
    }

    private fun injectOwnerDniFragment2(instance: OwnerDniFragment): OwnerDniFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // OwnerDni is the only fragment here that receives a LyraManager.
      instance.lyraManager = singletonCImpl.provideLyraManagerProvider.get() as LyraManager
      instance.appInfo = appInfo()
      return instance
    }

    private fun injectPasswordRecoveryFragment2(instance: PasswordRecoveryFragment):
        PasswordRecoveryFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectPasswordsManagementPreferenceFragment2(instance:
        PasswordsManagementPreferenceFragment): PasswordsManagementPreferenceFragment {
      PasswordsManagementPreferenceFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      // appInfo2() builds a new value on each call, so this fragment and LoginFormFragment do not
      // share one instance through this component.
      PasswordsManagementPreferenceFragment_MembersInjector.injectUserAppInfo(instance,
          appInfo2())
      return instance
    }

    private fun injectPilotVerificationFragment2(instance: PilotVerificationFragment):
        PilotVerificationFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      PilotVerificationFragment_MembersInjector.injectSystemUtils(instance,
          singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils)
      return instance
    }

    private fun injectPilotWelcomeFragment2(instance: PilotWelcomeFragment): PilotWelcomeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectSelfiePendingResultFragment2(instance: SelfiePendingResultFragment):
        SelfiePendingResultFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectSelfieTakingFragment2(instance: SelfieTakingFragment): SelfieTakingFragment {
      instance.systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    private fun injectSignUpFormFragment2(instance: SignUpFormFragment): SignUpFormFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectSelbeRenAllocationFragment2(instance: SelbeRenAllocationFragment):
        SelbeRenAllocationFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // Same IncompleteSubeAccountFragment injector as the digital sign-up and physical sign-up
      // fragments.
      com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

    private fun injectSubeMapsFragment2(instance: SubeMapsFragment): SubeMapsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      instance.systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    private fun injectSubePasswordRecoveryFragment2(instance: SubePasswordRecoveryFragment):
        SubePasswordRecoveryFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectSubeSignupFragment2(instance: SubeSignupFragment): SubeSignupFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

    private fun injectDraviTraStatusFragment2(instance: DraviTraStatusFragment):
        DraviTraStatusFragment {
      // Each provider get() call runs in source order. That includes the SystemUtils call whose
      // result is not stored, so any side effect of obtaining it still happens on every injection.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // Obtained from the provider but not assigned to the fragment.
      val systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils
      return instance
    }

    private fun injectTutorialWelcomeFragment2(instance: TutorialWelcomeFragment):
        TutorialWelcomeFragment {
      // The tutorial is the only fragment given appInfo3(), and it receives it through its
      // MembersInjector.
      TutorialWelcomeFragment_MembersInjector.injectAppInfo(instance, appInfo3())
      return instance
    }

    private fun injectUserProfileFragment2(instance: UserProfileFragment): UserProfileFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      UserProfileFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

    /**
     * Builds a new SubeDigitalDataStorage on every call, with no caching at this level. A null
     * application context makes Preconditions.checkNotNullFromProvides throw NullPointerException.
     */
    private fun subeDigitalUserInfo(): SubeDigitalDataStorage {
      // The preferences manager is created first. Its own factory already checks the same context,
      // so a null context fails there, before the check on the next lines is reached.
      val preferencesManager = userSharedPreferencesManager()
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      return SubeDigitalDataStorage(context, preferencesManager)
    }

    /**
     * Returns a fresh UserSharedPreferencesManager each time. The context must not be null, or
     * checkNotNullFromProvides throws NullPointerException before the constructor runs.
     */
    private fun userSharedPreferencesManager(): UserSharedPreferencesManager =
        UserSharedPreferencesManager(Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))
  }
}
