/*
 * Holds the views of the spinner brand selector layout. Either inflate overload inflates the
 * layout and passes its root to bind, which looks up the one required ImageView and returns a
 * holder keeping it with the root. If the view is absent, bind throws instead.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkSpinnerBrandSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinnerBrandLogo;

  private PaymentSdkSpinnerBrandSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinnerBrandLogo) {
    this.rootView = rootView;
    this.spinnerBrandLogo = spinnerBrandLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkSpinnerBrandSelectorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkSpinnerBrandSelectorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without adding the view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.payment_sdk_spinner_brand_selector_layout, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload always
    // passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkSpinnerBrandSelectorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first missing view, with id still holding that view's
    // resource ID for the message after the block.
    missingId: {
      id = R.id.spinnerBrandLogo;
      ImageView spinnerBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBrandLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PaymentSdkSpinnerBrandSelectorLayoutBinding((ConstraintLayout) rootView,
          spinnerBrandLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
