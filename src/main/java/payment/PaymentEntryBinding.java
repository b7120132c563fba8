/*
 * Wraps one inflated payment_entry row and holds direct references to its five child views, so
 * callers never look them up by id again. Both inflate overloads end in bind. bind checks each
 * view in a fixed order: amount, date, description, icon, separator. It builds the binding only
 * when all five are found, and otherwise throws for the first one missing.
 */
package payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadero.app.R;

/**
 * Binding for R.layout.payment_entry, one row of the home's last activities (included three times
 * in activities_layout).
 */
public final class PaymentEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View separator;

  private PaymentEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountView,
      @NonNull TextView dateView, @NonNull TextView descriptionView, @NonNull ImageView iconView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent. That
    // keeps bind working on the row, and the row is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.payment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentEntryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw, so the constructor is
    // reached only with every view present.
    missingId: {
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new PaymentEntryBinding((ConstraintLayout) rootView, amountView, dateView,
          descriptionView, iconView, separator);
    }
    // Example: if amountView is found but dateView is not, id still holds R.id.dateView here. The
    // message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
