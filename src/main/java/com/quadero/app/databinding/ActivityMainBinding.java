/*
 * Gives typed access to the activity_main view tree, whose root is a DrawerLayout holding an app
 * bar with a toolbar, a fragment container, a navigation view, a verified-status image and a
 * greeting text. Either inflate overload produces the root and delegates to bind. bind resolves
 * each required child once and fails with a NullPointerException naming the first absent id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutToolbar;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView imageViewVerified;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textViewUserGreetingName;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraintLayoutToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragment, @NonNull ImageView imageViewVerified,
      @NonNull NavigationView navigationView, @NonNull TextView textViewUserGreetingName,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutToolbar = constraintLayoutToolbar;
    this.drawerLayout = drawerLayout;
    this.fragment = fragment;
    this.imageViewVerified = imageViewVerified;
    this.navigationView = navigationView;
    this.textViewUserGreetingName = textViewUserGreetingName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own DrawerLayout because attachment is left false here;
    // when attachToParent is true the root is added below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, if appBarLayout through image_view_verified resolve but navigation_view does
    // not, the break leaves id at R.id.navigation_view and only that name is reported; the later
    // ids are never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_toolbar;
      ConstraintLayout constraintLayoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutToolbar == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup or missing-id check is needed; this cast, like
      // the one at construction, throws ClassCastException if the layout root is some other type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment;
      FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.image_view_verified;
      ImageView imageViewVerified = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.text_view_user_greeting_name;
      TextView textViewUserGreetingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUserGreetingName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every reference passed here is non-null, which is what the @NonNull fields rely on.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, constraintLayoutToolbar,
          drawerLayout, fragment, imageViewVerified, navigationView, textViewUserGreetingName,
          toolbar);
    }
    // Reached only by a break; the resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
