/*
 * Binds the payment_sdk_nfclayout layout, a LinearLayout root that holds an ImageView and a
 * TextView, and exposes these views as final fields so callers do not repeat lookups. Both inflate
 * overloads build the view tree and then call bind. Callers can also call bind directly on a view
 * inflated elsewhere. bind is the one place that checks that every required child exists, and the
 * object is only built once both are found.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkNfclayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind stores the same object in nfcLinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nfcLinearLayout;

  @NonNull
  public final ImageView nfclayoutimage;

  @NonNull
  public final TextView nfclayouttext;

  private PaymentSdkNfclayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nfcLinearLayout, @NonNull ImageView nfclayoutimage,
      @NonNull TextView nfclayouttext) {
    this.rootView = rootView;
    this.nfcLinearLayout = nfcLinearLayout;
    this.nfclayoutimage = nfclayoutimage;
    this.nfclayouttext = nfclayouttext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkNfclayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkNfclayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attaching is done by
    // hand below; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.payment_sdk_nfclayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkNfclayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id still names the first child
    // not found; the image is checked before the text.
    missingId: {
      // The root itself becomes this field; a root of another type throws ClassCastException here,
      // before any lookup.
      LinearLayout nfcLinearLayout = (LinearLayout) rootView;

      id = R.id.nfclayoutimage;
      ImageView nfclayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (nfclayoutimage == null) {
        break missingId;
      }

      id = R.id.nfclayouttext;
      TextView nfclayouttext = ViewBindings.findChildViewById(rootView, id);
      if (nfclayouttext == null) {
        break missingId;
      }

      return new PaymentSdkNfclayoutBinding((LinearLayout) rootView, nfcLinearLayout, nfclayoutimage,
          nfclayouttext);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
