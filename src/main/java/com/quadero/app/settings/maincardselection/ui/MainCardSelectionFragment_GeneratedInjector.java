/*
 * The fragment component is cast to this type to inject MainCardSelectionFragment members.
 */
package com.quadero.app.settings.maincardselection.ui;

public interface MainCardSelectionFragment_GeneratedInjector {
  void injectMainCardSelectionFragment(MainCardSelectionFragment mainCardSelectionFragment);
}
