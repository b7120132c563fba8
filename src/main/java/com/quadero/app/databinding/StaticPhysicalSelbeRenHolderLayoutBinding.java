/*
 * Inflates or wraps the static physical card holder layout, whose MaterialCardView root holds one
 * PhysicalStaticSelbeRenView. Each path, whether inflating or binding an existing view, ends in
 * bind, where the root is cast to MaterialCardView and the child is found by id. The holder is
 * built only when that child exists; otherwise bind throws a NullPointerException carrying the
 * resource name of its id.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.quadero.app.R;
import com.quadero.subecommons.ui.card.status.PhysicalStaticSelbeRenView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * In this binding the root card doubles as cardViewSelected, and physicalSelbeRenView is the only
 * child that must be found.
 */
public final class StaticPhysicalSelbeRenHolderLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardViewSelected;

  public final PhysicalStaticSelbeRenView physicalSelbeRenView;

  private StaticPhysicalSelbeRenHolderLayoutBinding(MaterialCardView rootView,
      MaterialCardView cardViewSelected,
      PhysicalStaticSelbeRenView physicalSelbeRenView) {
    this.rootView = rootView;
    this.cardViewSelected = cardViewSelected;
    this.physicalSelbeRenView = physicalSelbeRenView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  public static StaticPhysicalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StaticPhysicalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is added at most once, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.static_physical_sube_card_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StaticPhysicalSelbeRenHolderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before the id
      // lookup is tried.
      MaterialCardView cardViewSelected = (MaterialCardView) rootView;

      id = R.id.physicalSelbeRenView;
      PhysicalStaticSelbeRenView physicalSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (physicalSelbeRenView == null) {
        break missingId;
      }

      return new StaticPhysicalSelbeRenHolderLayoutBinding((MaterialCardView) rootView, cardViewSelected, physicalSelbeRenView);
    }
    // Only the physicalSelbeRenView lookup can fail, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
