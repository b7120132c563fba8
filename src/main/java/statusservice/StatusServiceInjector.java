package statusservice;

import com.quadero.subedigital.status.data.service.SubeDigitalService;

/**
 * Implemented by the generated service component; BaseStatusService casts to it in onCreate.
 */
public interface StatusServiceInjector {
    void injectSubeDigitalService(SubeDigitalService service);
}
