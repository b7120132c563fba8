/*
 * Builder contract: bind the Fragment, then build() returns a FragmentComponent.
 */
package injection;

import androidx.fragment.app.Fragment;

import components.FragmentComponent;

public interface FragmentComponentBuilder {
  FragmentComponentBuilder fragment(Fragment fragment);

  FragmentComponent build();
}
