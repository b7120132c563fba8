/*
 * Wraps a help popup layout whose root FrameLayout is the background, holding a container, a
 * content frame and a text view used as the close control. bind reuses the root itself as
 * backgroundHelpLayout and finds the other three views by ID in a fixed order. It builds the
 * binding only if all three are present, and otherwise throws naming the first one missing.
 * inflate creates the tree, may attach it to a parent, and passes the root through bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkHelpPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root view carries this ID.
   */
  @NonNull
  public final FrameLayout backgroundHelpLayout;

  /**
   * Typed TextView, so callers handle the close control as a TextView, not as a Button.
   */
  @NonNull
  public final TextView buttonHelpClose;

  @NonNull
  public final FrameLayout helpContent;

  @NonNull
  public final ConstraintLayout popupContainer;

  private PaymentSdkHelpPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundHelpLayout, @NonNull TextView buttonHelpClose,
      @NonNull FrameLayout helpContent, @NonNull ConstraintLayout popupContainer) {
    this.rootView = rootView;
    this.backgroundHelpLayout = backgroundHelpLayout;
    this.buttonHelpClose = buttonHelpClose;
    this.helpContent = helpContent;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkHelpPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a FrameLayout fails this cast before any
      // child is checked.
      FrameLayout backgroundHelpLayout = (FrameLayout) rootView;

      // Lookups run in the order close control, content frame, container. The first null ends the
      // block, so only one missing ID is ever reported.
      id = R.id.buttonHelpClose;
      TextView buttonHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpClose == null) {
        break missingId;
      }

      id = R.id.helpContent;
      // id now names the content frame. For example, if the close control is found but this lookup
      // returns null, the error names helpContent and popupContainer is never checked.
      FrameLayout helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      // The lookup result is cast to ConstraintLayout on assignment, so a view with this ID but
      // another class fails with a ClassCastException.
      ConstraintLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as backgroundHelpLayout.
      return new PaymentSdkHelpPopupBinding((FrameLayout) rootView, backgroundHelpLayout,
          buttonHelpClose, helpContent, popupContainer);
    }
    // id holds the ID from the last assignment before the break, and that is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkHelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkHelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.payment_sdk_help_popup, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
