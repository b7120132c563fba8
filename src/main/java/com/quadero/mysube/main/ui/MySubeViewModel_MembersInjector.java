/*
 * Fills the clearTokensAndNavigateToLoginUseCase field of an existing MySubeViewModel from a
 * SessionManager provider. It repeats the field step that MySubeViewModel_Factory runs after
 * construction.
 */
package com.quadero.mysube.main.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import session.SessionManager;

public final class MySubeViewModel_MembersInjector implements MembersInjector<MySubeViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MySubeViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<MySubeViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MySubeViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(MySubeViewModel instance) {
    // Any earlier value is overwritten, and the provider is asked again on each call, so
    // re-injection may set a different SessionManager unless it is scoped.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
