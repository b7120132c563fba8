/*
 * Gives typed access to the views of the fragment_transfer_benefit layout, so callers need not
 * look them up themselves. Both inflate overloads inflate that layout and pass the root to bind.
 * bind hands rootView and each of twelve child IDs, in a fixed order, to m_2.L, casts each result,
 * and builds the binding only when none of them is null. The first null result stops the chain and
 * bind throws a NullPointerException naming that ID, so a binding never exists with an empty
 * field. getRoot returns the same view that bind received, cast to ConstraintLayout.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvania.nssacommons.view.WarningCardLayout;
import com.quadero.app.R;
import com.quadero.app.benefits.transfer.ui.TransferCardRecyclerView;

public final class FragmentTransferBenefitBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeBenefitCard;

  @NonNull
  public final TextView activeBenefitTextView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout availableCards;

  @NonNull
  public final TextView benefitToTextView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WarningCardLayout transferBenefitAlert;

  @NonNull
  public final TransferCardRecyclerView transferFromRecyclerView;

  @NonNull
  public final TransferCardRecyclerView transferToRecyclerView;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor only stores the references.
   */
  private FragmentTransferBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeBenefitCard, @NonNull TextView activeBenefitTextView,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout availableCards,
      @NonNull TextView benefitToTextView, @NonNull Button confirmButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull WarningCardLayout transferBenefitAlert,
      @NonNull TransferCardRecyclerView transferFromRecyclerView,
      @NonNull TransferCardRecyclerView transferToRecyclerView) {
    this.rootView = rootView;
    this.activeBenefitCard = activeBenefitCard;
    this.activeBenefitTextView = activeBenefitTextView;
    this.arrowImage = arrowImage;
    this.availableCards = availableCards;
    this.benefitToTextView = benefitToTextView;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.transferBenefitAlert = transferBenefitAlert;
    this.transferFromRecyclerView = transferFromRecyclerView;
    this.transferToRecyclerView = transferToRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params from a container, and the caller must
   * add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentTransferBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the explicit addView below, which is why false is passed here.
    View root = inflater.inflate(R.layout.fragment_transfer_benefit, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. The cast at construction
   * throws ClassCastException otherwise, and that cast runs only after all twelve results are
   * non-null.
   */
  @NonNull
  public static FragmentTransferBenefitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // result was null.
    int id;
    // Each step stores the next ID in id, passes it with rootView to m_2.L and breaks out on null,
    // so later IDs are never tried. For example, if the first three results are non-null but
    // availableCards gives null, control leaves at that check with id equal to
    // R.id.availableCards.
    missingId: {
      id = R.id.activeBenefitCard;
      // A non-null result of another type makes this cast throw ClassCastException. A null result
      // passes the cast and is caught by the check below.
      ConstraintLayout activeBenefitCard = (ConstraintLayout) m_2.L(rootView, id);
      if (activeBenefitCard == null) {
        break missingId;
      }

      id = R.id.activeBenefitTextView;
      TextView activeBenefitTextView = (TextView) m_2.L(rootView, id);
      if (activeBenefitTextView == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = (ImageView) m_2.L(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.availableCards;
      ConstraintLayout availableCards = (ConstraintLayout) m_2.L(rootView, id);
      if (availableCards == null) {
        break missingId;
      }

      id = R.id.benefitToTextView;
      TextView benefitToTextView = (TextView) m_2.L(rootView, id);
      if (benefitToTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = (Button) m_2.L(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) m_2.L(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) m_2.L(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) m_2.L(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transferBenefitAlert;
      WarningCardLayout transferBenefitAlert = (WarningCardLayout) m_2.L(rootView, id);
      if (transferBenefitAlert == null) {
        break missingId;
      }

      id = R.id.transferFromRecyclerView;
      TransferCardRecyclerView transferFromRecyclerView = (TransferCardRecyclerView) m_2.L(rootView, id);
      if (transferFromRecyclerView == null) {
        break missingId;
      }

      id = R.id.transferToRecyclerView;
      TransferCardRecyclerView transferToRecyclerView = (TransferCardRecyclerView) m_2.L(rootView, id);
      if (transferToRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve results are non-null.
      return new FragmentTransferBenefitBinding((ConstraintLayout) rootView, activeBenefitCard,
          activeBenefitTextView, arrowImage, availableCards, benefitToTextView, confirmButton,
          progressBar, scrollView, titleTextView, transferBenefitAlert, transferFromRecyclerView,
          transferToRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so in the example
    // above the message ends in id/availableCards. If the ID has no resource name,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path; the caller gets the exception rather than a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
