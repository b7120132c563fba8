/*
 * Injection entry point that BaseErrorFragment calls once, when its fragment first attaches.
 */
package app.seldadex;

import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment;

public interface ErrorFragmentInjector {
  void injectMapDenunciaDePuntoErrorFragment(MapDenunciaDePuntoErrorFragment mapDenunciaDePuntoErrorFragment);
}
