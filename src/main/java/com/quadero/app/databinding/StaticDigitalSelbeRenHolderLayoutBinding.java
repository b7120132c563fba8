/*
 * Inflates or wraps the static digital card holder layout, a MaterialCardView root holding a
 * DigitalStaticSelbeRenView. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind casts the root and looks up the single child by id,
 * throwing a NullPointerException that names that id when the child is absent.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.quadero.app.R;
import com.quadero.subecommons.ui.card.status.DigitalStaticSelbeRenView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * In this binding the root card doubles as cardViewSelected, so only digitalSelbeRenView needs a
 * lookup.
 */
public final class StaticDigitalSelbeRenHolderLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardViewSelected;

  public final DigitalStaticSelbeRenView digitalSelbeRenView;

  private StaticDigitalSelbeRenHolderLayoutBinding(MaterialCardView rootView,
      MaterialCardView cardViewSelected,
      DigitalStaticSelbeRenView digitalSelbeRenView) {
    this.rootView = rootView;
    this.cardViewSelected = cardViewSelected;
    this.digitalSelbeRenView = digitalSelbeRenView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root card is inflated detached and without parent layout params.
   */
  public static StaticDigitalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StaticDigitalSelbeRenHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; attaching, if asked, happens through parent.addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.static_digital_sube_card_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StaticDigitalSelbeRenHolderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child is searched.
      MaterialCardView cardViewSelected = (MaterialCardView) rootView;

      id = R.id.digitalSelbeRenView;
      DigitalStaticSelbeRenView digitalSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (digitalSelbeRenView == null) {
        break missingId;
      }

      return new StaticDigitalSelbeRenHolderLayoutBinding((MaterialCardView) rootView, cardViewSelected, digitalSelbeRenView);
    }
    // id can only be R.id.digitalSelbeRenView at this point, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
