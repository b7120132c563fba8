package com.quadero.app

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import app.auth2.AuthApi
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.common.data.SubeDataBase
import com.quadero.app.common.notifications.Notifications
import com.quadero.subecommons.data.SubeUserInfo
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import app.connectivity.ConnectivityReceiver
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.firebase.database.FirebaseDatabaseHolder
import httpclient.HttpClientFactory
import linebranch.LineBranchApi
import linebranch.LineBranchDataSource
import app.context.AppContextHolder
import app.movements.repository.LineBranchRepository
import app.movements.repository.MovementRepository2
import app.movements2.MovementsApi
import app.movements2.MovementsService
import app.network2.AuthHeaderInterceptor
import app.network2.TokenRefreshInterceptor
import nfc.NfcUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import payment.PaymentApi
import pendingtransaction.PendingTransactionRepository
import sube.card.SubeApi
import app.resource.TokenStore
import retrofit2.Retrofit
import app.session2.CloudTokenSyncer
import socialbenefits.SbSocialBenefitsApi
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import transactiondata.TransactionDataApi
import transactiondata.TransactionDataSource
import app.travel.NfcSession
import dravitra.DraviTraApi
import dravitra.DraviTraRepository as TripTokenRepository
import draviTra.DraviTraRepository as SubeDigitalDataRepository
import draviTra.TripPaymentRepository
import app.updateversion.UpdateVersionApi
import app.user2.UserApi
import app.user2.UserApiClient
import app.user3.EncryptedUserPrefs
import app.login2.UserLoginApi
import app.login2.UserLoginApiDataSource
import app.version.SnackbarHelper
import app.version.SystemUtils

import Ad.OnAnotherDeviceNoAccessViewModel
import Bb.PasswordRecoveryViewModel
import javax.inject.Provider
import Db.SignUpViewModel
import com.squareup.moshi.Moshi
import Fc.AldaDorPlatformsViewModel
import Hb.MoshiFactory
import Hc.BalanceCheckCommand
import Hd.DraviTraStatusViewModel
import Ja.AccountValidationViewModel
import K8.GsonBuilder
import K8.Strictness
import La.GroupLoginViewModel
import Ma.AppTermsAndConditionsAccessViewModel
import Na.UserViewModel
import Nc.LastUseCommand
import Ob.FirebaseDatabaseHolder
import Od.SubeViewModel
import Rc.RechargesProcessingViewModel
import Rh.ApiConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import Ua.DniValidationViewModel
import V9.ApiCallAdapterFactory
import Wb.AldaDorPlatformsAccessViewModel
import Yb.LoggingInterceptor
import selfie.SelfiePendingResultViewModel
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.nssacommons.api.user.model.UserData
import com.quadero.app.di.Modules_ProvideDbFactory
import com.quadero.app.di.Modules_ProvidesNotificationsFactory
import com.quadero.app.di.Modules_ProvidesSystemUtilsFactory
import com.quadero.app.di.Modules_ProvidesUiUtilsFactory
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.subedigital.status.data.service.SubeDigitalService
import app.seldadex.MapPointViewModel
import app.network.ErrorBodyConverterFactory
import lannovex.DigitalPreferencesViewModel
import app.aldador.SubeDataViewModel
import httpclient.MoshiProvider
import appupdate.FirstViewModel
import appupdate.ForceUpdateViewModel
import app.cardtoken.CreateTokenViewModel
import app.statusui.TripPaymentViewModel
import app.payment2.PaymentCardsViewModel
import login3.LoginFormViewModel
import nextstep.UserStatusViewModel
import app.version.AppUtils
import app.movements4.ListTripsViewModel
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import com.telvania.nssacommons.view.versionupdate.UpdateVersionAppFragment
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment
import com.telvania.user.sign_up.ui.SignUpFormFragment
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment
import com.quadero.maps.ui.SubeMapsFragment
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment
import com.quadero.subedigital.trippayment.ui.TripInstructionsFragment
import com.quadero.subedigital.trippayment.ui.TripProcessingFragment
import com.quadero.subedigital.trippayment.ui.TripResultFragment
import com.telvania.user.account_validation.ui.AccountValidationFragment
import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment
import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment
import com.telvania.user.debug_screen.DebugScreenFragment
import com.telvania.user.login.ui.LoginFormFragment
import com.telvania.user.next_step.ui.NextCommonStepFragment
import com.quadero.app.history.view.ListTripsFragment
import com.quadero.app.main_menu.MainMenuFragment
import com.quadero.app.main_menu.MainMenuFragment_MembersInjector
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment_MembersInjector
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment_MembersInjector
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment
import com.quadero.subecharge.buy_charge.check_available_payment_cards.CheckAvailablePaymentCardsFragment
import com.quadero.subecheckandapplycharges.commands.balance.ui.processing.BalanceCheckProcessingFragment
import com.quadero.subecheckandapplycharges.commands.last_use.ui.processing.LastUseProcessingFragment
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import intro.BaseIntroFragment
import preferences.UserSharedPreferencesManager
import user.UserViewModel
import android.content.Context
import cardinfo.SubeCardUserInfo
import selberen.ui.DigitalSelbeRenView
import selberen.ui.PhysicalSelbeRenView
import app.prefs.SharedPrefsHolder
import appupdate.UpdateCheckActivity
import com.telvania.user.common.ui.PremainActivity
import com.quadero.app.common.data.AppInfo
import com.quadero.app.tutorial.TutorialActivity
import accountvalidation.AccountValidationViewModel
import addusertogroup.AddUserToGroupViewModel
import appdependantsteps.AppDependantStepsExitDialog
import injection.FragmentComponentBuilder
import injection.ViewModelComponentBuilder
import collect.CollectPreconditions
import collect.ImmutableMap
import com.quadero.app.main_menu.MainMenuViewModel_HiltModules
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel_HiltModules
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel_HiltModules
import commonui.FirstViewModel
import commonui.PremainViewModel
import app.seldadex.V_2
import dniqrcode.DniQrCodeProcessingViewModel
import Hd.r_2
import dagger.internal.LazyClassKeyMap
import dagger.hilt.internal.Preconditions
import lifecycle.DefaultViewModelFactories
import nextappstep.NextAppDependantStepViewModel
import nextstep.NextCommonStepViewModel
import Od.G_2
import passwordrecovery.PasswordRecoveryViewModel
import app.aldador.T_2
import app.statusui.i_2
import signup.SignUpFormViewModel
import termsaccess.AppTermsAndConditionsAccessViewModel
import termsprocessing.AppTermsAndConditionsProcessingViewModel
import utils.UiUtils
import anotherdevice.OnAnotherDeviceNoAccessViewModel
import apputils.AppUtils
import availablecards.CheckAvailablePaymentCardsViewModel
import balancecheck.RunBalanceCheckCommandUseCase
import balanceprocessing.BalanceCheckProcessingViewModel
import buychargeaccess.AldaDorPlatformsAccessViewModel
import buychargeplatforms.AldaDorPlatformsViewModel
import buychargesuccess.AldaDorSuccessViewModel
import cardstatus.GetCardNumberUseCase
import cardstatus.GetCardStatusUseCase
import com.quadero.app.main_menu.MainMenuViewModel_Factory
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel_Factory
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import digitaldata.SubeDigitalDataRepository
import digitalpreferences.DigitalPreferencesViewModel
import cytevo.GetUpdatableDigitalSubeStatusFlowUseCase
import digitalsubeutils.DigitalSubeUtils
import dnivalidation.ValidateDniUseCase
import lastuse.RunLastUseCommandUseCase
import lastuseprocessing.LastUseProcessingViewModel
import login.StartLoginUseCase
import movements.GetLinesAndBranchesUseCase
import movements.GetMovementsUseCase
import nextcommonstep.NextCommonStepViewModel
import ownerdni.OwnerDniViewModel
import app.recovery.RecoverPasswordUseCase
import passwordrecoveryui.PasswordRecoveryViewModel
import paymentcards.PaymentCardsUseCase
import paymentmethods.PaymentMethodRepository
import points.PointRepository
import recharges.RunRechargesCommandUseCase
import rechargesprocessing.RechargesProcessingViewModel
import selfiestatus.CheckSelfieStatusUseCase
import session.CheckPremainPendingActionsUseCase
import session.ClearTokensUseCase
import signup.ClearTokensAndSignUpUseCase
import signupform.SignUpFormViewModel
import subecards.LocalSubeCardsUseCase
import subecards.SubeCardsUseCase
import subepay.SubePayRepository
import systemstatus.SystemStatusViewModel
import tripstatus.DraviTraStatusViewModel
import app.updateversion.UpdateVersionAppRepository
import userinfo.UserInfo
import usergroup.AddUserToGroupAndRepeatLoginUseCase
import userstatus.GetUserStatusNavigationTargetUseCase
import validationemail.RequestAccountValidationEmailUseCase
import com.quadero.app.history.domain.GetActivitiesUseCase
import com.quadero.app.main_menu.domain.GetDigitalSelbeRenFullStatusUseCase
import com.quadero.app.util.CheckShownTutorialUseCase
import appupdate.ClearTokensViewModel
import auth.CargaSubeAuthRepository
import authapi.CargaSubeAuthApiDataSource
import balance.BalanceCheckCommand
import buychargeuser.AldaDorPlatformAccessUserInfo
import digitalflow.GetUpdatableDigitalSubeStatusFlowUseCase
import cytevo.ContinuouslyCheckDigitalSubeUseCase
import cytevo.GetCardNumberUseCase
import cytevo.GetCardStatusUseCase
import login.group.GroupLoginViewModel
import app.lastuse.LastUseCommand
import nextapp.NextAppDependantStepViewModel
import nextappstep.GetNextPendingAppDependantSetupStepUseCase
import ondevice.OnAnotherDeviceNoAccessViewModel
import prefs.AppSharedPreferencesManager
import recharges.RechargesProcessingViewModel
import session.ClearTokensAndNavigateToLoginUseCase
import app.signup.viewmodel.SignUpViewModel
import signupdomain.ClearTokensAndSignUpUseCase
import app.sube.ui.SubeViewModel
import terms.AppTermsAndConditionsAccessViewModel
import app.user.UserViewModel
import usergroup.UserGroupUpdater
import utils.AppUtils
import login.AccountValidationUseCase
import app.auth.AuthModule
import balance.BalanceCheckCommandUseCase
import benefitsapi.SbSocialBenefitsApiDataSource
import login2.SecurityLibLogin
import cards.SubeCardsUseCase
import checks.ProvisionChecks
import cloudmessage.SubeDigitalCloudMessageRepository
import cloudnotification.SelbeRenDigitalByCloudNotification
import collect.ConstantMaps
import com.quadero.app.benefits.domain.SocialBenefitsUseCase
import com.quadero.app.main_menu.data.MainMessageRepository
import com.quadero.app.main_menu.data.RemoteConfigSubeAppConfigurationDataSource
import com.quadero.subecommons.data.SocialBenefitsRepository
import dependantstep.NextAppDependantStepViewModel
import deviceaccess.OnAnotherDeviceNoAccessViewModel
import app.lastuse2.LastUseHandler
import app.login.UserLoginManager
import mobileexchange.MobileExchangeApiDataSource
import app.payment.PaymentMethodsViewModel
import sube.card.SubeRepository
import complaint.points.ComplaintPointsRepository
import app.recharges.RechargesViewModel
import app.updateversion.UpdateVersionRepository
import app.sube.ui.TripPaymentQrViewModel
import androidx.lifecycle.ViewModel
import app.aldador.AldaDorSuccessViewModel
import appupdate.PremainViewModel
import app.statusui.MainViewModel2
import addpaymentcard.OwnerDniViewModel
import appdependantstep.NextAppDependantStepViewModel
import balancecheck.BalanceCheckProcessingViewModel
import buychargeplatformsaccess.AldaDorPlatformsViewModel
import lastuse.LastUseProcessingViewModel
import onanotherdevice.OnAnotherDeviceNoAccessViewModel
import paymentcards.CheckAvailablePaymentCardsViewModel
import subecharge.AldaDorPlatformsViewModel2
public class DaggerSubeApp_HiltComponents_SingletonC private constructor() {

