package paymentservice;

import com.quadero.subedigital.trippayment.data.service.TripPaymentService;

/**
 * Implemented by the generated service component; BaseSubeService casts to it in onCreate.
 */
public interface SubeServiceInjector {
    void injectTripPaymentService(TripPaymentService service);
}
