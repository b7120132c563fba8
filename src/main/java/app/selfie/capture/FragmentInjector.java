/*
 * Lets a fragment's generated component inject dependencies into a selfie-taking fragment.
 */
package app.selfie.capture;

import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment;

public interface FragmentInjector {
    void injectSelfieTakingFragment(SelfieTakingFragment selfieTakingFragment);
}
