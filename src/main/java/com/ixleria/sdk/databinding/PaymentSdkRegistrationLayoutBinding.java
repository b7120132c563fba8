/*
 * Binds payment_sdk_registration_layout, whose root is a lone LinearLayout exposed both through
 * getRoot and as registrationFormLayout; no child lookups take place.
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

public final class PaymentSdkRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout registrationFormLayout;

  private PaymentSdkRegistrationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout registrationFormLayout) {
    this.rootView = rootView;
    this.registrationFormLayout = registrationFormLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_sdk_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkRegistrationLayoutBinding bind(@NonNull View rootView) {
    // The only validation besides the cast: a null root throws NullPointerException with the
    // message rootView, and a root of another type throws ClassCastException on the cast that
    // follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout registrationFormLayout = (LinearLayout) rootView;

    return new PaymentSdkRegistrationLayoutBinding((LinearLayout) rootView, registrationFormLayout);
  }
}
