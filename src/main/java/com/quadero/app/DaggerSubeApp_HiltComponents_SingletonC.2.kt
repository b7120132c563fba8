package com.quadero.app

import Ad.OnAnotherDeviceNoAccessViewModel
import Ba.NfcUtils
import Bb.PasswordRecoveryViewModel
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import Db.SignUpViewModel
import Dd.SubeDigitalDataRepository
import Dd.TripPaymentRepository
import Fb.Moshi
import Fc.AldaDorPlatformsViewModel
import Hb.MoshiFactory
import Hc.BalanceCheckCommand
import Hd.DraviTraStatusViewModel
import Ja.AccountValidationViewModel
import K8.GsonBuilder
import K8.Strictness
import La.GroupLoginViewModel
import Ma.AppTermsAndConditionsAccessViewModel
import Md.TripPaymentSettings
import Md.TripPaymentUiDispatcher
import Na.UserViewModel
import Nc.LastUseCommand
import Nd.MobSession
import Ob.FirebaseDatabaseHolder
import Od.SubeViewModel
import Qh.Retrofit
import Rc.RechargesProcessingViewModel
import Rh.ApiConverterFactory
import Sh.MoshiConverterFactory
import Ua.DniValidationViewModel
import V9.ApiCallAdapterFactory
import Wb.AldaDorPlatformsAccessViewModel
import Yb.LoggingInterceptor
import Za.NextAppDependantStepViewModel
import android.app.Activity
import android.app.Service
import selfie.SelfiePendingResultViewModel
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.nssacommons.api.user.model.UserData
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService
import com.quadero.app.about_us.AboutUsViewModel
import com.quadero.app.di.Modules_ProvideDbFactory
import com.quadero.app.di.Modules_ProvidesNotificationsFactory
import com.quadero.app.di.Modules_ProvidesSystemUtilsFactory
import com.quadero.app.di.Modules_ProvidesUiUtilsFactory
import com.quadero.app.history.view.HistoryViewModel
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.app.pilot.verification.ui.PilotVerificationViewModel
import com.quadero.app.pilot.welcome.ui.PilotWelcomeViewModel
import com.quadero.app.settings.maincardselection.ui.MainCarSelectionViewModel
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementViewModel
import com.quadero.app.settings.passwordsmanagement.nssa.NssaPasswordRecoveryViewModel
import com.quadero.app.settings.userpreferences.UserPreferencesViewModel
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryViewModel
import com.quadero.mysube.delete_card.DeleteCardViewModel
import com.quadero.mysube.main.ui.MySubeViewModel
import com.quadero.subeaccountstatus.common.next_step.ui.NextSubeStepViewModel
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import com.quadero.subecommons.data.SubeUserInfo
import com.quadero.subedigital.status.data.service.SubeDigitalService
import com.quadero.subedigital.trippayment.data.service.TripPaymentService
import app.seldadex.MapPointViewModel
import eb.FirebaseRemoteApiServiceHolder
import app.selfie2.SelfieProcessingViewModel
import app.selfie.capture.SelfieViewModel
import app.network.ErrorBodyConverterFactory
import lannovex.DigitalPreferencesViewModel
import okhttp3.logging.HttpLoggingInterceptor
import app.user3.EncryptedUserPrefs
import app.travel.NfcSession
import app.network2.TokenRefreshInterceptor
import app.aldador.SubeDataViewModel
import sa.HttpClientFactory
import sa.MoshiProvider
import appupdate.FirstViewModel
import appupdate.ForceUpdateViewModel
import app.cardtoken.CreateTokenViewModel
import app.statusui.TripPaymentViewModel
import se.ActivityRetainedLifecycle
import app.payment2.PaymentCardsViewModel
import login3.LoginFormViewModel
import injection.ActivityComponentBuilder
import app.context.AppInfoProvider
import xe.RetainedLifecycleImpl
import nextstep.UserStatusViewModel
import app.di.SavedStateHandleHolder
import app.version.AppUtils
import app.movements4.ListTripsViewModel

class DaggerSubeApp_HiltComponents_SingletonC {

    /**
     * Each build() creates a new activity component tied to the given singleton and retained
     * components. The builder may be reused, but activity() must be called before build().
     */
    class ActivityCBuilder internal constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : SubeApp_HiltComponents.ActivityC.Builder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = activity
            return this
        }

        override fun build(): SubeApp_HiltComponents.ActivityC {
            // This fails when activity() was never called, so the `!!` on the next line only runs
            // on a non-null value.
            Preconditions.checkBuilderRequirement(this.activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }
    }

    /**
     * Self-reference passed into nested providers so they can reach the component's members.
     */

    /**
     * Objects made through the private helpers here are created anew on every injection and are
     * not shared between services. Values read through singletonCImpl providers follow those
     * providers.
     */
    class ServiceCImpl internal constructor(
        private val singletonCImpl: SingletonCImpl,
        service: Service
    ) : SubeApp_HiltComponents.ServiceC() {
        private val serviceCImpl: ServiceCImpl = this

        private fun appUtils(): AppUtils {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return AppUtils(context)
        }

        /**
         * The service instance passed in is filled in place, and the same instance is returned.
         */
        private fun injectNssaFirebaseMessagingService2(service: NssaFirebaseMessagingService): NssaFirebaseMessagingService {
            service.appInfo = singletonCImpl.appInfo()
            return service
        }

        private fun injectSubeDigitalService2(service: SubeDigitalService): SubeDigitalService {
            service.subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get()
            service.transactionRepository = singletonCImpl.transactionRepository()
            service.subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
            service.userInfo = singletonCImpl.userInfoProvider.get()
            return service
        }

        private fun injectTripPaymentService2(service: TripPaymentService): TripPaymentService {
            service.userInfo = singletonCImpl.userInfoProvider.get()
            service.systemUtils = singletonCImpl.providesSystemUtilsProvider.get()
            service.appUtils = appUtils()
            // Each TripPaymentService injection gets its own new MobSession.
            service.mobSession = MobSession()
            // tripPaymentSettings and tripPaymentUiDispatcher are newly built per injection,
            // although their inputs come from the singleton component.
            service.tripPaymentSettings = tripPaymentSettingsFacade()
            service.tripPaymentUiDispatcher = tripPaymentUiDispatcher()
            service.subeDigitalDataRepository = singletonCImpl.subeDigitalDataRepositoryProvider.get()
            service.transactionRepository = singletonCImpl.transactionRepository()
            return service
        }

        private fun tripPaymentSettingsFacade(): TripPaymentSettings {
            return TripPaymentSettings(singletonCImpl.subeDigitalUserInfo())
        }

        private fun tripPaymentUiDispatcher(): TripPaymentUiDispatcher {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val systemUtils = singletonCImpl.providesSystemUtilsProvider.get()
            // The trip payment repository comes from the provider for case 22 and is not
            // constructed here.
            val tripPaymentRepository = singletonCImpl.providesTripPaymentRepositoryProvider.get()
            return TripPaymentUiDispatcher(context, systemUtils, tripPaymentRepository)
        }

        /**
         * The public inject methods only delegate. The returned instance is discarded because the
         * fields were already set on the argument.
         */
        override fun injectNssaFirebaseMessagingService(service: NssaFirebaseMessagingService) {
            injectNssaFirebaseMessagingService2(service)
        }

        override fun injectSubeDigitalService(service: SubeDigitalService) {
            injectSubeDigitalService2(service)
        }

        override fun injectTripPaymentService(service: TripPaymentService) {
            injectTripPaymentService2(service)
        }
    }

}
