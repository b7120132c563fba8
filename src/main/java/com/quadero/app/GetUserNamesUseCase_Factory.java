package com.quadero.app;

import Pe.a_2;

import com.telvania.user.common.data.model.user.UserRepository;

public final class GetUserNamesUseCase_Factory implements Ce.d_2 {
    private final a_2<UserRepository> userRepositoryProvider;

    public GetUserNamesUseCase_Factory(a_2<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static GetUserNamesUseCase_Factory create(a_2<UserRepository> userRepositoryProvider) {
        return new GetUserNamesUseCase_Factory(userRepositoryProvider);
    }

    public static GetUserNamesUseCase newInstance(UserRepository userRepository) {
        return new GetUserNamesUseCase(userRepository);
    }

    @Override
    public GetUserNamesUseCase get() {
        // Each call builds a new GetUserNamesUseCase and asks the provider for the repository
        // again; nothing is cached here.
        return newInstance(this.userRepositoryProvider.get());
    }
}
