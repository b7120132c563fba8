/*
 * Injection entry point that HiltBaseFragment casts its generated component to before injecting
 * the fragment.
 */
package selfie;

import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment;

public interface SelfiePendingResultInjector {
    void injectSelfiePendingResultFragment(SelfiePendingResultFragment fragment);
}
