/*
 * Binds payment_sdk_payment_status_layout, a LinearLayout root holding a loadingText TextView and
 * a status ProgressBar. Both inflate overloads lead to bind, which requires both children before
 * building the object.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkPaymentStatusLayoutBinding implements ViewBinding {
  /**
   * No public field aliases this root, so it can only be reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar statusProgressBar;

  private PaymentSdkPaymentStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingText, @NonNull ProgressBar statusProgressBar) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.statusProgressBar = statusProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPaymentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPaymentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; it is added to parent below only when attachToParent is true,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.payment_sdk_payment_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPaymentStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loadingText is checked first, so if both children are absent only its id appears in the
      // message.
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.status_progress_bar;
      ProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException and never as the missing-view error.
      return new PaymentSdkPaymentStatusLayoutBinding((LinearLayout) rootView, loadingText,
          statusProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
