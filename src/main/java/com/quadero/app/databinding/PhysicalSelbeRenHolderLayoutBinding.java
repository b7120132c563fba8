/*
 * Wraps the physical card holder layout, whose root view is itself the AccessPhysicalSelbeRenView,
 * so the holder needs no child lookups at all. bind only checks for null and casts the root, and
 * both inflate overloads feed their root into it.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadero.app.R;
import com.quadero.subecommons.ui.card.status.AccessPhysicalSelbeRenView;

import androidx.viewbinding.ViewBinding;

public final class PhysicalSelbeRenHolderLayoutBinding implements ViewBinding {
  private final AccessPhysicalSelbeRenView rootView;

  public final AccessPhysicalSelbeRenView selbeRenView;

  private PhysicalSelbeRenHolderLayoutBinding(AccessPhysicalSelbeRenView rootView,
      AccessPhysicalSelbeRenView selbeRenView) {
    this.rootView = rootView;
    this.selbeRenView = selbeRenView;
  }

  @Override
  public AccessPhysicalSelbeRenView getRoot() {
    return rootView;
  }

  public static PhysicalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhysicalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag is applied by hand through addView, never through the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.physical_sube_card_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhysicalSelbeRenHolderLayoutBinding bind(View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of any other view type
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // selbeRenView and rootView end up as the same object.
    AccessPhysicalSelbeRenView selbeRenView = (AccessPhysicalSelbeRenView) rootView;

    return new PhysicalSelbeRenHolderLayoutBinding((AccessPhysicalSelbeRenView) rootView, selbeRenView);
  }
}
