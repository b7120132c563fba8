/*
 * Inflates or wraps the status message layout and keeps typed references to its ConstraintLayout
 * root, a badge ImageView and a message TextView. bind checks the two children in a fixed order,
 * badge first, and throws a NullPointerException naming the first missing one. When both are
 * absent, only badgeImageView is reported.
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

public final class StatusMessageLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView badgeImageView;

  public final TextView textViewMessage;

  private StatusMessageLayoutBinding(ConstraintLayout rootView,
      ImageView badgeImageView, TextView textViewMessage) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatusMessageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent used only for layout params, then adds the root to that parent when
   * attachToParent is true; a null parent with a true flag throws at addView.
   */
  public static StatusMessageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusMessageLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type is noticed.
      return new StatusMessageLayoutBinding((ConstraintLayout) rootView, badgeImageView,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
