/*
 * Declares the one call a component uses to fill a SelbeRenAllocationFragment's members.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui;

public interface SelbeRenAllocationFragment_GeneratedInjector {
  void injectSelbeRenAllocationFragment(SelbeRenAllocationFragment selbeRenAllocationFragment);
}
