package com.quadero.app

import accountvalidation.AccountValidationViewModel
import addusertogroup.AddUserToGroupViewModel
import android.content.Context
import anotherdevice.OnAnotherDeviceNoAccessViewModel
import apputils.AppUtils
import app.version.SystemUtils
import availablecards.CheckAvailablePaymentCardsViewModel
import balancecheck.RunBalanceCheckCommandUseCase
import balanceprocessing.BalanceCheckProcessingViewModel
import buychargeaccess.AldaDorPlatformsAccessViewModel
import buychargeplatforms.AldaDorPlatformsViewModel
import buychargesuccess.AldaDorSuccessViewModel
import cardstatus.GetCardNumberUseCase
import cardstatus.GetCardStatusUseCase
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.about_us.AboutUsViewModel_Factory
import com.quadero.app.common.notifications.Notifications
import com.quadero.app.history.view.HistoryViewModel_Factory
import com.quadero.app.main_menu.MainMenuViewModel_Factory
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel_Factory
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel_Factory
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel_Factory
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel_Factory
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel_Factory
import com.quadero.app.settings.userprofile.UserProfileViewModel_Factory
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel_Factory
import com.quadero.mysube.delete_card.DeleteCardViewModel_Factory
import com.quadero.mysube.main.ui.MySubeViewModel_Factory
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel_Factory
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel_Factory
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel_Factory
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import commonui.FirstViewModel
import commonui.PremainViewModel
import digitaldata.SubeDigitalDataRepository
import draviTra.TripPaymentRepository
import digitalpreferences.DigitalPreferencesViewModel
import cytevo.GetUpdatableDigitalSubeStatusFlowUseCase
import digitalsubeutils.DigitalSubeUtils
import dniqrcode.DniQrCodeProcessingViewModel
import dnivalidation.ValidateDniUseCase
import app.facedetect.FaceDetectorHelper
import lastuse.RunLastUseCommandUseCase
import lastuseprocessing.LastUseProcessingViewModel
import app.movements4.ListTripsViewModel
import login.StartLoginUseCase
import login3.LoginFormViewModel
import movements.GetLinesAndBranchesUseCase
import movements.GetMovementsUseCase
import nextappstep.NextAppDependantStepViewModel
import nextcommonstep.NextCommonStepViewModel
import nextstep.GetNextPendingAppDependantSetupStepUseCase
import nfc.NfcUtils
import ownerdni.OwnerDniViewModel
import app.recovery.RecoverPasswordUseCase
import passwordrecoveryui.PasswordRecoveryViewModel
import app.paymentcards.CardsLoader
import paymentcards.PaymentCardsUseCase
import paymentmethods.PaymentMethodRepository
import points.PointRepository
import recharges.RunRechargesCommandUseCase
import rechargesprocessing.RechargesProcessingViewModel
import app.selfie.ByteCodec
import selfie.UploadSelfieUseCase
import selfie.ValidateRenaperSelfieUseCase
import selfie.SelfiePendingResultViewModel
import selfieprocessing.SelfieProcessingViewModel
import selfiestatus.CheckSelfieStatusUseCase
import selfietaking.SelfieTakingViewModel
import session.CheckPremainPendingActionsUseCase
import session.ClearTokensUseCase
import signup.ClearTokensAndSignUpUseCase
import signupform.SignUpFormViewModel
import subecards.LocalSubeCardsUseCase
import subecards.SubeCardsUseCase
import subemaps.SubeMapsViewModel
import subepay.SubePayRepository
import systemstatus.SystemStatusViewModel
import termsaccess.AppTermsAndConditionsAccessViewModel
import termsprocessing.AppTermsAndConditionsProcessingViewModel
import app.statusui.TripPaymentViewModel
import tripstatus.DraviTraStatusViewModel
import app.updateversion.UpdateVersionAppRepository
import userinfo.UserInfo
import usergroup.AddUserToGroupAndRepeatLoginUseCase
import userstatus.GetUserStatusNavigationTargetUseCase
import validationemail.RequestAccountValidationEmailUseCase

class DaggerSubeApp_HiltComponents_SingletonC {

