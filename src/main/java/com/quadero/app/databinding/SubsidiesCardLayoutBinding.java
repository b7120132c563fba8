/*
 * Inflates or wraps the subsidies card, exposing its MaterialCardView root, a ConstraintLayout
 * Barrier, an ImageView and two TextViews. bind finds the barrier first, then takes
 * cardViewSubsidies as the root itself by a cast, then finds the image, the more text and the
 * title. It throws a NullPointerException that names the first id missing. As a result the
 * cardViewSubsidies field and getRoot refer to the same card.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubsidiesCardLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Barrier barrier;

  public final MaterialCardView cardViewSubsidies;

  public final ImageView imageViewPendingBenefit;

  public final TextView textViewMore;

  public final TextView textViewTitle;

  private SubsidiesCardLayoutBinding(MaterialCardView rootView, Barrier barrier,
      MaterialCardView cardViewSubsidies, ImageView imageViewPendingBenefit,
      TextView textViewMore, TextView textViewTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardViewSubsidies = cardViewSubsidies;
    this.imageViewPendingBenefit = imageViewPendingBenefit;
    this.textViewMore = textViewMore;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  public static SubsidiesCardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubsidiesCardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView below only for a true flag; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.subsidies_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubsidiesCardLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The Barrier is a required child like the others: if the layout lacks it, bind throws
      // naming barrier before anything else is checked.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after the barrier
      // lookup but before the remaining ones.
      MaterialCardView cardViewSubsidies = (MaterialCardView) rootView;

      id = R.id.imageViewPendingBenefit;
      ImageView imageViewPendingBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPendingBenefit == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new SubsidiesCardLayoutBinding((MaterialCardView) rootView, barrier, cardViewSubsidies,
          imageViewPendingBenefit, textViewMore, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
