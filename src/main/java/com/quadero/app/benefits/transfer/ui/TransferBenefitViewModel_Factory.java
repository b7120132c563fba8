/*
 * Builds a new TransferBenefitViewModel on each get call. Two repositories from their providers go
 * into the constructor, and the use case from a third provider is then assigned to the view
 * model's field. The static create mirrors the constructor's parameter order, and newInstance
 * builds a view model without the use case.
 */
package com.quadero.app.benefits.transfer.ui;

import providers.InstanceProvider;

import repository.PhysicalSubeCardRepository;
import repository.SbSocialBenefitRepository;

import usecase.ClearTokensAndNavigateToLoginUseCase;

public final class TransferBenefitViewModel_Factory implements InstanceProvider {
    private final InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider;
    /**
     * Holds the provider of PhysicalSubeCardRepository. Its name differs from the type, so pair
     * arguments by position: sbSocialBenefitRepository first, this one second, the use case third.
     */
    private final InstanceProvider<PhysicalSubeCardRepository> physicalSelbeRenRepositoryProvider;
    private final InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider;

    public TransferBenefitViewModel_Factory(InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider, InstanceProvider<PhysicalSubeCardRepository> physicalSelbeRenRepositoryProvider, InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.sbSocialBenefitRepositoryProvider = sbSocialBenefitRepositoryProvider;
        this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static TransferBenefitViewModel_Factory create(InstanceProvider<SbSocialBenefitRepository> sbSocialBenefitRepositoryProvider, InstanceProvider<PhysicalSubeCardRepository> physicalSelbeRenRepositoryProvider, InstanceProvider<ClearTokensAndNavigateToLoginUseCase> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new TransferBenefitViewModel_Factory(sbSocialBenefitRepositoryProvider, physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
    }

    /**
     * Argument order matches the TransferBenefitViewModel constructor. The use case field is left
     * for the caller to set.
     */
    public static TransferBenefitViewModel newInstance(SbSocialBenefitRepository sbSocialBenefitRepository, PhysicalSubeCardRepository physicalSelbeRenRepository) {
        return new TransferBenefitViewModel(sbSocialBenefitRepository, physicalSelbeRenRepository);
    }

    @Override
    public TransferBenefitViewModel get() {
        // Each provider is queried afresh per call, so any sharing of repositories between view
        // models comes from the providers' own scoping.
        TransferBenefitViewModel newInstance = newInstance(this.sbSocialBenefitRepositoryProvider.get(), this.physicalSelbeRenRepositoryProvider.get());
        // The field is assigned after the constructor returns, so the constructor itself cannot
        // see the use case.
        newInstance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
        return newInstance;
    }
}
