/*
 * Contract the Hilt component implements to inject fields into PilotWelcomeFragment.
 */
package com.quadero.app.pilot.welcome.ui;

public interface PilotWelcomeFragment_GeneratedInjector {
  void injectPilotWelcomeFragment(PilotWelcomeFragment pilotWelcomeFragment);
}
