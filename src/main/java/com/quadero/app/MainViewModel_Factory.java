package com.quadero.app;

import draviTra.TripPaymentRepository;
import draviTra.DraviTraRepository;

import Pe.a_2;

import android.content.Context;

import app.cytevo.DigitalCheckDeps;

import com.quadero.app.common.notifications.Notifications;
import com.quadero.app.util.CheckShownTutorialUseCase;

import cloudmessage.SubeDigitalCloudMessageRepository;

import session.SessionManager;

/**
 * Builds MainViewModel from nine providers: eight feed the constructor and one fills a field
 * afterwards.
 */
public final class MainViewModel_Factory implements Ce.d_2 {
    /**
     * Despite its name this provider supplies a SessionManager.
     */
    private final a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;
    private final a_2<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider;
    private final a_2<Context> contextProvider;
    private final a_2<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider;
    private final a_2<GetUserNamesUseCase> getUserNamesUseCaseProvider;
    private final a_2<Notifications> notificationsProvider;
    private final a_2<TripPaymentRepository> tripPaymentRepositoryProvider;
    private final a_2<DraviTraRepository> subeDigitalDataRepositoryProvider;
    private final a_2<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider;

    /**
     * Parameter order differs from field declaration order; create() and all callers must follow
     * this parameter order.
     */
    public MainViewModel_Factory(a_2<Context> contextProvider, a_2<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider, a_2<GetUserNamesUseCase> getUserNamesUseCaseProvider, a_2<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider, a_2<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider, a_2<TripPaymentRepository> tripPaymentRepositoryProvider, a_2<Notifications> notificationsProvider,
                               a_2<DraviTraRepository> subeDigitalDataRepositoryProvider, a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.checkShownTutorialUseCaseProvider = checkShownTutorialUseCaseProvider;
        this.getUserNamesUseCaseProvider = getUserNamesUseCaseProvider;
        this.continuouslyCheckDigitalSubeUseCaseProvider = continuouslyCheckDigitalSubeUseCaseProvider;
        this.subeDigitalCloudMessageRepositoryProvider = subeDigitalCloudMessageRepositoryProvider;
        this.tripPaymentRepositoryProvider = tripPaymentRepositoryProvider;
        this.notificationsProvider = notificationsProvider;
        this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static MainViewModel_Factory create(a_2<Context> contextProvider, a_2<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider, a_2<GetUserNamesUseCase> getUserNamesUseCaseProvider, a_2<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider, a_2<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider, a_2<TripPaymentRepository> tripPaymentRepositoryProvider,
                                               a_2<Notifications> notificationsProvider, a_2<DraviTraRepository> subeDigitalDataRepositoryProvider, a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new MainViewModel_Factory(contextProvider, checkShownTutorialUseCaseProvider, getUserNamesUseCaseProvider, continuouslyCheckDigitalSubeUseCaseProvider, subeDigitalCloudMessageRepositoryProvider, tripPaymentRepositoryProvider, notificationsProvider, subeDigitalDataRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
    }

    /**
     * Every parameter has a distinct type, so passing arguments in the wrong order fails to
     * compile instead of mis-wiring.
     */
    public static MainViewModel newInstance(Context context, CheckShownTutorialUseCase checkShownTutorialUseCase, GetUserNamesUseCase getUserNamesUseCase, DigitalCheckDeps digitalCheckDeps, SubeDigitalCloudMessageRepository subeDigitalCloudMessageRepository, TripPaymentRepository tripPaymentRepository, Notifications notifications, DraviTraRepository subeDigitalDataRepository) {
        return new MainViewModel(context, checkShownTutorialUseCase, getUserNamesUseCase, digitalCheckDeps, subeDigitalCloudMessageRepository, tripPaymentRepository, notifications, subeDigitalDataRepository);
    }

    @Override
    public MainViewModel get() {
        // Every get() creates a new view model and calls get() on each provider again; nothing is
        // cached here.
        MainViewModel newInstance = newInstance(this.contextProvider.get(), this.checkShownTutorialUseCaseProvider.get(), this.getUserNamesUseCaseProvider.get(), this.continuouslyCheckDigitalSubeUseCaseProvider.get(), this.subeDigitalCloudMessageRepositoryProvider.get(), this.tripPaymentRepositoryProvider.get(), this.notificationsProvider.get(), this.subeDigitalDataRepositoryProvider.get());
        // This field is not a constructor argument and is assigned only after the constructor
        // returns, so the MainViewModel constructor cannot see this value.
        newInstance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
        return newInstance;
    }
}
