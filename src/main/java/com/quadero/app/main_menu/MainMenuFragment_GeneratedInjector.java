package com.quadero.app.main_menu;

// Hilt generated code. Do not modify!
public interface MainMenuFragment_GeneratedInjector {
  /**
   * Called by inject on the fragment's component after casting to this type.
   */
  void injectMainMenuFragment(MainMenuFragment arg0);
}
