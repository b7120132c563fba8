package com.quadero.app

import login.AccountValidationUseCase
import appupdate.ForceUpdateViewModel
import app.updateversion.UpdateVersionAppRepository
import app.auth.AuthModule
import balance.BalanceCheckCommandUseCase
import benefitsapi.SbSocialBenefitsApiDataSource
import login2.SecurityLibLogin
import app.cards.CachedCardsLoader
import cards.SubeCardsUseCase
import app.cardtoken.CreateTokenViewModel
import checks.ProvisionChecks
import cloudmessage.SubeDigitalCloudMessageRepository
import cloudnotification.SelbeRenDigitalByCloudNotification
import collect.ConstantMaps
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.benefits.domain.SocialBenefitsUseCase
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.main_menu.data.MainMessageRepository
import com.quadero.app.main_menu.data.RemoteConfigSubeAppConfigurationDataSource
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.settings.maincardselection.domain.MainCardSelectionDataUserCase
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesUseCase
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.mysube.data.MovementRepository
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.SocialBenefitsRepository
import dependantstep.NextAppDependantStepViewModel
import deviceaccess.OnAnotherDeviceNoAccessViewModel
import app.dni.DniValidationUseCase
import integrationpoints.SubeApiIntegrationPointsApiDataSource
import app.lastuse.LastUseCommand
import app.lastuse2.LastUseHandler
import app.login.UserLoginManager
import app.seldadex.MapPointViewModel
import mobileexchange.MobileExchangeApiDataSource
import app.movements4.ListTripsViewModel
import nextstep.UserStatusViewModel
import passwordrecovery.PasswordRecoveryViewModel
import app.payment.PaymentMethodsViewModel
import app.paymentcards.PaymentCardSync
import sube.card.SubeRepository
import complaint.points.ComplaintPointsRepository
import app.recharges.RechargesViewModel
import rechargesprocessing.RechargesProcessingViewModel
import app.recovery.RecoverPasswordUseCase
import card.registration.CardRegistrationStatusRepository
import app.selfie.SelfieValidator
import app.selfie.UploadContext
import app.selfie2.SelfieViewModel
import selfie.SelfiePendingResultViewModel
import app.signup.viewmodel.SignUpViewModel
import app.statusui.TripPaymentViewModel
import subepay.SubePayRepository
import tripstatus.DraviTraStatusViewModel
import app.updateversion.UpdateVersionRepository
import app.user2.UserApiClient
import userlogin.UserLoginApiDataSource
import app.storage2.UserDatabase

/**
 * Holds the app-wide component. The view-model scope is nested inside it and reaches app-wide
 * objects only through singletonCImpl.
 */
class DaggerSubeApp_HiltComponents_SingletonC {

    /**
     * Every private builder below creates a new object on each call. Only values read through a
     * singletonCImpl provider's get() can be shared, so two calls to userRepository() give two
     * separate repositories, each with its own API clients.
     */
    class ViewModelCImpl : SubeApp_HiltComponents.ViewModelC {
      /**
       * This is the source of the application context, the API services and the shared providers.
       * Every builder in this class depends on it.
       */
      private val singletonCImpl: SingletonCImpl

      /**
       * Returns a CachedCardsLoader built with no constructor arguments.
       */
      private fun localSubeCardsUseCase(): CachedCardsLoader {
        subePayRepository()
        return CachedCardsLoader()
      }

      private fun mainCardSelectionDataUserCase(): MainCardSelectionDataUserCase =
          MainCardSelectionDataUserCase(physicalSelbeRenRepository())

      private fun mainMessageRepository(): MainMessageRepository =
          MainMessageRepository(dataSource = RemoteConfigSubeAppConfigurationDataSource())

      private fun subePayRepository(): SubePayRepository =
          SubePayRepository(mobileExchangeApiDataSource())

      private fun subeCardsUseCase(): SubeCardsUseCase =
          SubeCardsUseCase(subePayRepository())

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

