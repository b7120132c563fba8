/*
 * Wraps a choice screen whose root ConstraintLayout holds three sections, each made of a
 * container, a heading text or a flexbox grid, or both. bind reuses the root itself as the
 * categoryChoiceLayout field and finds the other eight views by ID in a fixed order. It builds the
 * binding only when every lookup succeeds, and otherwise throws naming the first ID that failed.
 * inflate creates the tree from the layout resource, may attach it to a parent, and passes the
 * root through bind, so both entry points end in the same checks.
 */
package com.ixleria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixleria.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSdkCategoryChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryChoiceLayout;

  @NonNull
  public final LinearLayout categoryFrameLayout;

  @NonNull
  public final FlexboxLayout categoryGrid;

  @NonNull
  public final TextView categoryText;

  /**
   * Despite its name, this field is typed FlexboxLayout, while the other two frame fields are
   * LinearLayouts.
   */
  @NonNull
  public final FlexboxLayout smartFormFrameLayout;

  @NonNull
  public final FlexboxLayout smartFormGrid;

  @NonNull
  public final LinearLayout tokenFrameLayout;

  @NonNull
  public final FlexboxLayout tokenGrid;

  @NonNull
  public final TextView tokenText;

  private PaymentSdkCategoryChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryChoiceLayout, @NonNull LinearLayout categoryFrameLayout,
      @NonNull FlexboxLayout categoryGrid, @NonNull TextView categoryText,
      @NonNull FlexboxLayout smartFormFrameLayout, @NonNull FlexboxLayout smartFormGrid,
      @NonNull LinearLayout tokenFrameLayout, @NonNull FlexboxLayout tokenGrid,
      @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.categoryChoiceLayout = categoryChoiceLayout;
    this.categoryFrameLayout = categoryFrameLayout;
    this.categoryGrid = categoryGrid;
    this.categoryText = categoryText;
    this.smartFormFrameLayout = smartFormFrameLayout;
    this.smartFormGrid = smartFormGrid;
    this.tokenFrameLayout = tokenFrameLayout;
    this.tokenGrid = tokenGrid;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSdkCategoryChoiceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // No lookup is needed for the root itself. The cast throws a ClassCastException before any
      // child lookup if the root is not a ConstraintLayout.
      ConstraintLayout categoryChoiceLayout = (ConstraintLayout) rootView;

      // Lookups run in the order of the constructor arguments. The first null ends the block, so
      // if both smartFormGrid and tokenText were missing, only smartFormGrid would be named.
      id = R.id.categoryFrameLayout;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // ID but a different class fails with a ClassCastException instead of the missing-view
      // error.
      LinearLayout categoryFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFrameLayout == null) {
        break missingId;
      }

      id = R.id.categoryGrid;
      FlexboxLayout categoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (categoryGrid == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.smartFormFrameLayout;
      FlexboxLayout smartFormFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartFormFrameLayout == null) {
        break missingId;
      }

      id = R.id.smartFormGrid;
      FlexboxLayout smartFormGrid = ViewBindings.findChildViewById(rootView, id);
      if (smartFormGrid == null) {
        break missingId;
      }

      id = R.id.tokenFrameLayout;
      LinearLayout tokenFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenFrameLayout == null) {
        break missingId;
      }

      // tokenGrid and tokenText are the last two checks; a failure here means the six earlier
      // views were all found.
      id = R.id.tokenGrid;
      FlexboxLayout tokenGrid = ViewBindings.findChildViewById(rootView, id);
      if (tokenGrid == null) {
        break missingId;
      }

      id = R.id.tokenText;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as categoryChoiceLayout.
      return new PaymentSdkCategoryChoiceLayoutBinding((ConstraintLayout) rootView,
          categoryChoiceLayout, categoryFrameLayout, categoryGrid, categoryText,
          smartFormFrameLayout, smartFormGrid, tokenFrameLayout, tokenGrid, tokenText);
    }
    // id holds the ID from the last assignment before the break, and that is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSdkCategoryChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSdkCategoryChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, which bind needs; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.payment_sdk_category_choice_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
