/*
 * Binds the digital_sube_card_holder_layout, whose root is its only view, so bind does no child
 * lookups and cannot report a missing id; its only failures are a null root or a root of another
 * type.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadero.app.R;
import com.quadero.subecommons.ui.card.status.AccessDigitalSelbeRenView;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single AccessDigitalSelbeRenView. rootView and selbeRenView always refer to the
 * same object.
 */
public final class DigitalSelbeRenHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final AccessDigitalSelbeRenView rootView;

  @NonNull
  public final AccessDigitalSelbeRenView selbeRenView;

  private DigitalSelbeRenHolderLayoutBinding(@NonNull AccessDigitalSelbeRenView rootView,
      @NonNull AccessDigitalSelbeRenView selbeRenView) {
    this.rootView = rootView;
    this.selbeRenView = selbeRenView;
  }

  @Override
  @NonNull
  public AccessDigitalSelbeRenView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalSelbeRenHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalSelbeRenHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated AccessDigitalSelbeRenView itself, which bind then casts.
    View root = inflater.inflate(R.layout.digital_sube_card_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalSelbeRenHolderLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // @NonNull fields; instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AccessDigitalSelbeRenView.
    AccessDigitalSelbeRenView selbeRenView = (AccessDigitalSelbeRenView) rootView;

    return new DigitalSelbeRenHolderLayoutBinding((AccessDigitalSelbeRenView) rootView,
        selbeRenView);
  }
}
