/*
 * Wraps a layout whose root is a Google Pay PayButton. bind needs no child lookup: it casts the
 * root and stores that same object in both the root and the googlePayButton fields. inflate
 * creates the button from the layout resource, may attach it to a parent, and passes it to bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.wallet.button.PayButton;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentSdkGooglepayBtnBinding implements ViewBinding {
  @NonNull
  private final PayButton rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast root to both parameters.
   */
  @NonNull
  public final PayButton googlePayButton;

  private PaymentSdkGooglepayBtnBinding(@NonNull PayButton rootView,
      @NonNull PayButton googlePayButton) {
    this.rootView = rootView;
    this.googlePayButton = googlePayButton;
  }

  @Override
  @NonNull
  public PayButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkGooglepayBtnBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException named after the parameter before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PayButton; a layout with any other root class fails here with a
    // ClassCastException.
    PayButton googlePayButton = (PayButton) rootView;
    return new PaymentSdkGooglepayBtnBinding((PayButton) rootView, googlePayButton);
  }

  @NonNull
  public static PaymentSdkGooglepayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkGooglepayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the PayButton itself, which the cast in bind
    // needs.
    View root = inflater.inflate(R.layout.payment_sdk_googlepay_btn, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