      private fun userPreferencesUseCase(): UserPreferencesUseCase =
          UserPreferencesUseCase(
        physicalSelbeRenRepository(),
        singletonCImpl.subeUserInfoProvider.get()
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

      private fun selbeRenDigitalByCloudNotification(): SelbeRenDigitalByCloudNotification =
          SelbeRenDigitalByCloudNotification(subeDigitalDataRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      private fun subeDigitalCloudMessageRepository(): SubeDigitalCloudMessageRepository =
          SubeDigitalCloudMessageRepository(cloudSelbeRenNotification =
              selbeRenDigitalByCloudNotification(), subeDigitalRepository =
              singletonCImpl.subeDigitalDataRepositoryProvider.get())

      private fun pointRepository(): ComplaintPointsRepository =
          ComplaintPointsRepository(integrationPointsRepository =
              subeApiIntegrationPointsApiDataSource(),
          subeApiRepository = physicalSubeApiDataSource())

      private fun subeApiIntegrationPointsApiDataSource(): SubeApiIntegrationPointsApiDataSource =
          SubeApiIntegrationPointsApiDataSource(
        singletonCImpl.subeApiIntegrationPointsApiModuleClientSubeApiIntegrationPointsService()
      )

      /**
       * Unlike SubeRepository, this takes the physical Sube API service directly, without
       * appInfo().
       */
      private fun movementRepository(): MovementRepository = MovementRepository(
        singletonCImpl.physicalSubeApiClientPhysicalSubeApiService()
      )

      private fun paymentCardsUseCase(): PaymentCardSync = PaymentCardSync(subePayRepository =
          subePayRepository())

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

      private fun updateVersionAppRepository(): UpdateVersionAppRepository =
          UpdateVersionAppRepository(updateApiDataSource(), appInfo2())

      private fun updateApiDataSource(): UpdateVersionRepository =
          UpdateVersionRepository(singletonCImpl.remoteConfigApiClientRemoteConfigApiService())

      private fun userRepository(): UserRepository = UserRepository(
        singletonCImpl.userInfoProvider.get(),
        userApiDataSource(),
        userLoginApiDataSource()
      )

      private fun userApiDataSource(): UserApiClient = UserApiClient(
        appInfo(),
        singletonCImpl.userApiClientUserApiService()
      )

      private fun userLoginApiDataSource(): UserLoginApiDataSource =
          UserLoginApiDataSource(singletonCImpl.userLoginApiClientUserLoginApiService())

      private fun validateDniUseCase(): DniValidationUseCase = DniValidationUseCase(userRepository
          = userRepository())

      private fun uploadSelfieUseCase(): UploadContext = UploadContext(apiRepo =
          firebaseStorageUploader(), userRepo = userRepository(), userInfo =
          singletonCImpl.userInfoProvider.get())

      private fun validateRenaperSelfieUseCase(): SelfieValidator = SelfieValidator(userRepository
          = userRepository())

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
       * The firebase module is read from a singleton provider and so may be shared. The user info
       * is obtained through aldaDorPlatformAccessUserInfo().
       */
      private fun paymentMethodRepository(): PaymentMethodsViewModel {
        val context = singletonCImpl.applicationContextModule.applicationContext
        ProvisionChecks.checkNotNull(context)
        val firebase = singletonCImpl.firebaseModuleProvider.get()
        val userInfo = aldaDorPlatformAccessUserInfo()
        return PaymentMethodsViewModel(context, firebase, userInfo)
      }

      private fun recoverPasswordUseCase(): RecoverPasswordUseCase = RecoverPasswordUseCase(
        userRepository()
      )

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

      /**
       * The inject* helpers below all follow one pattern. Each one sets
       * clearTokensAndNavigateToLoginUseCase on a view model that is already constructed, then
       * returns that same instance. A view model added to this scope with the same property needs
       * a matching helper, or the property is left as its constructor set it.
       */
      private fun injectFirstViewModel(instance: ForceUpdateViewModel): ForceUpdateViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectHistoryViewModel(instance: HistoryViewModel): HistoryViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectLastUseProcessingViewModel(instance: LastUseCommand): LastUseCommand {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectListTripsViewModel(instance: ListTripsViewModel): ListTripsViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectMainCarSelectionViewModel(instance: MainCarSelectionViewModel):
          MainCarSelectionViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectMainMenuViewModel(instance: MainMenuViewModel): MainMenuViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      /**
       * MainViewModel is not imported, so the name resolves within package com.quadero.app.
       */
      private fun injectMainViewModel(instance: MainViewModel): MainViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectMainViewModel2(instance: TripPaymentViewModel): TripPaymentViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectMySubeViewModel(instance: MySubeViewModel): MySubeViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectNextAppDependantStepViewModel(instance: NextAppDependantStepViewModel):
          NextAppDependantStepViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectNextCommonStepViewModel(instance: UserStatusViewModel): UserStatusViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectNextSubeStepViewModel(instance: NextSubeStepViewModel):
          NextSubeStepViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectNssaPasswordRecoveryViewModel(instance: NssaPasswordRecoveryViewModel):
          NssaPasswordRecoveryViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectOnAnotherDeviceNoAccessViewModel(instance: OnAnotherDeviceNoAccessViewModel):
          OnAnotherDeviceNoAccessViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectOwnerDniViewModel(instance: CreateTokenViewModel): CreateTokenViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectPasswordRecoveryViewModel(instance: PasswordRecoveryViewModel):
          PasswordRecoveryViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectPasswordsManagementViewModel(instance: PasswordsManagementViewModel):
          PasswordsManagementViewModel {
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

      private fun injectSelfiePendingResultViewModel(instance: SelfiePendingResultViewModel):
          SelfiePendingResultViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectSelfieProcessingViewModel(instance: SelfieViewModel): SelfieViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectSignUpFormViewModel(instance: SignUpViewModel): SignUpViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectSubeMapsViewModel(instance: MapPointViewModel): MapPointViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectSubePasswordRecoveryViewModel(instance: SubePasswordRecoveryViewModel):
          SubePasswordRecoveryViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectDraviTraStatusViewModel(instance: DraviTraStatusViewModel):
          DraviTraStatusViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectUserPreferencesViewModel(instance: UserPreferencesViewModel):
          UserPreferencesViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      private fun injectUserProfileViewModel(instance: UserProfileViewModel): UserProfileViewModel {
        instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()
        return instance
      }

      /**
       * No view model in this scope uses assisted injection, so the map is the shared empty
       * constant. A lookup for any class finds no entry.
       */
      override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ConstantMaps.EMPTY
    }
}