  /**
   * These providers are lateinit. Reading one before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  class ViewModelCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    lifecycle: se.b_2,
  ) : SubeApp_HiltComponents.ViewModelC() {
      private lateinit var addUserToGroupViewModelProvider: Provider<GroupLoginViewModel>
      private lateinit var appTermsAndConditionsProcessingViewModelProvider: Provider<UserViewModel>
      private lateinit var balanceCheckProcessingViewModelProvider: Provider<BalanceCheckCommand>
      private lateinit var checkAvailablePaymentCardsViewModelProvider: Provider<PaymentCardsViewModel>
      private lateinit var digitalPreferencesViewModelProvider: Provider<DigitalPreferencesViewModel>
      private lateinit var digitalSubeAccountViewModelProvider: Provider<DigitalSubeAccountViewModel>
      private lateinit var firstViewModelProvider: Provider<FirstViewModel>
      private lateinit var lastUseProcessingViewModelProvider: Provider<LastUseCommand>
      private lateinit var listTripsViewModelProvider: Provider<ListTripsViewModel>
      private lateinit var mainViewModelProvider2: Provider<TripPaymentViewModel>
      private lateinit var nextSubeStepViewModelProvider: Provider<NextSubeStepViewModel>
      private lateinit var onAnotherDeviceNoAccessViewModelProvider: Provider<OnAnotherDeviceNoAccessViewModel>
      private lateinit var ownerDniViewModelProvider: Provider<CreateTokenViewModel>
      private lateinit var physicalSubeAccountViewModelProvider: Provider<PhysicalSubeAccountViewModel>
      private lateinit var pilotVerificationViewModelProvider: Provider<PilotVerificationViewModel>
      private lateinit var pilotWelcomeViewModelProvider: Provider<PilotWelcomeViewModel>
      private lateinit var premainViewModelProvider: Provider<ForceUpdateViewModel>
      private lateinit var rechargesProcessingViewModelProvider: Provider<RechargesProcessingViewModel>
      private lateinit var tripPaymentQrViewModelProvider: Provider<SubeViewModel>

      /**
       * The constructor is private and nothing here creates an instance, so callers reach only
       * the companion's key strings.
       */
      class LazyClassKeyProvider private constructor() {
          companion object {
              // Class names of the view models, resolved lazily when used as map keys
              /**
               * These fields are var, and getViewModelKeys reads them on every call, so a value
               * changed at runtime shows up in the next map it builds.
               */
              @JvmField var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel"
              @JvmField var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel"
              @JvmField var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel"
              /**
               * A key in this short form must still match the runtime name of its class exactly.
               * The lookup compares against that name, not the field name, so a mismatch makes
               * the class look absent from the map.
               */
              @JvmField var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel"
              @JvmField var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel"
              @JvmField var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel"
              @JvmField var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "rc.T"
              @JvmField var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "sc.f"
              @JvmField var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g"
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
      /**
       * Self-reference, so that the provider branches can read the component through a local of
       * the same name as the field.
       */
      private val viewModelCImpl: ViewModelCImpl = this
      private val singletonCImpl: SingletonCImpl

      /**
       * Creates the view model that belongs to [id].
       */
      class SwitchingProvider<T>(
          private val singletonCImpl: SingletonCImpl,
          private val viewModelCImpl: ViewModelCImpl,
          private val id: Int
      ) : Ce.d_2<T> {

          /**
           * Every branch returns its concrete view model cast to T. The cast is unchecked
           * because of type erasure, so a caller that pairs an id with the wrong T gets no error
           * here; it gets a ClassCastException at the point where it uses the result.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Valid ids are 0 through 46, one per view model. Every call builds a new
              // instance, and no branch caches or reuses a previous result. Adding a view model
              // means adding a branch with the next id and keeping every existing id stable.
              when (this.id) {
                  5 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val balanceCheckUseCase: RunBalanceCheckCommandUseCase = viewModelCImpl.runBalanceCheckCommandUseCase()
                      return viewModelCImpl.injectBalanceCheckProcessingViewModel(BalanceCheckProcessingViewModel(balanceCheckUseCase)) as T
                  }
                  9 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subePayRepository: SubePayRepository = viewModelCImpl.subePayRepository()
                      return viewModelCImpl.injectCheckAvailablePaymentCardsViewModel(CheckAvailablePaymentCardsViewModel(subePayRepository)) as T
                  }
                  11 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      return viewModelCImpl.injectDigitalPreferencesViewModel(DigitalPreferencesViewModel(subeDigitalDataRepository)) as T
                  }
                  12 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      // This branch uses a generated factory instead of the constructor. The
                      // repository arguments are passed in the order that newInstance declares.
                      return viewModelCImpl.injectDigitalSubeAccountViewModel(DigitalSubeAccountViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository(),
                              singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository)) as T
                  }
                  16 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val lastUseUseCase: RunLastUseCommandUseCase = viewModelCImpl.runLastUseCommandUseCase()
                      return viewModelCImpl.injectLastUseProcessingViewModel(LastUseProcessingViewModel(lastUseUseCase)) as T
                  }
                  17 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val movementsUseCase: GetMovementsUseCase = viewModelCImpl.getMovementsUseCase()
                      val cardNumberUseCase: GetCardNumberUseCase = this.viewModelCImpl.getCardNumberUseCase()
                      return viewModelCImpl.injectListTripsViewModel(ListTripsViewModel(movementsUseCase, cardNumberUseCase)) as T
                  }
                  22 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val tripPaymentRepository = singletonCImpl.providesTripPaymentRepositoryProvider.get() as TripPaymentRepository
                      val cardStatusUseCase: GetCardStatusUseCase = this.viewModelCImpl.getCardStatusUseCase()
                      val linesAndBranchesUseCase: GetLinesAndBranchesUseCase = this.viewModelCImpl.getLinesAndBranchesUseCase()
                      // TripPaymentViewModel is injected through injectMainViewModel2, not
                      // through a method named after its own class.
                      return viewModelCImpl.injectMainViewModel2(TripPaymentViewModel(tripPaymentRepository, cardStatusUseCase, linesAndBranchesUseCase)) as T
                  }
                  26 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectNextSubeStepViewModel(NextSubeStepViewModel_Factory.newInstance(viewModelCImpl.getRequiredSubeStepDataUseCase(),
                              this.viewModelCImpl.getRequiredDigitalSubeDataStepUseCase())) as T
                  }
                  28 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      return viewModelCImpl.injectOnAnotherDeviceNoAccessViewModel(OnAnotherDeviceNoAccessViewModel(subeDigitalDataRepository)) as T
                  }
                  32 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectPhysicalSubeAccountViewModel(PhysicalSubeAccountViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  33 -> {
                      // This branch has no inject call. PilotVerificationViewModel is returned
                      // as constructed.
                      val zoneUseCase: SetInSubeDigitalZoneUseCase = this.viewModelCImpl.setInSubeDigitalZoneUseCase()
                      val resolver: PilotZonesLocationResolver = this.viewModelCImpl.pilotZonesLocationResolver()
                      return PilotVerificationViewModel(zoneUseCase, resolver) as T
                  }
                  // This branch returns directly without a local for the component. The
                  // arguments follow PilotWelcomeViewModel_Factory.newInstance order: the data
                  // repository, the zone use case, then the user repository.
                  34 -> return this.viewModelCImpl.injectPilotWelcomeViewModel(PilotWelcomeViewModel_Factory.newInstance(singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository,
                          this.viewModelCImpl.setInSubeDigitalZoneUseCase(), this.viewModelCImpl.userRepository())) as T
                  36 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val rechargesUseCase: RunRechargesCommandUseCase = viewModelCImpl.runRechargesCommandUseCase()
                      return viewModelCImpl.injectRechargesProcessingViewModel(RechargesProcessingViewModel(rechargesUseCase)) as T
                  }
                  43 -> {
                      // This branch has no inject call. Both SubeDigitalDataRepository and
                      // SystemUtils come from singletonCImpl, so they are shared
                      // application-wide.
                      val appUtils: AppUtils = this.viewModelCImpl.appUtils()
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      val systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
                      return SystemStatusViewModel(appUtils, subeDigitalDataRepository, systemUtils) as T
                  }
                  else -> {
                      // Execution reaches this point only when a SwitchingProvider was built
                      // with an id outside 0..46. The id is carried in the error so the bad
                      // value shows up in the failure.
                      val id = this.id
                      throw AssertionError(id)
                  }
              }
          }
      }

      /**
       * Class keys of the view models, kept as strings for lookup.
       */
      class LazyClassKeyProvider {
          /**
           * String keys let a view model be matched by name without referring to its class
           * object. Each value must equal the string that the lookup uses for that view model,
           * or that view model can no longer be found.
           */
          companion object {
              /**
               * The fields are exposed as plain static fields, so other code reads them directly
               * without getters.
               */
              @JvmField
              internal var com_telvania_user_account_validation_ui_AccountValidationViewModel: String = "Ja.f"

              @JvmField
              internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel: String = "La.e"

              @JvmField
              internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel: String = "Ma.h"

              @JvmField
              internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel: String = "Na.e"

              @JvmField
              internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel: String = "Ua.g"

              @JvmField
              internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "cb.g"

              @JvmField

              @JvmField

              @JvmField
              internal var com_telvania_user_common_ui_FirstViewModel: String = "sb.f"

              @JvmField
              internal var com_telvania_user_common_ui_PremainViewModel: String = "sb.n"

              @JvmField
              internal var com_telvania_user_login_ui_LoginFormViewModel: String = "wb.l"

              @JvmField
              internal var com_telvania_user_next_step_ui_NextCommonStepViewModel: String = "yb.g"

              @JvmField
              internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel: String = "Bb.i"

              @JvmField
              internal var com_telvania_user_sign_up_ui_SignUpFormViewModel: String = "Db.l"

              /**
               * The com.quadero.app entries hold their fully qualified class names. The entries
               * above hold short strings, and each must be kept exactly as written.
               */
              @JvmField
              internal var com_quadero_app_MainViewModel: String = "com.quadero.app.MainViewModel"

          }

      /**
       * Every Provider field is lateinit and is assigned only in initialize or initialize2.
       * Reading one before both have run throws UninitializedPropertyAccessException.
       */


      /**
       * The factory methods below cache nothing. Each call builds a new object, and a new copy
       * of every dependency built inside this class. Only what comes from singletonCImpl can be
       * shared.
       */
      private fun addUserToGroupAndRepeatLoginUseCase(): UserGroupUpdater =
          UserGroupUpdater(userRepository = userRepository())

      /**
       * appInfo, appInfo2 and appInfo3 build the same shape, but each call returns a distinct
       * AppInfo with its own AppSharedPreferencesManager. Two calls never yield the same
       * instance.
       */
      private fun appInfo(): com.quadero.app.common.data.AppInfo =
          com.quadero.app.common.data.AppInfo(appSharedPreferencesManager = appSharedPreferencesManager())

      /**
       * Same null check as appSharedPreferencesManager. AppUtils receives the application
       * context, never an activity context.
       */
      private fun appUtils(): AppUtils =
          AppUtils(Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))

      /**
       * The API service comes from singletonCImpl. Only the data-source wrapper around it is new
       * on each call.
       */
      private fun cargaSubeAuthApiDataSource(): CargaSubeAuthApiDataSource =
          CargaSubeAuthApiDataSource(apiService =
              singletonCImpl.cargaSubeAuthApiClientCargaSubeAuthApiService())

      /**
       * Each call builds a new CargaSubeAuthApiDataSource beneath the repository.
       */
      private fun cargaSubeAuthRepository(): CargaSubeAuthRepository =
          CargaSubeAuthRepository(remoteDataSource = cargaSubeAuthApiDataSource())

      /**
       * The user-info store is read through singletonCImpl's provider on every call and never
       * held here. Its scoping there decides whether separate use cases share one instance.
       */
      private fun checkPremainPendingActionsUseCase(): CheckPremainPendingActionsUseCase =
          CheckPremainPendingActionsUseCase(userRepository = userRepository(), preferencesManager =
              singletonCImpl.userInfoProvider.get())

          ClearTokensAndNavigateToLoginUseCase =
          ClearTokensAndNavigateToLoginUseCase(application =
              Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext),
              encryptedSharedPreferences =
              singletonCImpl.userInfoProvider.get())

      /**
       * Of its five dependencies, only updateVersionAppRepository() is built in this class.
       * Context, user-info store, digital data repository and system utils all come from
       * singletonCImpl.
       */
      private fun continuouslyCheckDigitalSubeUseCase(): ContinuouslyCheckDigitalSubeUseCase =
          ContinuouslyCheckDigitalSubeUseCase(application =
              Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext),
              encryptedSharedPreferences =
              singletonCImpl.userInfoProvider.get(),
              subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get(),
              systemUtils = singletonCImpl.providesSystemUtilsProvider.get(),
              updateVersionAppRepository = updateVersionAppRepository())


