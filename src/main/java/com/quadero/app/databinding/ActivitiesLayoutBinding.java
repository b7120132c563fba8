/*
 * Wraps the activities_layout view tree in a binding that holds typed, final references to its
 * divider, title text, card, progress indicator, "see more" text and three nested payment-entry
 * bindings. Both inflate overloads end in bind, which looks up every required view once and passes
 * them to the private constructor. A layout missing any required id therefore fails at bind time
 * instead of at first use.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payment.PaymentEntryBinding;

public final class ActivitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider activitiesDivider;

  @NonNull
  public final TextView activitiesTextView;

  @NonNull
  public final MaterialCardView activityCardView;

  /**
   * Each payment entry is a nested binding over an included layout, so its child views are reached
   * through this object rather than looked up by id from the root.
   */
  @NonNull
  public final PaymentEntryBinding paymentEntry1;

  @NonNull
  public final PaymentEntryBinding paymentEntry2;

  @NonNull
  public final PaymentEntryBinding paymentEntry3;

  @NonNull
  public final CircularProgressIndicator progresIndicator;

  @NonNull
  public final TextView seeMoreTextView;

  private ActivitiesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider activitiesDivider, @NonNull TextView activitiesTextView,
      @NonNull MaterialCardView activityCardView, @NonNull PaymentEntryBinding paymentEntry1,
      @NonNull PaymentEntryBinding paymentEntry2, @NonNull PaymentEntryBinding paymentEntry3,
      @NonNull CircularProgressIndicator progresIndicator, @NonNull TextView seeMoreTextView) {
    this.rootView = rootView;
    this.activitiesDivider = activitiesDivider;
    this.activitiesTextView = activitiesTextView;
    this.activityCardView = activityCardView;
    this.paymentEntry1 = paymentEntry1;
    this.paymentEntry2 = paymentEntry2;
    this.paymentEntry3 = paymentEntry3;
    this.progresIndicator = progresIndicator;
    this.seeMoreTextView = seeMoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done by hand below, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activities_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups run in the order written, so the earliest missing view is the one reported: if the
    // divider and title are found but activity_card_view is not, id still holds
    // R.id.activity_card_view at the break.
    missingId: {
      id = R.id.activities_divider;
      MaterialDivider activitiesDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (activitiesDivider == null) {
        break missingId;
      }

      id = R.id.activities_text_view;
      TextView activitiesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activitiesTextView == null) {
        break missingId;
      }

      id = R.id.activity_card_view;
      MaterialCardView activityCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (activityCardView == null) {
        break missingId;
      }

      View paymentEntry1;
      id = R.id.payment_entry_1;
      paymentEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentEntry1 == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the first payment
      // entry raises that binding's exception instead.
      PaymentEntryBinding binding_paymentEntry1 = PaymentEntryBinding.bind(paymentEntry1);

      View paymentEntry2;
      id = R.id.payment_entry_2;
      paymentEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentEntry2 == null) {
        break missingId;
      }
      PaymentEntryBinding binding_paymentEntry2 = PaymentEntryBinding.bind(paymentEntry2);

      View paymentEntry3;
      id = R.id.payment_entry_3;
      paymentEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentEntry3 == null) {
        break missingId;
      }
      PaymentEntryBinding binding_paymentEntry3 = PaymentEntryBinding.bind(paymentEntry3);

      id = R.id.progres_indicator;
      CircularProgressIndicator progresIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progresIndicator == null) {
        break missingId;
      }

      id = R.id.see_more_text_view;
      TextView seeMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTextView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type fails here with a
      // ClassCastException even after every lookup succeeded.
      return new ActivitiesLayoutBinding((ConstraintLayout) rootView, activitiesDivider,
          activitiesTextView, activityCardView, binding_paymentEntry1, binding_paymentEntry2,
          binding_paymentEntry3, progresIndicator, seeMoreTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
