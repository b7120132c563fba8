/*
 * Holds the views of the test card mode layout: a FloatingActionButton and a TextView inside a
 * ConstraintLayout root. The root is also exposed as testModeLayout. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks the button first, then the text
 * view, and either builds the holder or throws naming the first view it could not find.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTestCardModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Points at the same view as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout testModeLayout;

  @NonNull
  public final TextView testModeTextView;

  private PaymentSdkTestCardModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ConstraintLayout testModeLayout, @NonNull TextView testModeTextView) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.testModeLayout = testModeLayout;
    this.testModeTextView = testModeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTestCardModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTestCardModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.payment_sdk_test_card_mode_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTestCardModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the text view, so when both are missing the message names
    // floatingActionButton.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // Done between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the button was found.
      ConstraintLayout testModeLayout = (ConstraintLayout) rootView;

      id = R.id.testModeTextView;
      TextView testModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (testModeTextView == null) {
        break missingId;
      }

      return new PaymentSdkTestCardModeLayoutBinding((ConstraintLayout) rootView,
          floatingActionButton, testModeLayout, testModeTextView);
    }
    // The name comes from the ID left in id by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
