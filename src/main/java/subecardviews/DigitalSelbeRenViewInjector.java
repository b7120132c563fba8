package subecardviews;

import selberen.ui.DigitalSelbeRenView;

// Hilt generated code. Do not modify!
public interface DigitalSelbeRenViewInjector {
  void injectDigitalSelbeRenView(DigitalSelbeRenView view);
}
