package com.quadero.subedigital.trippayment.qr

import an.AppUtils
import an.SystemUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jt.SubeDigitalDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TripPaymentQrViewModel(
  private val appUtils: AppUtils,
  private val subeDigitalDataRepository: SubeDigitalDataRepository,
  private val systemUtils: SystemUtils
) : ViewModel() {

  /**
   * Starts at 15 and is exposed read-only through seconds.
   */
  private val secondsSource = MutableStateFlow(15)

  val seconds = secondsSource.asStateFlow()

  /**
   * Null until a QR string is set, so collectors must handle null.
   */
  private val qrSource = MutableStateFlow<String?>(null)

  val qr = qrSource.asStateFlow()

  private val isLoadingSource = MutableStateFlow(false)

  val isLoading = isLoadingSource.asStateFlow()

  /**
   * Assigned in init, so it is set once construction finishes.
   */
  private lateinit var job: Job

  init {
    job = viewModelScope.launch {
    }
  }

}
