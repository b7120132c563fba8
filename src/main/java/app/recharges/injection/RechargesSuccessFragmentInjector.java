/*
 * Declares the single injection method the recharge fragment base calls on its component.
 */
package app.recharges.injection;

import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment;

public interface RechargesSuccessFragmentInjector {
    void injectRechargesSuccessFragment(RechargesSuccessFragment rechargesSuccessFragment);
}
