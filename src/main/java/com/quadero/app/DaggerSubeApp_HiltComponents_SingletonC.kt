/*
 * Wires the app's object graph for Hilt. A root component is built from an
 * ApplicationContextModule, with child components for retained activity state, activities,
 * fragments, views, view models and services, each made by a builder that holds its parents.
 * SingletonCImpl wraps its bindings in DoubleCheck, so every child that calls get() shares one
 * Retrofit, repository or preference store, while helper methods build most other objects fresh on
 * each call. View models are created on demand: ActivityCImpl publishes class-name keys, and
 * ViewModelCImpl maps the same names to SwitchingProviders whose id picks a constructor branch.
 * Activities, fragments, views and services get their fields through inject methods that read the
 * shared providers.
 */
package com.quadero.app

import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment
import com.quadero.app.pilot.verification.ui.PilotVerificationFragment_MembersInjector
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeFragment
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel_Factory
import balance.BalanceCheckCommand
import balance.BalanceCheckCommandUseCase
import app.lastuse.LastUseCommand
import app.lastuse2.LastUseHandler
import app.recharges.RechargesViewModel
import com.quadero.subecheckandapplycharges.commands.recharges.ui.RechargesProcessingViewModel
import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment
import app.auth.AuthModule
import app.auth.AuthFetcher
import app.auth2.AuthRepository
import app.auth2.AuthApi
import login2.SecurityLibLogin
import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.common.data.SubeDataBase
import com.quadero.app.common.notifications.Notifications
import app.connectivity.ConnectivityReceiver
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import httpclient.HttpClientFactory
import app.network2.AuthHeaderInterceptor
import app.network2.TokenRefreshInterceptor
import nfc.NfcUtils
import tripstatus.DraviTraStatusViewModel
import usecase.GetUpdatableDigitalSubeStatusFlowUseCase
import app.movements3.LineBranchesSync as GetLinesAndBranchesUseCase
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import com.quadero.subedigital.movements.ui.history.ListTripsViewModel
import app.cytevo.CardNumberHolder as GetCardNumberUseCase
import app.movements3.MovementsViewModel as GetMovementsUseCase
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.resource.TokenStore
import retrofit2.Retrofit
import app.storage2.AppDatabase
import app.updateversion.UpdateVersionApi
import app.user2.UserApi
import app.user2.UserApiClient
import app.user3.EncryptedUserPrefs
import app.login2.UserLoginApi
import app.login2.UserLoginApiDataSource
import app.version.SnackbarHelper
import app.version.SystemUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.nssacommons.api.user.model.UserData
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService
import com.quadero.subecheckandapplycharges.main.ui.MainFragment
import com.quadero.app.di.Modules_ProvideDbFactory
import com.quadero.app.di.Modules_ProvidesNotificationsFactory
import com.quadero.app.di.Modules_ProvidesSystemUtilsFactory
import com.quadero.app.di.Modules_ProvidesUiUtilsFactory
import httpclient.MoshiProvider
import appupdate.ForceUpdateViewModel as FirstViewModel
import appupdate.ForceUpdateViewModel
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import com.telvania.nssacommons.view.versionupdate.UpdateVersionAppFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment
import com.quadero.app.tutorial.TutorialWelcomeFragment_MembersInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.content.Context
import appupdate.UpdateCheckActivity
import com.telvania.user.common.ui.PremainActivity
import com.quadero.app.common.data.AppInfo
import com.quadero.app.tutorial.TutorialActivity
import dialog.AppDependantStepsExitDialog
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.internal.MapBuilder
import appupdate.ClearTokensViewModel as PremainViewModel
import dagger.internal.LazyClassKeyMap
import app.version.SnackbarHelper as UiUtils
import session.UserContext as CheckPremainPendingActionsUseCase
import session.UserInfoHolder as ClearTokensUseCase
import app.updateversion.UpdateVersionAppRepository
import app.storage2.AppDatabase as AppSharedPreferencesManager
import session.SessionManager as ClearTokensAndNavigateToLoginUseCase
import app.updateversion.UpdateVersionRepository
import androidx.lifecycle.ViewModel
import login.group.GroupLoginViewModel as AddUserToGroupViewModel
import usergroup.UserGroupUpdater as AddUserToGroupAndRepeatLoginUseCase
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessViewModel
import app.user.UserViewModel as AppTermsAndConditionsProcessingViewModel
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultViewModel
import user.selfie.SelfieStatusUseCase as CheckSelfieStatusUseCase
import intro.BaseIntroFragment
import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment
import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment
import app.signup.viewmodel.SignUpViewModel
import app.signup.usecase.ClearTokensAndSignUpUseCase
import com.telvania.user.sign_up.ui.SignUpFormFragment
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import linebranch.LineBranchApi
import linebranch.LineBranchDataSource
import app.movements.repository.LineBranchRepository
import app.movements.repository.MovementRepository2
import app.movements2.MovementsApi
import app.movements2.MovementsService
import pendingtransaction.PendingTransactionRepository
import app.session2.CloudTokenSyncer
import app.storage2.UserDatabase
import transactiondata.TransactionDataApi
import transactiondata.TransactionDataSource
import dravitra.DraviTraApi
import dravitra.DraviTraRepository as TripTokenRepository
import draviTra.DraviTraRepository as SubeDigitalDataRepository
import draviTra.TripPaymentRepository
import lannovex.DigitalPreferencesViewModel
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessViewModel
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment
import app.statusui.TripPaymentViewModel
import app.cytevo.StateFlowHolder as GetCardStatusUseCase
import com.quadero.subedigital.trippayment.ui.TripResultFragment
import app.network.ApiCallAdapterFactory
import com.quadero.subedigital.status.data.service.SubeDigitalService
import com.quadero.subedigital.trippayment.data.service.TripPaymentService
import apdu.MobSession
import paymentcore.TripPaymentSettings
import paymentcore.TripPaymentUiDispatcher
import app.version.AppVersionProvider
import app.network.ErrorBodyConverterFactory
import com.quadero.app.util.CheckShownTutorialUseCase
import app.cytevo.DigitalCheckDeps as ContinuouslyCheckDigitalSubeUseCase
import cloudmessage.SubeDigitalCloudMessageRepository
import activities.MobileExchangeRepository
import app.travel.NfcSession
import com.quadero.app.benefits.domain.SocialBenefitsUseCase
import com.quadero.app.history.domain.GetActivitiesUseCase
import com.quadero.app.main_menu.MainMenuFragment
import com.quadero.app.main_menu.MainMenuFragment_MembersInjector
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.main_menu.MainMenuViewModel_Factory
import com.quadero.app.main_menu.MainMenuViewModel_HiltModules
import com.quadero.app.main_menu.data.MainMessageRepository
import com.quadero.app.main_menu.data.RemoteConfigSubeAppConfigurationDataSource
import com.quadero.app.main_menu.domain.GetDigitalSelbeRenFullStatusUseCase
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.SocialBenefitsRepository
import com.quadero.subecommons.data.SubeUserInfo
import datasource.SbSocialBenefitsDataSource
import payment.PaymentApi
import payment.PaymentRepository
import selberen.model.SelbeRenUserInfo
import selberen.ui.DigitalSelbeRenView
import selberen.ui.PhysicalSelbeRenView
import socialbenefits.SbSocialBenefitsApi
import sube.card.SubeApi
import sube.card.SubeRepository
import cloudnotification.SelbeRenDigitalByCloudNotification
import accountvalidation.AccountValidationViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.maincardselection.ui.MainCardSelectionFragment
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel_HiltModules
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel_Factory
import com.quadero.app.settings.maincardselection.domain.MainCardSelectionDataUserCase
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryFragment
import com.quadero.app.settings.userpreferences.UserPreferencesFragment
import com.quadero.app.settings.userprofile.UserProfileFragment
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment_MembersInjector
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryEmailFragment_MembersInjector
import com.quadero.app.settings.userprofile.UserProfileFragment_MembersInjector
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel_HiltModules
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel_HiltModules
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel_HiltModules
import com.quadero.app.settings.userprofile.UserProfileViewModel_HiltModules
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel_Factory
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel_Factory
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel_Factory
import com.quadero.app.settings.userprofile.UserProfileViewModel_Factory
import com.quadero.app.about_us.AboutUsViewModel_Factory
import com.quadero.app.about_us.AboutUsViewModel_HiltModules
import com.quadero.app.about_us.AboutUsFragment
import com.quadero.app.about_us.TermsAndConditionsTextFragment
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.mysube.data.MovementRepository
import com.quadero.mysube.delete_card.DeleteCardViewModel_Factory
import com.quadero.mysube.delete_card.DeleteCardViewModel_HiltModules
import com.quadero.mysube.delete_card.DeleteCardFragment
import com.quadero.mysube.delete_card.DeleteCardAuthFragment
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel_HiltModules
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel_Factory
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel_Factory
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel_HiltModules
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepFragment
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountFragment_MembersInjector
import com.quadero.subeaccountstatus.digitalsube.domain.GetRequiredDigitalSubeDataStepUseCase
import com.quadero.subeaccountstatus.physical.domain.GetRequiredSubeStepDataUseCase
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel_Factory
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel_HiltModules
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeExplanationFragment
import com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui.DigitalSubeAllocationFragment
import com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui.DigitalSubeSignUpFragment
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel_Factory
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel_HiltModules
import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationFragment
import com.quadero.subeaccountstatus.physical.sube_card_allocation.ui.SelbeRenAllocationFragment
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupExplanationFragment
import com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupFragment
import card.registration.CardRegistrationStatusRepository
import com.quadero.mysube.main.ui.MySubeViewModel_Factory
import com.quadero.mysube.main.ui.MySubeViewModel_HiltModules
import com.quadero.mysube.main.ui.MySubeFragment
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import com.quadero.buychargeplatformsaccess.viewmodel.AldaDorPlatformsViewModel as AldaDorPlatformsAccessViewModel
import app.seldadex.MapPointViewModel
import com.google.gson.GsonBuilder
import com.quadero.maps.ui.SubeMapsFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment
import complaint.points.ComplaintPointsRepository
import integrationpoints.SubeApiIntegrationPointsApiDataSource
import integrationpoints.SubeApiIntegrationPointsService
import retrofit2.converter.gson.GsonConverterFactory
import app.firebase.database.FirebaseDatabaseHolder
import app.payment.PaymentMethodsViewModel
import app.user.UserInfoHolder
import app.cards.SelbeRenSyncer
import app.paymentcards.CardsLoader
import app.paymentcards.PaymentCardSync
import app.cards.CachedCardsLoader
import app.selberen.viewmodel.SelbeRenViewModel
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment
import app.talledex.CardsToChargeFragment
import com.quadero.subecharge.sube_cards.ChargeMethodSelectorFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountExtendedFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import com.quadero.app.settings.subecardsmanagement.CardsManagementFragment
import app.cardtoken.CreateTokenViewModel
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import app.aldador.SubeDataViewModel
import app.context.AppContextHolder
import com.quadero.app.settings.userpreferences.UserPreferencesUseCase
import app.login.UserLoginManager
import app.prefs.SharedPrefsHolder
import app.recovery.RecoverPasswordUseCase
import com.telvania.user.account_validation.ui.AccountValidationFragment
import com.telvania.user.debug_screen.DebugScreenFragment
import com.telvania.user.login.ui.LoginFormFragment
import com.telvania.user.login.ui.LoginFormViewModel
import com.telvania.user.next_step.ui.NextCommonStepFragment
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment
import com.telvania.user.password_recovery.ui.PasswordRecoveryViewModel
import login.AccountValidationUseCase as RequestAccountValidationEmailUseCase
import nextstep.UserStatusViewModel
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment
import app.dni.DniValidationUseCase
import app.dni.navigation.DniValidationViewModel
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.settings.GeneralPreferencesFragment
import com.quadero.app.settings.GeneralPreferencesFragment_MembersInjector
import com.quadero.app.history.view.HistoryDetailFragment
import com.quadero.app.history.view.HistoryDetailFragment_MembersInjector
import com.quadero.app.history.view.HistoryViewModel_Factory
import com.quadero.app.history.view.HistoryViewModel_HiltModules
import app.facedetect.FaceDetectorHelper
import app.firebase.FirebaseStorageUploader
import app.selfie.ByteCodec
import app.selfie.SelfieValidator
import app.selfie.UploadContext
import app.selfie.capture.SelfieViewModel as SelfieTakingViewModel
import app.selfie2.SelfieViewModel as SelfieProcessingViewModel
import com.telvania.user.app_dependant_steps.selfie.processing.ui.SelfieProcessingFragment
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import firebaseremote.FirebaseRemoteModule
import com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui.DniQrCodeProcessingFragment
import nextstep.GetNextPendingAppDependantSetupStepUseCase
import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepViewModel
import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment
import user.status.UserStatusResolver as GetUserStatusNavigationTargetUseCase
import com.quadero.subedigital.trippayment.qr.TripPaymentQrFragment
import com.quadero.subedigital.trippayment.qr.TripPaymentQrViewModel
/**
 * Serves only as a namespace. The private constructor allows no instance, so the companion's
 * builder() is the one way in. Every component class below is nested here, so the components can
 * refer to each other by simple name.
 */
public class DaggerSubeApp_HiltComponents_SingletonC private constructor() {
  public companion object {
    /**
     * JvmStatic makes builder() a static method for Java callers, who can then skip the Companion
     * reference.
     */
    @JvmStatic
    public fun builder(): Builder = Builder()
  }

  /**
   * Collects the single module the root component needs. Each build() call creates a separate
   * SingletonCImpl with its own scoped instances, so two builds give two independent sets of
   * singletons.
   */
  public class Builder internal constructor() {
    /**
     * Null until applicationContextModule() runs; build() refuses to go on while it is still null.
     */
    private var applicationContextModule: ApplicationContextModule? = null

    public fun applicationContextModule(applicationContextModule: ApplicationContextModule):
        Builder {
      // A null module fails here with NullPointerException. Returning this lets the call chain
      // straight into build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    public fun build(): SubeApp_HiltComponents.SingletonC {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was skipped, which is why the !! on the next line cannot throw.
      Preconditions.checkBuilderRequirement(applicationContextModule,
          ApplicationContextModule::class.java)
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  /**
   * Created by SingletonCImpl.serviceComponentBuilder(). It holds only the root component, so a
   * service's component can reach singleton bindings but nothing activity-scoped.
   */
  public class ServiceCBuilder internal constructor(private val singletonCImpl: SingletonCImpl) :
      SubeApp_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    /**
     * Stores the service after a null check; build() requires this value.
     */
    public override fun service(service: Service): ServiceCBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    public override fun build(): SubeApp_HiltComponents.ServiceC {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      // Each build() returns a fresh ServiceCImpl, and the builder keeps no reference to it.
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder(). The SavedStateHandleHolder is its only
   * required input.
   */
  public class ActivityRetainedCBuilder internal constructor(private val
      singletonCImpl: SingletonCImpl) : SubeApp_HiltComponents.ActivityRetainedC.Builder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    public override
        fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    public override fun build(): SubeApp_HiltComponents.ActivityRetainedC {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      // Every build produces a new retained component, and with it a new cached
      // RetainedLifecycleImpl.
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
    }
  }

  /**
   * Carries all four ancestor components, so the component it builds can reach the fragment,
   * activity, retained and singleton levels. FragmentCImpl.viewWithFragmentComponentBuilder()
   * returns it.
   */
  class ViewWithFragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
  ) : SubeApp_HiltComponents.ViewWithFragmentC.Builder {
    private var view: View? = null

    /**
     * Stores the view without Preconditions.checkNotNull. The non-null parameter type keeps Kotlin
     * callers from passing null, and build() still fails if view() was never called.
     */
    override fun view(view: View): ViewWithFragmentCBuilder = this.apply { this.view = view }

    override fun build(): SubeApp_HiltComponents.ViewWithFragmentC 
    {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      // The !! cannot throw once the requirement check just above has passed.
      return ViewWithFragmentCImpl( singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
    }
  }

  /**
   * Returned by ActivityCImpl.fragmentComponentBuilder(). Each FragmentCImpl it builds shares the
   * same activity, retained and singleton components.
   */
  class FragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : SubeApp_HiltComponents.FragmentC.Builder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder = this.apply { this.fragment = fragment }

    override fun build(): SubeApp_HiltComponents.FragmentC 
    {
      // Throws IllegalStateException naming Fragment if fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(
      singletonCImpl,
      activityRetainedCImpl,
      activityCImpl,
      fragment!!)
    }
  }

  /**
   * Returned by ActivityCImpl.viewComponentBuilder(). The views it serves sit directly under the
   * activity, with no fragment component in between.
   */
  class ViewCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : SubeApp_HiltComponents.ViewC.Builder {
    private var view: View? = null

    override fun view(view: View): ViewCBuilder = this.apply { this.view = view }

    override fun build(): SubeApp_HiltComponents.ViewC 
    {
      Preconditions.checkBuilderRequirement(view, View::class.java)
        return ViewCImpl(
        singletonCImpl,
        activityRetainedCImpl,
        activityCImpl,
        view!!)
    }

  }

  /**
   * ActivityCImpl builds a new one on each getHiltInternalFactoryFactory() and
   * getViewModelComponentBuilder() call. It links only to the singleton and retained components,
   * never to an activity, so no view model built here can be handed an activity or fragment
   * object.
   */
  class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : SubeApp_HiltComponents.ViewModelC.Builder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder = this.apply { this.savedStateHandle = savedStateHandle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle):
        ViewModelCBuilder = this.apply { this.viewModelLifecycle = viewModelLifecycle }

