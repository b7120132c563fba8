/*
 * Builds a new TransferBenefitExplanationViewModel on each get call. The repository from one
 * provider goes into the constructor, and the use case from a second provider is then assigned to
 * the view model's field. The static create and newInstance build the factory and a bare view
 * model.
 */
package com.quadero.app.benefits.transfer.ui;

import providers.InstanceProvider;

import repository.SbSocialBenefitRepository;

import usecase.ClearTokensAndNavigateToLoginUseCase;

public final class TransferBenefitExplanationViewModel_Factory implements InstanceProvider {
    private final InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider;
    private final InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider;

    public TransferBenefitExplanationViewModel_Factory(InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider, InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.sbSocialBenefitRepositoryProvider = sbSocialBenefitRepositoryProvider;
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static TransferBenefitExplanationViewModel_Factory create(InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider, InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new TransferBenefitExplanationViewModel_Factory(sbSocialBenefitRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
    }

    /**
     * Sets only the constructor argument. A caller using this directly must also assign
     * clearTokensAndNavigateToLoginUseCase, as get does.
     */
    public static TransferBenefitExplanationViewModel newInstance(SbSocialBenefitRepository sbSocialBenefitRepository) {
        return new TransferBenefitExplanationViewModel(sbSocialBenefitRepository);
    }

    @Override
    public TransferBenefitExplanationViewModel get() {
        // Both providers are asked again on every call, so whether view models share instances is
        // decided by the providers, not by this factory.
        TransferBenefitExplanationViewModel newInstance = newInstance(this.sbSocialBenefitRepositoryProvider.get());
        newInstance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
        return newInstance;
    }
}
