/*
 * Inflates or wraps the benefit card layout and exposes its MaterialCardView root along with ten
 * public view fields, one of which, baseCardview, is the root itself. The other nine are an arrow,
 * an icon, a heading, two dividers, two ConstraintLayouts named fixed and hidden, and two benefit
 * texts. Both inflate overloads hand the root to bind, which checks those nine children by id in
 * one fixed order and stops at the first that is absent.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeBenefitLayoutBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView arrowButton;

  public final MaterialCardView baseCardview;

  public final MaterialDivider benefitsDivider;

  public final ConstraintLayout fixedLayout;

  public final TextView heading;

  public final ConstraintLayout hiddenLayout;

  public final ImageView icon;

  public final MaterialDivider materialDivider;

  public final TextView textViewBenefit1;

  public final TextView textViewBenefit2;

  private SubeBenefitLayoutBinding(MaterialCardView rootView, ImageView arrowButton,
      MaterialCardView baseCardview, MaterialDivider benefitsDivider,
      ConstraintLayout fixedLayout, TextView heading, ConstraintLayout hiddenLayout,
      ImageView icon, MaterialDivider materialDivider, TextView textViewBenefit1,
      TextView textViewBenefit2) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.baseCardview = baseCardview;
    this.benefitsDivider = benefitsDivider;
    this.fixedLayout = fixedLayout;
    this.heading = heading;
    this.hiddenLayout = hiddenLayout;
    this.icon = icon;
    this.materialDivider = materialDivider;
    this.textViewBenefit1 = textViewBenefit1;
    this.textViewBenefit2 = textViewBenefit2;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SubeBenefitLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView, so
   * parent must not be null in that case.
   */
  public static SubeBenefitLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sube_benefit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeBenefitLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order below and each sets id first; with both hidden_layout and icon
      // missing, the block is left at hidden_layout and only that name appears in the exception.
      id = R.id.arrowButton;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never be reported missing; a
      // root that is not a MaterialCardView throws ClassCastException here, but only after
      // arrowButton was found.
      MaterialCardView baseCardview = (MaterialCardView) rootView;

      // Several ids use snake case while their fields are camel case, so a failed lookup must be
      // traced in the layout by the snake-case name.
      id = R.id.benefits_divider;
      MaterialDivider benefitsDivider = ViewBindings.findChildViewById(rootView, id);
      if (benefitsDivider == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      ConstraintLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.hidden_layout;
      ConstraintLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.material_divider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.textViewBenefit1;
      TextView textViewBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenefit1 == null) {
        break missingId;
      }

      id = R.id.textViewBenefit2;
      TextView textViewBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenefit2 == null) {
        break missingId;
      }

      return new SubeBenefitLayoutBinding((MaterialCardView) rootView, arrowButton, baseCardview,
          benefitsDivider, fixedLayout, heading, hiddenLayout, icon, materialDivider,
          textViewBenefit1, textViewBenefit2);
    }
    // Reached only by a break, so id is the id of the lookup that returned null, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
