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
    class SingletonCImpl : SubeApp_HiltComponents.SingletonC() {
        private val singletonCImpl: SingletonCImpl = this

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
                    0 -> {
                        // The application context comes from applicationContextModule.
                        // checkNotNullFromProvides throws a NullPointerException before a null
                        // context reaches any constructor.
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        Modules_ProvidesSystemUtilsFactory.providesSystemUtils(context) as T
                    }
                    1 -> {
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        EncryptedUserPrefs(context) as T
                    }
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
                        AppInfoProvider(context) as T
                    }
                    7 -> {
                        // This Moshi instance differs from the one MoshiProvider supplies. It is
                        // the only one built here with the UserData and UserAdditionalData
                        // adapters.
                        val client = singletonCImpl.okHttpClient()
                        val moshiBuilder = Moshi.Builder()
                        moshiBuilder.add(UserData.Adapter())
                        moshiBuilder.add(UserAdditionalData.Adapter())
                        val jsonAdapterFactory = MoshiFactory()
                        // Inserting at lastOffset and then bumping it places MoshiFactory after
                        // the UserData and UserAdditionalData adapters but ahead of Moshi's
                        // built-in adapters. Those two adapters therefore win for their own types,
                        // and MoshiFactory is asked before the defaults. Adding it with addLast
                        // instead would let the built-ins claim types first.
                        moshiBuilder.factories.add(moshiBuilder.lastOffset++, jsonAdapterFactory)
                        // Moshi is constructed straight from the builder, which keeps the factory
                        // order set up above.
                        val moshi = Moshi(moshiBuilder)
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/user-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    // The interceptor is built from the current userInfoProvider value and a login
                    // API service. Each get() creates a new interceptor.
                    8 -> TokenRefreshInterceptor(
                        singletonCImpl.userInfoProvider.get(),
                        singletonCImpl.userLoginApiClientUserLoginApiService()
                    ) as T
                    9 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        // This client is a fresh one from HttpClientFactory and not the shared
                        // okHttpClient(). Calls through this Retrofit therefore skip whatever
                        // okHttpClient() adds, although they use the same base URL as case 7.
                        val clientBuilder = HttpClientFactory.createBuilder()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/user-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = clientBuilder.build()
                        retrofitBuilder.build() as T
                    }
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
                    11 -> {
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        FirebaseDatabaseHolder(context) as T
                    }
                    12 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/mobile-exchange-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    13 -> {
                        // The dependencies are resolved in this order before the repository is
                        // built. Any of these calls may itself build further objects through their
                        // own providers.
                        val draviTraApiDataSource = singletonCImpl.tripDraviTraApiDataSource()
                        val subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
                        val transactionRepository = singletonCImpl.transactionRepository()
                        val movementsRepository = singletonCImpl.movementsRepository()
                        val deviceTokenUseCase = singletonCImpl.deviceTokenUseCase()
                        // systemUtils comes from the provider for case 0, the same path the
                        // services use below.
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
                    14 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/abt-token/")
                        val errorBodyConverterFactory = ErrorBodyConverterFactory()
                        // Retrofit asks converter factories in the order they were added, and the
                        // Moshi converter accepts any type. ErrorBodyConverterFactory must
                        // therefore be added before it, or it would never be consulted.
                        retrofitBuilder.converterFactories.add(errorBodyConverterFactory)
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    15 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/abt-processor/")
                        val errorBodyConverterFactory = ErrorBodyConverterFactory()
                        // This must stay ahead of the Moshi converter for the same reason as in
                        // the abt-token client.
                        retrofitBuilder.converterFactories.add(errorBodyConverterFactory)
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    16 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/sgp-data/")
                        val errorBodyConverterFactory = ErrorBodyConverterFactory()
                        // This must stay ahead of the Moshi converter, which would otherwise take
                        // every type.
                        retrofitBuilder.converterFactories.add(errorBodyConverterFactory)
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        val callAdapterFactory = ApiCallAdapterFactory()
                        // Retrofit appends its default call adapters after the ones added here, so
                        // ApiCallAdapterFactory gets the first chance to adapt each service
                        // method's return type.
                        retrofitBuilder.callAdapterFactories.add(callAdapterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    17 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/sb-social-benefits-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    18 -> {
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        val userSharedPreferencesManager = singletonCImpl.userSharedPreferencesManager()
                        SubeUserInfo(context, userSharedPreferencesManager) as T
                    }
                    19 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/physical-card-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    20 -> {
                        val moshi = MoshiProvider.provideMoshi()
                        val client = singletonCImpl.okHttpClient()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://api.transit-provider.example/remote-config-api/")
                        val converterFactory = MoshiConverterFactory.create(moshi)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    21 -> {
                        // nfcUtils comes through provideNfcUtilsProvider instead of a direct
                        // NfcUtils(context), so it follows whatever wrapping that provider has.
                        val nfcUtils = singletonCImpl.provideNfcUtilsProvider.get()
                        val subeDigitalUserInfo = singletonCImpl.subeDigitalUserInfo()
                        NfcSession(nfcUtils, subeDigitalUserInfo) as T
                    }
                    22 -> {
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        TripPaymentRepository(context) as T
                    }
                    23 -> {
                        val context = singletonCImpl.applicationContextModule.applicationContext
                        Preconditions.checkNotNullFromProvides(context)
                        FirebaseRemoteApiServiceHolder(context) as T
                    }
                    24 -> {
                        val gsonBuilder = GsonBuilder()
                        // In lenient mode Gson accepts malformed JSON, such as unquoted names or
                        // single-quoted strings, instead of throwing. The responses this client
                        // reads may depend on that.
                        gsonBuilder.strictness = Strictness.LENIENT
                        val gson = gsonBuilder.create()
                        // This client is built from its own HttpClientFactory builder with only
                        // LoggingInterceptor added. It does not share okHttpClient() or anything
                        // that client adds.
                        val clientBuilder = HttpClientFactory.createBuilder()
                        // Configured but never added to the client
                        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                        clientBuilder.addInterceptor(LoggingInterceptor())
                        val client = clientBuilder.build()
                        val retrofitBuilder = Retrofit.Builder()
                        retrofitBuilder.baseUrl("https://cards.transit-provider.example/")
                        val errorBodyConverterFactory = ErrorBodyConverterFactory()
                        // ApiConverterFactory is given the body type after this factory has had
                        // its turn. Their order decides which one parses a response.
                        retrofitBuilder.converterFactories.add(errorBodyConverterFactory)
                        val converterFactory = ApiConverterFactory(gson)
                        retrofitBuilder.converterFactories.add(converterFactory)
                        val callAdapterFactory = ApiCallAdapterFactory()
                        // ApiCallAdapterFactory is tried before Retrofit's default call adapters,
                        // which are appended at build time.
                        retrofitBuilder.callAdapterFactories.add(callAdapterFactory)
                        retrofitBuilder.callFactory = client
                        retrofitBuilder.build() as T
                    }
                    else -> throw AssertionError(id)
                }
            }
        }
    }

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
