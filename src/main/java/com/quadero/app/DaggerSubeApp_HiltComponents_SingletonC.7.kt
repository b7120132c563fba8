package com.quadero.app

import accountvalidation.AccountValidationViewModel
import addusertogroup.AddUserToGroupViewModel
import android.content.Context
import appdependantsteps.AppDependantStepsExitDialog
import injection.FragmentComponentBuilder
import injection.ViewModelComponentBuilder
import collect.CollectPreconditions
import collect.ImmutableMap
import com.telvania.user.common.ui.PremainActivity
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.app.about_us.AboutUsViewModel_HiltModules
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.history.view.HistoryViewModel_HiltModules
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.main_menu.MainMenuViewModel_HiltModules
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel_HiltModules
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel_HiltModules
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel_HiltModules
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel_HiltModules
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel_HiltModules
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel_HiltModules
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.app.settings.userprofile.UserProfileViewModel_HiltModules
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel_HiltModules
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.mysube.delete_card.DeleteCardViewModel_HiltModules
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.mysube.main.ui.MySubeViewModel_HiltModules
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel_HiltModules
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel_HiltModules
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel_HiltModules
import commonui.FirstViewModel
import commonui.PremainViewModel
import app.seldadex.V_2
import dniqrcode.DniQrCodeProcessingViewModel
import Hd.r_2
import dagger.internal.LazyClassKeyMap
import dagger.hilt.internal.Preconditions
import lifecycle.DefaultViewModelFactories
import login3.LoginFormViewModel
import nextappstep.NextAppDependantStepViewModel
import nextstep.NextCommonStepViewModel
import nfc.NfcUtils
import Od.G_2
import passwordrecovery.PasswordRecoveryViewModel
import app.aldador.T_2
import app.statusui.i_2
import selfie.SelfiePendingResultViewModel
import selfieprocessing.SelfieProcessingViewModel
import selfietaking.SelfieTakingViewModel
import signup.SignUpFormViewModel
import termsaccess.AppTermsAndConditionsAccessViewModel
import termsprocessing.AppTermsAndConditionsProcessingViewModel
import utils.UiUtils

class DaggerSubeApp_HiltComponents_SingletonC {

    /**
     * This is the view-model-level component. In this file it only carries the key names and typed
     * references that getViewModelKeys depends on.
     */
    class ViewModelCImpl : SubeApp_HiltComponents.ViewModelC() {

        /**
         * The constructor is private and nothing here creates an instance, so callers reach only
         * the companion's key strings.
         */
        class LazyClassKeyProvider private constructor() {
            companion object {
                // Class names of the view models, resolved lazily when used as map keys
                @JvmField var com_quadero_app_history_view_HistoryViewModel: String = "com.quadero.app.history.view.HistoryViewModel"
                /**
                 * These fields are var, and getViewModelKeys reads them on every call, so a value
                 * changed at runtime shows up in the next map it builds.
                 */
                @JvmField var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel"
                @JvmField var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel"
                @JvmField var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel"
                @JvmField var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel: String = "com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel"
                @JvmField var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel: String = "com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel"
                @JvmField var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel: String = "com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel"
                @JvmField var com_quadero_app_settings_userpreferences_UserPreferencesViewModel: String = "com.quadero.app.settings.userpreferences.UserPreferencesViewModel"
                @JvmField var com_quadero_app_settings_userprofile_UserProfileViewModel: String = "com.quadero.app.settings.userprofile.UserProfileViewModel"
                @JvmField var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel: String = "com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel"
                /**
                 * A key in this short form must still match the runtime name of its class exactly.
                 * The lookup compares against that name, not the field name, so a mismatch makes
                 * the class look absent from the map.
                 */
                @JvmField var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel: String = "Wb.a"
                @JvmField var com_quadero_maps_ui_SubeMapsViewModel: String = "dc.V"
                @JvmField var com_quadero_mysube_delete_card_DeleteCardViewModel: String = "com.quadero.mysube.delete_card.DeleteCardViewModel"
                @JvmField var com_quadero_mysube_main_ui_MySubeViewModel: String = "com.quadero.mysube.main.ui.MySubeViewModel"
                @JvmField var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel"
                @JvmField var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel"
                @JvmField var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel"
                @JvmField var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "rc.T"
                @JvmField var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "sc.f"
                @JvmField var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g"
                /**
                 * This is the second AldaDorPlatformsViewModel, from a different package than
                 * the one above, and both keys are needed.
                 */
                @JvmField var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel: String = "Fc.a"
                @JvmField var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel: String = "Hc.a"
                @JvmField var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel: String = "Nc.a"
                @JvmField var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel: String = "Rc.a"
                @JvmField var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel: String = "od.e"
                /**
                 * This class differs from com.quadero.app.MainViewModel despite the shared simple
                 * name, so the two must keep separate keys.
                 */
                @JvmField var com_quadero_subedigital_main_ui_MainViewModel: String = "sd.i"
                @JvmField var com_quadero_subedigital_movements_ui_history_ListTripsViewModel: String = "zd.k"
                @JvmField var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel: String = "Ad.i"
                @JvmField var com_quadero_subedigital_status_ui_DraviTraStatusViewModel: String = "Hd.r"
                @JvmField var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel: String = "Od.G"
            }

