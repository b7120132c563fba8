/*
 * Wraps a card-style button layout whose root is a FrameLayout holding a card, a text label and an
 * image. bind looks up the three children in a fixed order and stores them with the root in final
 * fields. The inflate overloads build the tree from the layout resource and then go through bind,
 * so a binding only exists once all three children have been found.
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

public final class PaymentSdkCategoryBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView categoryBtn;

  @NonNull
  public final TextView categoryBtnTxt;

  @NonNull
  public final ImageView imageView;

  private PaymentSdkCategoryBtnBinding(@NonNull FrameLayout rootView,
      @NonNull CardView categoryBtn, @NonNull TextView categoryBtnTxt,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.categoryBtnTxt = categoryBtnTxt;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkCategoryBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Children are checked in this order: card, label, image. Only the first missing one is
    // reported, because the break leaves the block at once.
    missingId: {
      id = R.id.categoryBtn;
      CardView categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      // id is updated before each lookup. For example, if the card is found but the label is not,
      // id is R.id.categoryBtnTxt at the break, the error names that ID, and the image is never
      // looked up.
      id = R.id.categoryBtnTxt;
      TextView categoryBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtnTxt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout with another root class fails here, after all
      // three lookups have succeeded.
      return new PaymentSdkCategoryBtnBinding((FrameLayout) rootView, categoryBtn, categoryBtnTxt,
          imageView);
    }
    // Only reachable after a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkCategoryBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkCategoryBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below, so the returned view is the
    // inflated root.
    View root = inflater.inflate(R.layout.payment_sdk_category_btn, parent, false);
    // A null parent together with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
