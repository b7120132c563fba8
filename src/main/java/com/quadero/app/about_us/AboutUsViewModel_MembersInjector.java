/*
 * Sets the clearTokensAndNavigateToLoginUseCase field on an AboutUsViewModel that already exists,
 * using the SessionManager provider. This is the same assignment AboutUsViewModel_Factory.get()
 * makes after construction.
 */
package com.quadero.app.about_us;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class AboutUsViewModel_MembersInjector implements MembersInjector<AboutUsViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public AboutUsViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<AboutUsViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new AboutUsViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(AboutUsViewModel instance) {
    // Overwrites any value already in the field, and queries the provider again on every call.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
