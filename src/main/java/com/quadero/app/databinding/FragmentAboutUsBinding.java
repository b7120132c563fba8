/*
 * Binds the fragment_about_us layout: a ConstraintLayout root holding a ComposeView and an
 * included branding footer, which is exposed as a nested BrandingFooterLayoutBinding. bind
 * resolves the ComposeView, then the footer, and throws naming the first id it cannot find.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host for Compose content; this binding only resolves the view and sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Built by BrandingFooterLayoutBinding.bind on the view with id ministryFooter, so that view
   * must be a ConstraintLayout holding imageViewNacion.
   */
  @NonNull
  public final BrandingFooterLayoutBinding ministryFooter;

  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull BrandingFooterLayoutBinding ministryFooter) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.ministryFooter = ministryFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ministryFooter;
      View ministryFooter = ViewBindings.findChildViewById(rootView, id);
      if (ministryFooter == null) {
        break missingId;
      }
      // If the footer lacks imageViewNacion, the nested bind throws naming that id rather than
      // ministryFooter.
      BrandingFooterLayoutBinding binding_ministryFooter = BrandingFooterLayoutBinding.bind(ministryFooter);

      return new FragmentAboutUsBinding((ConstraintLayout) rootView, composeView,
          binding_ministryFooter);
    }
    // Reached only on a break, so id is composeView or ministryFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
