package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root ConstraintLayout and one TextView. Views are only stored, never created or looked
 * up.
 */
public final class TextLayoutBinding implements j3.a_2 {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public TextLayoutBinding(ConstraintLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
