/*
 * Builder contract: bind the Activity, then build() returns an ActivityComponent.
 */
package injection;

import android.app.Activity;

import components.ActivityComponent;

public interface ActivityComponentBuilder {
  ActivityComponentBuilder activity(Activity activity);

  ActivityComponent build();
}
