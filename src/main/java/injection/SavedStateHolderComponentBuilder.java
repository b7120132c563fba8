/*
 * Builder contract: bind a SavedStateHandleHolder, then build() returns a
 * SavedStateHolderComponent.
 */
package injection;

import app.di.SavedStateHandleHolder;

import components.SavedStateHolderComponent;

public interface SavedStateHolderComponentBuilder {
    SavedStateHolderComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    SavedStateHolderComponent build();
}
