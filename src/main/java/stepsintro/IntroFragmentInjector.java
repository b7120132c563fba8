package stepsintro;

import intro.BaseIntroFragment;

/**
 * The fragment component implements this; Hilt_BaseIntroFragment casts its component to it to
 * inject the intro screens of the app-dependant steps.
 */
public interface IntroFragmentInjector {
    void injectAppDependantStepsIntroFragment(BaseIntroFragment fragment);
}
