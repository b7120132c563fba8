/*
 * Holds the views of the test card brand layout: a ConstraintLayout root with a brand name
 * TextView and a logo ImageButton. Either inflate overload inflates the layout and hands the root
 * to bind. bind resolves both children in a fixed order and builds the holder, or throws naming
 * the first child it could not find.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTestCardBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final TextView testCardBrandName;

  @NonNull
  public final ImageButton testCardLogo;

  private PaymentSdkTestCardBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popupContainer, @NonNull TextView testCardBrandName,
      @NonNull ImageButton testCardLogo) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
    this.testCardBrandName = testCardBrandName;
    this.testCardLogo = testCardLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTestCardBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTestCardBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false; adding to the
    // parent happens in the next step when asked.
    View root = inflater.inflate(R.layout.payment_sdk_test_card_brand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTestCardBrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both the name and the logo are missing, id stays at
    // testCardBrandName and only that view is named in the exception.
    missingId: {
      // The cast needs the inflated root to be a ConstraintLayout, else ClassCastException is
      // thrown before any lookup.
      ConstraintLayout popupContainer = (ConstraintLayout) rootView;

      id = R.id.testCardBrandName;
      TextView testCardBrandName = ViewBindings.findChildViewById(rootView, id);
      if (testCardBrandName == null) {
        break missingId;
      }

      id = R.id.testCardLogo;
      ImageButton testCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (testCardLogo == null) {
        break missingId;
      }

      return new PaymentSdkTestCardBrandBinding((ConstraintLayout) rootView, popupContainer,
          testCardBrandName, testCardLogo);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
