/*
 * Holds the views of the test card popup layout: a FlexboxLayout of brands, a close Button, a
 * LinearLayout for cards, a separator View and two TextViews, all under a ConstraintLayout root.
 * The root is also exposed as popupContainer. inflate builds the layout and hands the root to
 * bind. bind resolves the six children in field order and stops at the first missing one, throwing
 * with its resource name; otherwise it builds the holder with the root and all seven views.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTestCardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout brandLayout;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Typed as plain View, so its lookup accepts whatever widget carries that ID.
   */
  @NonNull
  public final View cardTestSeparator;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final TextView testCardSelectCard;

  @NonNull
  public final TextView textView;

  private PaymentSdkTestCardPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout brandLayout, @NonNull Button buttonClose,
      @NonNull LinearLayout cardLayout, @NonNull View cardTestSeparator,
      @NonNull ConstraintLayout popupContainer, @NonNull TextView testCardSelectCard,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.buttonClose = buttonClose;
    this.cardLayout = cardLayout;
    this.cardTestSeparator = cardTestSeparator;
    this.popupContainer = popupContainer;
    this.testCardSelectCard = testCardSelectCard;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTestCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTestCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without adding the view.
    View root = inflater.inflate(R.layout.payment_sdk_test_card_popup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTestCardPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brandLayout, buttonClose, cardLayout, cardTestSeparator, testCardSelectCard,
    // textView. For example, with buttonClose and textView both absent, the block exits at
    // buttonClose and only that ID reaches the message.
    missingId: {
      id = R.id.brandLayout;
      FlexboxLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardTestSeparator;
      View cardTestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardTestSeparator == null) {
        break missingId;
      }

      // Reached only after the first four lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout popupContainer = (ConstraintLayout) rootView;

      id = R.id.testCardSelectCard;
      TextView testCardSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (testCardSelectCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PaymentSdkTestCardPopupBinding((ConstraintLayout) rootView, brandLayout,
          buttonClose, cardLayout, cardTestSeparator, popupContainer, testCardSelectCard, textView);
    }
    // id holds the ID of the lookup that broke out of the block, resolved here to its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
