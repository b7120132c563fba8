/*
 * Declares the hook a Dagger component uses to fill DeleteCardAuthFragment's injected members.
 */
package com.quadero.mysube.delete_card;

public interface DeleteCardAuthFragment_GeneratedInjector {
    void injectDeleteCardAuthFragment(DeleteCardAuthFragment deleteCardAuthFragment);
}
