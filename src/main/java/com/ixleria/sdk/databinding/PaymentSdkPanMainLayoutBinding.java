/*
 * Binds the payment_sdk_pan_main_layout layout, whose ConstraintLayout root contains a brand
 * Spinner with an arrow ImageView, a FlexboxLayout of pan logos, a help popup LinearLayout, scan
 * and NFC rows that each have a button TextView and an ImageView, a pan LinearLayout and a
 * spinnerScanNfc ConstraintLayout. inflate builds the view tree and hands it to bind. bind
 * resolves thirteen references, twelve found by id plus the root itself, and stores them in final
 * fields, so callers read fields instead of searching the tree. The object is only constructed
 * when every id resolves, so each field is non-null for the object's whole life.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkPanMainLayoutBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot; bind stores the same object again in
   * paymentSdkPanMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner paymentSdkBrandSpinner;

  @NonNull
  public final ImageView paymentSdkBrandSpinnerArrow;

  @NonNull
  public final FlexboxLayout paymentSdkFieldPanLogosLayout;

  @NonNull
  public final LinearLayout paymentSdkHelpPopup;

  @NonNull
  public final TextView paymentSdkNfcButton;

  @NonNull
  public final ImageView paymentSdkNfcImage;

  @NonNull
  public final LinearLayout paymentSdkNfcLinearlayout;

  @NonNull
  public final LinearLayout paymentSdkPanLinearLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout paymentSdkPanMainLayout;

  @NonNull
  public final TextView paymentSdkScanButton;

  @NonNull
  public final ImageView paymentSdkScanImage;

  @NonNull
  public final LinearLayout paymentSdkScanLinearlayout;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from the root, which is held
   * in paymentSdkPanMainLayout.
   */
  @NonNull
  public final ConstraintLayout paymentSdkSpinnerScanNfc;

  private PaymentSdkPanMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner paymentSdkBrandSpinner, @NonNull ImageView paymentSdkBrandSpinnerArrow,
      @NonNull FlexboxLayout paymentSdkFieldPanLogosLayout,
      @NonNull LinearLayout paymentSdkHelpPopup, @NonNull TextView paymentSdkNfcButton,
      @NonNull ImageView paymentSdkNfcImage, @NonNull LinearLayout paymentSdkNfcLinearlayout,
      @NonNull LinearLayout paymentSdkPanLinearLayout,
      @NonNull ConstraintLayout paymentSdkPanMainLayout, @NonNull TextView paymentSdkScanButton,
      @NonNull ImageView paymentSdkScanImage, @NonNull LinearLayout paymentSdkScanLinearlayout,
      @NonNull ConstraintLayout paymentSdkSpinnerScanNfc) {
    this.rootView = rootView;
    this.paymentSdkBrandSpinner = paymentSdkBrandSpinner;
    this.paymentSdkBrandSpinnerArrow = paymentSdkBrandSpinnerArrow;
    this.paymentSdkFieldPanLogosLayout = paymentSdkFieldPanLogosLayout;
    this.paymentSdkHelpPopup = paymentSdkHelpPopup;
    this.paymentSdkNfcButton = paymentSdkNfcButton;
    this.paymentSdkNfcImage = paymentSdkNfcImage;
    this.paymentSdkNfcLinearlayout = paymentSdkNfcLinearlayout;
    this.paymentSdkPanLinearLayout = paymentSdkPanLinearLayout;
    this.paymentSdkPanMainLayout = paymentSdkPanMainLayout;
    this.paymentSdkScanButton = paymentSdkScanButton;
    this.paymentSdkScanImage = paymentSdkScanImage;
    this.paymentSdkScanLinearlayout = paymentSdkScanLinearlayout;
    this.paymentSdkSpinnerScanNfc = paymentSdkSpinnerScanNfc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkPanMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkPanMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind runs the same way either way; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_sdk_pan_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSdkPanMainLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched, so on a break the exception names the first
    // missing view in this order: brand spinner, its arrow, logos, help popup, NFC button, NFC
    // image, NFC row, pan layout, scan button, scan image, scan row, then spinnerScanNfc.
    int id;
    missingId: {
      id = R.id.payment_sdk_brandSpinner;
      Spinner paymentSdkBrandSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkBrandSpinner == null) {
        break missingId;
      }

      id = R.id.payment_sdk_brandSpinner_arrow;
      ImageView paymentSdkBrandSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkBrandSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.payment_sdk_field_pan_logos_layout;
      FlexboxLayout paymentSdkFieldPanLogosLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkFieldPanLogosLayout == null) {
        break missingId;
      }

      id = R.id.payment_sdk_helpPopup;
      LinearLayout paymentSdkHelpPopup = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkHelpPopup == null) {
        break missingId;
      }

      id = R.id.payment_sdk_nfcButton;
      TextView paymentSdkNfcButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkNfcButton == null) {
        break missingId;
      }

      id = R.id.payment_sdk_nfcImage;
      ImageView paymentSdkNfcImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkNfcImage == null) {
        break missingId;
      }

      id = R.id.payment_sdk_nfc_linearlayout;
      LinearLayout paymentSdkNfcLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkNfcLinearlayout == null) {
        break missingId;
      }

      id = R.id.payment_sdk_panLinearLayout;
      LinearLayout paymentSdkPanLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkPanLinearLayout == null) {
        break missingId;
      }

      // The root is cast here, between the lookups: if the first eight children resolve but the
      // root is not a ConstraintLayout, this throws ClassCastException before the scan views are
      // checked, not the missing-view NullPointerException.
      ConstraintLayout paymentSdkPanMainLayout = (ConstraintLayout) rootView;

      id = R.id.payment_sdk_scanButton;
      TextView paymentSdkScanButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkScanButton == null) {
        break missingId;
      }

      id = R.id.payment_sdk_scanImage;
      ImageView paymentSdkScanImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkScanImage == null) {
        break missingId;
      }

      id = R.id.payment_sdk_scan_linearlayout;
      LinearLayout paymentSdkScanLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkScanLinearlayout == null) {
        break missingId;
      }

      id = R.id.payment_sdk_spinnerScanNfc;
      ConstraintLayout paymentSdkSpinnerScanNfc = ViewBindings.findChildViewById(rootView, id);
      if (paymentSdkSpinnerScanNfc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root is cast once more for the
      // private rootView field.
      return new PaymentSdkPanMainLayoutBinding((ConstraintLayout) rootView, paymentSdkBrandSpinner,
          paymentSdkBrandSpinnerArrow, paymentSdkFieldPanLogosLayout, paymentSdkHelpPopup,
          paymentSdkNfcButton, paymentSdkNfcImage, paymentSdkNfcLinearlayout,
          paymentSdkPanLinearLayout, paymentSdkPanMainLayout, paymentSdkScanButton,
          paymentSdkScanImage, paymentSdkScanLinearlayout, paymentSdkSpinnerScanNfc);
    }
    // For example, if only the scan image is absent, id still holds R.id.payment_sdk_scanImage and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
