/*
 * Builds GetUserFirstAndLastNameUseCase objects: get() takes a UserRepository from the held
 * provider and hands it to newInstance, which wraps it in a new use case. create builds the
 * factory itself, and newInstance can also be called directly with a repository.
 */
package com.quadero.app;

import com.telvania.user.common.data.model.user.UserRepository;

import rq.a_2;

public final class GetUserFirstAndLastNameUseCase_Factory implements a_2 {
  private final a_2<UserRepository> userRepositoryProvider;

  public GetUserFirstAndLastNameUseCase_Factory(a_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserFirstAndLastNameUseCase get() {
    // The repository is fetched on every get() call, not in the constructor, so each use case gets
    // whatever the provider returns at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserFirstAndLastNameUseCase_Factory create(
      a_2<UserRepository> userRepositoryProvider) {
    return new GetUserFirstAndLastNameUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserFirstAndLastNameUseCase newInstance(UserRepository userRepository) {
    return new GetUserFirstAndLastNameUseCase(userRepository);
  }
}
