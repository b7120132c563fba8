/*
 * Holds one button under a LinearLayout root. inflate inflates the layout unattached, adds it to
 * the parent when attachToParent is set, and gives the root and the button found by id to the
 * private constructor; getRoot returns that root.
 */
package com.quadero.subedigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for fragment_on_another_device_with_access, how to close the card's session on the other phone.
 */
public final class FragmentOnAnotherDeviceWithAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  private FragmentOnAnotherDeviceWithAccessBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAccept) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnAnotherDeviceWithAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_another_device_with_access, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) parent.addView(root);
    // The button is looked up by id in the freshly inflated tree, root included.
    return new FragmentOnAnotherDeviceWithAccessBinding((LinearLayout) root, root.findViewById(R.id.buttonAccept));
  }
}
