/*
 * Inflates or wraps the subsidies card body, a ConstraintLayout root holding a bus ImageView, a
 * train ImageView and a fee TextView for each. bind searches for the two images and then the two
 * fee texts, recording each id before its lookup, and throws a NullPointerException naming the
 * first that is missing. The root is cast to ConstraintLayout only once all four were found.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubsidiesCardBodyLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewBus;

  public final ImageView imageViewTrain;

  public final TextView textViewBusFee;

  public final TextView textViewTrainFee;

  private SubsidiesCardBodyLayoutBinding(ConstraintLayout rootView,
      ImageView imageViewBus, ImageView imageViewTrain, TextView textViewBusFee,
      TextView textViewTrainFee) {
    this.rootView = rootView;
    this.imageViewBus = imageViewBus;
    this.imageViewTrain = imageViewTrain;
    this.textViewBusFee = textViewBusFee;
    this.textViewTrainFee = textViewTrainFee;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attaching and layout params are left to the caller.
   */
  public static SubsidiesCardBodyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubsidiesCardBodyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.subsidies_card_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubsidiesCardBodyLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewBus;
      ImageView imageViewBus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBus == null) {
        break missingId;
      }

      id = R.id.imageViewTrain;
      ImageView imageViewTrain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrain == null) {
        break missingId;
      }

      id = R.id.textViewBusFee;
      TextView textViewBusFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusFee == null) {
        break missingId;
      }

      id = R.id.textViewTrainFee;
      TextView textViewTrainFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrainFee == null) {
        break missingId;
      }

      return new SubsidiesCardBodyLayoutBinding((ConstraintLayout) rootView, imageViewBus,
          imageViewTrain, textViewBusFee, textViewTrainFee);
    }
    // Only a break reaches here, so id is the failed lookup; if imageViewTrain and textViewBusFee
    // are both absent, the message names imageViewTrain alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