      /**
       * The data source comes from a singletonCImpl method, not a provider field. Whether
       * repeated calls share it depends on that method.
       */
      private fun getCardNumberUseCase(): GetCardNumberUseCase =
          GetCardNumberUseCase(subeDigitalUserInfoDataSource =
              singletonCImpl.subeDigitalUserInfo())

      private fun getCardStatusUseCase(): GetCardStatusUseCase =
          GetCardStatusUseCase(subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      /**
       * getCardNumberUseCase() runs inline, so every GetMovementsUseCase gets its own
       * GetCardNumberUseCase. That use case reads its data source from singletonCImpl.
       */
      private fun getMovementsUseCase(): GetMovementsUseCase =
          GetMovementsUseCase(subePayRepository =
              singletonCImpl.movementsRepository(), getCardNumberUseCase =
              getCardNumberUseCase())

      private fun getRequiredDigitalSubeDataStepUseCase(): GetRequiredDigitalSubeDataStepUseCase =
          GetRequiredDigitalSubeDataStepUseCase(subeAccountRepository =
              subeAccountRepository(), subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      private fun getRequiredSubeStepDataUseCase(): GetRequiredSubeStepDataUseCase =
          GetRequiredSubeStepDataUseCase(subeAccountRepository())

      // Each provider builds its view model through SwitchingProvider by the given index.
      private fun initialize(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
          // Indexes 0 to 24 are set here. The number is the key SwitchingProvider switches on to
          // choose what to build, so each field's index must stay paired with the matching
          // branch and appear once. No view model is built at this point, only on the provider's
          // get().

          this.accountValidationViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 1)

          this.addUserToGroupViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 2)

          this.appTermsAndConditionsAccessViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 3)

