package com.quadero.app

import tripstatus.DraviTraStatusViewModel
import app.sube.ui.TripPaymentQrViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import app.seldadex.SubeMapsViewModel
import app.selfie.capture.SelfieTakingViewModel
import app.aldador.AldaDorSuccessViewModel
import appupdate.FirstViewModel
import appupdate.PremainViewModel
import app.statusui.MainViewModel2
import accountvalidation.AccountValidationViewModel
import addpaymentcard.OwnerDniViewModel
import addusertogroup.AddUserToGroupViewModel
import appdependantstep.NextAppDependantStepViewModel
import balancecheck.BalanceCheckProcessingViewModel
import buychargeplatformsaccess.AldaDorPlatformsViewModel
import lannovex.DigitalPreferencesViewModel
import dniqrcode.DniQrCodeProcessingViewModel
import lastuse.LastUseProcessingViewModel
import login3.LoginFormViewModel
import nextstep.NextCommonStepViewModel
import onanotherdevice.OnAnotherDeviceNoAccessViewModel
import passwordrecovery.PasswordRecoveryViewModel
import paymentcards.CheckAvailablePaymentCardsViewModel
import recharges.RechargesProcessingViewModel
import selfie.SelfiePendingResultViewModel
import selfieprocessing.SelfieProcessingViewModel
import signup.SignUpFormViewModel
import subecharge.AldaDorPlatformsViewModel2
import termsaccess.AppTermsAndConditionsAccessViewModel
import termsprocessing.AppTermsAndConditionsProcessingViewModel
import app.movements4.ListTripsViewModel

/**
 * Outer holder for the component implementations; ViewModelCImpl is nested in it and refers to
 * SingletonCImpl and ActivityRetainedCImpl by simple name.
 */
public class DaggerSubeApp_HiltComponents_SingletonC {

