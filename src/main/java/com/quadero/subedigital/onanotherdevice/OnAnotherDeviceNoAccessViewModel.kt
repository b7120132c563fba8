package com.quadero.subedigital.onanotherdevice

import draviTra.DraviTraRepository as SubeDigitalDataRepository
import app.livedata.SingleEventLiveData as SingleLiveEvent
import app.resource.NssaResource as Resource
import appupdate.BaseAuthViewModel as BaseViewModel
import app.livedata.ValidationError
import app.resource.ResourceStatus

class OnAnotherDeviceNoAccessViewModel(
  private val subeDigitalDataRepository: SubeDigitalDataRepository
) : BaseViewModel() {

  val result: SingleLiveEvent<Resource<Unit, String>> = SingleLiveEvent()

  /**
   * Asks for the card's trip token with the card's SUBE password, which takes the card off the
   * other device; a wrong password is refused with the server's text.
   */
  fun useCardOnThisDevice(pinSube: Int) {
    result.value = Resource.loading()
    callRepositoryMethod2({ subeDigitalDataRepository.fetchDraviTraV6(pinSube) }, {
      result.value = Resource(ResourceStatus.SUCCESS, Unit)
    }, {
      result.value = Resource(ResourceStatus.ERROR, null, (it as? ValidationError)?.fieldErrors?.get("pinSube") ?: (it as? ValidationError)?.message)
    })
  }
}
