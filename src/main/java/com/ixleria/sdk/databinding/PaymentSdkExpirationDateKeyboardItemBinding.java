/*
 * Wraps a one-view layout whose root is itself a TextView, used as a single item. bind needs no ID
 * lookup: it casts the root and stores that same object as both the root and text1. inflate
 * creates the view from the layout resource, may attach it to a parent, and passes it to bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentSdkExpirationDateKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, because bind passes one view for both arguments.
   */
  @NonNull
  public final TextView text1;

  private PaymentSdkExpirationDateKeyboardItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardItemBinding bind(@NonNull View rootView) {
    // The explicit null check fails fast with a named NullPointerException instead of failing
    // later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other class fails here with a ClassCastException.
    TextView text1 = (TextView) rootView;
    return new PaymentSdkExpirationDateKeyboardItemBinding(text1, text1);
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the TextView root rather than the parent, so
    // the cast in bind works.
    View root = inflater.inflate(R.layout.payment_sdk_expiration_date_keyboard_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
