/*
 * Binds payment_sdk_payment_form_layout, whose root is a single LinearLayout and which has no
 * children to look up, so paymentFormLayout and getRoot return the same object.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentSdkPaymentFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentFormLayout;

  private PaymentSdkPaymentFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentFormLayout) {
    this.rootView = rootView;
    this.paymentFormLayout = paymentFormLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPaymentFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPaymentFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_sdk_payment_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPaymentFormLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check and the cast below are the only validation; a null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout paymentFormLayout = (LinearLayout) rootView;

    return new PaymentSdkPaymentFormLayoutBinding((LinearLayout) rootView, paymentFormLayout);
  }
}
