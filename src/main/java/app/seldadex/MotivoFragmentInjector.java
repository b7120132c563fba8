/*
 * Injection entry point that BaseMotivoFragment calls on its fragment's first attach.
 */
package app.seldadex;

import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment;

public interface MotivoFragmentInjector {
  void injectMapDenunciaDePuntoMotivoFragment(MapDenunciaDePuntoMotivoFragment mapDenunciaDePuntoMotivoFragment);
}
