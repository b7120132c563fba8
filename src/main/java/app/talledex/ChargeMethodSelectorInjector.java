/*
 * Entry point through which the fragment component injects members into a
 * ChargeMethodSelectorFragment.
 */
package app.talledex;

import com.quadero.subecharge.sube_cards.ChargeMethodSelectorFragment;

public interface ChargeMethodSelectorInjector {
    void injectChargeMethodSelectorFragment(ChargeMethodSelectorFragment chargeMethodSelectorFragment);
}