    /**
     * Both setters are mandatory. The handle is checked first, then the lifecycle, and each
     * missing value throws IllegalStateException naming its type.
     */
    override fun build(): SubeApp_HiltComponents.ViewModelC {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      // Each build creates a ViewModelCImpl, whose init fills a complete new set of view model
      // providers.
      return ViewModelCImpl(
      singletonCImpl,
      activityRetainedCImpl,
      savedStateHandle!!,
      viewModelLifecycle!!)
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(), so every activity component has a
   * retained component as its parent.
   */
  class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : SubeApp_HiltComponents.ActivityC.Builder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder = this.apply { this.activity = activity }

    override fun build(): SubeApp_HiltComponents.ActivityC 
    {
      // Throws IllegalStateException naming Activity if activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(
      singletonCImpl,
      activityRetainedCImpl,
      activity!!)
    }
  }

  /**
   * Retained-scope component, which in Hilt outlives an activity's configuration changes. Here it
   * holds only the retained lifecycle provider and hands out activity builders, passing itself as
   * their parent.
   */
  class ActivityRetainedCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,
      savedStateHandleHolder: SavedStateHandleHolder
  ) : SubeApp_HiltComponents.ActivityRetainedC() {
      /**
       * Nullable because initialize() fills it, not the declaration.
       * getActivityRetainedLifecycle() relies on init having run, hence the !! there.
       */
      private var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>? = null
      /**
       * Sits above the init block on purpose. When initialize() builds the SwitchingProvider it
       * passes this field, which must already hold the component.
       */
      private val activityRetainedCImpl: ActivityRetainedCImpl = this

      init {
          initialize(savedStateHandleHolder)
      }

      private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
          // DoubleCheck stores the first RetainedLifecycleImpl, so repeated
          // getActivityRetainedLifecycle() calls on one retained component return the same object.
          this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
              SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0))
      }

      /**
       * Returns a new ActivityCBuilder per call; activity components are not cached at this level.
       */
      override fun activityComponentBuilder(): ActivityComponentBuilder {
          return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
      }

      override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
          return provideActivityRetainedLifecycleProvider!!.get()
      }

      /**
       * Nested rather than inner, so it receives its components as constructor arguments. Id 0 is
       * the only binding it knows.
       */
      class SwitchingProvider<T>(
          private val singletonCImpl: SingletonCImpl,
          private val activityRetainedCImpl: ActivityRetainedCImpl,
          private val id: Int
      ) : Provider<T> {
          override fun get(): T {
              // Example: initialize() passes id 0, so get() builds a RetainedLifecycleImpl. Any
              // other id throws AssertionError carrying that id.
              if (id == 0) {
                  // The cast to T is unchecked, so a mismatched T would fail only later, where the
                  // caller uses the value.
                  return RetainedLifecycleImpl() as T
              }
              throw AssertionError(id)
          }
      }
  }

  /**
   * View model component, one per ViewModelCBuilder.build(). It holds a provider for each Hilt
   * view model, plus helper methods that build use cases and repositories anew on each call. The
   * providers are bare SwitchingProviders with no DoubleCheck, so each get() constructs a new view
   * model. Most view models then receive a clearTokensAndNavigateToLoginUseCase by property
   * assignment.
   */
  class ViewModelCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    lifecycle: ViewModelLifecycle,
  ) : SubeApp_HiltComponents.ViewModelC() {
      /**
       * Every provider field is lateinit and is assigned by initialize() or initialize2() from the
       * init block. Reading one before init finishes throws UninitializedPropertyAccessException.
       */
      private lateinit var firstViewModelProvider: Provider<ForceUpdateViewModel>
      /**
       * Built by branch 21. The similar name mainViewModelProvider2 holds TripPaymentViewModel via
       * branch 22, a different class.
       */
      private lateinit var mainViewModelProvider: Provider<MainViewModel>
      /**
       * Typed with the PremainViewModel alias, which is appupdate.ClearTokensViewModel; built by
       * branch 35.
       */
      private lateinit var premainViewModelProvider: Provider<PremainViewModel>
      private lateinit var addUserToGroupViewModelProvider: Provider<AddUserToGroupViewModel>
      private lateinit var appTermsAndConditionsAccessViewModelProvider: Provider<AppTermsAndConditionsAccessViewModel>
      /**
       * AppTermsAndConditionsProcessingViewModel is the alias of app.user.UserViewModel; built by
       * branch 4.
       */
      private lateinit var appTermsAndConditionsProcessingViewModelProvider: Provider<AppTermsAndConditionsProcessingViewModel>
      private lateinit var selfiePendingResultViewModelProvider: Provider<SelfiePendingResultViewModel>
      private lateinit var mainMenuViewModelProvider: Provider<MainMenuViewModel>
      /**
       * Named for a sign-up form but holds SignUpViewModel, built by branch 40.
       */
      private lateinit var signUpFormViewModelProvider: Provider<SignUpViewModel>
      private lateinit var accountValidationViewModelProvider: Provider<AccountValidationViewModel>
      private lateinit var loginFormViewModelProvider: Provider<LoginFormViewModel>
      /**
       * Holds UserStatusViewModel, built by branch 25, under the NextCommonStep name.
       */
      private lateinit var nextCommonStepViewModelProvider: Provider<UserStatusViewModel>
      private lateinit var passwordRecoveryViewModelProvider: Provider<PasswordRecoveryViewModel>
      private lateinit var nextAppDependantStepViewModelProvider: Provider<NextAppDependantStepViewModel>
      /**
       * Holds DniValidationViewModel, built by branch 13.
       */
      private lateinit var dniQrCodeProcessingViewModelProvider: Provider<DniValidationViewModel>
      private lateinit var historyViewModelProvider: Provider<HistoryViewModel>
      /**
       * Both selfie providers use aliases with the simple name SelfieViewModel. Processing is
       * app.selfie2 (branch 38); taking is app.selfie.capture (branch 39).
       */
      private lateinit var selfieProcessingViewModelProvider: Provider<SelfieProcessingViewModel>
      private lateinit var selfieTakingViewModelProvider: Provider<SelfieTakingViewModel>
      private lateinit var nssaPasswordRecoveryViewModelProvider: Provider<NssaPasswordRecoveryViewModel>
      private lateinit var passwordsManagementViewModelProvider: Provider<PasswordsManagementViewModel>
      private lateinit var userPreferencesViewModelProvider: Provider<UserPreferencesViewModel>
      private lateinit var userProfileViewModelProvider: Provider<UserProfileViewModel>
      private lateinit var mainCarSelectionViewModelProvider: Provider<MainCarSelectionViewModel>
      private lateinit var aboutUsViewModelProvider: Provider<AboutUsViewModel>
      private lateinit var mySubeViewModelProvider: Provider<MySubeViewModel>
      /**
       * Holds SelbeRenViewModel from branch 7. Its map key is the AldaDorPlatforms-named entry
       * under subecharge.
       */
      private lateinit var selbeRenViewModelProvider: Provider<SelbeRenViewModel>
      /**
       * Holds SubeDataViewModel, built by branch 8, despite the AldaDorSuccess name.
       */
      private lateinit var aldaDorSuccessViewModelProvider: Provider<SubeDataViewModel>
      private lateinit var deleteCardViewModelProvider: Provider<DeleteCardViewModel>
      private lateinit var draviTraStatusViewModelProvider: Provider<DraviTraStatusViewModel>
      private lateinit var listTripsViewModelProvider: Provider<ListTripsViewModel>
      private lateinit var digitalPreferencesViewModelProvider: Provider<DigitalPreferencesViewModel>
      private lateinit var onAnotherDeviceNoAccessViewModelProvider: Provider<OnAnotherDeviceNoAccessViewModel>
      /**
       * Holds TripPaymentViewModel from branch 22, published under the subedigital MainViewModel
       * key.
       */
      private lateinit var mainViewModelProvider2: Provider<TripPaymentViewModel>
      private lateinit var subePasswordRecoveryViewModelProvider: Provider<SubePasswordRecoveryViewModel>
      /**
       * Typed with the AldaDorPlatformsAccessViewModel alias for the buychargeplatformsaccess
       * class; built by branch 6.
       */
      private lateinit var aldaDorPlatformsViewModelProvider: Provider<AldaDorPlatformsAccessViewModel>
      /**
       * Holds MapPointViewModel from branch 41, under the SubeMaps name.
       */
      private lateinit var subeMapsViewModelProvider: Provider<MapPointViewModel>
      private lateinit var pilotVerificationViewModelProvider: Provider<PilotVerificationViewModel>
      private lateinit var pilotWelcomeViewModelProvider: Provider<PilotWelcomeViewModel>
      /**
       * Holds CreateTokenViewModel from branch 29, under the OwnerDni name.
       */
      private lateinit var ownerDniViewModelProvider: Provider<CreateTokenViewModel>
      private lateinit var digitalSubeAccountViewModelProvider: Provider<DigitalSubeAccountViewModel>
      private lateinit var nextSubeStepViewModelProvider: Provider<NextSubeStepViewModel>
      private lateinit var physicalSubeAccountViewModelProvider: Provider<PhysicalSubeAccountViewModel>
      /**
       * The next three hold command classes: BalanceCheckCommand (branch 5), LastUseCommand
       * (branch 16) and RechargesProcessingViewModel (branch 36).
       */
      private lateinit var balanceCheckProcessingViewModelProvider: Provider<BalanceCheckCommand>
      private lateinit var lastUseProcessingViewModelProvider: Provider<LastUseCommand>
      private lateinit var rechargesProcessingViewModelProvider: Provider<RechargesProcessingViewModel>
      private lateinit var tripPaymentQrViewModelProvider: Provider<TripPaymentQrViewModel>

      /**
       * Holds each view model's fully qualified class name as a String. LazyClassKeyMap later
       * matches a requested Class by comparing its name with these values. Field names and values
       * can disagree, as several below do; only the value must equal the name of the class the
       * paired provider builds.
       */
      class LazyClassKeyProvider private constructor() {
          companion object {
              /**
               * Names MainViewModel in package com.quadero.app, the class branch 21 creates.
               */
              @JvmField internal var com_quadero_app_MainViewModel: String = "com.quadero.app.MainViewModel"
              /**
               * The value is the real class behind both the FirstViewModel alias and the
               * ForceUpdateViewModel import, so it matches what branch 14 builds.
               */
              @JvmField internal var com_telvania_user_common_ui_FirstViewModel: String = "appupdate.ForceUpdateViewModel"
              /**
               * appupdate.ClearTokensViewModel is what the PremainViewModel alias stands for in
               * this class.
               */
              @JvmField internal var com_telvania_user_common_ui_PremainViewModel: String = "appupdate.ClearTokensViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel: String = "login.group.GroupLoginViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel: String = "com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessViewModel"
              /**
               * The key must carry the real name app.user.UserViewModel, not the
               * AppTermsAndConditionsProcessingViewModel alias used in code.
               */
              @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel: String = "app.user.UserViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultViewModel"
              @JvmField internal var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel"
              @JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel: String = "app.signup.viewmodel.SignUpViewModel"
              @JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel: String = "accountvalidation.AccountValidationViewModel"
              @JvmField internal var com_telvania_user_login_ui_LoginFormViewModel: String = "com.telvania.user.login.ui.LoginFormViewModel"
              @JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel: String = "nextstep.UserStatusViewModel"
              @JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel: String = "com.telvania.user.password_recovery.ui.PasswordRecoveryViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel: String = "com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel: String = "app.dni.navigation.DniValidationViewModel"
              /**
               * Only the package separates this value from the next one, because both classes are
               * named SelfieViewModel.
               */
              @JvmField internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel: String = "app.selfie2.SelfieViewModel"
              @JvmField internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel: String = "app.selfie.capture.SelfieViewModel"
              @JvmField internal var com_quadero_app_history_view_HistoryViewModel: String = "com.quadero.app.history.view.HistoryViewModel"
              @JvmField internal var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel: String = "com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel"
              @JvmField internal var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel: String = "com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel"
              @JvmField internal var com_quadero_app_settings_userpreferences_UserPreferencesViewModel: String = "com.quadero.app.settings.userpreferences.UserPreferencesViewModel"
              @JvmField internal var com_quadero_app_settings_userprofile_UserProfileViewModel: String = "com.quadero.app.settings.userprofile.UserProfileViewModel"
              @JvmField internal var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel: String = "com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel"
              @JvmField
              internal var com_quadero_app_about_us_AboutUsViewModel: String = "com.quadero.app.about_us.AboutUsViewModel"
              @JvmField internal var com_quadero_mysube_main_ui_MySubeViewModel: String = "com.quadero.mysube.main.ui.MySubeViewModel"
              /**
               * Despite the AldaDorPlatforms field name, the value is SelbeRenViewModel. A
               * separate field further down holds the buychargeplatformsaccess
               * AldaDorPlatformsViewModel.
               */
              @JvmField internal var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel: String = "app.selberen.viewmodel.SelbeRenViewModel"
              @JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "app.aldador.SubeDataViewModel"
              @JvmField internal var com_quadero_mysube_delete_card_DeleteCardViewModel: String = "com.quadero.mysube.delete_card.DeleteCardViewModel"
              @JvmField internal var com_quadero_subedigital_status_ui_DraviTraStatusViewModel: String = "tripstatus.DraviTraStatusViewModel"
              @JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel: String = "com.quadero.subedigital.movements.ui.history.ListTripsViewModel"
              @JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel: String = "lannovex.DigitalPreferencesViewModel"
              @JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel: String = "com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessViewModel"
              /**
               * The field is named for a MainViewModel, but its value is TripPaymentViewModel;
               * getHiltViewModelMap pairs it with mainViewModelProvider2.
               */
              @JvmField internal var com_quadero_subedigital_main_ui_MainViewModel: String = "app.statusui.TripPaymentViewModel"
              @JvmField internal var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel: String = "com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel"
              @JvmField internal var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel: String = "com.quadero.buychargeplatformsaccess.viewmodel.AldaDorPlatformsViewModel"
              /**
               * SubeMaps field, MapPointViewModel value, paired with subeMapsViewModelProvider.
               */
              @JvmField internal var com_quadero_maps_ui_SubeMapsViewModel: String = "app.seldadex.MapPointViewModel"
              @JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel"
              @JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel"
              /**
               * OwnerDni field, CreateTokenViewModel value, paired with ownerDniViewModelProvider.
               */
              @JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "app.cardtoken.CreateTokenViewModel"
              @JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel"
              @JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel"
              @JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel"
              /**
               * This value and the next are command classes, not classes named
               * ProcessingViewModel.
               */
              @JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel: String = "balance.BalanceCheckCommand"
              @JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel: String = "app.lastuse.LastUseCommand"
              @JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel: String = "com.quadero.subecheckandapplycharges.commands.recharges.ui.RechargesProcessingViewModel"
              @JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel: String = "com.quadero.subedigital.trippayment.qr.TripPaymentQrViewModel"
          }
      }
      /**
       * SwitchingProvider is nested rather than inner, so it needs this explicit reference. The
       * init block at the end of the class comes later in the text, so this field is already set
       * when that block runs.
       */
      private val viewModelCImpl: ViewModelCImpl = this

      /**
       * Creates the view model that belongs to [id].
       */
      class SwitchingProvider<T>(
          private val singletonCImpl: SingletonCImpl,
          private val activityRetainedCImpl: ActivityRetainedCImpl,
          private val viewModelCImpl: ViewModelCImpl,
          private val id: Int
      ) : Provider<T> {

          /**
           * The cast to T is unchecked. initialize() must pair each field with the id whose branch
           * builds that field's type; otherwise a ClassCastException appears only where the view
           * model is used.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Branch order in the when does not matter; the id alone selects. Example:
              // historyViewModelProvider carries 15, so get() runs branch 15. It builds
              // HistoryViewModel from getActivitiesUseCase() and subePayRepository(), then
              // injectHistoryViewModel sets its clear-tokens use case before the object is
              // returned.
              when (this.id) {
                  // Balance check: runBalanceCheckCommandUseCase() builds its own
                  // SecurityLibLogin. The result is wrapped in BalanceCheckCommand, the class
                  // registered under the BalanceCheckProcessingViewModel key.
                  5 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val balanceCheckUseCase: BalanceCheckCommandUseCase = viewModelCImpl.runBalanceCheckCommandUseCase()
                      return viewModelCImpl.injectBalanceCheckProcessingViewModel(BalanceCheckCommand(balanceCheckUseCase)) as T
                  }
                  // Last use follows the same pattern as branch 5: LastUseHandler is wrapped in
                  // LastUseCommand, with a separate login use case.
                  16 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val lastUseUseCase: LastUseHandler = viewModelCImpl.runLastUseCommandUseCase()
                      return viewModelCImpl.injectLastUseProcessingViewModel(LastUseCommand(lastUseUseCase)) as T
                  }
                  // Recharges: the use case typed RechargesViewModel gets its own login use case
                  // and is wrapped in RechargesProcessingViewModel.
                  36 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val rechargesUseCase: RechargesViewModel = viewModelCImpl.runRechargesCommandUseCase()
                      return viewModelCImpl.injectRechargesProcessingViewModel(RechargesProcessingViewModel(rechargesUseCase)) as T
                  }
                  // pointRepository() combines two data sources that sit on different root
                  // Retrofit instances, ids 24 and 19.
                  41 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val pointRepository: ComplaintPointsRepository = viewModelCImpl.pointRepository()
                      return viewModelCImpl.injectSubeMapsViewModel(MapPointViewModel(pointRepository)) as T
                  }
                  // Built without member injection, so PilotVerificationViewModel never receives
                  // clearTokensAndNavigateToLoginUseCase.
                  33 -> {
                      val zoneUseCase: SetInSubeDigitalZoneUseCase = this.viewModelCImpl.setInSubeDigitalZoneUseCase()
                      val resolver: PilotZonesLocationResolver = this.viewModelCImpl.pilotZonesLocationResolver()
                      return PilotVerificationViewModel(zoneUseCase, resolver) as T
                  }
                  // Positional arguments to PilotWelcomeViewModel_Factory: the shared
                  // SubeDigitalDataRepository, a new zone use case and a new UserRepository.
                  // injectPilotWelcomeViewModel then sets the clear-tokens use case.
                  34 -> return this.viewModelCImpl.injectPilotWelcomeViewModel(PilotWelcomeViewModel_Factory.newInstance(singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository,
                          this.viewModelCImpl.setInSubeDigitalZoneUseCase(), this.viewModelCImpl.userRepository())) as T
                  // AccountValidationViewModel takes the request-email use case, which wraps a new
                  // UserRepository.
                  1 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val requestEmailUseCase: RequestAccountValidationEmailUseCase = viewModelCImpl.requestAccountValidationEmailUseCase()
                      return viewModelCImpl.injectAccountValidationViewModel(AccountValidationViewModel(requestEmailUseCase)) as T
                  }
                  // ForceUpdateViewModel gets the pending-actions use case and the update
                  // repository through its constructor. injectFirstViewModel adds the clear-tokens
                  // use case afterwards.
                  14 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val pendingActionsUseCase: CheckPremainPendingActionsUseCase = viewModelCImpl.checkPremainPendingActionsUseCase()
                      val updateVersionAppRepository: UpdateVersionAppRepository = this.viewModelCImpl.updateVersionAppRepository()
                      return viewModelCImpl.injectFirstViewModel(FirstViewModel(pendingActionsUseCase, updateVersionAppRepository)) as T
                  }
                  // Returned as constructed, because LoginFormViewModel gets no member injection.
                  18 -> {
                      val startLoginUseCase: UserLoginManager = this.viewModelCImpl.startLoginUseCase()
                      return LoginFormViewModel(startLoginUseCase) as T
                  }
                  // Takes eleven positional arguments. Three come from scoped root providers:
                  // SubeDigitalDataRepository, NfcSession and NfcUtils. The rest are built now,
                  // including four separate SocialBenefitsRepository objects, one each inside
                  // physicalSelbeRenRepository(), socialBenefitsUseCase(),
                  // getDigitalSelbeRenFullStatusUseCase() and sbSocialBenefitsRepository().
                  20 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectMainMenuViewModel(MainMenuViewModel_Factory.newInstance(viewModelCImpl.appInfo(),
                              singletonCImpl.deviceTokenUseCase(), this.viewModelCImpl.getActivitiesUseCase(),
                              this.viewModelCImpl.physicalSelbeRenRepository(),
                              this.viewModelCImpl.socialBenefitsUseCase(),
                              singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository,
                              this.viewModelCImpl.getDigitalSelbeRenFullStatusUseCase(),
                              singletonCImpl.digitalSubeUtilsProvider.get() as NfcSession,
                              this.viewModelCImpl.mainMessageRepository(),
                              singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils,
                              this.viewModelCImpl.sbSocialBenefitsRepository())) as T
                  }
                  // Builds MainViewModel, resolved in package com.quadero.app.
                  // TripPaymentRepository, Notifications and SubeDigitalDataRepository are the
                  // shared root instances; the four use-case and repository arguments before them
                  // are built fresh.
                  21 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val context: Context = singletonCImpl.applicationContextModule.applicationContext
                      // Fails with NullPointerException, before any use case is built, if the
                      // module yields no context.
                      Preconditions.checkNotNullFromProvides(context)
                      return viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(context,
                              this.viewModelCImpl.checkShownTutorialUseCase(),
                              this.viewModelCImpl.getUserNamesUseCase(),
                              this.viewModelCImpl.continuouslyCheckDigitalSubeUseCase(),
                              this.viewModelCImpl.subeDigitalCloudMessageRepository(),
                              singletonCImpl.providesTripPaymentRepositoryProvider.get() as TripPaymentRepository,
                              singletonCImpl.providesNotificationsProvider.get() as Notifications,
                              singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository)) as T
                  }
                  // UserStatusViewModel takes the navigation-target use case;
                  // injectNextCommonStepViewModel adds the clear-tokens use case.
                  25 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val navigationTargetUseCase: GetUserStatusNavigationTargetUseCase = viewModelCImpl.getUserStatusNavigationTargetUseCase()
                      return viewModelCImpl.injectNextCommonStepViewModel(UserStatusViewModel(navigationTargetUseCase)) as T
                  }
                  // PasswordRecoveryViewModel takes a RecoverPasswordUseCase over a new
                  // UserRepository.
                  30 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val recoverPasswordUseCase: RecoverPasswordUseCase = viewModelCImpl.recoverPasswordUseCase()
                      return viewModelCImpl.injectPasswordRecoveryViewModel(PasswordRecoveryViewModel(recoverPasswordUseCase)) as T
                  }
                  // NextAppDependantStepViewModel takes the next-pending-step use case over a new
                  // UserRepository.
                  24 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val nextPendingStepUseCase: GetNextPendingAppDependantSetupStepUseCase = viewModelCImpl.getNextPendingAppDependantSetupStepUseCase()
                      return viewModelCImpl.injectNextAppDependantStepViewModel(NextAppDependantStepViewModel(nextPendingStepUseCase)) as T
                  }
                  // DniValidationViewModel takes DniValidationUseCase, and the result is
                  // registered under the DniQrCodeProcessing key.
                  13 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val validateDniUseCase: DniValidationUseCase = viewModelCImpl.validateDniUseCase()
                      return viewModelCImpl.injectDniQrCodeProcessingViewModel(DniValidationViewModel(validateDniUseCase)) as T
                  }
                  // getActivitiesUseCase() and subePayRepository() each build a
                  // MobileExchangeRepository. The view model and its activities use case therefore
                  // hold two separate repository objects.
                  15 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectHistoryViewModel(HistoryViewModel_Factory.newInstance(viewModelCImpl.getActivitiesUseCase(),
                              this.viewModelCImpl.subePayRepository())) as T
                  }
                  // The upload and validation use cases each get their own UserRepository.
                  38 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val uploadSelfieUseCase: UploadContext = viewModelCImpl.uploadSelfieUseCase()
                      val validateSelfieUseCase: SelfieValidator = this.viewModelCImpl.validateRenaperSelfieUseCase()
                      // ByteCodec appears as a bare name, so Kotlin passes an object or companion
                      // reference rather than a new instance.
                      return viewModelCImpl.injectSelfieProcessingViewModel(SelfieProcessingViewModel(uploadSelfieUseCase, validateSelfieUseCase, ByteCodec)) as T
                  }
                  // Skips member injection, so this view model gets no clear-tokens use case. A
                  // new FaceDetectorHelper is created for each view model.
                  39 -> {
                      val context: Context = singletonCImpl.applicationContextModule.applicationContext
                      Preconditions.checkNotNullFromProvides(context)
                      val faceDetectorHelper = FaceDetectorHelper()
                      return SelfieTakingViewModel(context, faceDetectorHelper) as T
                  }
                  // The AddUserToGroupViewModel alias is login.group.GroupLoginViewModel. Its use
                  // case is the UserGroupUpdater alias over a new UserRepository.
                  2 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val addUserToGroupUseCase: AddUserToGroupAndRepeatLoginUseCase = viewModelCImpl.addUserToGroupAndRepeatLoginUseCase()
                      return viewModelCImpl.injectAddUserToGroupViewModel(AddUserToGroupViewModel(addUserToGroupUseCase)) as T
                  }
                  // Terms access and terms processing (branch 4) are built the same way, from a
                  // UserRepository, each with its own.
                  3 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val userRepository: UserRepository = viewModelCImpl.userRepository()
                      return viewModelCImpl.injectAppTermsAndConditionsAccessViewModel(AppTermsAndConditionsAccessViewModel(userRepository)) as T
                  }
                  4 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val userRepository: UserRepository = viewModelCImpl.userRepository()
                      return viewModelCImpl.injectAppTermsAndConditionsProcessingViewModel(AppTermsAndConditionsProcessingViewModel(userRepository)) as T
                  }
                  // CheckSelfieStatusUseCase is the alias of user.selfie.SelfieStatusUseCase and
                  // wraps a new UserRepository.
                  37 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val checkSelfieStatusUseCase: CheckSelfieStatusUseCase = viewModelCImpl.checkSelfieStatusUseCase()
                      return viewModelCImpl.injectSelfiePendingResultViewModel(SelfiePendingResultViewModel(checkSelfieStatusUseCase)) as T
                  }
                  // Builds ClearTokensViewModel under its PremainViewModel alias and returns it
                  // without member injection.
                  35 -> {
                      val clearTokensUseCase: ClearTokensUseCase = this.viewModelCImpl.clearTokensUseCase()
                      return PremainViewModel(clearTokensUseCase) as T
                  }
                  // SignUpViewModel takes ClearTokensAndSignUpUseCase, whose preferencesManager
                  // argument is the shared EncryptedUserPrefs.
                  40 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val signUpUseCase: ClearTokensAndSignUpUseCase = viewModelCImpl.clearTokensAndSignUpUseCase()
                      return viewModelCImpl.injectSignUpFormViewModel(SignUpViewModel(signUpUseCase)) as T
                  }
                  // physicalSelbeRenRepository() is called directly and again inside
                  // mainCardSelectionDataUserCase(). The view model and its use case therefore
                  // hold different PhysicalSelbeRenRepository objects.
                  19 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectMainCarSelectionViewModel(MainCarSelectionViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository(),
                              this.viewModelCImpl.mainCardSelectionDataUserCase(),
                              this.viewModelCImpl.sbSocialBenefitsRepository())) as T
                  }
                  // userInfoProvider.get() is the root EncryptedUserPrefs, the same object every
                  // other consumer of that provider gets.
                  27 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectNssaPasswordRecoveryViewModel(NssaPasswordRecoveryViewModel_Factory.newInstance(viewModelCImpl.recoverPasswordUseCase(),
                              singletonCImpl.userInfoProvider.get())) as T
                  }
                  // PasswordsManagementViewModel needs only a PhysicalSelbeRenRepository.
                  31 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectPasswordsManagementViewModel(PasswordsManagementViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  // userPreferencesUseCase() pairs a new PhysicalSelbeRenRepository with the
                  // shared SubeUserInfo.
                  45 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectUserPreferencesViewModel(UserPreferencesViewModel_Factory.newInstance(viewModelCImpl.userPreferencesUseCase())) as T
                  }
                  // The cast targets the SubeDigitalDataRepository alias, which is
                  // draviTra.DraviTraRepository; the provider already has that type.
                  28 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      return viewModelCImpl.injectOnAnotherDeviceNoAccessViewModel(OnAnotherDeviceNoAccessViewModel(subeDigitalDataRepository)) as T
                  }
                  // DigitalPreferencesViewModel receives the same shared repository as branch 28.
                  11 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      return viewModelCImpl.injectDigitalPreferencesViewModel(DigitalPreferencesViewModel(subeDigitalDataRepository)) as T
                  }
                  // Takes three arguments: the shared repository, a status-flow use case over that
                  // same repository, and a lines-and-branches use case that builds a new
                  // LineBranchRepository.
                  44 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      val statusFlowUseCase: GetUpdatableDigitalSubeStatusFlowUseCase = this.viewModelCImpl.getUpdatableDigitalSubeStatusFlowUseCase()
                      val linesAndBranchesUseCase: GetLinesAndBranchesUseCase = this.viewModelCImpl.getLinesAndBranchesUseCase()
                      return viewModelCImpl.injectDraviTraStatusViewModel(DraviTraStatusViewModel(subeDigitalDataRepository, statusFlowUseCase, linesAndBranchesUseCase)) as T
                  }
                  // getMovementsUseCase() builds its own card-number use case. The view model's
                  // cardNumberUseCase and the one inside movementsUseCase are therefore separate
                  // objects over separate SubeDigitalDataStorage instances.
                  17 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val movementsUseCase: GetMovementsUseCase = viewModelCImpl.getMovementsUseCase()
                      val cardNumberUseCase: GetCardNumberUseCase = this.viewModelCImpl.getCardNumberUseCase()
                      return viewModelCImpl.injectListTripsViewModel(ListTripsViewModel(movementsUseCase, cardNumberUseCase)) as T
                  }
                  // TripPaymentViewModel shares TripPaymentRepository with branch 21 and with
                  // TripPaymentService, since all of them read the same scoped provider.
                  22 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val tripPaymentRepository = singletonCImpl.providesTripPaymentRepositoryProvider.get() as TripPaymentRepository
                      val cardStatusUseCase: GetCardStatusUseCase = this.viewModelCImpl.getCardStatusUseCase()
                      val linesAndBranchesUseCase: GetLinesAndBranchesUseCase = this.viewModelCImpl.getLinesAndBranchesUseCase()
                      return viewModelCImpl.injectMainViewModel2(TripPaymentViewModel(tripPaymentRepository, cardStatusUseCase, linesAndBranchesUseCase)) as T
                  }
                  // UserProfileViewModel gets a new UserRepository and the shared user prefs.
                  46 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectUserProfileViewModel(UserProfileViewModel_Factory.newInstance(viewModelCImpl.userRepository(),
                              singletonCImpl.userInfoProvider.get())) as T
                  }
                  // AboutUsViewModel needs only a UserRepository. Id 0 here is unrelated to root
                  // id 0.
                  0 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectAboutUsViewModel(AboutUsViewModel_Factory.newInstance(viewModelCImpl.userRepository())) as T
                  }
                  // Builds SubeDataViewModel, which is published under the AldaDorSuccess key.
                  8 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      return viewModelCImpl.injectAldaDorSuccessViewModel(SubeDataViewModel(subeDigitalDataRepository)) as T
                  }
                  // Takes seven positional arguments. CardsLoader() is created inline, and
                  // localSubeCardsUseCase() returns a new CachedCardsLoader. subePayRepository(),
                  // subeCardsUseCase() and paymentCardsUseCase() each build their own
                  // MobileExchangeRepository.
                  7 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectSelbeRenViewModel(SelbeRenViewModel(viewModelCImpl.subePayRepository(), viewModelCImpl.subeCardsUseCase(),
                              viewModelCImpl.paymentCardsUseCase(), CardsLoader(), viewModelCImpl.localSubeCardsUseCase(),
                              singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository, viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  // movementRepository() here is com.quadero.mysube.data.MovementRepository, not
                  // the root component's MovementRepository2.
                  23 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectMySubeViewModel(MySubeViewModel_Factory.newInstance(viewModelCImpl.movementRepository(),
                              this.viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  // Builds the buychargeplatformsaccess view model without member injection. Its
                  // argument is a PaymentMethodsViewModel used as a repository.
                  6 -> {
                      val paymentMethodRepository: PaymentMethodsViewModel = this.viewModelCImpl.paymentMethodRepository()
                      return AldaDorPlatformsAccessViewModel(paymentMethodRepository) as T
                  }
                  // DeleteCardViewModel needs only a PhysicalSelbeRenRepository.
                  10 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectDeleteCardViewModel(DeleteCardViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  // The physical repository is new, while the digital repository is the shared
                  // root instance.
                  12 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectDigitalSubeAccountViewModel(DigitalSubeAccountViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository(),
                              singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository)) as T
                  }
                  // Both step use cases call subeAccountRepository(), so each gets its own
                  // CardRegistrationStatusRepository and SubeRepository.
                  26 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectNextSubeStepViewModel(NextSubeStepViewModel_Factory.newInstance(viewModelCImpl.getRequiredSubeStepDataUseCase(),
                              this.viewModelCImpl.getRequiredDigitalSubeDataStepUseCase())) as T
                  }
                  // Same single-repository shape as branches 10, 31 and 42.
                  32 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectPhysicalSubeAccountViewModel(PhysicalSubeAccountViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  42 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectSubePasswordRecoveryViewModel(SubePasswordRecoveryViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
                  }
                  // Builds CreateTokenViewModel, which is published under the OwnerDni key.
                  29 -> {
                      val viewModelCImpl = this.viewModelCImpl
                      return viewModelCImpl.injectOwnerDniViewModel(CreateTokenViewModel(viewModelCImpl.subePayRepository())) as T
                  }
                  // No member injection. appUtils() builds a new AppVersionProvider, while the
                  // repository and SystemUtils are the shared root instances.
                  43 -> {
                      val appUtils: AppVersionProvider = this.viewModelCImpl.appUtils()
                      val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                      val systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
                      return TripPaymentQrViewModel(appUtils, subeDigitalDataRepository, systemUtils) as T
                  }
                  else -> {
                      // Reached by any id that has no branch. The AssertionError carries the id,
                      // so the requesting provider can be traced back to initialize().
                      throw AssertionError(id)
                  }
              }
          }
      }

      /**
       * Same type and construction as appInfo3(). Both wrap a new AppDatabase, so the resulting
       * AppInfo objects never share a preferences manager.
       */
      private fun appInfo2(): com.quadero.app.common.data.AppInfo =
          com.quadero.app.common.data.AppInfo(appSharedPreferencesManager = appSharedPreferencesManager())

      /**
       * AppSharedPreferencesManager is the import alias of AppDatabase; a new one is built per
       * call over the application context.
       */
      private fun appSharedPreferencesManager(): AppSharedPreferencesManager =
          AppSharedPreferencesManager(context =
              Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))

      /**
       * Named arguments: a new UserRepository plus the shared EncryptedUserPrefs.
       */
      private fun checkPremainPendingActionsUseCase(): CheckPremainPendingActionsUseCase =
          CheckPremainPendingActionsUseCase(userRepository = userRepository(), userInfo =
              singletonCImpl.userInfoProvider.get())

      /**
       * Every inject* method below calls this, so each view model receives its own instance,
       * though all wrap the same application context and EncryptedUserPrefs.
       */
      private fun clearTokensAndNavigateToLoginUseCase():
          ClearTokensAndNavigateToLoginUseCase =
          ClearTokensAndNavigateToLoginUseCase(context =
              Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext),
              userInfo =
              singletonCImpl.userInfoProvider.get())

      /**
       * ClearTokensUseCase is session.UserInfoHolder, a different class from the
       * app.user.UserInfoHolder built in aldaDorPlatformAccessUserInfo().
       */
      private fun clearTokensUseCase(): ClearTokensUseCase =
          ClearTokensUseCase(singletonCImpl.userInfoProvider.get())

      /**
       * Like the use cases below, this wraps its own fresh UserRepository; none of them share one.
       */
      private fun getNextPendingAppDependantSetupStepUseCase():
          GetNextPendingAppDependantSetupStepUseCase =
          GetNextPendingAppDependantSetupStepUseCase(userRepository())

      private fun validateDniUseCase(): DniValidationUseCase = DniValidationUseCase(userRepository
          = userRepository())

      private fun addUserToGroupAndRepeatLoginUseCase(): AddUserToGroupAndRepeatLoginUseCase =
          AddUserToGroupAndRepeatLoginUseCase(userRepository = userRepository())

      private fun checkSelfieStatusUseCase(): CheckSelfieStatusUseCase =
          CheckSelfieStatusUseCase(userRepository = userRepository())

      /**
       * The FirebaseRemoteModule is root id 23 and shared; only the uploader around it is new.
       */
      private fun firebaseStorageUploader(): FirebaseStorageUploader =
          FirebaseStorageUploader(singletonCImpl.firebaseModuleProvider2.get())

      /**
       * Positional arguments: the uploader, a new UserRepository, then the shared
       * EncryptedUserPrefs.
       */
      private fun uploadSelfieUseCase(): UploadContext = UploadContext(
          firebaseStorageUploader(), userRepository(), singletonCImpl.userInfoProvider.get())

      private fun validateRenaperSelfieUseCase(): SelfieValidator = SelfieValidator(userRepository
          = userRepository())

      /**
       * preferencesManager receives the shared EncryptedUserPrefs, not a UserDatabase.
       */
      private fun clearTokensAndSignUpUseCase(): ClearTokensAndSignUpUseCase =
          ClearTokensAndSignUpUseCase(userRepository = userRepository(), preferencesManager =
              singletonCImpl.userInfoProvider.get())

      // Each provider builds its view model through SwitchingProvider by the given index.
      private fun initialize(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
          // Assignment order here does not matter. A SwitchingProvider does nothing until get(),
          // and init calls both initialize methods before the component is handed out.
          this.firstViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 14)

          this.mainMenuViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 20)

          // Id 21 is MainViewModel; mainViewModelProvider2 gets id 22.
          this.mainViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 21)

          this.accountValidationViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 1)

          this.loginFormViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 18)
      }

      /**
       * Assigns the remaining providers. Each receives the same three component references and
       * differs only in its id.
       */
      private fun initialize2(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
          this.premainViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 35)

          this.addUserToGroupViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 2)

          this.appTermsAndConditionsAccessViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 3)

          this.appTermsAndConditionsProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 4)

          this.selfiePendingResultViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 37)

          this.selfieProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 38)

          this.selfieTakingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 39)

          this.historyViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 15)

          this.nssaPasswordRecoveryViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 27)

          this.passwordsManagementViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 31)

          this.userPreferencesViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 45)

          this.userProfileViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 46)

          this.mainCarSelectionViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 19)

          // Id 0 in this component means AboutUsViewModel. Ids are local to each SwitchingProvider
          // class, so root id 0 (SystemUtils) is unrelated.
          this.aboutUsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 0)

          this.mySubeViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 23)

          this.selbeRenViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 7)

          this.aldaDorSuccessViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 8)

          this.deleteCardViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 10)

          this.subePasswordRecoveryViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 42)

          this.aldaDorPlatformsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 6)

          this.subeMapsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 41)

          this.ownerDniViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 29)
          this.digitalSubeAccountViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 12)

          this.nextSubeStepViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 26)

          this.physicalSubeAccountViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 32)
          // Ids 5, 16 and 36 select the three command branches, each of which builds its own login
          // use case.
          this.balanceCheckProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 5)
          this.lastUseProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 16)
          this.rechargesProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 36)

          this.tripPaymentQrViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 43)

          this.signUpFormViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 40)

          this.nextCommonStepViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 25)

          this.passwordRecoveryViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 30)

          this.nextAppDependantStepViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 24)

          this.draviTraStatusViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 44)

          this.listTripsViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 17)

          this.digitalPreferencesViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 11)

          this.onAnotherDeviceNoAccessViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 28)

          this.mainViewModelProvider2 =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 22)

          this.dniQrCodeProcessingViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 13)

          // Ids 33 and 34 serve the two pilot view models; the first skips member injection.
          this.pilotVerificationViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 33)

          this.pilotWelcomeViewModelProvider =
              SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                  viewModelCImpl, 34)
      }

    /**
     * Builds a new repository per call. Branch 14 and continuouslyCheckDigitalSubeUseCase() each
     * get their own, over separate AppInfo objects.
     */
    private fun updateVersionAppRepository(): UpdateVersionAppRepository =
        UpdateVersionAppRepository(updateApiDataSource(), appInfo2())

    /**
     * UpdateVersionRepository wraps the remote config service, created from root Retrofit id 20.
     */
    private fun updateApiDataSource(): UpdateVersionRepository =
        UpdateVersionRepository(singletonCImpl.remoteConfigApiClientRemoteConfigApiService())

    /**
     * Same construction as ServiceCImpl.appUtils(); a new AppVersionProvider per call.
     */
    private fun appUtils(): AppVersionProvider {
        val context = singletonCImpl.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        return AppVersionProvider(context)
    }

    /**
     * Most use-case helpers call this. Each call builds a UserRepository with new API and login
     * data sources around the shared EncryptedUserPrefs, so two use cases in one view model never
     * share a repository.
     */
    private fun userRepository(): UserRepository = UserRepository(
      singletonCImpl.userInfoProvider.get(),
      userApiDataSource(),
      userLoginApiDataSource()
    )

    /**
     * appInfo() returns a TokenStore that the root component builds anew; the UserApi comes from
     * root Retrofit id 7.
     */
    private fun userApiDataSource(): UserApiClient = UserApiClient(
      appInfo(),
      singletonCImpl.userApiClientUserApiService()
    )

    /**
     * This appInfo() returns TokenStore, while appInfo2() and appInfo3() in this class return
     * AppInfo. The same names stand for other types in FragmentCImpl.
     */
    private fun appInfo(): TokenStore = singletonCImpl.appInfo()

    /**
     * The login service comes from root Retrofit id 9, whose client skips the refresh and auth
     * interceptors.
     */
    private fun userLoginApiDataSource(): UserLoginApiDataSource =
        UserLoginApiDataSource(singletonCImpl.userLoginApiClientUserLoginApiService())

    /**
     * Runs after the constructor has returned, so code in ForceUpdateViewModel's constructor or
     * init blocks cannot yet see this property. The same holds for every inject* method in this
     * class.
     */
    private fun injectFirstViewModel(instance: ForceUpdateViewModel): ForceUpdateViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

      /**
       * CheckShownTutorialUseCase gets a new AppInfo over a new AppDatabase.
       */
      private fun checkShownTutorialUseCase(): CheckShownTutorialUseCase =
          CheckShownTutorialUseCase(appInfo3())

      private fun appInfo3(): AppInfo = AppInfo(appSharedPreferencesManager = appSharedPreferencesManager())

      /**
       * GetUserNamesUseCase has no import, so it resolves within package com.quadero.app. It wraps
       * a new UserRepository.
       */
      private fun getUserNamesUseCase(): GetUserNamesUseCase =
          GetUserNamesUseCase(userRepository())

      /**
       * Five named arguments. The context, userInfo, repository and systemUtils are shared, while
       * updateVersionAppRepository() builds a new repository with its own AppInfo.
       */
      private fun continuouslyCheckDigitalSubeUseCase(): ContinuouslyCheckDigitalSubeUseCase =
          ContinuouslyCheckDigitalSubeUseCase(context =
              Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext),
              userInfo =
              singletonCImpl.userInfoProvider.get(),
              subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get(),
              systemUtils = singletonCImpl.providesSystemUtilsProvider.get(),
              updateVersionAppRepository = updateVersionAppRepository())

    /**
     * This wrapper and the repository below both receive the same scoped
     * SubeDigitalDataRepository.
     */
    private fun selbeRenDigitalByCloudNotification(): SelbeRenDigitalByCloudNotification =
        SelbeRenDigitalByCloudNotification(subeDigitalDataRepository =
            singletonCImpl.subeDigitalDataRepositoryProvider.get())

    private fun subeDigitalCloudMessageRepository(): SubeDigitalCloudMessageRepository =
        SubeDigitalCloudMessageRepository(cloudSelbeRenNotification =
            selbeRenDigitalByCloudNotification(), subeDigitalRepository =
            singletonCImpl.subeDigitalDataRepositoryProvider.get())

    /**
     * GetUserStatusNavigationTargetUseCase is the alias of user.status.UserStatusResolver.
     */
    private fun getUserStatusNavigationTargetUseCase(): GetUserStatusNavigationTargetUseCase =
        GetUserStatusNavigationTargetUseCase(userRepository())

    /**
     * The RequestAccountValidationEmailUseCase alias stands for login.AccountValidationUseCase.
     */
    private fun requestAccountValidationEmailUseCase(): RequestAccountValidationEmailUseCase =
        RequestAccountValidationEmailUseCase(userRepository())

    /**
     * Branches 30 and 27 both use this, each call with its own UserRepository.
     */
    private fun recoverPasswordUseCase(): RecoverPasswordUseCase = RecoverPasswordUseCase(
      userRepository()
    )

    /**
     * The arguments are positional: the app prefs holder, the token store, the user prefs and the
     * repository.
     */
    private fun startLoginUseCase(): UserLoginManager {
      // The context goes first, ahead of the four arguments the comment above lists, and must be
      // non-null.
      val context = Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext)
      // Builds a SharedPrefsHolder over a new AppDatabase, the same shape FragmentCImpl.appInfo2()
      // builds.
      val appInformation = SharedPrefsHolder(appSharedPreferencesManager())
      val tokenStore = appInfo()
      // A UserDatabase over the application context, new per call.
      val preferencesManager = userSharedPreferencesManager()
      val repository = userRepository()
      return UserLoginManager(context, appInformation, tokenStore, preferencesManager, repository)
    }

    private fun userSharedPreferencesManager(): UserDatabase =
        UserDatabase(Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))

    /**
     * Used only by branch 1.
     */
    private fun injectAccountValidationViewModel(instance: AccountValidationViewModel):
        AccountValidationViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 25, which builds UserStatusViewModel.
     */
    private fun injectNextCommonStepViewModel(instance: UserStatusViewModel): UserStatusViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 30.
     */
    private fun injectPasswordRecoveryViewModel(instance: PasswordRecoveryViewModel):
        PasswordRecoveryViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * MainViewModel is not imported, so the name resolves within package com.quadero.app.
     */
    private fun injectMainViewModel(instance: MainViewModel): MainViewModel {
      // Used only by branch 21, after MainViewModel_Factory has built the instance.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 20.
     */
    private fun injectMainMenuViewModel(instance: MainMenuViewModel): MainMenuViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Builds a new MobileExchangeRepository per call; branches 15 and 20 use it.
     */
    private fun getActivitiesUseCase(): GetActivitiesUseCase =
        GetActivitiesUseCase(subePayRepository())

    /**
     * Wraps PaymentRepository, whose TokenStore is built fresh and whose PaymentApi comes from
     * root Retrofit id 12.
     */
    private fun subePayRepository(): MobileExchangeRepository =
        MobileExchangeRepository(mobileExchangeApiDataSource())
    private fun localSubeCardsUseCase(): CachedCardsLoader {
      subePayRepository()
      return CachedCardsLoader()
    }

    /**
     * SelbeRenSyncer over its own MobileExchangeRepository.
     */
    private fun subeCardsUseCase(): SelbeRenSyncer = SelbeRenSyncer(subePayRepository())

    /**
     * Named argument; PaymentCardSync gets its own MobileExchangeRepository.
     */
    private fun paymentCardsUseCase(): PaymentCardSync = PaymentCardSync(subePayRepository =
        subePayRepository())

    /**
     * PaymentApi comes from root Retrofit id 12, whose client is built by okHttpClient() with the
     * refresh and auth interceptors.
     */
    private fun mobileExchangeApiDataSource(): PaymentRepository =
        PaymentRepository(appInfo(), singletonCImpl.mobileExchangeApiClientMobileExchangeService())

    /**
     * Named arguments. Each call builds a new SocialBenefitsRepository and SubeRepository; only
     * SubeUserInfo is the shared root instance.
     */
    private fun physicalSelbeRenRepository(): PhysicalSelbeRenRepository =
        PhysicalSelbeRenRepository(
            sbSocialBenefitsRepository = sbSocialBenefitsRepository(),
            physicalSubeApiDataSource = physicalSubeApiDataSource(),
            subeUserInfo = singletonCImpl.subeUserInfoProvider.get()
        )

    /**
     * SubeApi comes from root Retrofit id 19, paired with a new TokenStore.
     */
    private fun physicalSubeApiDataSource(): SubeRepository =
        SubeRepository(appInfo(), singletonCImpl.physicalSubeApiClientPhysicalSubeApiService())

    /**
     * Two data sources on different Retrofit instances: root id 24 for integration points and id
     * 19 for the physical card API.
     */
    private fun pointRepository(): ComplaintPointsRepository =
        ComplaintPointsRepository(subeApiIntegrationPointsApiDataSource = subeApiIntegrationPointsApiDataSource(),
            physicalSubeApiDataSource = physicalSubeApiDataSource())

    /**
     * The service comes from root Retrofit id 24, whose client is not built by okHttpClient(), so
     * it lacks the refresh and auth interceptors that method adds.
     */
    private fun subeApiIntegrationPointsApiDataSource(): SubeApiIntegrationPointsApiDataSource =
        SubeApiIntegrationPointsApiDataSource(
      singletonCImpl.subeApiIntegrationPointsApiModuleClientSubeApiIntegrationPointsService()
    )

    /**
     * Used only by branch 5.
     */
    private fun injectBalanceCheckProcessingViewModel(instance: BalanceCheckCommand):
        BalanceCheckCommand {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

        return instance
    }

    /**
     * AuthApi comes from root Retrofit id 10.
     */
    private fun cargaSubeAuthApiDataSource(): AuthRepository =
        AuthRepository(apiService =
            singletonCImpl.cargaSubeAuthApiClientCargaSubeAuthApiService())

    /**
     * Named argument; AuthFetcher wraps a new AuthRepository.
     */
    private fun cargaSubeAuthRepository(): AuthFetcher =
        AuthFetcher(cargaSubeAuthApiDataSource = cargaSubeAuthApiDataSource())

    /**
     * Builds a new AuthModule per call over the application context.
     */
    private fun securityLibAuthRepository(): AuthModule {
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      return AuthModule(context)
    }

    /**
     * Named arguments. Both auth repositories are built per call, while userInfo is the shared
     * EncryptedUserPrefs.
     */
    private fun startSelbeRenInteractionLoginUseCase(): SecurityLibLogin =
        SecurityLibLogin(cargaSubeAuthRepository = cargaSubeAuthRepository(),
        securityLibAuthRepository = securityLibAuthRepository(), userInfo = singletonCImpl.userInfoProvider.get())

    /**
     * The context is checked before the login use case is built, so a missing context fails before
     * any Retrofit or service is created for it.
     */
    private fun runBalanceCheckCommandUseCase(): BalanceCheckCommandUseCase {
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return BalanceCheckCommandUseCase(context, loginUseCase)
    }

    /**
     * Same sequence as runBalanceCheckCommandUseCase(), returning LastUseHandler.
     */
    private fun runLastUseCommandUseCase(): LastUseHandler {
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return LastUseHandler(context, loginUseCase)
    }

    /**
     * Used only by branch 16.
     */
    private fun injectLastUseProcessingViewModel(instance: LastUseCommand): LastUseCommand {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Recharges, balance check and last use each call startSelbeRenInteractionLoginUseCase()
     * themselves. The three never share one SecurityLibLogin, so state kept by one is not seen
     * by the others.
     */
    private fun runRechargesCommandUseCase(): RechargesViewModel {
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      val loginUseCase = startSelbeRenInteractionLoginUseCase()
      return RechargesViewModel(context, loginUseCase)
    }

    /**
     * Used only by branch 36.
     */
    private fun injectRechargesProcessingViewModel(instance: RechargesProcessingViewModel):
        RechargesProcessingViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 41.
     */
    private fun injectSubeMapsViewModel(instance: MapPointViewModel): MapPointViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * subeDigitalUserInfo() returns a new SubeDigitalDataStorage per call, so branches 33 and 34
     * each get their own.
     */
    private fun setInSubeDigitalZoneUseCase(): SetInSubeDigitalZoneUseCase =
        SetInSubeDigitalZoneUseCase(subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo())

    private fun pilotZonesLocationResolver(): PilotZonesLocationResolver {
      // Touches the companion object before the resolver is built
      PilotZonesLocationResolver.Companion
      // The resolver gets a non-null application context; checkNotNullFromProvides throws
      // NullPointerException otherwise.
      val context = Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext)
      return PilotZonesLocationResolver(context)
    }

    /**
     * Used only by branch 34.
     */
    private fun injectPilotWelcomeViewModel(instance: PilotWelcomeViewModel):
        PilotWelcomeViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * SocialBenefitsRepository pairs a new data source with the shared SubeUserInfo.
     */
    private fun sbSocialBenefitsRepository(): SocialBenefitsRepository =
        SocialBenefitsRepository(sbSocialBenefitsApiDataSource(), singletonCImpl.subeUserInfoProvider.get())

    /**
     * The service comes from root Retrofit id 17.
     */
    private fun sbSocialBenefitsApiDataSource(): SbSocialBenefitsDataSource =
        SbSocialBenefitsDataSource(singletonCImpl.sbSocialBenefitsApiClientSbSocialBenefitsApiService())

    private fun socialBenefitsUseCase(): SocialBenefitsUseCase =
        SocialBenefitsUseCase(sbSocialBenefitsRepository())

    /**
     * Named arguments: the shared digital repository and a new social benefits repository.
     */
    private fun getDigitalSelbeRenFullStatusUseCase(): GetDigitalSelbeRenFullStatusUseCase =
        GetDigitalSelbeRenFullStatusUseCase(subeDigitalDataRepository =
            singletonCImpl.subeDigitalDataRepositoryProvider.get(), sbSocialBenefitsRepository =
            sbSocialBenefitsRepository())

    /**
     * The configuration data source takes no arguments and is built new with each repository.
     */
    private fun mainMessageRepository(): MainMessageRepository =
        MainMessageRepository(RemoteConfigSubeAppConfigurationDataSource())

    /**
     * Used only by branch 40.
     */
    private fun injectSignUpFormViewModel(instance: SignUpViewModel): SignUpViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 2.
     */
    private fun injectAddUserToGroupViewModel(instance: AddUserToGroupViewModel): AddUserToGroupViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 3.
     */
    private fun injectAppTermsAndConditionsAccessViewModel(instance: AppTermsAndConditionsAccessViewModel): AppTermsAndConditionsAccessViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 4.
     */
    private fun injectAppTermsAndConditionsProcessingViewModel(instance: AppTermsAndConditionsProcessingViewModel): AppTermsAndConditionsProcessingViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 37.
     */
    private fun injectSelfiePendingResultViewModel(instance: SelfiePendingResultViewModel): SelfiePendingResultViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 15.
     */
    private fun injectHistoryViewModel(instance: HistoryViewModel): HistoryViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 38.
     */
    private fun injectSelfieProcessingViewModel(instance: SelfieProcessingViewModel): SelfieProcessingViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 24.
     */
    private fun injectNextAppDependantStepViewModel(instance: NextAppDependantStepViewModel):
        NextAppDependantStepViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 27.
     */
    private fun injectNssaPasswordRecoveryViewModel(instance: NssaPasswordRecoveryViewModel):
        NssaPasswordRecoveryViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 31.
     */
    private fun injectPasswordsManagementViewModel(instance: PasswordsManagementViewModel):
        PasswordsManagementViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 45.
     */
    private fun injectUserPreferencesViewModel(instance: UserPreferencesViewModel):
        UserPreferencesViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 46.
     */
    private fun injectUserProfileViewModel(instance: UserProfileViewModel): UserProfileViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Positional arguments: a new PhysicalSelbeRenRepository, then the shared SubeUserInfo.
     */
    private fun userPreferencesUseCase(): UserPreferencesUseCase =
        UserPreferencesUseCase(
      physicalSelbeRenRepository(),
      singletonCImpl.subeUserInfoProvider.get()
    )

    /**
     * Used only by branch 19.
     */
    private fun injectMainCarSelectionViewModel(instance: MainCarSelectionViewModel):
        MainCarSelectionViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Wraps its own PhysicalSelbeRenRepository.
     */
    private fun mainCardSelectionDataUserCase(): MainCardSelectionDataUserCase =
        MainCardSelectionDataUserCase(physicalSelbeRenRepository())

      /**
       * linesRepository() builds a new LineBranchRepository on root Retrofit id 16 per call.
       */
      private fun getLinesAndBranchesUseCase(): GetLinesAndBranchesUseCase =
          GetLinesAndBranchesUseCase(singletonCImpl.linesRepository())

      /**
       * GetCardStatusUseCase is the alias of app.cytevo.StateFlowHolder and gets the shared
       * repository.
       */
      private fun getCardStatusUseCase(): GetCardStatusUseCase =
          GetCardStatusUseCase(subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      /**
       * Named argument; the use case reads the shared repository.
       */
      private fun getUpdatableDigitalSubeStatusFlowUseCase():
          GetUpdatableDigitalSubeStatusFlowUseCase =
          GetUpdatableDigitalSubeStatusFlowUseCase(subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      /**
       * GetCardNumberUseCase is app.cytevo.CardNumberHolder, here over a new
       * SubeDigitalDataStorage.
       */
      private fun getCardNumberUseCase(): GetCardNumberUseCase =
          GetCardNumberUseCase(singletonCImpl.subeDigitalUserInfo())

      /**
       * GetMovementsUseCase is the alias of app.movements3.MovementsViewModel.
       * movementsRepository() builds MovementRepository2 with its own LineBranchRepository.
       */
      private fun getMovementsUseCase(): GetMovementsUseCase =
          GetMovementsUseCase(singletonCImpl.movementsRepository(), getCardNumberUseCase())

    /**
     * Used only by branch 44.
     */
    private fun injectDraviTraStatusViewModel(instance: DraviTraStatusViewModel):
        DraviTraStatusViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

      private fun
          /**
           * Used only by branch 11.
           */
          injectDigitalPreferencesViewModel(instance: DigitalPreferencesViewModel):
          DigitalPreferencesViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

    /**
     * Used only by branch 28.
     */
    private fun injectOnAnotherDeviceNoAccessViewModel(instance: OnAnotherDeviceNoAccessViewModel):
        OnAnotherDeviceNoAccessViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 17, the subedigital ListTripsViewModel.
     */
    private fun injectListTripsViewModel(instance: ListTripsViewModel): ListTripsViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 22, for TripPaymentViewModel.
     */
    private fun injectMainViewModel2(instance: TripPaymentViewModel): TripPaymentViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

      /**
       * Used only by branch 0.
       */
      private fun injectAboutUsViewModel(instance: AboutUsViewModel): AboutUsViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

    /**
     * Builds app.user.UserInfoHolder over a new UserDatabase, not the session.UserInfoHolder that
     * clearTokensUseCase() builds.
     */
    private fun aldaDorPlatformAccessUserInfo(): UserInfoHolder =
        UserInfoHolder(userSharedPreferencesManager())

    /**
     * The firebase module is read from a singleton provider and so may be shared. The user info
     * is obtained through aldaDorPlatformAccessUserInfo().
     */
    private fun paymentMethodRepository(): PaymentMethodsViewModel {
      val context = singletonCImpl.applicationContextModule.applicationContext
      Preconditions.checkNotNullFromProvides(context)
      // firebaseModuleProvider is root id 11 (FirebaseDatabaseHolder); firebaseModuleProvider2 is
      // id 23 (FirebaseRemoteModule).
      val firebase = singletonCImpl.firebaseModuleProvider.get()
      val userInfo = aldaDorPlatformAccessUserInfo()
      return PaymentMethodsViewModel(context, firebase, userInfo)
    }

    /**
     * Built on the physical card SubeApi from root Retrofit id 19; unrelated to the root
     * component's MovementRepository2.
     */
    private fun movementRepository(): MovementRepository = MovementRepository(
      singletonCImpl.physicalSubeApiClientPhysicalSubeApiService()
    )

    /**
     * Takes SubeDataViewModel, the type held by aldaDorSuccessViewModelProvider.
     */
    private fun injectAldaDorSuccessViewModel(instance: SubeDataViewModel): SubeDataViewModel {
      // Used only by branch 8.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 7.
     */
    private fun injectSelbeRenViewModel(instance: SelbeRenViewModel): SelbeRenViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 29.
     */
    private fun injectOwnerDniViewModel(instance: CreateTokenViewModel): CreateTokenViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 23.
     */
    private fun injectMySubeViewModel(instance: MySubeViewModel): MySubeViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

      /**
       * Used only by branch 10.
       */
      private fun injectDeleteCardViewModel(instance: DeleteCardViewModel): DeleteCardViewModel {
          instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

          return instance
      }

    /**
     * Used only by branch 12.
     */
    private fun injectDigitalSubeAccountViewModel(instance: DigitalSubeAccountViewModel):
        DigitalSubeAccountViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 26.
     */
    private fun injectNextSubeStepViewModel(instance: NextSubeStepViewModel):
        NextSubeStepViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 32.
     */
    private fun injectPhysicalSubeAccountViewModel(instance: PhysicalSubeAccountViewModel):
        PhysicalSubeAccountViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Named arguments: a new CardRegistrationStatusRepository and the shared digital repository.
     */
    private fun getRequiredDigitalSubeDataStepUseCase(): GetRequiredDigitalSubeDataStepUseCase =
        GetRequiredDigitalSubeDataStepUseCase(subeAccountRepository =
            subeAccountRepository(), subeDigitalDataRepository =
            singletonCImpl.subeDigitalDataRepositoryProvider.get())

    /**
     * Gets its own CardRegistrationStatusRepository, separate from the one in the digital step use
     * case.
     */
    private fun getRequiredSubeStepDataUseCase(): GetRequiredSubeStepDataUseCase =
        GetRequiredSubeStepDataUseCase(subeAccountRepository())

    /**
     * CardRegistrationStatusRepository has a no-argument constructor and receives its data
     * source by property assignment, before the instance is returned.
     */
    private fun subeAccountRepository(): CardRegistrationStatusRepository {
      val dataSource = physicalSubeApiDataSource()
      val repository = CardRegistrationStatusRepository()
      repository.physicalSubeDataSource = dataSource
      return repository
    }

    /**
     * Used only by branch 42.
     */
    private fun injectSubePasswordRecoveryViewModel(instance: SubePasswordRecoveryViewModel):
        SubePasswordRecoveryViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Used only by branch 13.
     */
    private fun injectDniQrCodeProcessingViewModel(instance: DniValidationViewModel): DniValidationViewModel {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
      return instance
    }

    /**
     * Placed last in the class, but Kotlin runs property initializers and init blocks in textual
     * order, so every field above is set first. The lateinit providers become readable only after
     * these two calls.
     */
    init {
      initialize(savedStateHandle, lifecycle)
      initialize2(savedStateHandle, lifecycle)
    }

    // Maps each view model's class key to its provider.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // Builds a new map per call over the same provider objects, sized for the 46 entries below.
      // LazyClassKeyMap.of lets a lookup by Class compare that class's name with these strings.
      // Example: a request for app.selfie2.SelfieViewModel matches the SelfieProcessingViewModel
      // key and yields selfieProcessingViewModelProvider, whose get() runs branch 38.
      val builder = MapBuilder.newMapBuilder<String, javax.inject.Provider<ViewModel>>(46)
      // Each cast widens a typed provider to Provider<ViewModel> without a check, so the key and
      // the provider on each line must refer to the same class.
      builder.put(LazyClassKeyProvider.com_telvania_user_common_ui_FirstViewModel,
          (firstViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_MainViewModel,
          (mainViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_common_ui_PremainViewModel,
          (premainViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel,
          (addUserToGroupViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel,
          (appTermsAndConditionsAccessViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel,
          (appTermsAndConditionsProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel,
          (selfiePendingResultViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_main_menu_MainMenuViewModel,
          (mainMenuViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
          (signUpFormViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_account_validation_ui_AccountValidationViewModel,
          (accountValidationViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_login_ui_LoginFormViewModel,
          (loginFormViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel,
          (nextCommonStepViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel,
          (passwordRecoveryViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel,
          (nextAppDependantStepViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel,
          (dniQrCodeProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel,
          (selfieProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel,
          (selfieTakingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_history_view_HistoryViewModel,
          (historyViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel,
          (nssaPasswordRecoveryViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel,
          (passwordsManagementViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_settings_userpreferences_UserPreferencesViewModel,
          (userPreferencesViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_settings_userprofile_UserProfileViewModel,
          (userProfileViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel,
          (mainCarSelectionViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_about_us_AboutUsViewModel,
          (aboutUsViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_mysube_main_ui_MySubeViewModel,
          (mySubeViewModelProvider as javax.inject.Provider<ViewModel>))
      // Paired with selbeRenViewModelProvider, matching the SelbeRenViewModel name this key holds.
      builder.put(LazyClassKeyProvider.com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel,
          (selbeRenViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel,
          (aldaDorSuccessViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_mysube_delete_card_DeleteCardViewModel,
          (deleteCardViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_status_ui_DraviTraStatusViewModel,
          (draviTraStatusViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_movements_ui_history_ListTripsViewModel,
          (listTripsViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_common_settings_DigitalPreferencesViewModel,
          (digitalPreferencesViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel,
          (onAnotherDeviceNoAccessViewModelProvider as javax.inject.Provider<ViewModel>))
      // mainViewModelProvider2 builds TripPaymentViewModel, matching this key's value.
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_main_ui_MainViewModel,
          (mainViewModelProvider2 as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel,
          (subePasswordRecoveryViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel,
          (aldaDorPlatformsViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_maps_ui_SubeMapsViewModel,
          (subeMapsViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_pilot_verification_ui_PilotVerificationViewModel,
          (pilotVerificationViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel,
          (pilotWelcomeViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel,
          (ownerDniViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel,
          (digitalSubeAccountViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
          (nextSubeStepViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel,
          (physicalSubeAccountViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel,
          (balanceCheckProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel,
          (lastUseProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel,
          (rechargesProcessingViewModelProvider as javax.inject.Provider<ViewModel>))
      builder.put(LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel,
          (tripPaymentQrViewModelProvider as javax.inject.Provider<ViewModel>))
      val map = builder.build()
      return LazyClassKeyMap.of(map)
    }

    /**
     * No view model here uses assisted injection, so this map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
  }

  /**
   * Member-injects the app's services, one instance per ServiceCBuilder.build(). It holds only the
   * root component, so everything it sets is either a scoped root instance or built fresh.
   */
  class ServiceCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,
      service: Service
  ) : SubeApp_HiltComponents.ServiceC() {
      private val serviceCImpl: ServiceCImpl = this

      /**
       * appInfo is a new TokenStore from the root component, not a shared object.
       */
      private fun injectNssaFirebaseMessagingService2(service: NssaFirebaseMessagingService): NssaFirebaseMessagingService {
          service.appInfo = singletonCImpl.appInfo()
          return service
      }

      /**
       * subeDigitalDataRepository and userInfo are the scoped root instances.
       * transactionRepository() and subeDigitalUserInfo() build new objects, so the service's
       * storage is not the one inside its transaction repository.
       */
      private fun injectSubeDigitalService2(service: SubeDigitalService): SubeDigitalService {
          service.subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get()
          service.transactionRepository = singletonCImpl.transactionRepository()
          service.subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
          service.userInfo = singletonCImpl.userInfoProvider.get()
          return service
      }

      /**
       * The service calls this entry point; the private variant's return value is dropped.
       */
      override fun injectNssaFirebaseMessagingService(service: NssaFirebaseMessagingService) {
          injectNssaFirebaseMessagingService2(service)
      }

      override fun injectSubeDigitalService(service: SubeDigitalService) {
          injectSubeDigitalService2(service)
      }

      private fun appUtils(): AppVersionProvider {
          val context = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(context)
          return AppVersionProvider(context)
      }

      /**
       * MobSession is constructed here, so each injected service gets its own. userInfo,
       * systemUtils and subeDigitalDataRepository are the scoped root instances, and the remaining
       * fields are built now.
       */
      private fun injectTripPaymentService2(service: TripPaymentService): TripPaymentService {
          service.userInfo = singletonCImpl.userInfoProvider.get()
          service.systemUtils = singletonCImpl.providesSystemUtilsProvider.get()
          service.appUtils = appUtils()
          service.mobSession = MobSession()
          service.tripPaymentSettings = tripPaymentSettingsFacade()
          service.tripPaymentUiDispatcher = tripPaymentUiDispatcher()
          service.subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get()
          service.transactionRepository = singletonCImpl.transactionRepository()
          return service
      }

      /**
       * TripPaymentSettings wraps a new SubeDigitalDataStorage.
       */
      private fun tripPaymentSettingsFacade(): TripPaymentSettings {
          return TripPaymentSettings(singletonCImpl.subeDigitalUserInfo())
      }

      /**
       * TripPaymentRepository comes from the scoped root provider, so this dispatcher shares it
       * with TripPaymentViewModel and MainViewModel.
       */
      private fun tripPaymentUiDispatcher(): TripPaymentUiDispatcher {
          val context = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(context)
          val systemUtils = singletonCImpl.providesSystemUtilsProvider.get()
          val tripPaymentRepository = singletonCImpl.providesTripPaymentRepositoryProvider.get()
          return TripPaymentUiDispatcher(context, systemUtils, tripPaymentRepository)
      }

      override fun injectTripPaymentService(service: TripPaymentService) {
          injectTripPaymentService2(service)
      }
  }

  /**
   * Injects fields into fragments. Scoped helpers such as SnackbarHelper, SystemUtils and NfcUtils
   * are shared across every fragment, while TokenStore, SharedPrefsHolder and AppInfo are built
   * per injection. Overrides with empty bodies leave the fragment untouched.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment,
  ) : SubeApp_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Passes itself as the fragment parent, so the views built under it can reach this component.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder(
      singletonCImpl,
      activityRetainedCImpl,
      activityCImpl,
      fragmentCImpl)

    override fun injectTutorialWelcomeFragment(fragment: TutorialWelcomeFragment) {
      injectTutorialWelcomeFragment2(fragment)
    }

    /**
     * Nothing is injected into UpdateVersionAppFragment.
     */
    override fun injectUpdateVersionAppFragment(fragment: UpdateVersionAppFragment) {
    }

    /**
     * This overload takes the imported subecheckandapplycharges MainFragment; the subedigital
     * MainFragment has its own overload further down.
     */
    override fun injectMainFragment(fragment: MainFragment) {
      injectMainFragment2(fragment)
    }

    private fun injectMainFragment2(instance: MainFragment): MainFragment {
      // NfcUtils is root id 4, so this fragment shares it with MainMenuFragment, MainActivity and
      // the others.
      instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils
      return instance
    }


    override fun injectMainMenuFragment(fragment: MainMenuFragment) {
      injectMainMenuFragment2(fragment)
    }

    private fun injectMainMenuFragment2(instance: MainMenuFragment): MainMenuFragment {
      // uiUtils is set directly, while nfcUtils and notifications go through
      // MainMenuFragment_MembersInjector.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      MainMenuFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      MainMenuFragment_MembersInjector.injectNotifications(instance,
          singletonCImpl.providesNotificationsProvider.get() as Notifications)
      return instance
    }

    override fun injectSelfiePendingResultFragment(fragment: SelfiePendingResultFragment) {
      injectSelfiePendingResultFragment2(fragment)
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

    /**
     * SelfiePendingResultFragment receives only the shared SnackbarHelper.
     */
    private fun injectSelfiePendingResultFragment2(instance: SelfiePendingResultFragment):
        SelfiePendingResultFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectSelfieTakingFragment2(instance: SelfieTakingFragment): SelfieTakingFragment {
      // SelfieTakingFragment gets only the shared SystemUtils.
      instance.systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    /**
     * Fully qualified: this is the history ListTripsFragment, distinct from the subedigital one
     * that injectListTripsFragment3 handles.
     */
    private fun injectListTripsFragment2(instance: com.quadero.app.history.view.ListTripsFragment):
        com.quadero.app.history.view.ListTripsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectHistoryDetailFragment2(instance: HistoryDetailFragment): HistoryDetailFragment
        {
      // Sets only NfcUtils, through HistoryDetailFragment_MembersInjector.
      HistoryDetailFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      return instance
    }

    private fun injectGeneralPreferencesFragment2(instance: GeneralPreferencesFragment):
        GeneralPreferencesFragment {
      // Like the history detail fragment, only NfcUtils, through this fragment's own
      // MembersInjector.
      GeneralPreferencesFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      return instance
    }

        /**
         * Assigns the provider value without the cast used elsewhere. The provider is typed
         * SnackbarHelper, so both forms set the same object.
         */
        private fun injectAppTermsAndConditionsAccessFragment2(instance: AppTermsAndConditionsAccessFragment): AppTermsAndConditionsAccessFragment {
            instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get();
            return instance;
      }

    override fun injectSignUpFormFragment(fragment: SignUpFormFragment) {
      injectSignUpFormFragment2(fragment)
    }

    private fun injectSignUpFormFragment2(instance: SignUpFormFragment): SignUpFormFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectAccountValidationFragment(fragment: AccountValidationFragment) {
      injectAccountValidationFragment2(fragment)
    }

    override fun injectDebugScreenFragment(fragment: DebugScreenFragment) {
      injectDebugScreenFragment2(fragment)
    }

    override fun injectLoginFormFragment(fragment: LoginFormFragment) {
      injectLoginFormFragment2(fragment)
    }

    override fun injectNextCommonStepFragment(fragment: NextCommonStepFragment) {
    }

    override fun injectNextAppDependantStepFragment(fragment: NextAppDependantStepFragment) {
    }

    override fun injectAppTermsAndConditionsTextFragment(fragment: AppTermsAndConditionsTextFragment) {
    }

    override fun injectDniQrCodeProcessingFragment(fragment: DniQrCodeProcessingFragment) {
    }

    override fun injectSelfieProcessingFragment(fragment: SelfieProcessingFragment) {
    }

    override fun injectSelfieTakingFragment(fragment: SelfieTakingFragment) {
      injectSelfieTakingFragment2(fragment)
    }

    /**
     * History ListTripsFragment overload; injectListTripsFragment3 handles the subedigital class.
     */
    override fun injectListTripsFragment(fragment: com.quadero.app.history.view.ListTripsFragment) {
      injectListTripsFragment2(fragment)
    }

    override fun injectHistoryDetailFragment(fragment: HistoryDetailFragment) {
      injectHistoryDetailFragment2(fragment)
    }

    override fun injectGeneralPreferencesFragment(fragment: GeneralPreferencesFragment) {
      injectGeneralPreferencesFragment2(fragment)
    }

    override fun injectPilotVerificationFragment(fragment: PilotVerificationFragment) {
      injectPilotVerificationFragment2(fragment)
    }

    private fun injectPilotVerificationFragment2(instance: PilotVerificationFragment):
        PilotVerificationFragment {
      // uiUtils is set directly; SystemUtils goes through
      // PilotVerificationFragment_MembersInjector.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      PilotVerificationFragment_MembersInjector.injectSystemUtils(instance,
          singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils)
      return instance
    }

    override fun injectPilotWelcomeFragment(fragment: PilotWelcomeFragment) {
      injectPilotWelcomeFragment2(fragment)
    }

    private fun injectPilotWelcomeFragment2(instance: PilotWelcomeFragment): PilotWelcomeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectMainCardSelectionFragment(fragment: MainCardSelectionFragment) {
      injectMainCardSelectionFragment2(fragment)
    }

    private fun injectMainCardSelectionFragment2(instance: MainCardSelectionFragment):
        MainCardSelectionFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectNssaPasswordRecoveryEmailFragment(fragment: NssaPasswordRecoveryEmailFragment) {
      injectNssaPasswordRecoveryEmailFragment2(fragment)
    }

    override fun injectNssaPasswordRecoveryFragment(fragment: NssaPasswordRecoveryFragment) {
    }

    override fun injectPasswordsManagementPreferenceFragment(fragment:
        PasswordsManagementPreferenceFragment) {
      injectPasswordsManagementPreferenceFragment2(fragment)
    }

    override fun injectUserPreferencesFragment(fragment: UserPreferencesFragment) {
    }

    override fun injectUserProfileFragment(fragment: UserProfileFragment) {
      injectUserProfileFragment2(fragment)
    }

    override fun injectAboutUsFragment(fragment: AboutUsFragment) {
    }

    override fun injectMapDenunciaDePuntoMotivoFragment(fragment: MapDenunciaDePuntoMotivoFragment) {
    }

    override fun injectMapDenunciaDePuntoMotivoDatetimeFragment(fragment: MapDenunciaDePuntoMotivoDatetimeFragment) {
      injectMapDenunciaDePuntoMotivoDatetimeFragment2(fragment)
    }

    private fun injectMapDenunciaDePuntoMotivoDatetimeFragment2(instance:
        MapDenunciaDePuntoMotivoDatetimeFragment): MapDenunciaDePuntoMotivoDatetimeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectMapDenunciaDePuntoSuccessFragment(fragment: MapDenunciaDePuntoSuccessFragment) {
    }

    override fun injectSubeMapsFragment(fragment: SubeMapsFragment) {
      injectSubeMapsFragment2(fragment)
    }

    private fun injectSubeMapsFragment2(instance: SubeMapsFragment): SubeMapsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      instance.systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    override fun injectTermsAndConditionsTextFragment(fragment: TermsAndConditionsTextFragment) {
    }

    override fun injectAldaDorPlatformsFragment(fragment: AldaDorPlatformsFragment) {
    }

    override fun injectDraviTraStatusFragment(fragment: DraviTraStatusFragment) {
      injectDraviTraStatusFragment2(fragment)
    }

    override fun injectListTripsFragment(fragment: com.quadero.subedigital.movements.ui.history.ListTripsFragment) {
      injectListTripsFragment3(fragment)
    }

    override fun injectTripResultFragment(fragment: TripResultFragment) {
    }

    override fun injectTripPaymentQrFragment(fragment: TripPaymentQrFragment) {
    }

    /**
     * Overload for the subedigital MainFragment, separate from the one for the imported class.
     */
    override fun injectMainFragment(fragment: com.quadero.subedigital.main.ui.MainFragment) {
      injectMainFragment3(fragment)
    }

    override fun injectDigitalPreferencesFragment(fragment: DigitalPreferencesFragment) {
      injectDigitalPreferencesFragment2(fragment)
    }

    override fun injectOnAnotherDeviceNoAccessFragment(fragment: OnAnotherDeviceNoAccessFragment) {
      injectOnAnotherDeviceNoAccessFragment2(fragment)
    }

    private fun injectOnAnotherDeviceNoAccessFragment2(instance: OnAnotherDeviceNoAccessFragment):
        OnAnotherDeviceNoAccessFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // The cast matches the provider's own type; the fragment gets the shared EncryptedUserPrefs.
      instance.userInfo = singletonCImpl.userInfoProvider.get() as EncryptedUserPrefs
      return instance
    }

    private fun injectDigitalPreferencesFragment2(instance: DigitalPreferencesFragment): DigitalPreferencesFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectMainFragment3(instance: com.quadero.subedigital.main.ui.MainFragment):
        com.quadero.subedigital.main.ui.MainFragment {
      // The storage is built but not assigned to the fragment.
      singletonCImpl.subeDigitalUserInfo()
      return instance
    }

    /**
     * Targets the ListTripsFragment in the subedigital package, which has the same simple name as
     * the history ListTripsFragment. Both the parameter and the return type must stay
     * fully qualified so the two classes do not collide.
     */
    private fun injectListTripsFragment3(instance: com.quadero.subedigital.movements.ui.history.ListTripsFragment):
        com.quadero.subedigital.movements.ui.history.ListTripsFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectDraviTraStatusFragment2(instance: DraviTraStatusFragment):
        DraviTraStatusFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // Obtained from the provider but not assigned to the fragment.
      val systemUtils = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      // nfcUtils is the shared root NfcUtils.
      instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils
      return instance
    }

    override fun injectMySubeFragment(fragment: MySubeFragment) {
      injectMySubeFragment2(fragment)
    }

    override fun injectAddSelbeRenFragment(fragment: AddSelbeRenFragment) {
      injectAddSelbeRenFragment2(fragment)
    }

    override fun injectAldaDorAmountExtendedFragment(fragment: AldaDorAmountExtendedFragment) {
      injectAldaDorAmountExtendedFragment2(fragment)
    }

    override fun injectAldaDorAmountFragment(fragment: AldaDorAmountFragment) {
      injectAldaDorAmountFragment2(fragment)
    }

    override fun injectAldaDorSuccessFragment(fragment: AldaDorSuccessFragment) {
      injectAldaDorSuccessFragment2(fragment)
    }

    override fun injectAldaDorPaycardManageFragment(fragment: AldaDorPaycardManageFragment) {
      injectAldaDorPaycardManageFragment2(fragment)
    }

    /**
     * No cast; this is the same shared SnackbarHelper.
     */
    private fun injectAldaDorPaycardManageFragment2(instance: AldaDorPaycardManageFragment): AldaDorPaycardManageFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      return instance
    }

    override fun injectCardsManagementFragment(fragment: CardsManagementFragment) {
      injectCardsManagementFragment2(fragment)
    }

    private fun injectCardsManagementFragment2(instance: CardsManagementFragment): CardsManagementFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      return instance
    }

    override fun injectOwnerDniFragment(fragment: OwnerDniFragment) {
      injectOwnerDniFragment2(fragment)
    }

    /**
     * Sets three fields: the shared SnackbarHelper, the shared AppContextHolder behind
     * provideLyraManagerProvider, and a new TokenStore from this class's appInfo().
     */
    private fun injectOwnerDniFragment2(instance: OwnerDniFragment): OwnerDniFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      instance.lyraManager = singletonCImpl.provideLyraManagerProvider.get()
      instance.appInfo = appInfo()
      return instance
    }

    private fun injectAldaDorSuccessFragment2(instance: AldaDorSuccessFragment): AldaDorSuccessFragment {
      // AldaDorSuccessFragment gets only the shared NfcUtils.
      instance.nfcUtils = singletonCImpl.provideNfcUtilsProvider.get()
      return instance
    }

    private fun injectAldaDorAmountExtendedFragment2(instance: AldaDorAmountExtendedFragment): AldaDorAmountExtendedFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      return instance
    }

    private fun injectAldaDorAmountFragment2(instance: AldaDorAmountFragment): AldaDorAmountFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      // lyraManager is the same AppContextHolder that OwnerDniFragment receives.
      instance.lyraManager = singletonCImpl.provideLyraManagerProvider.get()
      return instance
    }

    private fun injectMySubeFragment2(instance: MySubeFragment): MySubeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectAddSelbeRenFragment2(instance: AddSelbeRenFragment): AddSelbeRenFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectCardsToChargeFragment(fragment: CardsToChargeFragment) {
      injectCardsToChargeFragment2(fragment)
    }

    override fun injectChargeMethodSelectorFragment(fragment: ChargeMethodSelectorFragment) {
    }

    private fun injectCardsToChargeFragment2(instance: CardsToChargeFragment): CardsToChargeFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectDeleteCardAuthFragment(fragment: DeleteCardAuthFragment) {
      injectDeleteCardAuthFragment2(fragment)
    }

    override fun injectDeleteCardFragment(fragment: DeleteCardFragment) {
    }

    private fun injectDeleteCardAuthFragment2(instance: DeleteCardAuthFragment): DeleteCardAuthFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    override fun injectNextSubeStepFragment(fragment: NextSubeStepFragment) {
    }

    override fun injectDigitalSubeExplanationFragment(fragment: DigitalSubeExplanationFragment) {
    }

    override fun injectDigitalSubeSignUpFragment(fragment: DigitalSubeSignUpFragment) {
      injectDigitalSubeSignUpFragment2(fragment)
    }

    override fun injectDigitalSubeAllocationFragment(fragment: DigitalSubeAllocationFragment) {
      injectDigitalSubeAllocationFragment2(fragment)
    }

    override fun injectSubeAccountStatusExplanationFragment(fragment:
        SubeAccountStatusExplanationFragment) {
    }

    override fun injectSubeSignupExplanationFragment(fragment: SubeSignupExplanationFragment) {
    }

    override fun injectRechargesProcessingFragment(fragment: RechargesProcessingFragment) {
    }

    override fun injectRechargesSuccessFragment(fragment: RechargesSuccessFragment) {
    }

    override fun injectSubeSignupFragment(fragment: SubeSignupFragment) {
      injectSubeSignupFragment2(fragment)
    }

    override fun injectSelbeRenAllocationFragment(fragment: SelbeRenAllocationFragment) {
      injectSelbeRenAllocationFragment2(fragment)
    }

    /**
     * IncompleteSubeAccountFragment_MembersInjector sets userInfo. The same injector serves all
     * four sign-up and allocation fragments handled here.
     */
    private fun injectDigitalSubeSignUpFragment2(instance: DigitalSubeSignUpFragment):
        DigitalSubeSignUpFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get())
      return instance
    }

    private fun injectDigitalSubeAllocationFragment2(instance: DigitalSubeAllocationFragment): DigitalSubeAllocationFragment {
      // Same two fields as the digital sign-up fragment, with uiUtils assigned without a cast.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get()
      IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance, singletonCImpl.userInfoProvider.get())
      return instance
    }

    private fun injectSubeSignupFragment2(instance: SubeSignupFragment): SubeSignupFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get())
      return instance
    }

    private fun injectSelbeRenAllocationFragment2(instance: SelbeRenAllocationFragment):
        SelbeRenAllocationFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      IncompleteSubeAccountFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get())
      return instance
    }

    override fun injectSubePasswordRecoveryFragment(fragment: SubePasswordRecoveryFragment) {
      injectSubePasswordRecoveryFragment2(fragment)
    }

    private fun injectSubePasswordRecoveryFragment2(instance: SubePasswordRecoveryFragment):
        SubePasswordRecoveryFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectNssaPasswordRecoveryEmailFragment2(instance: NssaPasswordRecoveryEmailFragment):
        NssaPasswordRecoveryEmailFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      NssaPasswordRecoveryEmailFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get())
      return instance
    }

    /**
     * Both values go through the fragment's MembersInjector. injectUserAppInfo receives this
     * class's appInfo2(), a SharedPrefsHolder, not ViewModelCImpl's AppInfo.
     */
    private fun injectPasswordsManagementPreferenceFragment2(instance:
        PasswordsManagementPreferenceFragment): PasswordsManagementPreferenceFragment {
      PasswordsManagementPreferenceFragment_MembersInjector.injectNfcUtils(instance,
          singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils)
      PasswordsManagementPreferenceFragment_MembersInjector.injectUserAppInfo(instance,
          appInfo2())
      return instance
    }

    private fun injectUserProfileFragment2(instance: UserProfileFragment): UserProfileFragment {
      // uiUtils is set directly; userInfo goes through UserProfileFragment_MembersInjector.
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      UserProfileFragment_MembersInjector.injectUserInfo(instance,
          singletonCImpl.userInfoProvider.get())
      return instance
    }

    override fun injectDniQrCodeReadingFragment(fragment: DniQrCodeReadingFragment) {
      injectDniQrCodeReadingFragment2(fragment)
    }

    private fun injectDniQrCodeReadingFragment2(instance: DniQrCodeReadingFragment):
        DniQrCodeReadingFragment {
      // Only the system utils (as the fragment's dependencies) are set here. The QR-reading fragment gets
      // no uiUtils.
      instance.dependencies = singletonCImpl.providesSystemUtilsProvider.get() as SystemUtils
      return instance
    }

    override fun injectPasswordRecoveryFragment(fragment: PasswordRecoveryFragment) {
      injectPasswordRecoveryFragment2(fragment)
    }

    private fun injectAccountValidationFragment2(instance: AccountValidationFragment): AccountValidationFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    private fun injectDebugScreenFragment2(instance: DebugScreenFragment): DebugScreenFragment {
      // appInfo() in this class returns a new TokenStore.
      instance.appInfo = appInfo()
      return instance
    }

    private fun injectLoginFormFragment2(instance: LoginFormFragment): LoginFormFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      // appInfo2() here yields a SharedPrefsHolder, unlike ViewModelCImpl.appInfo2().
      instance.appInfo = appInfo2()
      return instance
    }

    private fun injectPasswordRecoveryFragment2(instance: PasswordRecoveryFragment):
        PasswordRecoveryFragment {
      instance.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as SnackbarHelper
      return instance
    }

    /**
     * Same type and construction as SingletonCImpl.appInfo(), but built over this class's own
     * appSharedPreferencesManager().
     */
    private fun appInfo(): TokenStore = TokenStore(appSharedPreferencesManager())

    private fun appInfo2(): SharedPrefsHolder = SharedPrefsHolder(appSharedPreferencesManager())
    /**
     * Fragments reuse the activity's factory, so their view models come from the same key map and
     * from a ViewModelCBuilder tied to the activity's retained component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    private fun injectTutorialWelcomeFragment2(instance: TutorialWelcomeFragment):
        TutorialWelcomeFragment {
      // TutorialWelcomeFragment gets a new AppInfo through its MembersInjector.
      TutorialWelcomeFragment_MembersInjector.injectAppInfo(instance, appInfo3())
      return instance
    }

      /**
       * Passes the manager positionally; ViewModelCImpl builds the same AppInfo with a named
       * argument.
       */
      private fun appInfo3(): AppInfo = AppInfo( appSharedPreferencesManager() );

      /**
       * Builds a new AppDatabase per call after the context check.
       */
      private fun appSharedPreferencesManager(): AppDatabase {
      val context: Context = singletonCImpl.applicationContextModule.applicationContext;
      Preconditions.checkNotNullFromProvides(context);
      return AppDatabase(context);
    }
  }

  /**
   * Has no inject methods; it only holds references to its ancestor components.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View,
  ) : SubeApp_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }

  /**
   * Activity component. It injects activities, hands out fragment and view builders, and supplies
   * the view model key map and factory that Hilt's default view model factory uses. The view
   * models themselves come from ViewModelCImpl, reached through a new ViewModelCBuilder.
   */
  class ActivityCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,

      private val activityRetainedCImpl: ActivityRetainedCImpl,

      activity: Activity,
    )
    : SubeApp_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * UpdateCheckActivity receives nothing.
     */
    override fun injectFirstActivity(activity: UpdateCheckActivity): Unit {
    }

      /**
       * MainActivity has no import, so it resolves within package com.quadero.app.
       */
      override fun injectMainActivity(activity: MainActivity): Unit {
      injectMainActivity2(activity);
    }

      override fun injectPremainActivity(activity: PremainActivity): Unit {
      injectPremainActivity2(activity);
    }

      /**
       * TutorialActivity receives nothing.
       */
      override fun injectTutorialActivity(activity: TutorialActivity): Unit {
    }

    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A second copy of the view model class names. getViewModelKeys reads this copy while
     * getHiltViewModelMap reads ViewModelCImpl's, so renaming a class means changing both, or a
     * key and its provider stop matching.
     */
    class LazyClassKeyProvider private constructor() {
      companion object {
          @JvmField internal var com_quadero_app_MainViewModel: String = "com.quadero.app.MainViewModel";

          @JvmField internal var com_telvania_user_common_ui_FirstViewModel: String = "appupdate.ForceUpdateViewModel";

          @JvmField internal var com_telvania_user_common_ui_PremainViewModel: String = "appupdate.ClearTokensViewModel";
          @JvmField internal var com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel: String = "login.group.GroupLoginViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel: String = "com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel: String = "app.user.UserViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultViewModel"

          @JvmField internal var com_quadero_app_main_menu_MainMenuViewModel: String = "com.quadero.app.main_menu.MainMenuViewModel";

          @JvmField internal var com_telvania_user_sign_up_ui_SignUpFormViewModel: String = "app.signup.viewmodel.SignUpViewModel";

          @JvmField internal var com_telvania_user_account_validation_ui_AccountValidationViewModel: String = "accountvalidation.AccountValidationViewModel"
          @JvmField internal var com_telvania_user_login_ui_LoginFormViewModel: String = "com.telvania.user.login.ui.LoginFormViewModel"
          @JvmField internal var com_telvania_user_next_step_ui_NextCommonStepViewModel: String = "nextstep.UserStatusViewModel"
          @JvmField internal var com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel: String = "com.telvania.user.password_recovery.ui.PasswordRecoveryViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel: String = "com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel: String = "app.dni.navigation.DniValidationViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel: String = "app.selfie2.SelfieViewModel"
          @JvmField internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel: String = "app.selfie.capture.SelfieViewModel"
          @JvmField internal var com_quadero_app_history_view_HistoryViewModel: String = "com.quadero.app.history.view.HistoryViewModel"
          @JvmField internal var com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel: String = "com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel"
          @JvmField internal var com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel: String = "com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel"
          @JvmField internal var com_quadero_app_settings_userpreferences_UserPreferencesViewModel: String = "com.quadero.app.settings.userpreferences.UserPreferencesViewModel"
          @JvmField internal var com_quadero_app_settings_userprofile_UserProfileViewModel: String = "com.quadero.app.settings.userprofile.UserProfileViewModel"
          @JvmField internal var com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel: String = "com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel"
          @JvmField internal var com_quadero_app_about_us_AboutUsViewModel: String = "com.quadero.app.about_us.AboutUsViewModel"
          @JvmField internal var com_quadero_mysube_main_ui_MySubeViewModel: String = "com.quadero.mysube.main.ui.MySubeViewModel"
          @JvmField internal var com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel: String = "app.selberen.viewmodel.SelbeRenViewModel"
          @JvmField internal var com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel: String = "app.aldador.SubeDataViewModel"
          @JvmField internal var com_quadero_mysube_delete_card_DeleteCardViewModel: String = "com.quadero.mysube.delete_card.DeleteCardViewModel"
          @JvmField internal var com_quadero_subedigital_status_ui_DraviTraStatusViewModel: String = "tripstatus.DraviTraStatusViewModel"
          @JvmField internal var com_quadero_subedigital_movements_ui_history_ListTripsViewModel: String = "com.quadero.subedigital.movements.ui.history.ListTripsViewModel"
          @JvmField internal var com_quadero_subedigital_common_settings_DigitalPreferencesViewModel: String = "lannovex.DigitalPreferencesViewModel"
          @JvmField internal var com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel: String = "com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessViewModel"
          @JvmField internal var com_quadero_subedigital_main_ui_MainViewModel: String = "app.statusui.TripPaymentViewModel"
          @JvmField internal var com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel: String = "com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel"
          @JvmField internal var com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel: String = "com.quadero.buychargeplatformsaccess.viewmodel.AldaDorPlatformsViewModel"
          @JvmField internal var com_quadero_maps_ui_SubeMapsViewModel: String = "app.seldadex.MapPointViewModel"
          @JvmField internal var com_quadero_app_pilot_verification_ui_PilotVerificationViewModel: String = "com.quadero.app.pilot.verification.ui.PilotVerificationViewModel"
          @JvmField internal var com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel: String = "com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel"
              @JvmField internal var com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel: String = "app.cardtoken.CreateTokenViewModel"
          @JvmField internal var com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel: String = "com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel"
          @JvmField internal var com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel"
          @JvmField internal var com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel: String = "com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel"
          @JvmField internal var com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel: String = "balance.BalanceCheckCommand"
          @JvmField internal var com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel: String = "app.lastuse.LastUseCommand"
          @JvmField internal var com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel: String = "com.quadero.subecheckandapplycharges.commands.recharges.ui.RechargesProcessingViewModel"
          @JvmField internal var com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel: String = "com.quadero.subedigital.trippayment.qr.TripPaymentQrViewModel"
        }
    }

      /**
       * Builds a new dialog object per PremainActivity injection, on the application context.
       */
      private fun appDependantStepsExitDialog(): AppDependantStepsExitDialog {
          val context: Context = singletonCImpl.applicationContextModule.applicationContext
          Preconditions.checkNotNullFromProvides(context)
          return AppDependantStepsExitDialog(context)
      }

      private fun injectMainActivity2(mainActivity: MainActivity): MainActivity {
          // UiUtils is the import alias of app.version.SnackbarHelper, so the cast keeps the
          // shared instance's type.
          MainActivity_MembersInjector.injectUiUtils(
              mainActivity,
              singletonCImpl.providesUiUtilsProvider.get() as UiUtils,
          )
          MainActivity_MembersInjector.injectNfcUtils(
              mainActivity,
              singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils,
          )
          return mainActivity
      }

      private fun injectPremainActivity2(premainActivity: PremainActivity): PremainActivity {
          // PremainActivity gets the shared SnackbarHelper and a new AppDependantStepsExitDialog.
          premainActivity.uiUtils = singletonCImpl.providesUiUtilsProvider.get() as UiUtils
          premainActivity.appDependantStepsExitDialog = appDependantStepsExitDialog()
          return premainActivity
      }

      /**
       * Every fragment component created through this builder sits under this activity component.
       */
      override fun fragmentComponentBuilder(): FragmentComponentBuilder {
          return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
      }

      /**
       * Builds the key map and a new ViewModelCBuilder on every call and passes both to the
       * DefaultViewModelFactories internal factory. That factory creates view model components
       * later, one per view model.
       */
      override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
          val viewModelKeys = getViewModelKeys()
          val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder)
      }

      /**
       * Returns a fresh builder each time; nothing is cached on the activity.
       */
      override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
          return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
      }

      // Keys are class names; the returned map resolves them to classes lazily
      override fun getViewModelKeys(): Map<Class<*>, Boolean> {
          // Each class in getHiltViewModelMap needs a key here, because the Hilt factory consults
          // this map to decide whether to build a class through the view model component.
          val builder = MapBuilder.newMapBuilder<String, Boolean>(45)
          // The order of the put calls does not affect lookup. Some values are the literal true
          // and others come from the view model's KeyModule.provide(). Example: a request for
          // MainMenuViewModel matches com.quadero.app.main_menu.MainMenuViewModel near the end of
          // the chain.
          builder
              .put(
                  LazyClassKeyProvider.com_quadero_app_MainViewModel,
                  MainViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_common_ui_FirstViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_common_ui_PremainViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_add_user_to_group_ui_AddUserToGroupViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_access_AppTermsAndConditionsAccessViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_app_terms_and_conditions_processing_AppTermsAndConditionsProcessingViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_history_view_HistoryViewModel,
                  HistoryViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_nssa_NssaPasswordRecoveryViewModel,
                  NssaPasswordRecoveryViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_settings_passwordsmanagement_PasswordsManagementViewModel,
                  PasswordsManagementViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_settings_userpreferences_UserPreferencesViewModel,
                  UserPreferencesViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_settings_userprofile_UserProfileViewModel,
                  UserProfileViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_settings_maincardselection_ui_MainCarSelectionViewModel,
                  MainCarSelectionViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_app_about_us_AboutUsViewModel,
                  AboutUsViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_mysube_main_ui_MySubeViewModel,
                  MySubeViewModel_HiltModules.KeyModule.provide()
              )
              .put(LazyClassKeyProvider.com_quadero_subecharge_viewmodel_AldaDorPlatformsViewModel, true)
              .put(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_AldaDorSuccessViewModel, true)
              .put(
                  LazyClassKeyProvider.com_quadero_mysube_delete_card_DeleteCardViewModel,
                  DeleteCardViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subedigital_status_ui_DraviTraStatusViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subedigital_movements_ui_history_ListTripsViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subedigital_common_settings_DigitalPreferencesViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subedigital_onanotherdevice_OnAnotherDeviceNoAccessViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subedigital_main_ui_MainViewModel,
                  true
              )
              .put(
                  LazyClassKeyProvider.com_quadero_appcommons_sube_password_recovery_SubePasswordRecoveryViewModel,
                  SubePasswordRecoveryViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_buychargeplatformsaccess_viewmodel_AldaDorPlatformsViewModel,
                  true
              ).put(
                  LazyClassKeyProvider.com_quadero_maps_ui_SubeMapsViewModel,
                  true
              ).put(
                  LazyClassKeyProvider.com_quadero_app_pilot_verification_ui_PilotVerificationViewModel,
                  true
              ).put(
                  LazyClassKeyProvider.com_quadero_app_pilot_welcome_ui_PilotWelcomeViewModel,
                  true
              )
              .put(LazyClassKeyProvider.com_quadero_subecharge_buy_charge_add_payment_card_OwnerDniViewModel, true)
              .put(
                  LazyClassKeyProvider.com_quadero_subeaccountstatus_digitalsube_ui_DigitalSubeAccountViewModel,
                  DigitalSubeAccountViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subeaccountstatus_common_next_step_ui_NextSubeStepViewModel,
                  NextSubeStepViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_quadero_subeaccountstatus_physical_ui_PhysicalSubeAccountViewModel,
                  PhysicalSubeAccountViewModel_HiltModules.KeyModule.provide()
              )
              .put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_balance_ui_BalanceCheckProcessingViewModel, true)
              .put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_last_use_ui_LastUseProcessingViewModel, true)
              .put(LazyClassKeyProvider.com_quadero_subecheckandapplycharges_commands_recharges_ui_RechargesProcessingViewModel, true)
              .put(LazyClassKeyProvider.com_quadero_subedigital_trippayment_qr_TripPaymentQrViewModel, true)
              .put(
                  LazyClassKeyProvider.com_quadero_app_main_menu_MainMenuViewModel,
                  MainMenuViewModel_HiltModules.KeyModule.provide()
              )
              .put(
                  LazyClassKeyProvider.com_telvania_user_sign_up_ui_SignUpFormViewModel,
                  true
              )
              .put(LazyClassKeyProvider.com_telvania_user_account_validation_ui_AccountValidationViewModel, true)
              .put(LazyClassKeyProvider.com_telvania_user_login_ui_LoginFormViewModel, true)
              .put(LazyClassKeyProvider.com_telvania_user_next_step_ui_NextCommonStepViewModel, true)
              .put(LazyClassKeyProvider.com_telvania_user_password_recovery_ui_PasswordRecoveryViewModel, true)
              .put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel, true)
              .put(LazyClassKeyProvider.com_telvania_user_app_dependant_steps_dni_qr_code_processing_ui_DniQrCodeProcessingViewModel, true)
          val builtMap = builder.build()
          // LazyClassKeyMap.of compares requested classes with the string keys by name.
          return LazyClassKeyMap.of(builtMap)
    }
  }
  /**
   * View component. Both custom view types get a SelbeRenUserInfo built fresh over a new
   * UserDatabase, so no two views share one.
   */
  class ViewCImpl internal constructor(
      private val singletonCImpl: SingletonCImpl,

      private val activityRetainedCImpl: ActivityRetainedCImpl,

      private val activityCImpl: ActivityCImpl,
      view: View,
    )
    : SubeApp_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this

    override fun injectDigitalSelbeRenView(view: DigitalSelbeRenView) {
      injectDigitalSelbeRenView2(view)
    }

    override fun injectPhysicalSelbeRenView(view: PhysicalSelbeRenView) {
      injectPhysicalSelbeRenView2(view)
    }

    private fun injectDigitalSelbeRenView2(instance: DigitalSelbeRenView): DigitalSelbeRenView {
      instance.selbeRenUserInfo = selbeRenUserInfo()
      return instance
    }

    private fun injectPhysicalSelbeRenView2(instance: PhysicalSelbeRenView): PhysicalSelbeRenView {
      instance.selbeRenUserInfo = selbeRenUserInfo()
      return instance
    }

    private fun selbeRenUserInfo(): SelbeRenUserInfo = SelbeRenUserInfo(userSharedPreferencesManager())

    private fun userSharedPreferencesManager(): UserDatabase =
        UserDatabase(Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))
  }

  /**
   * Root component, one per Builder.build(). All its providers are DoubleCheck-wrapped
   * SwitchingProviders, so each binding is built on first get() and reused by every child
   * component. Helper methods such as appInfo(), userRepository() and okHttpClient() are not
   * cached and build new objects per call. Fields marked internal are read directly by the nested
   * components.
   */
  public class SingletonCImpl internal constructor(internal val
      applicationContextModule: ApplicationContextModule) : SubeApp_HiltComponents.SingletonC() {
    /**
     * Root id 4, read by fragments, MainActivity, MainMenuViewModel and NfcSession.
     */
    internal lateinit var provideNfcUtilsProvider: Provider<NfcUtils>

    /**
     * Root id 6, typed AppContextHolder; fragments receive it as lyraManager.
     */
    internal lateinit var provideLyraManagerProvider: Provider<AppContextHolder>

    /**
     * Root id 8. It is private because only okHttpClient() reads it.
     */
    private lateinit var unauthorizedInterceptorProvider: Provider<TokenRefreshInterceptor>

    /**
     * Root id 7, the only Retrofit with a hand-built Moshi.
     */
    private lateinit var provideUserApiRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 20, the source of UpdateVersionApi.
     */
    private lateinit var provideRemoteConfigApiRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 14, the source of DraviTraApi.
     */
    private lateinit var provideAbtTokenApiRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 15, shared by the movements and transaction-data services.
     */
    private lateinit var provideProcessorApiRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 16, the source of LineBranchApi, and the only okHttpClient-based Retrofit with
     * ApiCallAdapterFactory.
     */
    private lateinit var provideLineBranchRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 13; every consumer shares one SubeDigitalDataRepository.
     */
    internal lateinit var subeDigitalDataRepositoryProvider: Provider<SubeDigitalDataRepository>

    /**
     * Root id 22.
     */
    internal lateinit var providesTripPaymentRepositoryProvider: Provider<TripPaymentRepository>

    /**
     * Root id 1, the EncryptedUserPrefs passed to most user-facing objects.
     */
    internal lateinit var userInfoProvider: Provider<EncryptedUserPrefs>

    /**
     * Root id 9, whose client is built without okHttpClient().
     */
    private lateinit var provideUserLoginApiRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 2, read only when the application is injected.
     */
    private lateinit var provideDbProvider: Provider<SubeDataBase>

    /**
     * Root id 3.
     */
    internal lateinit var providesUiUtilsProvider: Provider<SnackbarHelper>

    /**
     * Root id 5.
     */
    internal lateinit var providesNotificationsProvider: Provider<Notifications>

    /**
     * Root id 0.
     */
    internal lateinit var providesSystemUtilsProvider: Provider<SystemUtils>

    /**
     * Root id 12, for PaymentApi.
     */
    private lateinit var provideMobileExchangeApiRetrofitProvider: Provider<Retrofit>
    /**
     * Root id 10, for AuthApi.
     */
    private lateinit var provideCargaSubeAuthApiRetrofitProvider: Provider<Retrofit>

    /**
     * A function placed between field declarations. It runs only when called, so its position has
     * no effect on initialization.
     */
    fun cargaSubeAuthApiClientCargaSubeAuthApiService(): AuthApi =
        provideCargaSubeAuthApiRetrofitProvider.get().create(AuthApi::class.java)

    /**
     * Root id 17.
     */
    private lateinit var provideApiSbSocialBenefitsRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 18.
     */
    internal lateinit var subeUserInfoProvider: Provider<SubeUserInfo>

    /**
     * Root id 19, for SubeApi.
     */
    private lateinit var provideApiPhysicalSubeRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 24, the Gson-based Retrofit.
     */
    private lateinit var provideApiIntegrationPointsRetrofitProvider: Provider<Retrofit>

    /**
     * Root id 21, typed NfcSession.
     */
    internal lateinit var digitalSubeUtilsProvider: Provider<NfcSession>
    /**
     * Root id 23, FirebaseRemoteModule; distinct from firebaseModuleProvider.
     */
    internal lateinit var firebaseModuleProvider2: Provider<FirebaseRemoteModule>
    /**
     * Root id 11, FirebaseDatabaseHolder.
     */
    internal lateinit var firebaseModuleProvider: Provider<FirebaseDatabaseHolder>

    /**
     * Assigned before the init block on purpose. Initializers and init blocks run in declaration
     * order, so moving this below the init block would hand an unset reference to every
     * SwitchingProvider created in initialize.
     */
    private val singletonCImpl: SingletonCImpl = this

    init {
      initialize(applicationContextModule)
    }

    /**
     * Builds a new TokenStore over a new AppDatabase per call; TokenStore is never cached in this
     * component.
     */
    internal fun appInfo(): TokenStore =
        TokenStore(appSharedPreferencesManager())

    private fun appSharedPreferencesManager(): AppDatabase =
        AppDatabase(Preconditions.checkNotNullFromProvides(applicationContextModule.applicationContext))

    @Suppress("LongMethod")
    private fun initialize(applicationContextModule: ApplicationContextModule) {
      // Each binding is wrapped in DoubleCheck, so the first get() builds the value and later
      // calls return that same instance for the life of this component. The id tells the
      // SwitchingProvider which binding to build.
      this.providesSystemUtilsProvider = DoubleCheck.provider(SwitchingProvider<SystemUtils>(singletonCImpl, 0))
      this.userInfoProvider = DoubleCheck.provider(SwitchingProvider<EncryptedUserPrefs>(singletonCImpl, 1))
      this.provideDbProvider = DoubleCheck.provider(SwitchingProvider<SubeDataBase>(singletonCImpl, 2))
      this.providesUiUtilsProvider = DoubleCheck.provider(SwitchingProvider<SnackbarHelper>(singletonCImpl, 3))
      this.provideNfcUtilsProvider = DoubleCheck.provider(SwitchingProvider<NfcUtils>(singletonCImpl, 4))
      this.providesNotificationsProvider = DoubleCheck.provider(SwitchingProvider<Notifications>(singletonCImpl, 5))
      this.provideLyraManagerProvider = DoubleCheck.provider(SwitchingProvider<AppContextHolder>(singletonCImpl, 6))
      // Ids 9, 8 and 7 form a chain at first use: Retrofit 7 calls okHttpClient(), which asks for
      // interceptor 8, which needs UserLoginApi from Retrofit 9.
      this.provideUserLoginApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 9))
      this.unauthorizedInterceptorProvider = DoubleCheck.provider(SwitchingProvider<TokenRefreshInterceptor>(singletonCImpl, 8))
      this.provideUserApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 7))
      this.provideAbtTokenApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 14))
      this.provideProcessorApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 15))
      this.provideLineBranchRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 16))
      // Id 13's first get() reaches several Retrofit instances through the helpers it calls; see
      // branch 13 below.
      this.subeDigitalDataRepositoryProvider = DoubleCheck.provider(SwitchingProvider<SubeDigitalDataRepository>(singletonCImpl, 13))
      this.provideRemoteConfigApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 20))
      this.providesTripPaymentRepositoryProvider = DoubleCheck.provider(SwitchingProvider<TripPaymentRepository>(singletonCImpl, 22))
      this.provideMobileExchangeApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 12))
      this.provideCargaSubeAuthApiRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 10))
      this.provideApiSbSocialBenefitsRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 17))
      this.subeUserInfoProvider = DoubleCheck.provider(SwitchingProvider<SubeUserInfo>(singletonCImpl, 18))
      this.provideApiPhysicalSubeRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 19))
      this.digitalSubeUtilsProvider = DoubleCheck.provider(SwitchingProvider<NfcSession>(singletonCImpl, 21))
      this.firebaseModuleProvider2 = DoubleCheck.provider(SwitchingProvider<FirebaseRemoteModule>(singletonCImpl, 23))
      this.firebaseModuleProvider = DoubleCheck.provider(SwitchingProvider<FirebaseDatabaseHolder>(singletonCImpl, 11))
      this.provideApiIntegrationPointsRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 24))
    }

    /**
     * Both values come from scoped providers, so the application holds the same EncryptedUserPrefs
     * and SubeDataBase that every other consumer gets.
     */
    private fun injectSubeApp2(instance: SubeApp): SubeApp {
      SubeApp_MembersInjector.injectUserUserInfo(instance,
          userInfoProvider.get())
      SubeApp_MembersInjector.injectDataBase(instance, provideDbProvider.get())
      return instance
    }

    /**
     * Returns an empty set, so no value is bound for this Hilt option.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean> =
        setOf<Boolean>()

    public override
        fun injectConnectivityReceiver(connectivityReceiver: ConnectivityReceiver): Unit {
      injectConnectivityReceiver2(connectivityReceiver)
    }

    private fun injectConnectivityReceiver2(instance: ConnectivityReceiver): ConnectivityReceiver {
      // The receiver gets the shared SystemUtils.
      instance.systemUtils = providesSystemUtilsProvider.get()
      return instance
    }

    /**
     * Builds a new OkHttpClient on each call. Each DoubleCheck Retrofit provider calls it once, so
     * those Retrofit instances get separate clients that share the scoped TokenRefreshInterceptor
     * and EncryptedUserPrefs.
     */
    internal fun okHttpClient(): OkHttpClient {
      val builder: OkHttpClient.Builder = HttpClientFactory.createBuilder()
      // On the first call, this get() also builds the login Retrofit (id 9) and its UserLoginApi.
      val refreshInterceptor: TokenRefreshInterceptor = unauthorizedInterceptorProvider.get()
      val userInfo = userInfoProvider.get()
      // Configured but never added to the client.
      val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
      }
      // A new AuthHeaderInterceptor per client, over the shared user prefs.
      val authInterceptor: AuthHeaderInterceptor = AuthHeaderInterceptor(userInfo)
      // Added first, so it is the outer interceptor. It sees each request before
      // AuthHeaderInterceptor and each response after it, and anything it sends on through the
      // chain passes AuthHeaderInterceptor again.
      builder.addInterceptor(refreshInterceptor)
      builder.addInterceptor(authInterceptor)
      return builder.build()
    }

    override fun injectSubeApp(app: SubeApp) {
        injectSubeApp2(app)
    }

    /**
     * Built with this component's private userRepository(), the same shape as ViewModelCImpl's but
     * a separate instance on each call.
     */
    internal fun deviceTokenUseCase(): CloudTokenSyncer =
        CloudTokenSyncer(appInfo(), userRepository())

    private fun lineBranchAnnotationLineBranchService(): LineBranchApi =
        provideLineBranchRetrofitProvider.get().create(LineBranchApi::class.java)

    /**
     * Builds a new data source per call over LineBranchApi from Retrofit 16.
     */
    private fun lineBranchDataSource(): LineBranchDataSource =
        LineBranchDataSource(lineBranchAnnotationLineBranchService())

    internal fun linesRepository(): LineBranchRepository =
        LineBranchRepository(lineBranchDataSource())

    private fun movementsDataSource(): MovementsService =
        MovementsService(processorApiClientAnnotationMovementsApiService())

    /**
     * MovementRepository2 pairs the movements data source with its own new LineBranchRepository.
     */
    internal fun movementsRepository(): MovementRepository2 =
        MovementRepository2(movementsDataSource(), linesRepository())

    /**
     * This service and the transaction-data service both come from Retrofit 15.
     */
    private fun processorApiClientAnnotationMovementsApiService(): MovementsApi =
        provideProcessorApiRetrofitProvider.get().create(MovementsApi::class.java)

    private fun processorApiClientAnnotationTransactionDataApiService(): TransactionDataApi =
        provideProcessorApiRetrofitProvider.get().create(TransactionDataApi::class.java)

    /**
     * Rebuilt on every call with a new UserDatabase. transactionRepository(), NfcSession,
     * SubeDigitalDataRepository and the trip payment settings each hold their own storage object.
     */
    internal fun subeDigitalUserInfo(): SubeDigitalDataStorage =
        SubeDigitalDataStorage(Preconditions.checkNotNullFromProvides(applicationContextModule.applicationContext),
        userSharedPreferencesManager())

    private fun transactionDataSource(): TransactionDataSource =
        TransactionDataSource(processorApiClientAnnotationTransactionDataApiService())

    /**
     * Positional arguments: new storage, then the transaction data source on Retrofit 15.
     */
    internal fun transactionRepository(): PendingTransactionRepository =
        PendingTransactionRepository(subeDigitalUserInfo(), transactionDataSource())

    /**
     * DraviTraApi comes from Retrofit 14, whose converter list starts with
     * ErrorBodyConverterFactory.
     */
    private fun draviTraApiClientDraviTraApiService(): DraviTraApi =
        provideAbtTokenApiRetrofitProvider.get().create(DraviTraApi::class.java)

    /**
     * TripTokenRepository is dravitra.DraviTraRepository, while SubeDigitalDataRepository is
     * draviTra.DraviTraRepository. They share a simple name, and their packages differ only in
     * letter case, so the aliases must stay as written.
     */
    private fun tripDraviTraApiDataSource(): TripTokenRepository =
        TripTokenRepository(draviTraApiClientDraviTraApiService())

    private fun userApiDataSource(): UserApiClient =
        UserApiClient(appInfo(), userApiClientUserApiService())

    private fun userLoginApiDataSource(): UserLoginApiDataSource =
        UserLoginApiDataSource(userLoginApiClientUserLoginApiService())

    /**
     * Positional arguments: the shared user prefs, then new user and login data sources.
     */
    private fun userRepository(): UserRepository = UserRepository(userInfoProvider.get(),
        userApiDataSource(), userLoginApiDataSource())

    private fun userSharedPreferencesManager(): UserDatabase =
        UserDatabase(Preconditions.checkNotNullFromProvides(applicationContextModule.applicationContext))

    /**
     * Each service getter calls create() on the cached Retrofit every time it is used.
     */
    internal fun remoteConfigApiClientRemoteConfigApiService(): UpdateVersionApi =
        provideRemoteConfigApiRetrofitProvider.get().create(UpdateVersionApi::class.java)

    internal fun userApiClientUserApiService(): UserApi =
        provideUserApiRetrofitProvider.get().create(UserApi::class.java)

    internal fun userLoginApiClientUserLoginApiService(): UserLoginApi =
        provideUserLoginApiRetrofitProvider.get().create(UserLoginApi::class.java)

    internal fun mobileExchangeApiClientMobileExchangeService(): PaymentApi =
        provideMobileExchangeApiRetrofitProvider.get().create(PaymentApi::class.java)

    internal fun physicalSubeApiClientPhysicalSubeApiService(): SubeApi =
        provideApiPhysicalSubeRetrofitProvider.get().create(SubeApi::class.java)

    internal fun sbSocialBenefitsApiClientSbSocialBenefitsApiService(): SbSocialBenefitsApi =
        provideApiSbSocialBenefitsRetrofitProvider.get().create(SbSocialBenefitsApi::class.java)

    internal fun subeApiIntegrationPointsApiModuleClientSubeApiIntegrationPointsService():
        SubeApiIntegrationPointsService =
        provideApiIntegrationPointsRetrofitProvider.get().create(SubeApiIntegrationPointsService::class.java)

    /**
     * Each call returns a new ServiceCBuilder bound to this component.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    /**
     * Each call returns a new ActivityRetainedCBuilder bound to this component.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * Nested in SingletonCImpl, so it may call the component's private helpers. Every instance
     * sits behind a DoubleCheck, so each branch runs at most once per component.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: SingletonCImpl,
        private val id: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                // Example: the first providesSystemUtilsProvider.get() arrives with id 0 and calls
                // Modules_ProvidesSystemUtilsFactory. DoubleCheck stores the result, so
                // ConnectivityReceiver, fragments and services all receive that one SystemUtils.
                0 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    Modules_ProvidesSystemUtilsFactory.providesSystemUtils(context) as T
                }
                // One EncryptedUserPrefs for the whole root component.
                1 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    EncryptedUserPrefs(context) as T
                }
                // SubeDataBase from Modules_ProvideDbFactory; only injectSubeApp2 reads it.
                2 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    Modules_ProvideDbFactory.provideDb(context) as T
                }
                3 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    Modules_ProvidesUiUtilsFactory.providesUiUtils(context) as T
                }
                4 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    NfcUtils(context) as T
                }
                5 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    Modules_ProvidesNotificationsFactory.providesNotifications(context) as T
                }
                6 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    AppContextHolder(context) as T
                }
                // Only this Retrofit uses a hand-built Moshi; all others take
                // MoshiProvider.provideMoshi().
                7 -> {
                    // On first use, this call pulls interceptor 8 and, through it, Retrofit 9.
                    val client = singletonCImpl.okHttpClient()
                    val moshiBuilder = Moshi.Builder()
                    moshiBuilder.add(UserData.Adapter())
                    moshiBuilder.add(UserAdditionalData.Adapter())
                    val jsonAdapterFactory = KotlinJsonAdapterFactory()
                    // Added after the UserData and UserAdditionalData adapters, so those two
                    // win for their own types, and ahead of Moshi's built-in adapters, which
                    // Moshi always asks last.
                    moshiBuilder.add(jsonAdapterFactory)
                    val moshi = moshiBuilder.build()
                    val retrofitBuilder = Retrofit.Builder()
                    // Uses the same base URL as id 9; the two differ in client and Moshi setup.
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/user-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    // With no other converter factory, Moshi's converter handles every body type
                    // on this Retrofit.
                    retrofitBuilder.addConverterFactory(converterFactory)
                    // The client from okHttpClient() serves as the call factory, so its
                    // interceptors apply to every call this Retrofit makes.
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Needs UserLoginApi from Retrofit 9. That Retrofit must not use okHttpClient(),
                // because doing so would ask for this interceptor again while it is still being
                // built.
                8 -> TokenRefreshInterceptor(
                    singletonCImpl.userInfoProvider.get(),
                    singletonCImpl.userLoginApiClientUserLoginApiService()
                ) as T
                // Uses a plain client from HttpClientFactory, without the refresh and auth
                // interceptors, which keeps id 8 from depending on itself.
                9 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val clientBuilder = HttpClientFactory.createBuilder()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/user-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(clientBuilder.build())
                    retrofitBuilder.build() as T
                }
                // Auth API Retrofit on a client from okHttpClient().
                10 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/carga-card-auth-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Mobile-exchange Retrofit on a client from okHttpClient().
                12 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/mobile-exchange-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Pulls five unscoped helpers and the scoped SystemUtils. Those helpers reach
                // Retrofit 14, 15 and 16 and, through deviceTokenUseCase(), Retrofit 7 and 9, so
                // this repository's first get() can build several Retrofit instances.
                13 -> {
                    val draviTraApiDataSource = singletonCImpl.tripDraviTraApiDataSource()
                    val subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
                    val transactionRepository = singletonCImpl.transactionRepository()
                    val movementsRepository = singletonCImpl.movementsRepository()
                    val deviceTokenUseCase = singletonCImpl.deviceTokenUseCase()
                    val systemUtils = singletonCImpl.providesSystemUtilsProvider.get()
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    SubeDigitalDataRepository(
                        draviTraApiDataSource,
                        subeDigitalUserInfo,
                        transactionRepository,
                        movementsRepository,
                        deviceTokenUseCase,
                        systemUtils,
                        context
                    ) as T
                }
                // ErrorBodyConverterFactory is added before Moshi, so Retrofit asks it first for
                // each type and falls back to Moshi only when it declines.
                14 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/abt-token/")
                    val errorBodyConverterFactory = ErrorBodyConverterFactory()
                    retrofitBuilder.addConverterFactory(errorBodyConverterFactory)
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Same converter order as id 14, on its own okHttpClient() client.
                15 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/abt-processor/")
                    val errorBodyConverterFactory = ErrorBodyConverterFactory()
                    retrofitBuilder.addConverterFactory(errorBodyConverterFactory)
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                16 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/sgp-data/")
                    val errorBodyConverterFactory = ErrorBodyConverterFactory()
                    retrofitBuilder.addConverterFactory(errorBodyConverterFactory)
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    // Only this Retrofit and id 24 add ApiCallAdapterFactory, so only services
                    // created from those two get its call adapter.
                    val callAdapterFactory = ApiCallAdapterFactory()
                    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Social benefits Retrofit with Moshi as its only converter.
                17 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/sb-social-benefits-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // SubeUserInfo is scoped, but the UserDatabase inside it is new, separate from
                // those that other helpers build.
                18 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    val userSharedPreferencesManager = singletonCImpl.userSharedPreferencesManager()
                    SubeUserInfo(context, userSharedPreferencesManager) as T
                }
                // Physical card Retrofit with Moshi as its only converter.
                19 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/physical-card-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // The only Gson-based Retrofit; setLenient relaxes Gson's JSON parsing rules for
                // everything this Retrofit reads.
                24 -> {
                    val gsonBuilder = GsonBuilder()
                    gsonBuilder.setLenient()
                    val gson = gsonBuilder.create()
                    // The client comes straight from HttpClientFactory, not okHttpClient(), so the
                    // refresh and auth interceptors are absent.
                    val clientBuilder = HttpClientFactory.createBuilder()
                    // Configured but never added to the client
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    clientBuilder.addInterceptor(HttpLoggingInterceptor())
                    val client = clientBuilder.build()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://cards.transit-provider.example/")
                    val errorBodyConverterFactory = ErrorBodyConverterFactory()
                    // ErrorBodyConverterFactory again precedes the general converter, which here
                    // is Gson.
                    retrofitBuilder.addConverterFactory(errorBodyConverterFactory)
                    val converterFactory = GsonConverterFactory.create(gson)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    val callAdapterFactory = ApiCallAdapterFactory()
                    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // Remote config Retrofit, read through UpdateVersionApi.
                20 -> {
                    val moshi = MoshiProvider.provideMoshi()
                    val client = singletonCImpl.okHttpClient()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://api.transit-provider.example/remote-config-api/")
                    val converterFactory = MoshiConverterFactory.create(moshi)
                    retrofitBuilder.addConverterFactory(converterFactory)
                    retrofitBuilder.callFactory(client)
                    retrofitBuilder.build() as T
                }
                // NfcSession takes the scoped NfcUtils but a new SubeDigitalDataStorage.
                21 -> {
                    val nfcUtils = singletonCImpl.provideNfcUtilsProvider.get()
                    val subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
                    NfcSession(nfcUtils, subeDigitalUserInfo) as T
                }
                // One TripPaymentRepository, shared by TripPaymentViewModel, MainViewModel and the
                // trip payment UI dispatcher.
                22 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    TripPaymentRepository(context) as T
                }
                23 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    FirebaseRemoteModule(context) as T
                }
                // Listed last even though its id is 11. The when matches by value, so position
                // does not matter.
                11 -> {
                    val context = singletonCImpl.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    FirebaseDatabaseHolder(context) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
  }
}

/** The application context that the Hilt module holds. */
internal val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
