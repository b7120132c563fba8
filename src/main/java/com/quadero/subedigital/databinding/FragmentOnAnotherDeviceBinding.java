/*
 * Holds the confirm and cancel buttons of a LinearLayout-rooted screen. inflate builds the view
 * tree, adds it to the parent when asked, and passes the root and both buttons, found by id, to
 * the private constructor.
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
 * Binding for fragment_on_another_device, the question of the card in use on another device.
 */
public final class FragmentOnAnotherDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private FragmentOnAnotherDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnAnotherDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the parent only lends layout params, and the add happens on the next line.
    View root = inflater.inflate(R.layout.fragment_on_another_device, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return new FragmentOnAnotherDeviceBinding((LinearLayout) root, root.findViewById(R.id.confirmButton),
        root.findViewById(R.id.cancelButton));
  }
}
