package com.quadero.app;

import navigation.NavController;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the NavController and activity it was created with, unchanged for its whole lifetime.
 */
public final class MainActivityNavigationListener implements NavigationView.b_2 {

    public final NavController navigationHandler;

    public final MainActivity activity;

    public MainActivityNavigationListener(
            NavController navigationHandler,
            MainActivity activity) {
        // Both references are fixed here and never reassigned.
        this.navigationHandler = navigationHandler;
        this.activity = activity;
    }

}
