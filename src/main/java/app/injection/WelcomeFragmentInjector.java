/*
 * Declares the single injection entry point that InjectableFragment calls on its generated
 * component.
 */
package app.injection;

import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment;

public interface WelcomeFragmentInjector {
    void injectAppDependantStepsWelcomeFragment(AppDependantStepsWelcomeFragment fragment);
}
