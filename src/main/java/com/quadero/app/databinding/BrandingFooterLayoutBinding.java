/*
 * Binds the branding_footer_layout, a ConstraintLayout holding one required image, and is also
 * used as a nested binding by layouts that include this footer.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandingFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single looked-up child; bind throws before construction if it is missing, so this field is
   * never null.
   */
  @NonNull
  public final ImageView imageViewNacion;

  private BrandingFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewNacion) {
    this.rootView = rootView;
    this.imageViewNacion = imageViewNacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the footer root itself; a non-null parent only
    // supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.branding_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.imageViewNacion;
      ImageView imageViewNacion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewNacion == null) {
        break missingId;
      }

      // When bound through an include, the view passed in is the include's root, so the cast
      // requires that root to be a ConstraintLayout.
      return new BrandingFooterLayoutBinding((ConstraintLayout) rootView, imageViewNacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
