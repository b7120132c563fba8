/*
 * Declares the single call that fills a TutorialWelcomeFragment's injectable members.
 */
package com.quadero.app.tutorial;

public interface TutorialWelcomeFragment_GeneratedInjector {
  void injectTutorialWelcomeFragment(TutorialWelcomeFragment tutorialWelcomeFragment);
}
