/*
 * Injection entry point that BaseSubeMapsFragment calls on first attach.
 */
package app.seldadex;

import com.quadero.maps.ui.SubeMapsFragment;

public interface SubeMapsFragmentInjector {
  void injectSubeMapsFragment(SubeMapsFragment subeMapsFragment);
}
