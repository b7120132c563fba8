package com.quadero.app;

/**
 * Declares the single entry point that injects members into a SubeApp.
 */
public interface SubeApp_GeneratedInjector {
    void injectSubeApp(SubeApp subeApp);
}
