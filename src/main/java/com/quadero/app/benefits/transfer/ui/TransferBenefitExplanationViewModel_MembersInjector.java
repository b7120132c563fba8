/*
 * Fills the clearTokensAndNavigateToLoginUseCase field of a TransferBenefitExplanationViewModel
 * that already exists, from a provider. This is the same assignment the factory's get makes after
 * construction.
 */
package com.quadero.app.benefits.transfer.ui;

import injectors.MemberInjector;

import providers.InstanceProvider;

import usecase.ClearTokensAndNavigateToLoginUseCase;

public final class TransferBenefitExplanationViewModel_MembersInjector implements MemberInjector<TransferBenefitExplanationViewModel> {
    private final InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider;

    public TransferBenefitExplanationViewModel_MembersInjector(InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    /**
     * Returns the MemberInjector interface type, so callers do not depend on this class.
     */
    public static MemberInjector<TransferBenefitExplanationViewModel> create(InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new TransferBenefitExplanationViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    public void injectMembers(TransferBenefitExplanationViewModel transferBenefitExplanationViewModel) {
        // Every call asks the provider again and overwrites whatever the field held, so injecting
        // the same view model twice replaces the earlier value.
        transferBenefitExplanationViewModel.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
