package com.quadero.app.history.view;

// Hilt generated code. Do not modify!
public interface ListTripsFragment_GeneratedInjector {
  /**
   * Called by inject on the fragment's component after casting to this type.
   */
  void injectListTripsFragment(ListTripsFragment arg0);
}
