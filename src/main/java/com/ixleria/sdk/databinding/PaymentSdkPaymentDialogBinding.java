/*
 * Binds payment_sdk_payment_dialog, a ConstraintLayout root that holds a ScrollView, a
 * RelativeLayout loading panel, a WebManager view, a ConstraintLayout web view layout and two
 * included layouts. The nfcLayout and header include views are each wrapped in their own binding
 * through PaymentSdkNfclayoutBinding.bind and PaymentSdkPaymentHeaderBinding.bind. Their children
 * are therefore reached through those nested binding fields rather than directly. inflate builds
 * the tree and runs bind, and bind must succeed for both nested bindings before this object is
 * created.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleria.sdk.R;
import com.ixleria.sdk.manager.WebManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView formLayoutScrollView;

  @NonNull
  public final RelativeLayout loadingPanel;

  /**
   * A nested binding built from the nfcLayout view; its own children were already checked by that
   * binding's bind.
   */
  @NonNull
  public final PaymentSdkNfclayoutBinding nfcLayout;

  @NonNull
  public final PaymentSdkPaymentHeaderBinding paymentSdkPaymentHeaderInclude;

  /**
   * Assigning the lookup result to this type means the view with this id must be a WebManager,
   * otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final WebManager webRenderer;

  @NonNull
  public final ConstraintLayout webViewLayout;

  private PaymentSdkPaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView formLayoutScrollView, @NonNull RelativeLayout loadingPanel,
      @NonNull PaymentSdkNfclayoutBinding nfcLayout,
      @NonNull PaymentSdkPaymentHeaderBinding paymentSdkPaymentHeaderInclude,
      @NonNull WebManager webRenderer, @NonNull ConstraintLayout webViewLayout) {
    this.rootView = rootView;
    this.formLayoutScrollView = formLayoutScrollView;
    this.loadingPanel = loadingPanel;
    this.nfcLayout = nfcLayout;
    this.paymentSdkPaymentHeaderInclude = paymentSdkPaymentHeaderInclude;
    this.webRenderer = webRenderer;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is built detached; it is added to parent below only when attachToParent is
    // true, and a null parent then fails.
    View root = inflater.inflate(R.layout.payment_sdk_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.formLayoutScrollView;
      ScrollView formLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.nfcLayout;
      // Looked up as a plain View because it is only used as the root passed to the nested
      // binding.
      View nfcLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so a missing child inside the NFC
      // layout throws from PaymentSdkNfclayoutBinding.bind with that child's id, before the header
      // and web views here are checked.
      PaymentSdkNfclayoutBinding binding_nfcLayout = PaymentSdkNfclayoutBinding.bind(nfcLayout);

      id = R.id.payment_sdk_payment_header_include;
      View paymentSdkPaymentHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkPaymentHeaderInclude == null) {
        break missingId;
      }
      // Same pattern for the header include: its missing children are reported by the header
      // binding, not by the handler at the end of this method.
      PaymentSdkPaymentHeaderBinding binding_paymentSdkPaymentHeaderInclude = PaymentSdkPaymentHeaderBinding.bind(paymentSdkPaymentHeaderInclude);

      id = R.id.webRenderer;
      WebManager webRenderer = ViewBindings.findChildViewById(rootView, id);
      if (webRenderer == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      ConstraintLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new PaymentSdkPaymentDialogBinding((ConstraintLayout) rootView, formLayoutScrollView,
          loadingPanel, binding_nfcLayout, binding_paymentSdkPaymentHeaderInclude, webRenderer,
          webViewLayout);
    }
    // Reached only for the six ids checked directly here; exceptions from the nested bind calls
    // pass straight through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
