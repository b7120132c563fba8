package com.quadero.app

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.internal.Preconditions
import dagger.internal.Provider
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.app.common.data.AppInfo
import com.quadero.app.history.domain.GetActivitiesUseCase
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.main_menu.domain.GetDigitalSelbeRenFullStatusUseCase
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.app.settings.userprofile.UserProfileViewModel
import com.quadero.app.util.CheckShownTutorialUseCase
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.digitalsube.domain.GetRequiredDigitalSubeDataStepUseCase
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.domain.GetRequiredSubeStepDataUseCase
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import accountvalidation.AccountValidationViewModel
import appupdate.ClearTokensViewModel
import appupdate.ForceUpdateViewModel
import auth.CargaSubeAuthRepository
import authapi.CargaSubeAuthApiDataSource
import balance.BalanceCheckCommand
import app.aldador.SubeDataViewModel
import buychargeaccess.AldaDorPlatformsAccessViewModel
import buychargeuser.AldaDorPlatformAccessUserInfo
import app.cardtoken.CreateTokenViewModel
import lannovex.DigitalPreferencesViewModel
import digitalflow.GetUpdatableDigitalSubeStatusFlowUseCase
import cytevo.ContinuouslyCheckDigitalSubeUseCase
import cytevo.GetCardNumberUseCase
import cytevo.GetCardStatusUseCase
import app.dni.navigation.DniValidationViewModel
import login.group.GroupLoginViewModel
import app.lastuse.LastUseCommand
import login3.LoginFormViewModel
import app.seldadex.MapPointViewModel
import movements.GetLinesAndBranchesUseCase
import movements.GetMovementsUseCase
import nextapp.NextAppDependantStepViewModel
import nextappstep.GetNextPendingAppDependantSetupStepUseCase
import nextstep.UserStatusViewModel
import ondevice.OnAnotherDeviceNoAccessViewModel
import passwordrecovery.PasswordRecoveryViewModel
import app.payment2.PaymentCardsViewModel
import prefs.AppSharedPreferencesManager
import recharges.RechargesProcessingViewModel
import selfiecapture.SelfieViewModel
import selfie.SelfiePendingResultViewModel
import selfiestatus.CheckSelfieStatusUseCase
import session.CheckPremainPendingActionsUseCase
import session.ClearTokensAndNavigateToLoginUseCase
import session.ClearTokensUseCase
import app.signup.viewmodel.SignUpViewModel
import signupdomain.ClearTokensAndSignUpUseCase
import app.statusui.TripPaymentViewModel
import storageupload.FirebaseStorageUploader
import app.selberen.viewmodel.SelbeRenViewModel
import app.sube.ui.SubeViewModel
import terms.AppTermsAndConditionsAccessViewModel
import app.user.UserViewModel
import app.movements4.ListTripsViewModel
import tripstatus.DraviTraStatusViewModel
import usergroup.UserGroupUpdater
import userstatus.GetUserStatusNavigationTargetUseCase
import utils.AppUtils

/**
 * Holds the component implementations; only the view-model-level one, ViewModelCImpl, appears
 * here.
 */
class DaggerSubeApp_HiltComponents_SingletonC {
    /**
     * View-model-scoped component. Hilt creates one per view model instance, from that view
     * model's SavedStateHandle and ViewModelLifecycle. It reaches application-wide bindings
     * through singletonCImpl and activity-retained ones through activityRetainedCImpl. It keeps no
     * object other than the Provider fields below.
     */
    class ViewModelCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : SubeApp_HiltComponents.ViewModelC() {
        /**
         * Self-reference handed to every SwitchingProvider, so a provider's get() can call back
         * into this component's factory and inject methods.
         */
        private val viewModelCImpl: ViewModelCImpl = this

        /**
         * Every Provider field is lateinit and is assigned only in initialize or initialize2.
         * Reading one before both have run throws UninitializedPropertyAccessException.
         */
        private lateinit var aboutUsViewModelProvider: Provider<AboutUsViewModel>

        private lateinit var accountValidationViewModelProvider:
            Provider<AccountValidationViewModel>

        private lateinit var addUserToGroupViewModelProvider: Provider<GroupLoginViewModel>

        private lateinit var
            appTermsAndConditionsAccessViewModelProvider:
            Provider<AppTermsAndConditionsAccessViewModel>

