/*
 * Injects the members of PilotVerificationFragment; Hilt_PilotVerificationFragment casts its
 * component to this type in inject().
 */
package com.quadero.app.pilot.verification.ui;

public interface PilotVerificationFragment_GeneratedInjector {
  void injectPilotVerificationFragment(PilotVerificationFragment pilotVerificationFragment);
}
