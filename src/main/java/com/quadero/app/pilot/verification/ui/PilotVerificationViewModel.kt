package com.quadero.app.pilot.verification.ui

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.BaseRepositoryViewModel
import androidx.lifecycle.viewModelScope
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import com.quadero.app.pilot.verification.data.LocationResult
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver
import kotlinx.coroutines.launch

/**
 * ViewModel de la pantalla de verificación de ubicación.
 *
 * Resuelve la ubicación del usuario frente a la zona piloto y publica el resultado:
 *  - Dentro de la zona ⇒ [InSubeDigitalZone.YES].
 *  - Fuera de la zona ⇒ [InSubeDigitalZone.NO].
 *  - Cualquier otro resultado ⇒ [InSubeDigitalZone.MAYBE].
 */
class PilotVerificationViewModel(
    private val setInSubeDigitalZoneUseCase: SetInSubeDigitalZoneUseCase,
    private val locationResolver: PilotZonesLocationResolver
) : BaseRepositoryViewModel() {

    val inSubeDigitalZoneNssaResourceLiveData = SingleEventLiveData<NssaResource<InSubeDigitalZone, String>>()

    fun resolveLocation() {
        // Loading is set synchronously before the coroutine starts, so the progress state is shown
        // before any result arrives.
        inSubeDigitalZoneNssaResourceLiveData.value = NssaResource.loading()
        viewModelScope.launch {
            locationResolver.resolve {
                // Any result other than In or Out becomes MAYBE rather than an error.
                val inSubeDigitalZone = when (it) {
                    is LocationResult.In -> {
                        InSubeDigitalZone.YES
                    }

                    is LocationResult.Out -> {
                        InSubeDigitalZone.NO
                    }

                    else -> { /* Resultado sin certeza. */
                        InSubeDigitalZone.MAYBE
                    }
                }

                // The outcome travels in data with SUCCESS status even for NO and MAYBE. postValue
                // lets resolve invoke this callback from any thread.
                inSubeDigitalZoneNssaResourceLiveData.postValue(
                    NssaResource(
                        status = ResourceStatus.SUCCESS,
                        data = inSubeDigitalZone,
                        errorData = null
                    )
                )
            }
        }
    }

    /**
     * Stores false. It is called only when location permission is refused.
     */
    fun setNotInSubeDigitalZone() = setInSubeDigitalZoneUseCase(false)

    /**
     * Authentication errors are ignored on this screen.
     */
    override fun onAuthenticationError() {
        // Do nothing
    }
}
