/*
 * Wraps a layout whose root is a LinearLayout holding one text view, so callers reach that view
 * through a field instead of looking it up. inflate builds the view tree from the layout resource,
 * may add it to a parent, and passes the root to bind. bind finds the child by ID and stores the
 * root and the child in final fields, or throws naming the child it could not find.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkBrandChoiceHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBrandChoiceHelpContent;

  /**
   * Private, so every instance comes from bind, which has already found the child view.
   */
  private PaymentSdkBrandChoiceHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textBrandChoiceHelpContent) {
    this.rootView = rootView;
    this.textBrandChoiceHelpContent = textBrandChoiceHelpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkBrandChoiceHelpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The ID is stored before the lookup so that, after a break, the error message can name the
      // view that was missing.
      id = R.id.textBrandChoiceHelpContent;
      TextView textBrandChoiceHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (textBrandChoiceHelpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class fails this cast with a
      // ClassCastException.
      return new PaymentSdkBrandChoiceHelpBinding((LinearLayout) rootView,
          textBrandChoiceHelpContent);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkBrandChoiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkBrandChoiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachToRoot is false so
    // inflate returns the layout's own root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.payment_sdk_brand_choice_help, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
