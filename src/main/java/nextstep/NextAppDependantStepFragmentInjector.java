package nextstep;

import com.telvania.user.app_dependant_steps.next_step.ui.NextAppDependantStepFragment;

/**
 * The fragment component implements this; ProcessStepFragment casts its component to it to inject.
 */
public interface NextAppDependantStepFragmentInjector {
    void injectNextAppDependantStepFragment(NextAppDependantStepFragment nextAppDependantStepFragment);
}