    /**
     * View-model-scoped component. Each view model is assembled from bindings built here and from
     * the application-wide component held in singletonCImpl. Singleton-bound repositories are
     * shared across every view model, while the objects returned by this component's own methods
     * are bound to this scope.
     */
    class ViewModelCImpl : SubeApp_HiltComponents.ViewModelC() {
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
                    0 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectAboutUsViewModel(AboutUsViewModel_Factory.newInstance(viewModelCImpl.userRepository())) as T
                    }
                    1 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val requestEmailUseCase: RequestAccountValidationEmailUseCase = viewModelCImpl.requestAccountValidationEmailUseCase()
                        return viewModelCImpl.injectAccountValidationViewModel(AccountValidationViewModel(requestEmailUseCase)) as T
                    }
                    2 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val addUserToGroupUseCase: AddUserToGroupAndRepeatLoginUseCase = viewModelCImpl.addUserToGroupAndRepeatLoginUseCase()
                        return viewModelCImpl.injectAddUserToGroupViewModel(AddUserToGroupViewModel(addUserToGroupUseCase)) as T
                    }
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
                    5 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val balanceCheckUseCase: RunBalanceCheckCommandUseCase = viewModelCImpl.runBalanceCheckCommandUseCase()
                        return viewModelCImpl.injectBalanceCheckProcessingViewModel(BalanceCheckProcessingViewModel(balanceCheckUseCase)) as T
                    }
                    6 -> {
                        // This branch has no inject call, unlike most others. The view model is
                        // returned exactly as its constructor leaves it.
                        val paymentMethodRepository: PaymentMethodRepository = this.viewModelCImpl.paymentMethodRepository()
                        return AldaDorPlatformsAccessViewModel(paymentMethodRepository) as T
                    }
                    7 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subePayRepository: SubePayRepository = viewModelCImpl.subePayRepository()
                        val subeCardsUseCase: SubeCardsUseCase = this.viewModelCImpl.subeCardsUseCase()
                        val paymentCardsUseCase: PaymentCardsUseCase = this.viewModelCImpl.paymentCardsUseCase()
                        // A new CardsLoader is created for every AldaDorPlatformsViewModel
                        // rather than taken from a component, so it is never shared between view
                        // models.
                        val cardsLoader = CardsLoader()
                        val localSubeCardsUseCase: LocalSubeCardsUseCase = this.viewModelCImpl.localSubeCardsUseCase()
                        // The provider result is cast because the provider is read through the
                        // singleton component. Every view model that reads this provider gets the
                        // same application-wide instance.
                        val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                        val physicalSelbeRenRepository: PhysicalSelbeRenRepository = this.viewModelCImpl.physicalSelbeRenRepository()
                        // Argument order must match the AldaDorPlatformsViewModel constructor.
                        // Several arguments are card sources of different kinds, so a swap that
                        // still type-checks is impossible only where the types differ.
                        return viewModelCImpl.injectAldaDorPlatformsViewModel(AldaDorPlatformsViewModel(subePayRepository, subeCardsUseCase, paymentCardsUseCase, cardsLoader, localSubeCardsUseCase,
                                subeDigitalDataRepository, physicalSelbeRenRepository)) as T
                    }
                    8 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                        return viewModelCImpl.injectAldaDorSuccessViewModel(AldaDorSuccessViewModel(subeDigitalDataRepository)) as T
                    }
                    9 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subePayRepository: SubePayRepository = viewModelCImpl.subePayRepository()
                        return viewModelCImpl.injectCheckAvailablePaymentCardsViewModel(CheckAvailablePaymentCardsViewModel(subePayRepository)) as T
                    }
                    10 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectDeleteCardViewModel(DeleteCardViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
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
                    13 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val validateDniUseCase: ValidateDniUseCase = viewModelCImpl.validateDniUseCase()
                        return viewModelCImpl.injectDniQrCodeProcessingViewModel(DniQrCodeProcessingViewModel(validateDniUseCase)) as T
                    }
                    14 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val pendingActionsUseCase: CheckPremainPendingActionsUseCase = viewModelCImpl.checkPremainPendingActionsUseCase()
                        val updateVersionAppRepository: UpdateVersionAppRepository = this.viewModelCImpl.updateVersionAppRepository()
                        return viewModelCImpl.injectFirstViewModel(FirstViewModel(pendingActionsUseCase, updateVersionAppRepository)) as T
                    }
                    15 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        // getActivitiesUseCase is called separately here and in branch 20. The two
                        // view models therefore each receive the result of their own call.
                        return viewModelCImpl.injectHistoryViewModel(HistoryViewModel_Factory.newInstance(viewModelCImpl.getActivitiesUseCase(),
                                this.viewModelCImpl.subePayRepository())) as T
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
                    18 -> {
                        // This branch has no inject call. LoginFormViewModel is returned as
                        // constructed.
                        val startLoginUseCase: StartLoginUseCase = this.viewModelCImpl.startLoginUseCase()
                        return LoginFormViewModel(startLoginUseCase) as T
                    }
                    19 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectMainCarSelectionViewModel(MainCarSelectionViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository(),
                                this.viewModelCImpl.mainCardSelectionDataUserCase(),
                                this.viewModelCImpl.sbSocialBenefitsRepository())) as T
                    }
                    20 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        // This branch mixes per-scope objects from this component with
                        // application-wide ones from singletonCImpl. The arguments follow the
                        // parameter order of MainMenuViewModel_Factory.newInstance.
                        return viewModelCImpl.injectMainMenuViewModel(MainMenuViewModel_Factory.newInstance(viewModelCImpl.appInfo(),
                                singletonCImpl.deviceTokenUseCase(), this.viewModelCImpl.getActivitiesUseCase(),
                                this.viewModelCImpl.physicalSelbeRenRepository(),
                                this.viewModelCImpl.socialBenefitsUseCase(),
                                singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository,
                                this.viewModelCImpl.getDigitalSelbeRenFullStatusUseCase(),
                                singletonCImpl.digitalSubeUtilsProvider.get() as DigitalSubeUtils,
                                this.viewModelCImpl.mainMessageRepository(),
                                singletonCImpl.provideNfcUtilsProvider.get() as NfcUtils,
                                this.viewModelCImpl.sbSocialBenefitsRepository())) as T
                    }
                    21 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        // The context comes from the application-level module, so it is the
                        // application context and not an activity. A view model can outlive an
                        // activity, so it may hold this context without tying itself to any one
                        // screen.
                        val context: Context = singletonCImpl.applicationContextModule.a
                        Ce.c_2.c(context)
                        // Besides the per-scope use cases, MainViewModel takes three
                        // application-wide objects: the trip payment repository, Notifications and
                        // the digital data repository. These are the same instances that other
                        // view models read from singletonCImpl.
                        return viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(context,
                                this.viewModelCImpl.checkShownTutorialUseCase(),
                                this.viewModelCImpl.getUserNamesUseCase(),
                                this.viewModelCImpl.continuouslyCheckDigitalSubeUseCase(),
                                this.viewModelCImpl.subeDigitalCloudMessageRepository(),
                                singletonCImpl.providesTripPaymentRepositoryProvider.get() as TripPaymentRepository,
                                singletonCImpl.providesNotificationsProvider.get() as Notifications,
                                singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository)) as T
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
                    23 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectMySubeViewModel(MySubeViewModel_Factory.newInstance(viewModelCImpl.movementRepository(),
                                this.viewModelCImpl.physicalSelbeRenRepository())) as T
                    }
                    24 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val nextPendingStepUseCase: GetNextPendingAppDependantSetupStepUseCase = viewModelCImpl.getNextPendingAppDependantSetupStepUseCase()
                        return viewModelCImpl.injectNextAppDependantStepViewModel(NextAppDependantStepViewModel(nextPendingStepUseCase)) as T
                    }
                    25 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val navigationTargetUseCase: GetUserStatusNavigationTargetUseCase = viewModelCImpl.getUserStatusNavigationTargetUseCase()
                        return viewModelCImpl.injectNextCommonStepViewModel(NextCommonStepViewModel(navigationTargetUseCase)) as T
                    }
                    26 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectNextSubeStepViewModel(NextSubeStepViewModel_Factory.newInstance(viewModelCImpl.getRequiredSubeStepDataUseCase(),
                                this.viewModelCImpl.getRequiredDigitalSubeDataStepUseCase())) as T
                    }
                    27 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        // The UserInfo from singletonCImpl is shared with UserProfileViewModel in
                        // branch 46, so both view models see the same instance.
                        return viewModelCImpl.injectNssaPasswordRecoveryViewModel(NssaPasswordRecoveryViewModel_Factory.newInstance(viewModelCImpl.recoverPasswordUseCase(),
                                singletonCImpl.userInfoProvider.get() as UserInfo)) as T
                    }
                    28 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                        return viewModelCImpl.injectOnAnotherDeviceNoAccessViewModel(OnAnotherDeviceNoAccessViewModel(subeDigitalDataRepository)) as T
                    }
                    29 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subePayRepository: SubePayRepository = viewModelCImpl.subePayRepository()
                        return viewModelCImpl.injectOwnerDniViewModel(OwnerDniViewModel(subePayRepository)) as T
                    }
                    30 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val recoverPasswordUseCase: RecoverPasswordUseCase = viewModelCImpl.recoverPasswordUseCase()
                        return viewModelCImpl.injectPasswordRecoveryViewModel(PasswordRecoveryViewModel(recoverPasswordUseCase)) as T
                    }
                    31 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectPasswordsManagementViewModel(PasswordsManagementViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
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
                    35 -> {
                        // This branch has no inject call. PremainViewModel is returned as
                        // constructed.
                        val clearTokensUseCase: ClearTokensUseCase = this.viewModelCImpl.clearTokensUseCase()
                        return PremainViewModel(clearTokensUseCase) as T
                    }
                    36 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val rechargesUseCase: RunRechargesCommandUseCase = viewModelCImpl.runRechargesCommandUseCase()
                        return viewModelCImpl.injectRechargesProcessingViewModel(RechargesProcessingViewModel(rechargesUseCase)) as T
                    }
                    37 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val selfieStatusUseCase: CheckSelfieStatusUseCase = viewModelCImpl.checkSelfieStatusUseCase()
                        return viewModelCImpl.injectSelfiePendingResultViewModel(SelfiePendingResultViewModel(selfieStatusUseCase)) as T
                    }
                    38 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val uploadSelfieUseCase: UploadSelfieUseCase = viewModelCImpl.uploadSelfieUseCase()
                        val validateSelfieUseCase: ValidateRenaperSelfieUseCase = this.viewModelCImpl.validateRenaperSelfieUseCase()
                        // A new ByteCodec is created for each SelfieProcessingViewModel instead of
                        // being shared through a component.
                        val byteCodec = ByteCodec()
                        return viewModelCImpl.injectSelfieProcessingViewModel(SelfieProcessingViewModel(uploadSelfieUseCase, validateSelfieUseCase, byteCodec)) as T
                    }
                    39 -> {
                        // The application context is used here as in branch 21. A fresh
                        // FaceDetectorHelper is built per view model, and the result is returned
                        // without an inject call.
                        val context: Context = singletonCImpl.applicationContextModule.a
                        Ce.c_2.c(context)
                        val faceDetectorHelper = FaceDetectorHelper()
                        return SelfieTakingViewModel(context, faceDetectorHelper) as T
                    }
                    40 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val signUpUseCase: ClearTokensAndSignUpUseCase = viewModelCImpl.clearTokensAndSignUpUseCase()
                        return viewModelCImpl.injectSignUpFormViewModel(SignUpFormViewModel(signUpUseCase)) as T
                    }
                    41 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val pointRepository: PointRepository = viewModelCImpl.pointRepository()
                        return viewModelCImpl.injectSubeMapsViewModel(SubeMapsViewModel(pointRepository)) as T
                    }
                    42 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectSubePasswordRecoveryViewModel(SubePasswordRecoveryViewModel_Factory.newInstance(viewModelCImpl.physicalSelbeRenRepository())) as T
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
                    44 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        val subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get() as SubeDigitalDataRepository
                        // GetLinesAndBranchesUseCase is also requested by branch 22. Each branch
                        // obtains it through its own call on this component.
                        val statusFlowUseCase: GetUpdatableDigitalSubeStatusFlowUseCase = this.viewModelCImpl.getUpdatableDigitalSubeStatusFlowUseCase()
                        val linesAndBranchesUseCase: GetLinesAndBranchesUseCase = this.viewModelCImpl.getLinesAndBranchesUseCase()
                        return viewModelCImpl.injectDraviTraStatusViewModel(DraviTraStatusViewModel(subeDigitalDataRepository, statusFlowUseCase, linesAndBranchesUseCase)) as T
                    }
                    45 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectUserPreferencesViewModel(UserPreferencesViewModel_Factory.newInstance(viewModelCImpl.userPreferencesUseCase())) as T
                    }
                    46 -> {
                        val viewModelCImpl = this.viewModelCImpl
                        return viewModelCImpl.injectUserProfileViewModel(UserProfileViewModel_Factory.newInstance(viewModelCImpl.userRepository(),
                                singletonCImpl.userInfoProvider.get() as UserInfo)) as T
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
                internal var com_telvania_user_app_dependant_steps_next_step_ui_NextAppDependantStepViewModel: String = "Za.f"

                @JvmField
                internal var com_telvania_user_app_dependant_steps_selfie_pending_result_ui_SelfiePendingResultViewModel: String = "cb.g"

                @JvmField
                internal var com_telvania_user_app_dependant_steps_selfie_processing_ui_SelfieProcessingViewModel: String = "fb.d"

                @JvmField
                internal var com_telvania_user_app_dependant_steps_selfie_taking_ui_SelfieTakingViewModel: String = "ib.o"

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

                @JvmField
                internal var com_quadero_app_about_us_AboutUsViewModel: String = "com.quadero.app.about_us.AboutUsViewModel"
            }
        }
    }
}
