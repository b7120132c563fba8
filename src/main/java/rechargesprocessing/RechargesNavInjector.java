package rechargesprocessing;

import com.quadero.subecheckandapplycharges.commands.recharges.ui.processing.RechargesProcessingFragment;

/**
 * The fragment's component is cast to this in onAttach to inject the recharges processing screen.
 */
public interface RechargesNavInjector {
    void injectRechargesProcessingFragment(RechargesProcessingFragment rechargesProcessingFragment);
}
