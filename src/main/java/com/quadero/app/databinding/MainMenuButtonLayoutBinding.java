/*
 * Binds the main_menu_button_layout layout, an image and a text view under a ConstraintLayout
 * root, to typed fields. inflate builds the view and delegates to bind. bind finds both children
 * or throws for the first one missing.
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

public final class MainMenuButtonLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; callers attach it when inflate is used without a parent.
   */
  private final ConstraintLayout rootView;

  public final ImageView featureLogo;

  public final TextView featureName;

  private MainMenuButtonLayoutBinding(ConstraintLayout rootView,
      ImageView featureLogo, TextView featureName) {
    this.rootView = rootView;
    this.featureLogo = featureLogo;
    this.featureName = featureName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainMenuButtonLayoutBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  public static MainMenuButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.main_menu_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMenuButtonLayoutBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // If featureLogo is absent the break fires at once and featureName is never looked up.
    missingId: {
      id = R.id.featureLogo;
      ImageView featureLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (featureLogo == null) {
        break missingId;
      }

      id = R.id.featureName;
      TextView featureName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      return new MainMenuButtonLayoutBinding((ConstraintLayout) rootView, featureLogo, featureName);
    }
    // Names the missing view's resource in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
