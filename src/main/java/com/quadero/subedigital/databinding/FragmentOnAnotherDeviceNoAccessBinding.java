/*
 * Holds a LinearLayout-rooted screen's four views: a progress indicator, a card status view, the
 * password input layout and the accept button. inflate is the only way to build it: it inflates
 * the layout, adds it to the parent when asked, and hands the root and each view found by id to
 * the private constructor, which only stores them.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;
import com.quadero.subecommons.ui.SubeTextInputLayoutTextClaveSube;
import com.quadero.subecommons.ui.card.status.DigitalStaticSelbeRenView;

/**
 * Binding for fragment_on_another_device_no_access, the SUBE password that brings the card to this phone.
 */
public final class FragmentOnAnotherDeviceNoAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material LinearProgressIndicator rather than a plain ProgressBar, so callers use the
   * Material indicator's API.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final DigitalStaticSelbeRenView digitalStaticSelbeRenView;

  @NonNull
  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube;

  @NonNull
  public final Button buttonAccept;

  private FragmentOnAnotherDeviceNoAccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull DigitalStaticSelbeRenView digitalStaticSelbeRenView,
      @NonNull SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube, @NonNull Button buttonAccept) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.digitalStaticSelbeRenView = digitalStaticSelbeRenView;
    this.subeTextInputLayoutTextClaveSube = subeTextInputLayoutTextClaveSube;
    this.buttonAccept = buttonAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnAnotherDeviceNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here, and the attach is done by hand next.
    View root = inflater.inflate(R.layout.fragment_on_another_device_no_access, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws.
    if (attachToParent) parent.addView(root);
    // The root is cast to LinearLayout, so a layout whose root is another type throws
    // ClassCastException.
    return new FragmentOnAnotherDeviceNoAccessBinding((LinearLayout) root, root.findViewById(R.id.progressBar),
        root.findViewById(R.id.digitalStaticSelbeRenView), root.findViewById(R.id.subeTextInputLayoutTextClaveSube),
        root.findViewById(R.id.buttonAccept));
  }
}
