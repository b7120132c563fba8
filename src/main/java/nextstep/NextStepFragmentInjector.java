/*
 * Entry point the fragment component uses to inject members into a NextCommonStepFragment.
 */
package nextstep;

import com.telvania.user.next_step.ui.NextCommonStepFragment;

public interface NextStepFragmentInjector {
    void injectNextCommonStepFragment(NextCommonStepFragment nextCommonStepFragment);
}
