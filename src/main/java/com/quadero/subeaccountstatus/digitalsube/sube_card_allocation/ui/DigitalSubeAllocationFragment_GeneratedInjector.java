/*
 * Declares the single method through which a DigitalSubeAllocationFragment receives its injected
 * members.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui;

public interface DigitalSubeAllocationFragment_GeneratedInjector {
  void injectDigitalSubeAllocationFragment(DigitalSubeAllocationFragment digitalSubeAllocationFragment);
}