            // Typed fields keep the view model classes named by the keys above
            @JvmField var com_telvania_user_account_validation_ui_AccountValidationViewModel2: AccountValidationViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel2: AddUserToGroupViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel2: AppTermsAndConditionsAccessViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel2: AppTermsAndConditionsProcessingViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel2: DniQrCodeProcessingViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel2: NextAppDependantStepViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel2: SelfiePendingResultViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel2: SelfieProcessingViewModel? = null
            @JvmField var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel2: SelfieTakingViewModel? = null
            @JvmField var com_telvania_user_common_ui_FirstViewModel2: FirstViewModel? = null
            @JvmField var com_telvania_user_common_ui_PremainViewModel2: PremainViewModel? = null
            @JvmField var com_telvania_user_login_ui_LoginFormViewModel2: LoginFormViewModel? = null
            @JvmField var com_telvania_user_next_step_ui_NextCommonStepViewModel2: NextCommonStepViewModel? = null
            @JvmField var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel2: PasswordRecoveryViewModel? = null
            @JvmField var com_telvania_user_sign_up_ui_SignUpFormViewModel2: SignUpFormViewModel? = null
            /**
             * This field pairs with com_quadero_subedigital_main_ui_MainViewModel2 below: same simple
             * name, different types.
             */
            @JvmField var com_quadero_app_MainViewModel2: MainViewModel? = null
            @JvmField var com_quadero_app_about_us_AboutUsViewModel2: AboutUsViewModel? = null
            @JvmField var com_quadero_app_history_view_HistoryViewModel2: HistoryViewModel? = null
            @JvmField var com_quadero_app_main_menu_MainMenuViewModel2: MainMenuViewModel? = null
            @JvmField var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel2: PilotVerificationViewModel? = null
            @JvmField var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel2: PilotWelcomeViewModel? = null
            @JvmField var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel2: MainCarSelectionViewModel? = null
            @JvmField var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel2: PasswordsManagementViewModel? = null
            @JvmField var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel2: NssaPasswordRecoveryViewModel? = null
            @JvmField var com_quadero_app_settings_userpreferences_UserPreferencesViewModel2: UserPreferencesViewModel? = null
            @JvmField var com_quadero_app_settings_userprofile_UserProfileViewModel2: UserProfileViewModel? = null
            @JvmField var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel2: SubePasswordRecoveryViewModel? = null
            @JvmField var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel2: Wb.a_2? = null
            @JvmField var com_quadero_maps_ui_SubeMapsViewModel2: V_2? = null
            @JvmField var com_quadero_mysube_delete_card_DeleteCardViewModel2: DeleteCardViewModel? = null
            @JvmField var com_quadero_mysube_main_ui_MySubeViewModel2: MySubeViewModel? = null
            @JvmField var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel2: NextSubeStepViewModel? = null
            @JvmField var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel2: DigitalSubeAccountViewModel? = null
            @JvmField var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel2: PhysicalSubeAccountViewModel? = null
            @JvmField var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel2: T_2? = null
            @JvmField var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel2: sc.f_2? = null
            @JvmField var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel2: tc.g_2? = null
            @JvmField var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel2: Fc.a_2? = null
            @JvmField var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel2: Hc.a_2? = null
            @JvmField var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel2: Nc.a_2? = null
            @JvmField var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel2: Rc.a_2? = null
            @JvmField var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel2: od.e_2? = null
            @JvmField var com_quadero_subedigital_main_ui_MainViewModel2: i_2? = null
            @JvmField var com_quadero_subedigital_movements_ui_history_ListTripsViewModel2: zd.k_2? = null
            @JvmField var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel2: Ad.i_2? = null
            @JvmField var com_quadero_subedigital_status_ui_DraviTraStatusViewModel2: r_2? = null
            @JvmField var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel2: G_2? = null
        }
    }

    /**
     * This is the activity-level component. It reaches shared objects through singletonCImpl and
     * passes activityRetainedCImpl down to the view-model and fragment builders.
     */
    class ActivityCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : SubeApp_HiltComponents.ActivityC() {
        /**
         * This is kept as a field so fragmentComponentBuilder can hand this activity component to
         * every fragment component it starts.
         */
        private val activityCImpl: ActivityCImpl = this

