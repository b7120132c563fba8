package com.quadero.app.benefits.transfer.ui;

/**
 * Declares the method that Hilt_TransferBenefitFragment.inject calls on the cast component.
 */
public interface TransferBenefitFragment_GeneratedInjector {
    void injectTransferBenefitFragment(TransferBenefitFragment transferBenefitFragment);
}
