/*
 * Binds the digital_sube_card_footer_layout, whose root is a ShimmerFrameLayout wrapping the card
 * content, a QR payment button, a balance message and two status widgets. The inflate overloads
 * produce the root and delegate to bind. bind resolves each required child in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quadero.app.R;
import com.quadero.app.main_menu.ui.sube_cards.footer.StatusBar;
import com.quadero.subedigital.status.ui.StatusProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DigitalSelbeRenFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button buttonPayWithQR;

  @NonNull
  public final ConstraintLayout cardContentLayout;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final StatusProgressBar statusProgressBar;

  @NonNull
  public final TextView textViewBalanceMessage;

  private DigitalSelbeRenFooterLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Button buttonPayWithQR, @NonNull ConstraintLayout cardContentLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull StatusBar statusBar,
      @NonNull StatusProgressBar statusProgressBar, @NonNull TextView textViewBalanceMessage) {
    this.rootView = rootView;
    this.buttonPayWithQR = buttonPayWithQR;
    this.cardContentLayout = cardContentLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.statusBar = statusBar;
    this.statusProgressBar = statusProgressBar;
    this.textViewBalanceMessage = textViewBalanceMessage;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalSelbeRenFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalSelbeRenFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's ShimmerFrameLayout root rather than the parent; attaching
    // happens below only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.digital_sube_card_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalSelbeRenFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, if the button and card_content_layout resolve but status_bar does not, id still
    // holds R.id.status_bar at the break, and status_progress_bar and text_view_balance_message
    // are never looked up.
    missingId: {
      id = R.id.button_pay_with_qr;
      Button buttonPayWithQR = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithQR == null) {
        break missingId;
      }

      id = R.id.card_content_layout;
      ConstraintLayout cardContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContentLayout == null) {
        break missingId;
      }

      // The root is taken as the shimmer layout directly, with no null check, because it is the
      // view being bound; a root of another type throws ClassCastException here.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.status_bar;
      // The cast fails with ClassCastException if the view carrying status_bar is not a StatusBar,
      // which is distinct from the null case handled by the break.
      StatusBar statusBar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_progress_bar;
      StatusProgressBar statusProgressBar = (StatusProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.text_view_balance_message;
      TextView textViewBalanceMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceMessage == null) {
        break missingId;
      }

      return new DigitalSelbeRenFooterLayoutBinding((ShimmerFrameLayout) rootView, buttonPayWithQR,
          cardContentLayout, shimmerFrameLayout, statusBar, statusProgressBar,
          textViewBalanceMessage);
    }
    // Turns the failing id into its resource name, so the exception identifies the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
