/*
 * Dagger factory for SocialBenefitsUseCase. get() takes a SocialBenefitsRepository from the
 * provider and passes it to the constructor through newInstance(). No member injection follows, so
 * everything the use case receives comes through its constructor.
 */
package com.quadero.app.benefits.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.SocialBenefitsRepository;

public final class SocialBenefitsUseCase_Factory implements Factory {
  private final Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider;

  public SocialBenefitsUseCase_Factory(
      Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider) {
    this.sbSocialBenefitsRepositoryProvider = sbSocialBenefitsRepositoryProvider;
  }

  @Override
  public SocialBenefitsUseCase get() {
    // Queries the provider and builds a new use case on every call; sharing, if any, comes only
    // from the repository the provider returns.
    return newInstance(sbSocialBenefitsRepositoryProvider.get());
  }

  public static SocialBenefitsUseCase_Factory create(
      Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider) {
    return new SocialBenefitsUseCase_Factory(sbSocialBenefitsRepositoryProvider);
  }

  public static SocialBenefitsUseCase newInstance(
      SocialBenefitsRepository sbSocialBenefitsRepository) {
    return new SocialBenefitsUseCase(sbSocialBenefitsRepository);
  }
}
