/*
 * Declares the method that Hilt_TransferBenefitExplanationFragment2.inject calls on the cast
 * component.
 */
package com.quadero.app.benefits.transfer.ui;

public interface TransferBenefitExplanationFragment2_GeneratedInjector {
    void injectTransferBenefitExplanationFragment2(TransferBenefitExplanationFragment2 transferBenefitExplanationFragment2);
}
