/*
 * Holds the views of the token choice layout: a FlexboxLayout grid and a TextView under a
 * ConstraintLayout root, with the root also exposed as tokenChoiceLayout. inflate builds the
 * layout and hands the root to bind. bind casts the root first, then looks up the grid and the
 * text in that order. It returns the holder, or throws naming the first missing view.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTokenChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout tokenChoiceLayout;

  @NonNull
  public final FlexboxLayout tokenGrid;

  @NonNull
  public final TextView tokenText;

  private PaymentSdkTokenChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tokenChoiceLayout, @NonNull FlexboxLayout tokenGrid,
      @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.tokenChoiceLayout = tokenChoiceLayout;
    this.tokenGrid = tokenGrid;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTokenChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTokenChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields proper layout params without adding the view.
    View root = inflater.inflate(R.layout.payment_sdk_token_choice_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTokenChoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout tokenChoiceLayout = (ConstraintLayout) rootView;

      // If both tokenGrid and tokenText are missing, the block exits here and the message names
      // tokenGrid.
      id = R.id.tokenGrid;
      FlexboxLayout tokenGrid = ViewBindings.findChildViewById(rootView, id);
      if (tokenGrid == null) {
        break missingId;
      }

      id = R.id.tokenText;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      return new PaymentSdkTokenChoiceLayoutBinding((ConstraintLayout) rootView, tokenChoiceLayout,
          tokenGrid, tokenText);
    }
    // id holds the ID of the failed lookup, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
