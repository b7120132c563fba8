/*
 * Injection entry point that BaseMotivoDatetimeFragment calls through its component, once, on its
 * first attach.
 */
package app.seldadex;

import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment;

public interface MotivoDatetimeFragmentInjector {
  void injectMapDenunciaDePuntoMotivoDatetimeFragment(MapDenunciaDePuntoMotivoDatetimeFragment mapDenunciaDePuntoMotivoDatetimeFragment);
}
