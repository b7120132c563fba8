/*
 * Holds the views of the token button layout: a brand ImageView, a CardView and its TextView,
 * under a FrameLayout root. Either inflate overload inflates the layout and gives the root to
 * bind. bind finds the three children in order and returns the holder, or throws naming the first
 * missing one. getRoot returns the FrameLayout.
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
import androidx.cardview.widget.CardView;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkTokenBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView brandView;

  @NonNull
  public final CardView tokenBtn;

  @NonNull
  public final TextView tokenBtnTxt;

  private PaymentSdkTokenBtnBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView brandView, @NonNull CardView tokenBtn,
      @NonNull TextView tokenBtnTxt) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.tokenBtn = tokenBtn;
    this.tokenBtnTxt = tokenBtnTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkTokenBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkTokenBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; adding to it is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.payment_sdk_token_btn, parent, false);
    if (attachToParent) {
      // Fails with a null parent, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkTokenBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is brandView, tokenBtn, tokenBtnTxt; if tokenBtn and tokenBtnTxt are both
    // missing, id stops at tokenBtn and the message names it.
    missingId: {
      id = R.id.brandView;
      ImageView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.tokenBtn;
      CardView tokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tokenBtn == null) {
        break missingId;
      }

      id = R.id.tokenBtnTxt;
      TextView tokenBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (tokenBtnTxt == null) {
        break missingId;
      }

      // Unlike most of the layouts in these classes, this root is cast to FrameLayout, so the
      // inflated root must be a FrameLayout.
      return new PaymentSdkTokenBtnBinding((FrameLayout) rootView, brandView, tokenBtn,
          tokenBtnTxt);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
