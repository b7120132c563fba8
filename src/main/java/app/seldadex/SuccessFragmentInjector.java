/*
 * Injection entry point that BaseSuccessFragment calls on its fragment's first attach.
 */
package app.seldadex;

import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment;

public interface SuccessFragmentInjector {
  void injectMapDenunciaDePuntoSuccessFragment(MapDenunciaDePuntoSuccessFragment mapDenunciaDePuntoSuccessFragment);
}
