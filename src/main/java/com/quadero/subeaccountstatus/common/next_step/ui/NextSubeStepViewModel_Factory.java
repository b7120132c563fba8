/*
 * Builds NextSubeStepViewModel instances in two stages: the two use cases go through the
 * constructor via newInstance, then a SessionManager is written into the
 * clearTokensAndNavigateToLoginUseCase field. create only stores the three providers; each get
 * call asks all three for values and constructs a new view model.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subeaccountstatus.digitalsube.domain.GetRequiredDigitalSubeDataStepUseCase;
import com.quadero.subeaccountstatus.physical.domain.GetRequiredSubeStepDataUseCase;

import session.SessionManager;

public final class NextSubeStepViewModel_Factory implements Factory<NextSubeStepViewModel> {
  private final javax.inject.Provider<GetRequiredSubeStepDataUseCase> getRequiredSubeStepDataUseCaseProvider;

  private final javax.inject.Provider<GetRequiredDigitalSubeDataStepUseCase> getRequiredDigitalSubeDataStepUseCaseProvider;

  /**
   * Supplies the SessionManager that is assigned to a field after construction, not passed as a
   * constructor argument.
   */
  private final javax.inject.Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public NextSubeStepViewModel_Factory(
      Provider<GetRequiredSubeStepDataUseCase> getRequiredSubeStepDataUseCaseProvider,
      Provider<GetRequiredDigitalSubeDataStepUseCase> getRequiredDigitalSubeDataStepUseCaseProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.getRequiredSubeStepDataUseCaseProvider = getRequiredSubeStepDataUseCaseProvider;
    this.getRequiredDigitalSubeDataStepUseCaseProvider = getRequiredDigitalSubeDataStepUseCaseProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public NextSubeStepViewModel get() {
    NextSubeStepViewModel instance = newInstance(getRequiredSubeStepDataUseCaseProvider.get(), getRequiredDigitalSubeDataStepUseCaseProvider.get());
    // Assigned before returning, so callers of get never receive the view model with this field
    // unset; NextSubeStepViewModel_MembersInjector makes the same assignment.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static NextSubeStepViewModel_Factory create(
      Provider<GetRequiredSubeStepDataUseCase> getRequiredSubeStepDataUseCaseProvider,
      Provider<GetRequiredDigitalSubeDataStepUseCase> getRequiredDigitalSubeDataStepUseCaseProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new NextSubeStepViewModel_Factory(getRequiredSubeStepDataUseCaseProvider, getRequiredDigitalSubeDataStepUseCaseProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Passes only the two use cases, so a view model made here has
   * clearTokensAndNavigateToLoginUseCase unset until the caller assigns it, as get does.
   */
  public static NextSubeStepViewModel newInstance(
      GetRequiredSubeStepDataUseCase getRequiredSubeStepDataUseCase,
      GetRequiredDigitalSubeDataStepUseCase getRequiredDigitalSubeDataStepUseCase) {
    return new NextSubeStepViewModel(getRequiredSubeStepDataUseCase, getRequiredDigitalSubeDataStepUseCase);
  }
}
