/*
 * Wraps an expiration-date picker layout whose root LinearLayout holds one grid for months and one
 * for years. bind reuses the root itself as the expirationDateSheet field and finds the two grids
 * by ID, months first. It builds the binding only when both grids are present, and otherwise
 * throws naming the missing one. inflate creates the tree from the layout resource, may attach it
 * to a parent, and passes the root through bind.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkExpirationDateKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root view carries this ID.
   */
  @NonNull
  public final LinearLayout expirationDateSheet;

  @NonNull
  public final GridView expirationMonthGridView;

  @NonNull
  public final GridView expirationYearGridView;

  private PaymentSdkExpirationDateKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expirationDateSheet, @NonNull GridView expirationMonthGridView,
      @NonNull GridView expirationYearGridView) {
    this.rootView = rootView;
    this.expirationDateSheet = expirationDateSheet;
    this.expirationMonthGridView = expirationMonthGridView;
    this.expirationYearGridView = expirationYearGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // No lookup is needed for the root. A root that is not a LinearLayout fails this cast before
      // either grid is looked up.
      LinearLayout expirationDateSheet = (LinearLayout) rootView;

      // These IDs use snake_case while the fields use camelCase; the lookups go by the resource
      // IDs as written here.
      id = R.id.expiration_month_grid_view;
      // The lookup result is cast to GridView on assignment, so a view with this ID but another
      // class fails with a ClassCastException.
      GridView expirationMonthGridView = ViewBindings.findChildViewById(rootView, id);
      if (expirationMonthGridView == null) {
        break missingId;
      }

      // Reached only when the month grid was found, so a missing year grid is reported on its own.
      id = R.id.expiration_year_grid_view;
      GridView expirationYearGridView = ViewBindings.findChildViewById(rootView, id);
      if (expirationYearGridView == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as expirationDateSheet.
      return new PaymentSdkExpirationDateKeyboardBinding((LinearLayout) rootView,
          expirationDateSheet, expirationMonthGridView, expirationYearGridView);
    }
    // id holds the ID of the grid whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkExpirationDateKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.payment_sdk_expiration_date_keyboard, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
