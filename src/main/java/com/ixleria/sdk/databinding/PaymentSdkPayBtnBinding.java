/*
 * Binds payment_sdk_pay_btn, a layout whose root is itself a single Button, so the binding holds
 * that one view twice: as the private root and as the public payBtn field.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentSdkPayBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button payBtn;

  private PaymentSdkPayBtnBinding(@NonNull Button rootView, @NonNull Button payBtn) {
    this.rootView = rootView;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.payment_sdk_pay_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPayBtnBinding bind(@NonNull View rootView) {
    // This layout has no children to look up, so this check and the cast below are the only
    // validation; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    Button payBtn = (Button) rootView;

    return new PaymentSdkPayBtnBinding((Button) rootView, payBtn);
  }
}