          this.appTermsAndConditionsProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 4)

          this.balanceCheckProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 5)



          this.checkAvailablePaymentCardsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 9)


          this.digitalPreferencesViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 11)

          this.digitalSubeAccountViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 12)

          this.firstViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 14)

          this.lastUseProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 16)

          this.listTripsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 17)

          this.loginFormViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 18)

          this.mainMenuViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 20)

          this.mainViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 21)

          this.mainViewModelProvider2 =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 22)

      }

      /**
       * Continues the numbering from 25 to 46. With initialize, it must assign all 47 Provider
       * fields, and both must finish before any provider is read. Adding a view model means a
       * new field, the next free index here and a matching SwitchingProvider branch.
       */
      private fun initialize2(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
          this.nextCommonStepViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 25)

          this.nextSubeStepViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 26)

          this.onAnotherDeviceNoAccessViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 28)

          this.ownerDniViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 29)

          this.passwordRecoveryViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 30)

          this.physicalSubeAccountViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 32)

          this.pilotVerificationViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 33)

          this.pilotWelcomeViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 34)

          this.premainViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 35)

          this.rechargesProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 36)

          this.selfiePendingResultViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 37)


          this.signUpFormViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 40)


          this.tripPaymentQrViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 43)
      }

      /**
       * Member injection runs after the view model is constructed. It sets the property and
       * returns the same instance, so the call can wrap the construction expression. The
       * property is unset until this returns, so the view model's constructor cannot read it.
       */

          AccountValidationViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      /**
       * The parameter type is GroupLoginViewModel although the method name says otherwise.
       * Callers pass the type in the signature.
       */
      private fun injectAddUserToGroupViewModel(instance: GroupLoginViewModel):
          GroupLoginViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      private fun
          injectAppTermsAndConditionsAccessViewModel(instance: AppTermsAndConditionsAccessViewModel):
          AppTermsAndConditionsAccessViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      /**
       * Takes and returns UserViewModel, the type held by
       * appTermsAndConditionsProcessingViewModelProvider.
       */
      private fun
          injectAppTermsAndConditionsProcessingViewModel(instance: UserViewModel): UserViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      /**
       * Takes and returns BalanceCheckCommand, the type behind
       * balanceCheckProcessingViewModelProvider. Only clearTokensAndNavigateToLoginUseCase is
       * injected.
       */
      private fun injectBalanceCheckProcessingViewModel(instance: BalanceCheckCommand):
          BalanceCheckCommand {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }


      /**
       * Takes PaymentCardsViewModel, the type held by
       * checkAvailablePaymentCardsViewModelProvider.
       */
      private fun injectCheckAvailablePaymentCardsViewModel(instance: PaymentCardsViewModel):
          PaymentCardsViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      /**
       * Sets a new use case each call. Injecting the same instance twice replaces the earlier
       * value.
       */

      /**
       * Only clearTokensAndNavigateToLoginUseCase is injected. Any other dependency must come
       * through the constructor.
       */
      private fun
          injectDigitalPreferencesViewModel(instance: DigitalPreferencesViewModel):
          DigitalPreferencesViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

      /**
       * Same single-property injection. The view model must expose
       * clearTokensAndNavigateToLoginUseCase as a settable property.
       */
      private fun
          injectDigitalSubeAccountViewModel(instance: DigitalSubeAccountViewModel):
          DigitalSubeAccountViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }




    private fun mainMessageRepository(): MainMessageRepository =
        MainMessageRepository(dataSource = RemoteConfigSubeAppConfigurationDataSource())

    private fun subePayRepository(): SubePayRepository =
        SubePayRepository(mobileExchangeApiDataSource())


    /**
     * The service comes from the singleton, but appInfo() is called afresh here, as in the other
     * API data sources that take it.
     */
    private fun mobileExchangeApiDataSource(): MobileExchangeApiDataSource =
        MobileExchangeApiDataSource(
      appInfo(),
      singletonCImpl.mobileExchangeApiClientMobileExchangeService()
    )

    /**
     * Each call also rebuilds the whole social-benefits chain (repository and API data source)
     * and a new SubeRepository. Only the user info is shared.
     */
    private fun physicalSelbeRenRepository(): PhysicalSelbeRenRepository =
        PhysicalSelbeRenRepository(
      sbSocialBenefitsRepository = sbSocialBenefitsRepository(),
      subeRepository = physicalSubeApiDataSource(),
      subeUserInfo = singletonCImpl.subeUserInfoProvider.get()
    )

    private fun sbSocialBenefitsRepository(): SocialBenefitsRepository =
        SocialBenefitsRepository(
      sbSocialBenefits = sbSocialBenefitsApiDataSource(),
      subeUserInfo = singletonCImpl.subeUserInfoProvider.get()
    )

    private fun sbSocialBenefitsApiDataSource(): SbSocialBenefitsApiDataSource =
        SbSocialBenefitsApiDataSource(singletonCImpl.sbSocialBenefitsApiClientSbSocialBenefitsApiService())

    private fun physicalSubeApiDataSource(): SubeRepository = SubeRepository(
      appInfo(),
      singletonCImpl.physicalSubeApiClientPhysicalSubeApiService()
    )

    private fun setInSubeDigitalZoneUseCase(): SetInSubeDigitalZoneUseCase =
        SetInSubeDigitalZoneUseCase(subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo())

    private fun pilotZonesLocationResolver(): PilotZonesLocationResolver {
      // Touches the companion object before the resolver is built
      PilotZonesLocationResolver.Companion
      // Every builder that needs a Context reads it from the application context module and runs
      // the same check before constructing anything.
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      return PilotZonesLocationResolver(context)
    }

    private fun socialBenefitsUseCase(): SocialBenefitsUseCase = SocialBenefitsUseCase(
      sbSocialBenefitsRepository()
    )


    /**
     * Unlike SubeRepository, this takes the physical Sube API service directly, without
     * appInfo().
     */


    /**
     * Despite the name, this builds an AuthModule from the application context alone.
     */
    private fun securityLibAuthRepository(): AuthModule {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      return AuthModule(context)
    }

    /**
     * Both auth repositories are rebuilt on every call, while userInfo comes from the shared
     * provider.
     */
    private fun startSelbeRenInteractionLoginUseCase(): SecurityLibLogin =
        SecurityLibLogin(authRepository = cargaSubeAuthRepository(),
        securityLibAuthRepository = securityLibAuthRepository(), userInfo = singletonCImpl.userInfoProvider.get())



    /**
     * Recharges, balance check and last use each call startSelbeRenInteractionLoginUseCase()
     * themselves. The three never share one SecurityLibLogin, so state kept by one is not seen
     * by the others.
     */
    private fun runRechargesCommandUseCase(): RechargesViewModel {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return RechargesViewModel(context, loginUseCase)
    }

    private fun runBalanceCheckCommandUseCase(): BalanceCheckCommandUseCase {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return BalanceCheckCommandUseCase(context, loginUseCase)
    }

    private fun runLastUseCommandUseCase(): LastUseHandler {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return LastUseHandler(context, loginUseCase)
    }

    /**
     * The arguments are positional. appInfo2() fills the app-information slot and appInfo() the
     * token-store slot, so swapping these two lines changes which object each role receives.
     */
    private fun startLoginUseCase(): UserLoginManager {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      val appInformation = appInfo2()
      val tokenStore = appInfo()
      // This is a new UserDatabase over the same application context, not one shared with other
      // callers of userSharedPreferencesManager().
      val preferencesManager = userSharedPreferencesManager()
      val repository = userRepository()
      return UserLoginManager(context, appInformation, tokenStore, preferencesManager, repository)
    }

    private fun userSharedPreferencesManager(): UserDatabase {
      val context = singletonCImpl.applicationContextModule.applicationContext
      ProvisionChecks.checkNotNull(context)
      return UserDatabase(context)
    }

    private fun requestAccountValidationEmailUseCase(): AccountValidationUseCase =
        AccountValidationUseCase(userRepository())

    /**
     * CardRegistrationStatusRepository has a no-argument constructor and receives its data
     * source by property assignment. The assignment must happen before the instance is returned,
     * or callers get a repository with physicalSubeApiDataSource never set by this builder.
     */
    private fun subeAccountRepository(): CardRegistrationStatusRepository {
      val dataSource = physicalSubeApiDataSource()
      val repository = CardRegistrationStatusRepository()
      repository.physicalSubeApiDataSource = dataSource
      return repository
    }


    private fun injectLastUseProcessingViewModel(instance: LastUseCommand): LastUseCommand {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectListTripsViewModel(instance: ListTripsViewModel): ListTripsViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectMainViewModel2(instance: TripPaymentViewModel): TripPaymentViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }


    private fun injectNextSubeStepViewModel(instance: NextSubeStepViewModel):
        NextSubeStepViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectOnAnotherDeviceNoAccessViewModel(instance: OnAnotherDeviceNoAccessViewModel):
        OnAnotherDeviceNoAccessViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

        PasswordRecoveryViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectPhysicalSubeAccountViewModel(instance: PhysicalSubeAccountViewModel):
        PhysicalSubeAccountViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectPilotWelcomeViewModel(instance: PilotWelcomeViewModel):
        PilotWelcomeViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    private fun injectRechargesProcessingViewModel(instance: RechargesProcessingViewModel):
        RechargesProcessingViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

        SelfiePendingResultViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }


















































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
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel,
          (checkAvailablePaymentCardsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_common_settings_DigitalPreferencesViewModel,
          (digitalPreferencesViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel,
          (digitalSubeAccountViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_common_ui_FirstViewModel,
          (firstViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel,
          (lastUseProcessingViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_movements_ui_history_ListTripsViewModel,
          (listTripsViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_login_ui_LoginFormViewModel,
          (loginFormViewModelProvider as Pe.a_2<ViewModel>))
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
      builder.b(LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel,
          (nextCommonStepViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
          (nextSubeStepViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel,
          (onAnotherDeviceNoAccessViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel,
          (ownerDniViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel,
          (passwordRecoveryViewModelProvider as Pe.a_2<ViewModel>))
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
      builder.b(LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
          (signUpFormViewModelProvider as Pe.a_2<ViewModel>))
      builder.b(LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel,
          (tripPaymentQrViewModelProvider as Pe.a_2<ViewModel>))
      val map = builder.a()
      return Ce.b_2(map)
  }

  /**
   * The fragment argument is used only during construction and is not kept as a field. Nothing
   * here holds a reference to it after the constructor returns.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment,
  ) : SubeApp_HiltComponents.FragmentC() {
    /**
     * Self-reference, so that child builders receive this exact instance as their fragment parent.
     */
    private val fragmentCImpl: FragmentCImpl = this

    override fun injectListTripsFragment(fragment: com.quadero.subedigital.movements.ui.history.ListTripsFragment) {
      injectListTripsFragment3(fragment)
    }

    override fun injectMainFragment(fragment: com.quadero.subedigital.main.ui.MainFragment) {
      injectMainFragment3(fragment)
    }

    /**
     * These overrides have empty bodies, so calling inject for this fragment type performs no
     * field assignment from this component.
     */

    override fun injectOnAnotherDeviceNoAccessFragment(fragment: OnAnotherDeviceNoAccessFragment) {
      injectOnAnotherDeviceNoAccessFragment2(fragment)
    }

    override fun injectPilotVerificationFragment(fragment: PilotVerificationFragment) {
      injectPilotVerificationFragment2(fragment)
    }

    override fun injectPilotWelcomeFragment(fragment: PilotWelcomeFragment) {
      injectPilotWelcomeFragment2(fragment)
    }

    override fun injectRechargesProcessingFragment(fragment: RechargesProcessingFragment) {
    }

    override fun injectRechargesSuccessFragment(fragment: RechargesSuccessFragment) {
    }








    override fun injectTripInstructionsFragment(fragment: TripInstructionsFragment) {
    }

    override fun injectTripPaymentQrFragment(fragment: TripPaymentQrFragment) {
    }

    override fun injectTripProcessingFragment(fragment: TripProcessingFragment) {
    }

    override fun injectTripResultFragment(fragment: TripResultFragment) {
    }

    /**
     * Empty on purpose. The abstract FragmentC contract requires one inject method per listed
     * fragment, even when that fragment has no members to receive. Leaving a body empty means
     * nothing is set on that fragment.
     */


    override fun injectBalanceCheckProcessingFragment(fragment: BalanceCheckProcessingFragment) {
    }

    override fun injectCheckAvailablePaymentCardsFragment(fragment: CheckAvailablePaymentCardsFragment) {
    }


    override fun injectDigitalPreferencesFragment(fragment: DigitalPreferencesFragment) {
      injectDigitalPreferencesFragment2(fragment)
    }








    override fun injectLastUseProcessingFragment(fragment: LastUseProcessingFragment) {
    }


    override fun injectMapDenunciaDePuntoErrorFragment(fragment: MapDenunciaDePuntoErrorFragment) {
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



    private fun injectOnAnotherDeviceNoAccessFragment2(instance: OnAnotherDeviceNoAccessFragment):
        OnAnotherDeviceNoAccessFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      instance.userInfo = singletonCImpl.userInfoProvider.get() as UserViewModel
      return instance
    }

        PasswordRecoveryFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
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

        SelfiePendingResultFragment {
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


    private fun injectSubeSignupFragment2(instance: SubeSignupFragment): SubeSignupFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get() as UserViewModel)
      return instance
    }

        TutorialWelcomeFragment {
      // The tutorial is the only fragment given appInfo3(), and it receives it through its
      // MembersInjector.
      TutorialWelcomeFragment_MembersInjector.injectAppInfo(instance, appInfo3())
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














    /**
     * Each call wraps a newly built AppDatabase, so two callers never receive the same
     * TokenStore.
     */
    private fun appInfo(): TokenStore = TokenStore( appSharedPreferencesManager() );

      private fun appInfo2(): SharedPrefsHolder = SharedPrefsHolder( appSharedPreferencesManager() );

      /**
       * Returns a new AppDatabase on every call, and this component caches none of them.
       * appInfo, appInfo2 and appInfo3 therefore each get their own.
       */
      private fun appSharedPreferencesManager(): AppDatabase {
      val context: Context = singletonCImpl.applicationContextModule.a;
      Ce.c_2.c(context);
      return AppDatabase(context);
    }

      /**
       * Each private injector returns the instance it was given. The public overrides ignore
       * that result, so the return value only serves chaining.
       */
      private fun injectAccountValidationFragment2(instance: AccountValidationFragment): AccountValidationFragment {
          // get() is called once per injection. Whether fragments share one uiUtils object
          // depends on how the singleton provider is scoped, not on anything here.
          instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
          return instance;
      }
  

    
        /**
         * The appInfo field receives a TokenStore, not an AppInfo, and a new one is created for
         * every injection.
         */
        private fun injectDebugScreenFragment2(instance: DebugScreenFragment): DebugScreenFragment {
            // The UI utilities are resolved here but this fragment does not keep them.
            singletonCImpl.providesUiUtilsProvider.get();
            instance.appInfo = appInfo();
            return instance;
      }


        private fun injectDigitalPreferencesFragment2(instance: DigitalPreferencesFragment): DigitalPreferencesFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
      }

        /**
         * uiUtils is assigned directly, while userInfo goes through
         * IncompleteSubeAccountFragment_MembersInjector. Any change to how that injector sets
         * userInfo therefore applies to this fragment too.
         */
        private fun injectDigitalSubeAllocationFragment2(instance: DigitalSubeAllocationFragment): DigitalSubeAllocationFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance, singletonCImpl.userInfoProvider.get())
            return instance;
  }

  /**
   * Keeps every ancestor reference, and the view argument is not stored. It adds nothing beyond
   * what its parents already provide.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View,
  ) : SubeApp_HiltComponents.ViewWithFragmentC() {
    /**
     * Self-reference matching the one kept by the other component classes in this file.
     */
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }

  /**
   * Activity-level component. The activity argument is taken but not stored, so nothing here
   * holds the activity after construction.
   */
  class ActivityCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,

      private val activityRetainedCImpl: ActivityRetainedCImpl,

      activity: Activity,
    )
    : SubeApp_HiltComponents.ActivityC() {
    /**
     * Self reference handed to every ViewCBuilder, so all views built from this activity share
     * this one component.
     */
    private val activityCImpl: ActivityCImpl = this

    /**
     * Each call gives a new builder with no view set. Builders share nothing but the parent
     * components.
     */
    override fun viewComponentBuilder(): we.e_2 {
      return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View-model keys held as strings. The private constructor means only the companion's
     * fields are reachable without an instance.
     */
    class LazyClassKeyProvider private constructor() {
      companion object {
          /**
           * Keys are plain strings, so renaming or moving a view-model class leaves its key
           * unchanged until it is edited here.
           */
          @JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel: String = "Ja.f";

          @JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel: String = "La.e";

          @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel: String = "Ma.h";

          @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel: String = "Na.e";

          @JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel: String = "Ua.g";

          @JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "cb.g";



          @JvmField internal var com_telvania_user_common_ui_FirstViewModel: String = "sb.f";

          @JvmField internal var com_telvania_user_common_ui_PremainViewModel: String = "sb.n";

          @JvmField internal var com_telvania_user_login_ui_LoginFormViewModel: String = "wb.l";

          @JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel: String = "yb.g";

          @JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel: String = "Bb.i";

          @JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel: String = "Db.l";

          /**
           * Keys for classes under com.quadero spell out the full package and class name, so
           * they must be edited whenever such a class is renamed or moved.
           */
          @JvmField internal var com_quadero_app_MainViewModel: String = "com.quadero.app.MainViewModel";



          @JvmField internal var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel";

          @JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel";

          @JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel";




          @JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel";

          @JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel";

          @JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel";

          @JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "rc.T";

          @JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "sc.f";

          @JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel: String = "tc.g";


          @JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel: String = "Hc.a";

          @JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel: String = "Nc.a";

          @JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel: String = "Rc.a";

          @JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel: String = "od.e";

          @JvmField internal var com_quadero_subedigital_main_ui_MainViewModel: String = "sd.i";

          @JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel: String = "zd.k";

          @JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel: String = "Ad.i";

          @JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel: String = "Od.G";
        }

      /**
       * One nullable field per key, typed to the class for that entry. They start null and
       * belong to a provider instance, not to the companion.
       */
      @JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel2: Ja.f? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel2: La.e? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel2: Ma.h? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel2: Na.e? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel2: Ua.g? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel2: Za.f? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel2: cb.g? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel2: fb.d? = null
      @JvmField internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel2: ib.o? = null
      @JvmField internal var com_telvania_user_common_ui_FirstViewModel2: sb.f? = null
      @JvmField internal var com_telvania_user_common_ui_PremainViewModel2: sb.n? = null
      @JvmField internal var com_telvania_user_login_ui_LoginFormViewModel2: wb.l? = null
      @JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel2: yb.g? = null
      @JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel2: Bb.i? = null
      @JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel2: Db.l? = null
      @JvmField internal var com_quadero_app_MainViewModel2: MainViewModel? = null
      @JvmField internal var com_quadero_app_about_us_AboutUsViewModel2: AboutUsViewModel? = null
      @JvmField internal var com_quadero_app_history_view_HistoryViewModel2: HistoryViewModel? = null
      @JvmField internal var com_quadero_app_main_menu_MainMenuViewModel2: MainMenuViewModel? = null
      @JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel2: PilotVerificationViewModel? = null
      @JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel2: PilotWelcomeViewModel? = null
      @JvmField internal var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel2: MainCarSelectionViewModel? = null
      @JvmField internal var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel2: PasswordsManagementViewModel? = null
      @JvmField internal var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel2: NssaPasswordRecoveryViewModel? = null
      @JvmField internal var com_quadero_app_settings_userpreferences_UserPreferencesViewModel2: UserPreferencesViewModel? = null
      @JvmField internal var com_quadero_app_settings_userprofile_UserProfileViewModel2: UserProfileViewModel? = null
      @JvmField internal var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel2: SubePasswordRecoveryViewModel? = null
      @JvmField internal var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel2: Wb.a? = null
      @JvmField internal var com_quadero_mysube_delete_card_DeleteCardViewModel2: DeleteCardViewModel? = null
      @JvmField internal var com_quadero_mysube_main_ui_MySubeViewModel2: MySubeViewModel? = null
      @JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel2: NextSubeStepViewModel? = null
      @JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel2: DigitalSubeAccountViewModel? = null
      @JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel2: PhysicalSubeAccountViewModel? = null
      @JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel2: app.aldador.T? = null
      @JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel2: sc.f? = null
      @JvmField internal var com_quadero_subecharge_buy_charge_check_available_payment_cards_CheckAvailablePaymentCardsViewModel2: tc.g? = null
      @JvmField internal var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel2: Fc.a? = null
      @JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel2: Hc.a? = null
      @JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel2: Nc.a? = null
      @JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel2: Rc.a? = null
      @JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel2: od.e? = null
      @JvmField internal var com_quadero_subedigital_main_ui_MainViewModel2: sd.i? = null
      @JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel2: zd.k? = null
      @JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel2: Ad.i? = null
      @JvmField internal var com_quadero_subedigital_status_ui_DraviTraStatusViewModel2: Hd.r? = null
      @JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel2: Od.G? = null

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
       * Every call makes a fresh key map and a fresh ViewModelCBuilder. The factory receives
       * both, pairing the list of known view models with a way to build a view-model component
       * for them.
       */
      override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
          val viewModelKeys = getViewModelKeys()
          val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
          return DefaultViewModelFactories.InternalFactoryFactory(viewModelKeys, builder)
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
                  LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel,
                  true
              ).put(
                  LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
                  NextSubeStepViewModel_HiltModules.KeyModule.provide()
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
                  LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
                  true
              )
.put(
                  LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel,
                  true
              )
          val builtMap = builder.a()
          // The wrapper lets callers look up by Class while the stored keys stay as names. A
          // Class whose name is not among the keys finds no entry.
          return LazyClassKeyMap(builtMap)
    }
  }
  /**
   * View-level component. The view argument is not kept, so injected views receive nothing that
   * refers to the view itself.
   */
  class ViewCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,

      private val activityRetainedCImpl: ActivityRetainedCImpl,

      private val activityCImpl: ActivityCImpl,
      view: View,
    )
    : SubeApp_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this

    override fun injectDigitalSelbeRenView(cardView: DigitalSelbeRenView): Unit {
          injectDigitalSelbeRenView2(cardView);
      }

      override fun injectPhysicalSelbeRenView(cardView: PhysicalSelbeRenView): Unit {
      injectPhysicalSelbeRenView2(cardView);
    }

      /**
       * Each injected view gets its own SubeCardUserInfo, and nothing is cached between calls.
       */
      private fun injectDigitalSelbeRenView2(instance: DigitalSelbeRenView): DigitalSelbeRenView {
          instance.selbeRenUserInfo = selbeRenUserInfo();
          return instance;
      }

        private fun injectPhysicalSelbeRenView2(instance: PhysicalSelbeRenView): PhysicalSelbeRenView {
            instance.selbeRenUserInfo = selbeRenUserInfo();
            return instance;
      }

    /**
     * Built fresh on every call, with a fresh UserDatabase beneath it, so a digital and a
     * physical card view never share one instance.
     */
    private fun selbeRenUserInfo(): SubeCardUserInfo = SubeCardUserInfo( userSharedPreferencesManager() );

      /**
       * Despite its name, this returns a new UserDatabase built from the singleton component's
       * applicationContextModule each time it is called.
       */
      private fun userSharedPreferencesManager(): UserDatabase {
      val context: Context = singletonCImpl.applicationContextModule.a;
      Ce.c_2.c(context);
      return UserDatabase(context);
    }

   }
  public class SingletonCImpl internal constructor(private val
      applicationContextModule: ApplicationContextModule) : SubeApp_HiltComponents.SingletonC() {

    private lateinit var provideCargaSubeAuthApiRetrofitProvider: Provider<Retrofit>









    /**
     * Assigned before the init block on purpose. Initializers and init blocks run in declaration
     * order, so moving this below line 168 would hand an unset reference to every
     * SwitchingProvider created in initialize.
     */
    private val singletonCImpl: SingletonCImpl = this

    init {
      initialize(applicationContextModule)
    }

    /**
     * Not cached: each call makes a new AppDatabase from the application context.
     * checkNotNullFromProvides throws if the module returns a null context.
     */
    private fun appSharedPreferencesManager(): AppDatabase =
        AppDatabase(Preconditions.checkNotNullFromProvides(applicationContextModule.provideContext()))

    /**
     * Retrofit.create returns a new service proxy on every call. Only the Retrofit instance behind
     * it is shared.
     */
    private fun cargaSubeAuthApiClientCargaSubeAuthApiService(): AuthApi =
        provideCargaSubeAuthApiRetrofitProvider.get().create(AuthApi::class.java)

    /**
     * Builds a fresh UserRepository, and with it a fresh TokenStore, on every call.
     */
    private fun deviceTokenUseCase(): CloudTokenSyncer =
        CloudTokenSyncer(appInfo(), userRepository())

    @Suppress("LongMethod")
    private fun initialize(applicationContextModule: ApplicationContextModule) {
      // Each binding is wrapped in DoubleCheck, so the first get() builds the value and later
      // calls return that same instance for the life of this component. The id tells the
      // SwitchingProvider which binding to build. Ids are not assigned in numeric order (9, 8, 7
      // and 14 to 16 before 13), and every id from 0 to 24 is used exactly once.
      this.provideCargaSubeAuthApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 10))
    }

    public override
        fun injectConnectivityReceiver(connectivityReceiver: ConnectivityReceiver): Unit {
      injectConnectivityReceiver2(connectivityReceiver)
    }

    private fun mobileExchangeApiClientMobileExchangeService(): PaymentApi =
        provideMobileExchangeApiRetrofitProvider.get().create(PaymentApi::class.java)

    /**
     * A new builder and client are made on every call. Only the refresh interceptor and the user
     * prefs come from shared DoubleCheck providers.
     */
    private fun okHttpClient(): OkHttpClient {
      val builder: OkHttpClient.Builder = HttpClientFactory.createBuilder()
      val refreshInterceptor: TokenRefreshInterceptor = unauthorizedInterceptorProvider.get()
      val userInfo = userInfoProvider.get()
      // Configured but never added to the client.
      val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
      }
      val authInterceptor: AuthHeaderInterceptor = AuthHeaderInterceptor(userInfo)
      // OkHttp runs application interceptors in the order they are added. The refresh interceptor
      // therefore sees the request first and the response last, and anything it sends on through
      // the chain goes through the auth header interceptor.
      builder.addInterceptor(refreshInterceptor)
      builder.addInterceptor(authInterceptor)
      return builder.build()
    }

    private fun physicalSubeApiClientPhysicalSubeApiService(): SubeApi =
        provideApiPhysicalSubeRetrofitProvider.get().create(SubeApi::class.java)

    private fun remoteConfigApiClientRemoteConfigApiService(): UpdateVersionApi =
        provideRemoteConfigApiRetrofitProvider.get().create(UpdateVersionApi::class.java)

    private fun sbSocialBenefitsApiClientSbSocialBenefitsApiService(): SbSocialBenefitsApi =
        provideApiSbSocialBenefitsRetrofitProvider.get().create(SbSocialBenefitsApi::class.java)


    /**
     * Both arguments use the application context. UserDatabase is built new for this call.
     */
    private fun subeDigitalUserInfo(): SubeDigitalDataStorage =
        SubeDigitalDataStorage(Preconditions.checkNotNullFromProvides(applicationContextModule.provideContext()),
        userSharedPreferencesManager())

    /**
     * Unscoped: each call builds a new storage, data source and API proxy.
     */
    private fun transactionRepository(): PendingTransactionRepository =
        PendingTransactionRepository(subeDigitalUserInfo(), transactionDataSource())

    private fun userApiClientUserApiService(): UserApi =
        provideUserApiRetrofitProvider.get().create(UserApi::class.java)

    private fun userLoginApiClientUserLoginApiService(): UserLoginApi =
        provideUserLoginApiRetrofitProvider.get().create(UserLoginApi::class.java)

    private fun userSharedPreferencesManager(): UserDatabase =
        UserDatabase(Preconditions.checkNotNullFromProvides(applicationContextModule.provideContext()))

    /**
     * This is a single Provider class for many bindings, dispatched on id. The id passed at
     * construction must match the case that yields the requested type. Because of erasure the
     * `as T` casts are unchecked, so a mismatched id only fails later, with a
     * ClassCastException where the caller uses the value.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: SingletonCImpl,
        private val id: Int
    ) : Provider<T> {
        /**
         * Every call builds a new object; nothing is cached here. Where a single instance is
         * needed, the provider must be wrapped by the caller.
         */
        override fun get(): T {
            return when (id) {
                10 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/carga-card-auth-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.converterFactories.add(converterFactory)
                    retrofitBuilder.callFactory = client
                    retrofitBuilder.build() as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
  }
}
