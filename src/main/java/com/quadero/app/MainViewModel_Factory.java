package com.quadero.app;

import draviTra.TripPaymentRepository;
import draviTra.DraviTraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import app.cytevo.DigitalCheckDeps;

import com.quadero.app.common.notifications.Notifications;
import com.quadero.app.util.CheckShownTutorialUseCase;

import cloudmessage.SubeDigitalCloudMessageRepository;

import session.SessionManager;

/**
 * Dagger factory for MainViewModel that combines constructor injection with one field injection.
 * It holds nine providers. Eight feed the MainViewModel constructor through newInstance, and the
 * SessionManager provider fills the clearTokensAndNavigateToLoginUseCase field after construction.
 * Every get() call asks each provider for a value, so the bindings behind those providers decide
 * whether two view models share an instance.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * This value is not a constructor argument. get() assigns it to the view model's field, the
     * same field that MainViewModel_MembersInjector sets.
     */
    private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;
    private final Provider<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider;
    private final Provider<GetUserNamesUseCase> getUserNamesUseCaseProvider;
    private final Provider<Notifications> notificationsProvider;
    private final Provider<TripPaymentRepository> tripPaymentRepositoryProvider;
    private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;
    private final Provider<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider;

    /**
     * Parameter order differs from field declaration order. Each argument is stored in the field
     * of the same name, and create forwards them in exactly this order.
     */
    public MainViewModel_Factory(Provider<Context> contextProvider, Provider<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider, Provider<GetUserNamesUseCase> getUserNamesUseCaseProvider, Provider<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider, Provider<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider, Provider<TripPaymentRepository> tripPaymentRepositoryProvider, Provider<Notifications> notificationsProvider,
                               Provider<DraviTraRepository> subeDigitalDataRepositoryProvider, Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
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

    public static MainViewModel_Factory create(Provider<Context> contextProvider, Provider<CheckShownTutorialUseCase> checkShownTutorialUseCaseProvider, Provider<GetUserNamesUseCase> getUserNamesUseCaseProvider, Provider<DigitalCheckDeps> continuouslyCheckDigitalSubeUseCaseProvider, Provider<SubeDigitalCloudMessageRepository> subeDigitalCloudMessageRepositoryProvider, Provider<TripPaymentRepository> tripPaymentRepositoryProvider,
                                               Provider<Notifications> notificationsProvider, Provider<DraviTraRepository> subeDigitalDataRepositoryProvider, Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new MainViewModel_Factory(contextProvider, checkShownTutorialUseCaseProvider, getUserNamesUseCaseProvider, continuouslyCheckDigitalSubeUseCaseProvider, subeDigitalCloudMessageRepositoryProvider, tripPaymentRepositoryProvider, notificationsProvider, subeDigitalDataRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
    }

    /**
     * Takes only the eight constructor dependencies, in the order MainViewModel's constructor
     * expects. get() assigns clearTokensAndNavigateToLoginUseCase afterwards, so a direct caller
     * of newInstance does not get that assignment.
     */
    public static MainViewModel newInstance(Context context, CheckShownTutorialUseCase checkShownTutorialUseCase, GetUserNamesUseCase getUserNamesUseCase, DigitalCheckDeps digitalCheckDeps, SubeDigitalCloudMessageRepository subeDigitalCloudMessageRepository, TripPaymentRepository tripPaymentRepository, Notifications notifications, DraviTraRepository subeDigitalDataRepository) {
        return new MainViewModel(context, checkShownTutorialUseCase, getUserNamesUseCase, digitalCheckDeps, subeDigitalCloudMessageRepository, tripPaymentRepository, notifications, subeDigitalDataRepository);
    }

    @Override
    public MainViewModel get() {
        // Java evaluates these arguments left to right, so if one provider throws, the providers
        // after it are never asked and no view model is created.
        MainViewModel newInstance = newInstance(this.contextProvider.get(), this.checkShownTutorialUseCaseProvider.get(), this.getUserNamesUseCaseProvider.get(), this.continuouslyCheckDigitalSubeUseCaseProvider.get(), this.subeDigitalCloudMessageRepositoryProvider.get(), this.tripPaymentRepositoryProvider.get(), this.notificationsProvider.get(), this.subeDigitalDataRepositoryProvider.get());
        // This field is set only after the constructor returns, so constructor code cannot see the
        // value this factory supplies.
        newInstance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
        return newInstance;
    }
}
