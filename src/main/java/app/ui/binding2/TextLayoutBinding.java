/*
 * View binding for a layout whose ConstraintLayout root holds one title TextView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvania.nssacommons.R;

public final class TextLayoutBinding implements ViewBinding {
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

  public static TextLayoutBinding bind(View rootView) {
    // Casts the root, so a root of another type throws ClassCastException; a missing titleText id
    // leaves titleText null instead of failing.
    return new TextLayoutBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.titleText));
  }
}
