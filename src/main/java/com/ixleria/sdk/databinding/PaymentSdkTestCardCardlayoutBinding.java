/*
 * Holds the views of the test card layout: an ImageView and a status TextView under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds each
 * child by ID in order and returns the holder, or throws a NullPointerException naming the first
 * one missing.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTestCardCardlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView testCardImageView;

  @NonNull
  public final TextView testCardStatusTextView;

  private PaymentSdkTestCardCardlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView testCardImageView, @NonNull TextView testCardStatusTextView) {
    this.rootView = rootView;
    this.testCardImageView = testCardImageView;
    this.testCardStatusTextView = testCardStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTestCardCardlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTestCardCardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot is false, so
    // the view is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.payment_sdk_test_card_cardlayout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, so callers pairing them must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTestCardCardlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block means a lookup failed; id then holds the ID of the failed lookup.
    // For example, if only testCardStatusTextView is missing, the image lookup succeeds and id
    // ends at testCardStatusTextView.
    missingId: {
      id = R.id.testCardImageView;
      ImageView testCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (testCardImageView == null) {
        break missingId;
      }

      id = R.id.testCardStatusTextView;
      TextView testCardStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (testCardStatusTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PaymentSdkTestCardCardlayoutBinding((ConstraintLayout) rootView, testCardImageView,
          testCardStatusTextView);
    }
    // Resolves the numeric ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
