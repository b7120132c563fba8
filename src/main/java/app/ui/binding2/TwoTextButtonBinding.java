/*
 * View binding for the two_text_button layout: inflate creates its view tree, and bind collects
 * the subtitle, title and button from it under a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

public final class TwoTextButtonBinding implements ViewBinding {
  public final Button actionButton2;

  public final TextView subtitleTextTwo;

  public final TextView titleTextTwo;

  public final ConstraintLayout rootView;

  public TwoTextButtonBinding(ConstraintLayout rootView, TextView subtitleTextTwo, TextView titleTextTwo, Button actionButton2) {
    this.rootView = rootView;
    this.subtitleTextTwo = subtitleTextTwo;
    this.titleTextTwo = titleTextTwo;
    this.actionButton2 = actionButton2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TwoTextButtonBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_
    // attributes are not applied; the caller must add it to a container.
    return bind(inflater.inflate(R.layout.two_text_button, null, false));
  }

  public static TwoTextButtonBinding bind(View rootView) {
    // The root cast must succeed; a missing child id gives a null field rather than an error here.
    return new TwoTextButtonBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.subtitleTextTwo), rootView.findViewById(R.id.titleTextTwo),
        rootView.findViewById(R.id.actionButton2));
  }
}