        private lateinit var
            appTermsAndConditionsProcessingViewModelProvider:
            Provider<UserViewModel>

        private lateinit var balanceCheckProcessingViewModelProvider: Provider<BalanceCheckCommand>

        private lateinit var aldaDorPlatformsViewModelProvider:
            Provider<AldaDorPlatformsAccessViewModel>

        private lateinit var aldaDorPlatformsViewModelProvider2: Provider<SelbeRenViewModel>

        private lateinit var aldaDorSuccessViewModelProvider: Provider<SubeDataViewModel>

        private lateinit var checkAvailablePaymentCardsViewModelProvider:
            Provider<PaymentCardsViewModel>

        private lateinit var deleteCardViewModelProvider: Provider<DeleteCardViewModel>

        private lateinit var digitalPreferencesViewModelProvider: Provider<DigitalPreferencesViewModel>

        private lateinit var digitalSubeAccountViewModelProvider:
            Provider<DigitalSubeAccountViewModel>

        private lateinit var dniQrCodeProcessingViewModelProvider: Provider<DniValidationViewModel>

        private lateinit var firstViewModelProvider: Provider<ForceUpdateViewModel>

        private lateinit var historyViewModelProvider: Provider<HistoryViewModel>

        private lateinit var lastUseProcessingViewModelProvider: Provider<LastUseCommand>

        private lateinit var listTripsViewModelProvider: Provider<ListTripsViewModel>

        private lateinit var loginFormViewModelProvider: Provider<LoginFormViewModel>

        private lateinit var mainCarSelectionViewModelProvider: Provider<MainCarSelectionViewModel>

        private lateinit var mainMenuViewModelProvider: Provider<MainMenuViewModel>

        private lateinit var mainViewModelProvider: Provider<MainViewModel>

        private lateinit var mainViewModelProvider2: Provider<TripPaymentViewModel>

        private lateinit var mySubeViewModelProvider: Provider<MySubeViewModel>

        private lateinit var nextAppDependantStepViewModelProvider:
            Provider<NextAppDependantStepViewModel>

        private lateinit var nextCommonStepViewModelProvider: Provider<UserStatusViewModel>

        private lateinit var nextSubeStepViewModelProvider: Provider<NextSubeStepViewModel>

        private lateinit var nssaPasswordRecoveryViewModelProvider:
            Provider<NssaPasswordRecoveryViewModel>

        private lateinit var
            onAnotherDeviceNoAccessViewModelProvider:
            Provider<OnAnotherDeviceNoAccessViewModel>

        private lateinit var ownerDniViewModelProvider: Provider<CreateTokenViewModel>

        private lateinit var passwordRecoveryViewModelProvider: Provider<PasswordRecoveryViewModel>

        private lateinit var passwordsManagementViewModelProvider: Provider<PasswordsManagementViewModel>

        private lateinit var
            physicalSubeAccountViewModelProvider:
            Provider<PhysicalSubeAccountViewModel>

        private lateinit var pilotVerificationViewModelProvider: Provider<PilotVerificationViewModel>

        private lateinit var pilotWelcomeViewModelProvider: Provider<PilotWelcomeViewModel>

        private lateinit var premainViewModelProvider: Provider<ClearTokensViewModel>

        private lateinit var
            rechargesProcessingViewModelProvider:
            Provider<RechargesProcessingViewModel>

        private lateinit var selfiePendingResultViewModelProvider:
            Provider<SelfiePendingResultViewModel>

        private lateinit var selfieProcessingViewModelProvider: Provider<selfieprocessing.SelfieViewModel>

        private lateinit var selfieTakingViewModelProvider: Provider<SelfieViewModel>

        private lateinit var signUpFormViewModelProvider: Provider<SignUpViewModel>

        private lateinit var subeMapsViewModelProvider: Provider<MapPointViewModel>

        private lateinit var
            subePasswordRecoveryViewModelProvider:
            Provider<SubePasswordRecoveryViewModel>

        private lateinit var tripPaymentQrViewModelProvider: Provider<SubeViewModel>

        private lateinit var draviTraStatusViewModelProvider: Provider<DraviTraStatusViewModel>

