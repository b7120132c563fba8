/*
 * Builder contract: bind the View, then build() returns a ViewComponent.
 */
package injection;

import android.view.View;

import components.ViewComponent;

public interface ViewComponentBuilder {
  ViewComponentBuilder view(View view);

  ViewComponent build();
}
