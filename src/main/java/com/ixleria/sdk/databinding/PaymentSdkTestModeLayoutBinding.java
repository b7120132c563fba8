/*
 * Holds the views of the test mode layout: one TextView under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind. bind looks the text view up and returns the
 * holder, or throws a NullPointerException naming the view's ID.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTestModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView testModeTextView;

  private PaymentSdkTestModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView testModeTextView) {
    this.rootView = rootView;
    this.testModeTextView = testModeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTestModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTestModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToRoot is false, so the root is added below only
    // on request.
    View root = inflater.inflate(R.layout.payment_sdk_test_mode_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTestModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the text view was not found, with id set to its resource ID.
    missingId: {
      id = R.id.testModeTextView;
      TextView testModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (testModeTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PaymentSdkTestModeLayoutBinding((ConstraintLayout) rootView, testModeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
