/*
 * Routes item clicks in a NavigationView to the static MainActivity.handleNavigationItemSelected.
 * The NavController and activity it passes along are fixed at construction.
 */
package com.quadero.app;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public final class MainActivityNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final NavController navigationHandler;

    public final MainActivity activity;

    public MainActivityNavigationListener(
            NavController navigationHandler,
            MainActivity activity) {
        this.navigationHandler = navigationHandler;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns the handler's result unchanged; a NavigationView shows the clicked item as
        // selected only when this is true.
        return MainActivity.handleNavigationItemSelected(navigationHandler, activity, menuItem);
    }
}
