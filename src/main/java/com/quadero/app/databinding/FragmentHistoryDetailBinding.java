/*
 * Gives typed access to the views of the fragment_history_detail layout, so callers can read and
 * fill them without their own id lookups. Both inflate overloads end in bind, and a caller that
 * already has an inflated root can call bind directly. bind resolves every id in a fixed order and
 * builds the object only when all are present; otherwise it throws, naming the first absent id.
 * After that, the instance only hands out the same views through final fields and getRoot.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadero.app.R;

public final class FragmentHistoryDetailBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to CoordinatorLayout; getRoot returns it, and it is
   * the very object stored in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardValue;

  /**
   * Not found by id: bind fills it from the same cast of the root as rootView, so this field and
   * getRoot() are one instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewAccountLabel;

  @NonNull
  public final ConstraintLayout insideTicketView;

  @NonNull
  public final View shareView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView subeIdLabel;

  @NonNull
  public final TextView subeIdValue;

  @NonNull
  public final TextView subeLabel;

  @NonNull
  public final TextView subeValue;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final ImageView ticketTitleIcon;

  @NonNull
  public final ConstraintLayout ticketView;

  @NonNull
  public final TextView tridLabel;

  @NonNull
  public final TextView tridValue;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; the constructor
   * only stores the references.
   */
  private FragmentHistoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountValue, @NonNull TextView cardLabel,
      @NonNull TextView cardValue, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView dateLabel, @NonNull TextView dateValue, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageViewAccountLabel,
      @NonNull ConstraintLayout insideTicketView, @NonNull View shareView,
      @NonNull TextView statusLabel, @NonNull TextView statusValue, @NonNull TextView subeIdLabel,
      @NonNull TextView subeIdValue, @NonNull TextView subeLabel, @NonNull TextView subeValue,
      @NonNull TextView ticketTitle, @NonNull ImageView ticketTitleIcon,
      @NonNull ConstraintLayout ticketView, @NonNull TextView tridLabel,
      @NonNull TextView tridValue) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.cardLabel = cardLabel;
    this.cardValue = cardValue;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageViewAccountLabel = imageViewAccountLabel;
    this.insideTicketView = insideTicketView;
    this.shareView = shareView;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.subeIdLabel = subeIdLabel;
    this.subeIdValue = subeIdValue;
    this.subeLabel = subeLabel;
    this.subeValue = subeValue;
    this.ticketTitle = ticketTitle;
    this.ticketTitleIcon = ticketTitleIcon;
    this.ticketView = ticketView;
    this.tridLabel = tridLabel;
    this.tridValue = tridValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false here, so parent only guides how the root's layout params are
   * created. The root is then added by hand when attachToParent is true, which requires a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in field order, and any null jumps out of the labeled block to the
   * error path, skipping every later lookup. For example, if dateValue is absent, five views are
   * found, the root is cast, id is left at R.id.dateValue and the exception names that entry. Only
   * when all twenty-two lookups succeed is an instance built.
   */
  @NonNull
  public static FragmentHistoryDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, not after, so at a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.amountLabel;
      // findChildViewById returns null for an absent id. Its result is cast to the declared type
      // on assignment, so a view of another class fails with ClassCastException instead of
      // reaching the null check.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.cardValue;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, after four lookups have already passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewAccountLabel;
      ImageView imageViewAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountLabel == null) {
        break missingId;
      }

      id = R.id.insideTicketView;
      ConstraintLayout insideTicketView = ViewBindings.findChildViewById(rootView, id);
      if (insideTicketView == null) {
        break missingId;
      }

      id = R.id.shareView;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.subeIdLabel;
      TextView subeIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (subeIdLabel == null) {
        break missingId;
      }

      id = R.id.subeIdValue;
      TextView subeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (subeIdValue == null) {
        break missingId;
      }

      id = R.id.subeLabel;
      TextView subeLabel = ViewBindings.findChildViewById(rootView, id);
      if (subeLabel == null) {
        break missingId;
      }

      id = R.id.subeValue;
      TextView subeValue = ViewBindings.findChildViewById(rootView, id);
      if (subeValue == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.ticketTitleIcon;
      ImageView ticketTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleIcon == null) {
        break missingId;
      }

      id = R.id.ticketView;
      ConstraintLayout ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tridLabel;
      TextView tridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tridLabel == null) {
        break missingId;
      }

      id = R.id.tridValue;
      TextView tridValue = ViewBindings.findChildViewById(rootView, id);
      if (tridValue == null) {
        break missingId;
      }

      // Casts the root again for the constructor; this is the same object held in
      // coordinatorLayout.
      return new FragmentHistoryDetailBinding((CoordinatorLayout) rootView, amountLabel,
          amountValue, cardLabel, cardValue, coordinatorLayout, dateLabel, dateValue, guidelineBottom,
          guidelineTop, imageViewAccountLabel, insideTicketView, shareView, statusLabel, statusValue,
          subeIdLabel, subeIdValue, subeLabel, subeValue, ticketTitle, ticketTitleIcon, ticketView,
          tridLabel, tridValue);
    }
    // getResourceName turns the int back into its full package:type/entry name, so the message
    // shows which view of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built half filled: a missing view fails here at bind time rather than
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