  /**
   * Hilt's [SubeApp_HiltComponents.ViewModelC] implementation; it holds one provider per view model.
   */
  class ViewModelCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    lifecycle: se.b_2,
  ) : SubeApp_HiltComponents.ViewModelC() {
    /**
     * Every lateinit provider below is read by getHiltViewModelMap. If one is left unassigned when
     * the map is built, that call throws UninitializedPropertyAccessException rather than
     * returning a partial map. The fields are in alphabetical order by view model name, and the
     * map entries follow the same order.
     */
    private lateinit var aboutUsViewModelProvider: Ce.d_2<AboutUsViewModel>

    private lateinit var accountValidationViewModelProvider:
        Ce.d_2<AccountValidationViewModel>

    private lateinit var addUserToGroupViewModelProvider: Ce.d_2<AddUserToGroupViewModel>

    private lateinit var appTermsAndConditionsAccessViewModelProvider:
        Ce.d_2<AppTermsAndConditionsAccessViewModel>

    private lateinit var appTermsAndConditionsProcessingViewModelProvider:
        Ce.d_2<AppTermsAndConditionsProcessingViewModel>

    private lateinit var balanceCheckProcessingViewModelProvider: Ce.d_2<BalanceCheckProcessingViewModel>

    private lateinit var aldaDorPlatformsViewModelProvider: Ce.d_2<AldaDorPlatformsViewModel>

    /**
     * The suffix 2 separates this field from aldaDorPlatformsViewModelProvider. Both view models
     * have the simple class name AldaDorPlatformsViewModel and live in different packages.
     */
    private lateinit var aldaDorPlatformsViewModelProvider2: Ce.d_2<AldaDorPlatformsViewModel2>

    private lateinit var aldaDorSuccessViewModelProvider: Ce.d_2<AldaDorSuccessViewModel>

    private lateinit var checkAvailablePaymentCardsViewModelProvider:
        Ce.d_2<CheckAvailablePaymentCardsViewModel>

    private lateinit var deleteCardViewModelProvider: Ce.d_2<DeleteCardViewModel>

    private lateinit var digitalPreferencesViewModelProvider: Ce.d_2<DigitalPreferencesViewModel>

    private lateinit var digitalSubeAccountViewModelProvider: Ce.d_2<DigitalSubeAccountViewModel>

    private lateinit var dniQrCodeProcessingViewModelProvider: Ce.d_2<DniQrCodeProcessingViewModel>

    private lateinit var firstViewModelProvider: Ce.d_2<FirstViewModel>

    private lateinit var historyViewModelProvider: Ce.d_2<HistoryViewModel>

    private lateinit var lastUseProcessingViewModelProvider: Ce.d_2<LastUseProcessingViewModel>

    private lateinit var listTripsViewModelProvider: Ce.d_2<ListTripsViewModel>

    private lateinit var loginFormViewModelProvider: Ce.d_2<LoginFormViewModel>

    private lateinit var mainCarSelectionViewModelProvider: Ce.d_2<MainCarSelectionViewModel>

    private lateinit var mainMenuViewModelProvider: Ce.d_2<MainMenuViewModel>

    private lateinit var mainViewModelProvider: Ce.d_2<MainViewModel>

    /**
     * This pairs with mainViewModelProvider in the same way. The two view models share the simple
     * name MainViewModel and sit in different packages.
     */
    private lateinit var mainViewModelProvider2: Ce.d_2<MainViewModel2>

    private lateinit var mySubeViewModelProvider: Ce.d_2<MySubeViewModel>

    private lateinit var nextAppDependantStepViewModelProvider: Ce.d_2<NextAppDependantStepViewModel>

    private lateinit var nextCommonStepViewModelProvider: Ce.d_2<NextCommonStepViewModel>

    private lateinit var nextSubeStepViewModelProvider: Ce.d_2<NextSubeStepViewModel>

    private lateinit var nssaPasswordRecoveryViewModelProvider:
        Ce.d_2<NssaPasswordRecoveryViewModel>

    private lateinit var onAnotherDeviceNoAccessViewModelProvider:
        Ce.d_2<OnAnotherDeviceNoAccessViewModel>

    private lateinit var ownerDniViewModelProvider: Ce.d_2<OwnerDniViewModel>

    private lateinit var passwordRecoveryViewModelProvider: Ce.d_2<PasswordRecoveryViewModel>

    private lateinit var passwordsManagementViewModelProvider:
        Ce.d_2<PasswordsManagementViewModel>

    private lateinit var physicalSubeAccountViewModelProvider:
        Ce.d_2<PhysicalSubeAccountViewModel>

    private lateinit var pilotVerificationViewModelProvider: Ce.d_2<PilotVerificationViewModel>

    private lateinit var pilotWelcomeViewModelProvider: Ce.d_2<PilotWelcomeViewModel>

    private lateinit var premainViewModelProvider: Ce.d_2<PremainViewModel>

    private lateinit var rechargesProcessingViewModelProvider:
        Ce.d_2<RechargesProcessingViewModel>

    private lateinit var selfiePendingResultViewModelProvider:
        Ce.d_2<SelfiePendingResultViewModel>

    private lateinit var selfieProcessingViewModelProvider: Ce.d_2<SelfieProcessingViewModel>

    private lateinit var selfieTakingViewModelProvider: Ce.d_2<SelfieTakingViewModel>

    private lateinit var signUpFormViewModelProvider: Ce.d_2<SignUpFormViewModel>

    private lateinit var subeMapsViewModelProvider: Ce.d_2<SubeMapsViewModel>

    private lateinit var subePasswordRecoveryViewModelProvider:
        Ce.d_2<SubePasswordRecoveryViewModel>

    private lateinit var tripPaymentQrViewModelProvider: Ce.d_2<TripPaymentQrViewModel>

    private lateinit var draviTraStatusViewModelProvider: Ce.d_2<DraviTraStatusViewModel>

    private lateinit var userPreferencesViewModelProvider: Ce.d_2<UserPreferencesViewModel>

    private lateinit var userProfileViewModelProvider: Ce.d_2<UserProfileViewModel>

    /**
     * Property initializers and init blocks run in declaration order. Because this line sits above
     * the init block, viewModelCImpl already refers to this object while initialize and
     * initialize2 run. If the init block moved above this line, any use of viewModelCImpl inside
     * those calls would see null.
     */
    private val viewModelCImpl: ViewModelCImpl = this

    init {
      // savedStateHandle and lifecycle are plain constructor parameters, not properties, so they
      // exist only during construction. Anything built from them has to receive them through these
      // two calls. Both calls finish before any caller can reach getHiltViewModelMap.
      initialize(savedStateHandle, lifecycle)
      initialize2(savedStateHandle, lifecycle)
    }

    // Maps each view model's class key to its provider.
    override fun getHiltViewModelMap(): Map<Class<*>, Pe.a_2<ViewModel>> {
      // The 47 here, and the 47 given to the builder below, equal the number of builder.b calls
      // that follow. Adding or removing a view model means changing both numbers along with the
      // entry and its provider field.
      B6.f_2.a(47, "expectedSize")
      val builder = B6.r_2.a_2<String, Pe.a_2<ViewModel>>(47)
      // Each entry pairs a key from LazyClassKeyProvider with the provider field of the same view
      // model. A key matched with the wrong provider would hand out the wrong view model type for
      // that key. The cast would not catch it, because a Kotlin cast to a generic type checks only
      // the erased type and ignores the type argument.
      builder.b(LazyClassKeyProvider.com_quadero_app_about_us_AboutUsViewModel,
          (aboutUsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_account_validation_ui_AccountValidationViewModel,
          (accountValidationViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel,
          (addUserToGroupViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel,
          (appTermsAndConditionsAccessViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel,
          (appTermsAndConditionsProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel,
          (balanceCheckProcessingViewModelProvider as Pe.a_2<ViewModel>))
      // This key and the next one both end in AldaDorPlatformsViewModel, but their package parts
      // differ, so they remain two separate entries. Each one must stay paired with its own field:
      // this key with aldaDorPlatformsViewModelProvider, and the next with
      // aldaDorPlatformsViewModelProvider2.
      builder.b(LazyClassKeyProvider.com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel,
          (aldaDorPlatformsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel,
          (aldaDorPlatformsViewModelProvider2 as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel,
          (aldaDorSuccessViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel,
          (checkAvailablePaymentCardsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_mysube_delete_card_DeleteCardViewModel,
          (deleteCardViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_common_settings_DigitalPreferencesViewModel,
          (digitalPreferencesViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel,
          (digitalSubeAccountViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel,
          (dniQrCodeProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_common_ui_FirstViewModel,
          (firstViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_history_view_HistoryViewModel,
          (historyViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel,
          (lastUseProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_movements_ui_history_ListTripsViewModel,
          (listTripsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_login_ui_LoginFormViewModel,
          (loginFormViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel,
          (mainCarSelectionViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_main_menu_MainMenuViewModel,
          (mainMenuViewModelProvider as Pe.a_2<ViewModel>))
      // The same rule applies to the two MainViewModel keys. com_quadero_app_MainViewModel goes with
      // mainViewModelProvider, and the subedigital key on the next entry goes with
      // mainViewModelProvider2. Swapping them would compile without error, since both casts are
      // unchecked.
      builder.b(LazyClassKeyProvider.com_quadero_app_MainViewModel,
          (mainViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_main_ui_MainViewModel,
          (mainViewModelProvider2 as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_mysube_main_ui_MySubeViewModel,
          (mySubeViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel,
          (nextAppDependantStepViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel,
          (nextCommonStepViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
          (nextSubeStepViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel,
          (nssaPasswordRecoveryViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel,
          (onAnotherDeviceNoAccessViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel,
          (ownerDniViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel,
          (passwordRecoveryViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel,
          (passwordsManagementViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel,
          (physicalSubeAccountViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_pilot_verification_ui_PilotVerificationViewModel,
          (pilotVerificationViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel,
          (pilotWelcomeViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_common_ui_PremainViewModel,
          (premainViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel,
          (rechargesProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel,
          (selfiePendingResultViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel,
          (selfieProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel,
          (selfieTakingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
          (signUpFormViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_maps_ui_SubeMapsViewModel,
          (subeMapsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel,
          (subePasswordRecoveryViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel,
          (tripPaymentQrViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_status_ui_DraviTraStatusViewModel,
          (draviTraStatusViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_settings_userpreferences_UserPreferencesViewModel,
          (userPreferencesViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_app_settings_userprofile_UserProfileViewModel,
          (userProfileViewModelProvider as Pe.a_2<ViewModel>))
      val map = builder.a()
      return Ce.b_2(map)
    }

    /**
     * One class serves for every view model provider. Each instance holds the three component
     * objects and an integer id, and id is the only field that differs between instances created
     * for the same ViewModelCImpl.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int,
    ) : Ce.d_2<T>
  }
}
