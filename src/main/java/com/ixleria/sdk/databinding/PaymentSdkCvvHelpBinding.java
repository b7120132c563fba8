/*
 * Wraps a help layout whose root LinearLayout holds a card image and a text view. Its shape
 * matches PaymentSdkCvvAmexHelpBinding, but it inflates a different layout resource. bind finds
 * the image and then the text by ID and builds the binding only when both exist. Both inflate
 * overloads end in bind, so every instance has its two children.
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

public final class PaymentSdkCvvHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCvvHelpCard;

  @NonNull
  public final TextView textCvvHelpContent;

  /**
   * Private, so instances exist only after bind has confirmed both children.
   */
  private PaymentSdkCvvHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCvvHelpCard, @NonNull TextView textCvvHelpContent) {
    this.rootView = rootView;
    this.imageCvvHelpCard = imageCvvHelpCard;
    this.textCvvHelpContent = textCvvHelpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkCvvHelpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The image is checked first; if both children are absent, only imageCvvHelpCard appears in
      // the error.
      id = R.id.imageCvvHelpCard;
      ImageView imageCvvHelpCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCvvHelpCard == null) {
        break missingId;
      }

      // Reassigning id here means a missing text view is the one the error reports.
      id = R.id.textCvvHelpContent;
      TextView textCvvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (textCvvHelpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after the lookups have succeeded.
      return new PaymentSdkCvvHelpBinding((LinearLayout) rootView, imageCvvHelpCard,
          textCvvHelpContent);
    }
    // Reachable only through a break, at which point id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkCvvHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkCvvHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachToRoot false keeps the returned view as the
    // inflated root.
    View root = inflater.inflate(R.layout.payment_sdk_cvv_help, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
