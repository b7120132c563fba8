/*
 * Binds payment_sdk_payment_header, a FrameLayout root holding currency, order and shop name
 * TextViews, a back button ImageView and a ConstraintLayout Barrier. Both inflate overloads end in
 * bind, which produces an object whose six view fields are all non-null. The root also serves as
 * paymentToolbar. PaymentSdkPaymentDialogBinding calls this bind on its header include, so a
 * failure here also comes out of that dialog binding's bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView orderTextView;

  /**
   * A Barrier is a ConstraintLayout helper view, yet bind finds and requires it like any other
   * child, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier paymentSdkBarrier;

  @NonNull
  public final ImageView paymentSdkHeaderBackButton;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout paymentToolbar;

  @NonNull
  public final TextView shopNameView;

  private PaymentSdkPaymentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currencyTextView, @NonNull TextView orderTextView,
      @NonNull Barrier paymentSdkBarrier, @NonNull ImageView paymentSdkHeaderBackButton,
      @NonNull FrameLayout paymentToolbar, @NonNull TextView shopNameView) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.orderTextView = orderTextView;
    this.paymentSdkBarrier = paymentSdkBarrier;
    this.paymentSdkHeaderBackButton = paymentSdkHeaderBackButton;
    this.paymentToolbar = paymentToolbar;
    this.shopNameView = shopNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the detached root is added to parent by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.payment_sdk_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPaymentHeaderBinding bind(@NonNull View rootView) {
    // Order of checks: currency, order, barrier, back button, then shop name; id ends up holding
    // the first one missing.
    int id;
    missingId: {
      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.payment_sdk_barrier;
      Barrier paymentSdkBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkBarrier == null) {
        break missingId;
      }

      id = R.id.payment_sdk_header_back_button;
      ImageView paymentSdkHeaderBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkHeaderBackButton == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException only once those children exist, before shopNameView
      // is searched.
      FrameLayout paymentToolbar = (FrameLayout) rootView;

      id = R.id.shopNameView;
      TextView shopNameView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameView == null) {
        break missingId;
      }

      return new PaymentSdkPaymentHeaderBinding((FrameLayout) rootView, currencyTextView,
          orderTextView, paymentSdkBarrier, paymentSdkHeaderBackButton, paymentToolbar,
          shopNameView);
    }
    // For example, if only shopNameView is absent, id still holds R.id.shopNameView and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
