/*
 * Reads a contactless payment card over NFC and hands its number and expiry date to the payment
 * dialog. The owner calls onResume to turn on reader mode and onPause to turn it off. Each
 * detected tag starts a new NfcAsyncTask. In the background, that task opens an IsoDep link and
 * lets the one shared NfcProvider carry the card library's EMV exchange. On the main thread, it
 * then formats the expiry date, fills the card fields and vibrates.
 */
package com.ixleria.sdk.manager.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.AsyncTask
import android.os.Build
import android.os.Vibrator

import com.github.devnied.emvnfccard.model.EmvCard

import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.view.PaymentDialogFragment

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import com.github.devnied.emvnfccard.parser.EmvTemplate

class LyraNfcManager(private var paymentFragment: PaymentDialogFragment) {

  private val nfcProvider = NfcProvider()

  private val activity
    get() = paymentFragment.requireActivity()

  internal val isNfcEnabled: Boolean
    get() = isNfcEnabled(paymentFragment.context)


  fun onPause() {
    try {
      val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
      nfcAdapter?.disableReaderMode(activity)
    } catch (pEx: Throwable) {
      // ignore
    }
  }

  fun onResume() {
    if (!isNfcEnabled) {
      SdkLogger.info("NFC not supported by device")
      return
    }
    if (!isNfcEnabled) {
      SdkLogger.info("NFC not enabled in the device")
      return
    }

    val adapter = NfcAdapter.getDefaultAdapter(activity)
    // Polls NFC-A, B, F, V and barcode tags without the platform sound, and gives each discovered
    // tag its own task.
    adapter?.enableReaderMode(
      activity,
      { tag -> NfcAsyncTask(activity, tag!!, nfcProvider, paymentFragment).execute() },
      NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS or
        NfcAdapter.FLAG_READER_NFC_A or
        NfcAdapter.FLAG_READER_NFC_B or
        NfcAdapter.FLAG_READER_NFC_F or
        NfcAdapter.FLAG_READER_NFC_V or
        NfcAdapter.FLAG_READER_NFC_BARCODE,
      null
    )

  }

  companion object {
    private val TAG = LyraNfcManager::class.java.name

    private fun isNfcEnabled(pContext: Context?): Boolean {
      return try {
        val mAdapter = NfcAdapter.getDefaultAdapter(pContext)
        // getDefaultAdapter returns null on devices without NFC, so this access throws and the
        // catch turns it into false.
        mAdapter.isEnabled
      } catch (pEx: Exception) {
        false
      }
    }
  }

  class NfcAsyncTask(
    private val activity: Activity,
    private val mTag: Tag,
    private val mProvider: NfcProvider,
    private val paymentFragment: PaymentDialogFragment?
  ) :
    AsyncTask<Void, Void, Any>() {
    private var tagcomm: IsoDep? = null
    private var card: EmvCard? = null

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
      super.onPreExecute()
      SdkLogger.debug(TAG, "Getting NFC Tag")
      // IsoDep.get returns null for tags without ISO-DEP support, which doInBackground checks
      // before any exchange.
      tagcomm = IsoDep.get(mTag)
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?) {
      SdkLogger.debug(TAG, "Communicating with NFC")
      if (tagcomm == null) {
        SdkLogger.error(TAG, "Could not retrieve NFC Tag")
        return
      }

      try {
        // obtain card
        tagcomm!!.connect()

        // The provider is shared by every task of this manager, so it is pointed at this tag's
        // connection just before the library reads through it.
        mProvider.setmTagCom(tagcomm!!)
        card = EmvTemplate.Builder()
          .setProvider(mProvider)
          .build().readEmvCard()
      } catch (pException: IOException) {
        SdkLogger.error(TAG, "Exception retrieving NFC data", pException)
      } finally {
        try {
          tagcomm!!.close()
        } catch (pEx: IOException) {
          // ignore
        }
      }
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(pResult: Any?) {
      if (card != null && card!!.cardNumber != null && card!!.cardNumber?.isNotEmpty() == true) {
        try {
          val cardNumber = if (card?.cardNumber == null) "" else card!!.cardNumber
          val calendar = Calendar.getInstance()
          // Prefers the track 2 expiry date and falls back to track 1.
          val cardDate = card!!.let { it.track2?.expireDate ?: it.track1?.expireDate }
          // If neither track has an expiry date, this throws and the outer catch only logs the
          // error, so no card data is filled.
          calendar.time = cardDate
          val year = calendar[Calendar.YEAR].toString()
          // Calendar months are zero-based, so March gives 2 and becomes 03. With the year 2027,
          // the string parsed below is 03/2027, and the yy pattern reads a four-digit year
          // literally.
          val month = (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0')

          // create date object
          var date: Date? = null
          try {
            date = SimpleDateFormat("MM/yy").parse("$month/$year")
          } catch (pEx: Exception) {
            // ignore
          }

          // A failed parse leaves date null, and the fragment still receives the card number.
          paymentFragment?.fillCardData(cardNumber!!, date, null)




          val v = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffects.createLongVibration())
          } else {
            //deprecated in API 26
            v.vibrate(500)
          }
        } catch (pEx: Exception) {
          SdkLogger.error(TAG, "Error parsing NFC data", pEx)

        }

      }
    }
  }
}
