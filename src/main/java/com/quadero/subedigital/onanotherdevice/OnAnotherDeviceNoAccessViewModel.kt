package com.quadero.subedigital.onanotherdevice

import jt.SubeDigitalDataRepository
import km.SingleLiveEvent
import vm.Resource
import vo.BaseViewModel

class OnAnotherDeviceNoAccessViewModel(
  private val subeDigitalDataRepository: SubeDigitalDataRepository
) : BaseViewModel() {

  val result: SingleLiveEvent<Resource<Unit, String>> = SingleLiveEvent()
}