        private lateinit var userPreferencesViewModelProvider: Provider<UserPreferencesViewModel>

        private lateinit var userProfileViewModelProvider: Provider<UserProfileViewModel>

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

        private fun appInfo2(): com.quadero.app.common.data.AppInfo =
            com.quadero.app.common.data.AppInfo(appSharedPreferencesManager = appSharedPreferencesManager())

        private fun appInfo3(): AppInfo = AppInfo(appSharedPreferencesManager = appSharedPreferencesManager())

        /**
         * checkNotNullFromProvides throws NullPointerException when the application context is
         * null. A missing context therefore fails here, before AppSharedPreferencesManager is
         * built.
         */
        private fun appSharedPreferencesManager(): AppSharedPreferencesManager =
            AppSharedPreferencesManager(context =
                Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))

        /**
         * Same null check as appSharedPreferencesManager. AppUtils receives the application
         * context, never an activity context.
         */
        private fun appUtils(): AppUtils =
            AppUtils(Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext))

        private fun aldaDorPlatformAccessUserInfo(): AldaDorPlatformAccessUserInfo =
            AldaDorPlatformAccessUserInfo(userInfoSharedPreferencesDataSource =
                userSharedPreferencesManager())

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

        private fun checkSelfieStatusUseCase(): CheckSelfieStatusUseCase =
            CheckSelfieStatusUseCase(userRepository = userRepository())

        private fun checkShownTutorialUseCase(): CheckShownTutorialUseCase =
            CheckShownTutorialUseCase(appInfo3())

        /**
         * Needs both the non-null application context and the user-info store from singletonCImpl.
         * Every inject method below calls this, so each view model gets its own instance.
         */
        private fun clearTokensAndNavigateToLoginUseCase():
            ClearTokensAndNavigateToLoginUseCase =
            ClearTokensAndNavigateToLoginUseCase(application =
                Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContextModule.applicationContext),
                encryptedSharedPreferences =
                singletonCImpl.userInfoProvider.get())

        private fun clearTokensAndSignUpUseCase(): ClearTokensAndSignUpUseCase =
            ClearTokensAndSignUpUseCase(userRepository = userRepository(), preferencesManager =
                singletonCImpl.userInfoProvider.get())

        private fun clearTokensUseCase(): ClearTokensUseCase =
            ClearTokensUseCase(singletonCImpl.userInfoProvider.get())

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

        private fun firebaseStorageUploader(): FirebaseStorageUploader =
            FirebaseStorageUploader(firebaseRemoteModule =
                singletonCImpl.firebaseModuleProvider2.get())

        private fun getActivitiesUseCase(): GetActivitiesUseCase =
            GetActivitiesUseCase(subePayRepository())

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
         * Mixes a singleton-held repository with sbSocialBenefitsRepository(), which this class
         * builds on every call.
         */
        private fun getDigitalSelbeRenFullStatusUseCase(): GetDigitalSelbeRenFullStatusUseCase =
            GetDigitalSelbeRenFullStatusUseCase(subeDigitalDataRepository =
                singletonCImpl.subeDigitalDataRepositoryProvider.get(), sbSocialBenefitsRepository =
                sbSocialBenefitsRepository())

        private fun getLinesAndBranchesUseCase(): GetLinesAndBranchesUseCase =
            GetLinesAndBranchesUseCase(singletonCImpl.linesRepository())

        /**
         * getCardNumberUseCase() runs inline, so every GetMovementsUseCase gets its own
         * GetCardNumberUseCase. That use case reads its data source from singletonCImpl.
         */
        private fun getMovementsUseCase(): GetMovementsUseCase =
            GetMovementsUseCase(subePayRepository =
                singletonCImpl.movementsRepository(), getCardNumberUseCase =
                getCardNumberUseCase())

        private fun getNextPendingAppDependantSetupStepUseCase():
            GetNextPendingAppDependantSetupStepUseCase =
            GetNextPendingAppDependantSetupStepUseCase(userRepository())

        private fun getRequiredDigitalSubeDataStepUseCase(): GetRequiredDigitalSubeDataStepUseCase =
            GetRequiredDigitalSubeDataStepUseCase(subeAccountRepository =
                subeAccountRepository(), subeDigitalDataRepository =
                singletonCImpl.subeDigitalDataRepositoryProvider.get())

        private fun getRequiredSubeStepDataUseCase(): GetRequiredSubeStepDataUseCase =
            GetRequiredSubeStepDataUseCase(subeAccountRepository())

        private fun getUpdatableDigitalSubeStatusFlowUseCase():
            GetUpdatableDigitalSubeStatusFlowUseCase =
            GetUpdatableDigitalSubeStatusFlowUseCase(subeDigitalDataRepository =
                singletonCImpl.subeDigitalDataRepositoryProvider.get())

        private fun getUserNamesUseCase(): GetUserNamesUseCase =
            GetUserNamesUseCase(userRepository())

        private fun getUserStatusNavigationTargetUseCase(): GetUserStatusNavigationTargetUseCase =
            GetUserStatusNavigationTargetUseCase(userRepository())

        // Each provider builds its view model through SwitchingProvider by the given index.
        private fun initialize(handle: SavedStateHandle, lifecycle: ViewModelLifecycle) {
            // Indexes 0 to 24 are set here. The number is the key SwitchingProvider switches on to
            // choose what to build, so each field's index must stay paired with the matching
            // branch and appear once. No view model is built at this point, only on the provider's
            // get().
            this.aboutUsViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 0)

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

            this.aldaDorPlatformsViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 6)

            this.aldaDorPlatformsViewModelProvider2 =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 7)

            this.aldaDorSuccessViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 8)

            this.checkAvailablePaymentCardsViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 9)

            this.deleteCardViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 10)

            this.digitalPreferencesViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 11)

            this.digitalSubeAccountViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 12)

            this.dniQrCodeProcessingViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 13)

            this.firstViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 14)

            this.historyViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 15)

            this.lastUseProcessingViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 16)

            this.listTripsViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 17)

            this.loginFormViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 18)

            this.mainCarSelectionViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 19)

            this.mainMenuViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 20)

            this.mainViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 21)

            this.mainViewModelProvider2 =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 22)

            this.mySubeViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 23)

            this.nextAppDependantStepViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 24)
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

            this.nssaPasswordRecoveryViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 27)

            this.onAnotherDeviceNoAccessViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 28)

            this.ownerDniViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 29)

            this.passwordRecoveryViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 30)

            this.passwordsManagementViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 31)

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

            this.selfieProcessingViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 38)

            this.selfieTakingViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 39)

            this.signUpFormViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 40)

            this.subeMapsViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 41)

            this.subePasswordRecoveryViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 42)

            this.tripPaymentQrViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 43)

            this.draviTraStatusViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 44)

            this.userPreferencesViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 45)

            this.userProfileViewModelProvider =
                SwitchingProvider(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 46)
        }

        /**
         * Member injection runs after the view model is constructed. It sets the property and
         * returns the same instance, so the call can wrap the construction expression. The
         * property is unset until this returns, so the view model's constructor cannot read it.
         */
        private fun injectAboutUsViewModel(instance: AboutUsViewModel): AboutUsViewModel {
            instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

            return instance
        }

        /**
         * Same post-construction property injection as injectAboutUsViewModel. Each call sets a
         * freshly built use case.
         */
        private fun injectAccountValidationViewModel(instance: AccountValidationViewModel):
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
         * Takes SelbeRenViewModel, the type of aldaDorPlatformsViewModelProvider2, not of
         * aldaDorPlatformsViewModelProvider.
         */
        private fun injectAldaDorPlatformsViewModel(instance: SelbeRenViewModel): SelbeRenViewModel {
            instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

            return instance
        }

        /**
         * Takes SubeDataViewModel, the type held by aldaDorSuccessViewModelProvider.
         */
        private fun injectAldaDorSuccessViewModel(instance: SubeDataViewModel): SubeDataViewModel {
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
        private fun injectDeleteCardViewModel(instance: DeleteCardViewModel): DeleteCardViewModel {
            instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

            return instance
        }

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

        /**
         * Takes DniValidationViewModel, the type held by dniQrCodeProcessingViewModelProvider.
         */
        private fun
            injectDniQrCodeProcessingViewModel(instance: DniValidationViewModel): DniValidationViewModel {
            instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCase()

            return instance
        }
    }
}
