package subecardviews;

import selberen.ui.PhysicalSelbeRenView;

// Hilt generated code. Do not modify!
public interface PhysicalSelbeRenViewInjector {
  void injectPhysicalSelbeRenView(PhysicalSelbeRenView view);
}
