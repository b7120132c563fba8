/*
 * Holds typed references to the views of the ministry_footer_layout resource, which are a
 * ConstraintLayout root and two ImageViews. Both inflate overloads lead to bind. bind looks up
 * each child by id and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;

public final class MinistryFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMinisterio;

  @NonNull
  public final ImageView imageViewNacion;

  private MinistryFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMinisterio, @NonNull ImageView imageViewNacion) {
    this.rootView = rootView;
    this.imageViewMinisterio = imageViewMinisterio;
    this.imageViewNacion = imageViewNacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinistryFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistryFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards, so bind
    // receives the layout root itself; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ministry_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinistryFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the identifier
    // that was not found, so the exception below names exactly that view.
    missingId: {
      id = R.id.imageViewMinisterio;
      ImageView imageViewMinisterio = (ImageView) p_2.i(rootView, id);
      if (imageViewMinisterio == null) {
        break missingId;
      }

      id = R.id.imageViewNacion;
      ImageView imageViewNacion = (ImageView) p_2.i(rootView, id);
      if (imageViewNacion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new MinistryFooterLayoutBinding((ConstraintLayout) rootView, imageViewMinisterio,
          imageViewNacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
