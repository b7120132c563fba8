/*
 * Produces a signed QR payload that is rebuilt every 15 seconds. A loop started in init builds the
 * QR and then counts seconds down from 15 to 1, once a second. Views read three state flows,
 * seconds, qr and isLoading, which wrap private mutable ones. buildQr takes the card's travel
 * constraints and a key pair from the repository, adds the current Unix time in seconds, a
 * hardware id and the app version, and hex-encodes the signed encoding. The loop runs in
 * viewModelScope, so it ends when the ViewModel is cleared.
 */
package com.quadero.subedigital.trippayment.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.qr.traffic.QrTrafficData
import app.travel.HexUtils
import app.version.AppVersionProvider as AppUtils
import app.version.SystemUtils
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints
import draviTra.DraviTraRepository as SubeDigitalDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TripPaymentQrViewModel(
  private val appUtils: AppUtils,
  private val subeDigitalDataRepository: SubeDigitalDataRepository,
  private val systemUtils: SystemUtils
) : ViewModel() {

  /**
   * Starts at 15 to match the first value the countdown loop sets.
   */
  private val secondsSource = MutableStateFlow(15)

  val seconds = secondsSource.asStateFlow()

  private val qrSource = MutableStateFlow<String?>(null)

  val qr = qrSource.asStateFlow()

  private val isLoadingSource = MutableStateFlow(false)

  val isLoading = isLoadingSource.asStateFlow()

  private lateinit var job: Job

  init {
    job = viewModelScope.launch {
      // A new QR, signed now, each time the count reaches zero
      while (isActive) {
        isLoadingSource.value = true
        qrSource.value = buildQr()
        isLoadingSource.value = false
        // One cycle shows 15, 14, down to 1, each for 1000 ms, so about 15 seconds pass before the
        // next build.
        for (left in 15 downTo 1) {
          secondsSource.value = left
          delay(1000)
        }
      }
    }
  }

  /**
   * The trip token's QR fields signed with the token's key pair, as hex; null without a usable
   * token or its key pair.
   */
  private fun buildQr(): String? {
    // Any state other than Usable returns null, and the loop then publishes null in place of the
    // previous QR.
    val data = subeDigitalDataRepository.refreshCardData().value as? WithTravelConstraints.Usable ?: return null
    val (publicKey, privateKey) = subeDigitalDataRepository.getKeyPair() ?: return null
    val qr = data.travelConstraints.qr
    // The device data is parsed as unsigned hex, so "ff" gives 255. If it is not hex, or is longer
    // than 16 hex digits, the fixed constant below is used.
    val hwId = try {
      java.lang.Long.parseUnsignedLong(systemUtils.getDeviceData(), 16)
    } catch (e: NumberFormatException) {
      0x0807060504030201L
    }
    val trafficData = QrTrafficData(
      HexUtils.bytesToHex(publicKey),
      data.travelConstraints.expirationDate,
      qr.accountReferenceHexData,
      qr.wmkv,
      qr.sapkHexData,
      System.currentTimeMillis() / 1000,
      qr.qrTtl,
      hwId,
      appUtils.getVersionCode(),
      privateKey
    )
    return HexUtils.bytesToHex(trafficData.encode())
  }

}
