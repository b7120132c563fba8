package com.quadero.app;

/**
 * Declares the single entry point that injects members into a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
