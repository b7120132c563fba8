/*
 * Dagger factory that builds GetUserNamesUseCase instances. create wraps a repository provider,
 * and each get() call fetches a repository from that provider and constructs a new use case
 * through newInstance.
 */
package com.quadero.app;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.telvania.user.common.data.model.user.UserRepository;

public final class GetUserNamesUseCase_Factory implements Factory<GetUserNamesUseCase> {
    private final Provider<UserRepository> userRepositoryProvider;

    public GetUserNamesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static GetUserNamesUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
        return new GetUserNamesUseCase_Factory(userRepositoryProvider);
    }

    /**
     * Builds a use case from a repository already in hand, without going through any provider.
     */
    public static GetUserNamesUseCase newInstance(UserRepository userRepository) {
        return new GetUserNamesUseCase(userRepository);
    }

    @Override
    public GetUserNamesUseCase get() {
        return newInstance(this.userRepositoryProvider.get());
    }
}
