/*
 * Inflates or wraps the pending benefit card, whose MaterialCardView root also serves as
 * cardPending, and exposes an image, a ShimmerFrameLayout and two TextViews found inside it. bind
 * casts the root first, then looks up the image, the shimmer, the benefit text and the title text
 * in that order. It throws a NullPointerException naming the first id it fails to find. On success
 * every public field is non-null and cardPending is the same object as getRoot.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubePendingBenefitLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardPending;

  public final ImageView imageViewPendingBenefit;

  public final ShimmerFrameLayout pendingBenefitsShimmer;

  public final TextView textViewPendingBenefit;

  public final TextView textViewTittle;

  private SubePendingBenefitLayoutBinding(MaterialCardView rootView,
      MaterialCardView cardPending, ImageView imageViewPendingBenefit,
      ShimmerFrameLayout pendingBenefitsShimmer, TextView textViewPendingBenefit,
      TextView textViewTittle) {
    this.rootView = rootView;
    this.cardPending = cardPending;
    this.imageViewPendingBenefit = imageViewPendingBenefit;
    this.pendingBenefitsShimmer = pendingBenefitsShimmer;
    this.textViewPendingBenefit = textViewPendingBenefit;
    this.textViewTittle = textViewTittle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no layout params from a container.
   */
  public static SubePendingBenefitLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubePendingBenefitLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it instead, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sube_pending_benefit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubePendingBenefitLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a MaterialCardView throws
      // ClassCastException before any lookup, and cardPending can never be reported missing.
      MaterialCardView cardPending = (MaterialCardView) rootView;

      id = R.id.imageViewPendingBenefit;
      ImageView imageViewPendingBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPendingBenefit == null) {
        break missingId;
      }

      id = R.id.pendingBenefitsShimmer;
      ShimmerFrameLayout pendingBenefitsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pendingBenefitsShimmer == null) {
        break missingId;
      }

      id = R.id.textViewPendingBenefit;
      TextView textViewPendingBenefit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingBenefit == null) {
        break missingId;
      }

      id = R.id.textViewTittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      return new SubePendingBenefitLayoutBinding((MaterialCardView) rootView, cardPending,
          imageViewPendingBenefit, pendingBenefitsShimmer, textViewPendingBenefit, textViewTittle);
    }
    // Example: if textViewPendingBenefit is absent, id still holds R.id.textViewPendingBenefit
    // when the block is left, so the title lookup is never tried and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
