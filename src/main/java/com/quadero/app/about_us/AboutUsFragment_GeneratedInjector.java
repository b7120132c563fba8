/*
 * Injection entry point that Hilt_AboutUsFragment casts its component to in order to inject an
 * AboutUsFragment.
 */
package com.quadero.app.about_us;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
