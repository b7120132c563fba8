/*
 * Binds the sube_account_status_explanation_card layout to its single ImageView and TextView under
 * a ConstraintLayout root. bind looks up imageView first, then textView, and throws a
 * NullPointerException naming the first of them not found. Both inflate overloads inflate the
 * layout detached and pass it to bind.
 */
package com.quadero.subeaccountstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.subeaccountstatus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeAccountStatusExplanationCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  private SubeAccountStatusExplanationCardBinding(ConstraintLayout rootView,
      ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubeAccountStatusExplanationCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubeAccountStatusExplanationCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation; the binding's root is
    // still the card layout, so callers use getRoot rather than parent.
    View root = inflater.inflate(R.layout.sube_account_status_explanation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeAccountStatusExplanationCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Returned only when both lookups succeed; rootView must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new SubeAccountStatusExplanationCardBinding((ConstraintLayout) rootView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