        /**
         * Every call builds a new dialog, so each PremainActivity injection gets its own instance.
         * The dialog gets the application context, not the activity, so it holds no reference to
         * the activity being injected.
         */
        private fun appDependantStepsExitDialog(): AppDependantStepsExitDialog {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.c(context)
            return AppDependantStepsExitDialog(context)
        }

        /**
         * This fills MainActivity through its members injector and returns the same object. Both
         * values come from providers on the singleton component.
         */
        private fun injectMainActivity2(mainActivity: MainActivity): MainActivity {
            // The cast throws ClassCastException if the provider yields anything other than
            // UiUtils.
            MainActivity_MembersInjector.injectUiUtils(
                mainActivity,
                singletonCImpl.providesUiUtilsProvider.get() as UiUtils,
            )
            // The same cast rule applies here: a provider result that is not NfcUtils throws
            // ClassCastException.
            MainActivity_MembersInjector.injectNfcUtils(
                mainActivity,
                singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils,
            )
            return mainActivity
        }

        /**
         * Unlike MainActivity, the fields here are assigned directly. The UiUtils cast fails the
         * same way if the provider returns the wrong type.
         */
        private fun injectPremainActivity2(premainActivity: PremainActivity): PremainActivity {
            premainActivity.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as UiUtils
            // The dialog is built per injection by appDependantStepsExitDialog instead of coming
            // from a provider.
            premainActivity.appDependantStepsExitDialog = appDependantStepsExitDialog()
            return premainActivity
        }

        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            // Each call starts a separate fragment builder tied to the same singleton, retained
            // and activity components.
            return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        /**
         * Every call makes a fresh key map and a fresh ViewModelCBuilder. The factory receives
         * both, pairing the list of known view models with a way to build a view-model component
         * for them.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val viewModelKeys = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return DefaultViewModelFactories.InternalFactoryFactory(viewModelKeys, builder)
        }

        /**
         * Each call returns a new builder, so callers never share one.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        // Keys are class names; the returned map resolves them to classes lazily
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // The 47 is the number of entries put below and also the number of typed fields in
            // LazyClassKeyProvider. Adding or removing a view model means changing this count and
            // the builder size together.
            CollectPreconditions.a(47, "expectedSize")
            // Keys are still plain strings here, so building the map does not need any view model
            // class to be loaded.
            val builder = ImmutableMap.Builder<String, Boolean>(47)
            // There are two AldaDorPlatformsViewModel entries and two MainViewModel entries.
            // Each pair comes from different packages, so their keys differ and all four must
            // stay. Entries follow the simple class names in alphabetical order, which makes a
            // missing or repeated one easy to spot against the count.
            builder
                .put(
                    LazyClassKeyProvider.com_quadero_app_about_us_AboutUsViewModel,
                    AboutUsViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_telvania_user_account_validation_ui_AccountValidationViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_mysube_delete_card_DeleteCardViewModel,
                    DeleteCardViewModel_HiltModules.KeyModule.provide()
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subedigital_common_settings_DigitalPreferencesViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel,
                    DigitalSubeAccountViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_telvania_user_common_ui_FirstViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_app_history_view_HistoryViewModel,
                    HistoryViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subedigital_movements_ui_history_ListTripsViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_telvania_user_login_ui_LoginFormViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel,
                    MainCarSelectionViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_app_main_menu_MainMenuViewModel,
                    MainMenuViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_app_MainViewModel,
                    MainViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_subedigital_main_ui_MainViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_mysube_main_ui_MySubeViewModel,
                    MySubeViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
                    NextSubeStepViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel,
                    NssaPasswordRecoveryViewModel_HiltModules.KeyModule.provide()
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel,
                    PasswordsManagementViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel,
                    PhysicalSubeAccountViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_app_pilot_verification_ui_PilotVerificationViewModel,
                    PilotVerificationViewModel_HiltModules.KeyModule.provide()
                )
                .put(
                    LazyClassKeyProvider.com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel,
                    PilotWelcomeViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_telvania_user_common_ui_PremainViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
                    true
                ).put(
                    LazyClassKeyProvider.com_quadero_maps_ui_SubeMapsViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel,
                    SubePasswordRecoveryViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_subedigital_status_ui_DraviTraStatusViewModel,
                    true
                )
                .put(
                    LazyClassKeyProvider.com_quadero_app_settings_userpreferences_UserPreferencesViewModel,
                    UserPreferencesViewModel_HiltModules.KeyModule.provide()
                ).put(
                    LazyClassKeyProvider.com_quadero_app_settings_userprofile_UserProfileViewModel,
                    UserProfileViewModel_HiltModules.KeyModule.provide()
                )
            val builtMap = builder.a()
            // The wrapper lets callers look up by Class while the stored keys stay as names. A
            // Class whose name is not among the keys finds no entry.
            return LazyClassKeyMap(builtMap)
        }
    }
}
