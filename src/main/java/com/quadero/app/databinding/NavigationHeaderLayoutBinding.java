/*
 * Inflates or wraps the navigation header layout and holds typed references to its root
 * ConstraintLayout, one ImageView and one TextView. Both inflate overloads end in bind, which
 * looks each child up by id under the given root. bind builds the holder only once every lookup
 * succeeds; otherwise it throws naming the first id it could not find.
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

public final class NavigationHeaderLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewAccountLabel;

  public final TextView textViewAccountLabel;

  private NavigationHeaderLayoutBinding(ConstraintLayout rootView,
      ImageView imageViewAccountLabel, TextView textViewAccountLabel) {
    this.rootView = rootView;
    this.imageViewAccountLabel = imageViewAccountLabel;
    this.textViewAccountLabel = textViewAccountLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is
   * left detached.
   */
  public static NavigationHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand below, and a true
    // flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.navigation_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationHeaderLayoutBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves the
    // missing view's id ready for the message below.
    missingId: {
      id = R.id.imageViewAccountLabel;
      ImageView imageViewAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountLabel == null) {
        break missingId;
      }

      id = R.id.textViewAccountLabel;
      TextView textViewAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountLabel == null) {
        break missingId;
      }

      return new NavigationHeaderLayoutBinding((ConstraintLayout) rootView, imageViewAccountLabel,
          textViewAccountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
