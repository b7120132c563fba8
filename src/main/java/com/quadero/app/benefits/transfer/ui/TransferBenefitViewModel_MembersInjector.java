/*
 * Assigns the clearTokensAndNavigateToLoginUseCase field on an existing TransferBenefitViewModel
 * from its provider, as TransferBenefitViewModel_Factory.get does after construction.
 */
package com.quadero.app.benefits.transfer.ui;

import injectors.MemberInjector;

import providers.InstanceProvider;

import usecase.ClearTokensAndNavigateToLoginUseCase;

public final class TransferBenefitViewModel_MembersInjector implements MemberInjector<TransferBenefitViewModel> {
    private final InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider;

    public TransferBenefitViewModel_MembersInjector(InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static MemberInjector<TransferBenefitViewModel> create(InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new TransferBenefitViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    public void injectMembers(TransferBenefitViewModel transferBenefitViewModel) {
        // The provider is asked anew on every call and the field is overwritten each time.
        transferBenefitViewModel.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
