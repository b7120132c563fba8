/*
 * Builder contract: supply a SavedStateHandle and a ViewModelLifecycle through chained setters,
 * then build() returns a ViewModelComponent.
 */
package injection;

import androidx.lifecycle.SavedStateHandle;

import viewmodellifecycle.ViewModelLifecycle;
import components.ViewModelComponent;

public interface ViewModelComponentBuilder {
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

  ViewModelComponent build();
}
