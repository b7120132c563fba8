/*
 * Builds the card payment form as a dialog on construction and fills it programmatically, either
 * from plain card data or from a test card. Both fill paths follow the same order. They turn off
 * PAN auto-validation, clear data and focus, reset brand and form state, write values into data,
 * refresh renderers, brand, logos and form, and then enable the pay button after a short delay.
 * The inherited state that both paths share is data, panRenderer, fieldRendererList and
 * dialogFragment.
 */
package com.ixleria.sdk.engine.paymentForm.generator

import android.os.Handler
import androidx.fragment.app.FragmentManager
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.testCard.TestCard
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.view.PaymentDialogFragment
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Constructing an instance has a side effect: it shows the dialog on the given FragmentManager.
 */
internal open class PaymentFormCardGenerator(
    dna: DNA,
    lyraHandler: LyraHandler,
    vadConfig: VADConfig,
    fragmentManager: FragmentManager,
    engineHandlerListener: EngineHandlerListener
) : PaymentFormGenerator(
    dna = dna,
    lyraHandler = lyraHandler,
    vadConfig = vadConfig,
    engineHandlerListener = engineHandlerListener
), PaymentFormCardGeneratorListener {

    init {
        // The generator registers itself as the dialog's listener, so the dialog's test button can
        // call back into the autoFill methods.
        dialogFragment = PaymentDialogFragment().apply {
            this.dna = dna
            this.paymentFormGeneratorListener = this@PaymentFormCardGenerator
            this.displayTestButton = true
        }
        dialogFragment.show(fragmentManager, "PaymentDialogFragment")
    }

    /**
     * data.getString can throw JSONException, which is passed on to the caller.
     */
    @Throws(JSONException::class)
    override fun autoFillBasicCardData(
        panNumber: String,
        expirationDate: Date?,
        cardHolderName: String?
    ) {
        GraphicUtil.closeSoftKeyboard(dialogFragment.paymentFormLayout)
        // Validation stays off while values are set and is turned back on only at the end, so the
        // intermediate states are not validated.
        panRenderer.autoValidationActivated = false
        clearData()
        setTextOnPanRenderer("")
        updateRenderers()
        fieldRendererList.forEach {
            if (it.hasFocus()) {
                it.clearFocus()
            }
        }
        // Brand and full-form state are reset before the new values go in, and re-enabled after
        // them.
        handleBrand(false)
        handleFullForm(false, false)

        data.put("pan", panNumber)
        setTextOnPanRenderer(data.getString("pan"))

        if (expirationDate != null) {
            // The date is stored as month/four-digit year; a date in July becomes "07/" followed
            // by its year.
            val dateString = SimpleDateFormat("MM/yyyy").format(expirationDate)
            data.put("expiryDate", dateString)
        }

        if (cardHolderName != null) {
            data.put("cardHolderName", cardHolderName)
        }

        updateRenderers()
        // No brand list is passed here, unlike the test-card path, which chooses brands itself.
        handleBrand(true)
        handleLogos(false)
        handleFullForm(true, false)

        // Handler() uses the current thread's looper, so handlePayButton runs about 100 ms after
        // this method returns, once validation is back on.
        Handler().postDelayed({
            handlePayButton()
        }, 100)
        panRenderer.autoValidationActivated = true
    }

    override fun autoFillPaymentForm(testCard: TestCard) {
        panRenderer.autoValidationActivated = false
        clearData()
        setTextOnPanRenderer("")
        updateRenderers()

        fieldRendererList.forEach {
            if (it.hasFocus()) {
                it.clearFocus()
            }
        }
        handleBrand(false)
        handleFullForm(false, false)

        data.put("pan", testCard.pan)
        setTextOnPanRenderer(data.getString("pan"))

        // The card's own brand order is used unless the DNA gives a brand priority.
        var sortedBrandList = testCard.brands.toList()

        if (!dna.brandPriority.isNullOrEmpty()) {
            sortedBrandList = panLayoutRenderer.getSortedBrandList(dna.brandPriority!!, testCard.brands)
        }

        // Keep only the brands that have a matching card in the DNA
        val selectedBrandList = ArrayList<Brand>()
        // The sorted order is kept; brands without a card in the DNA are dropped.
        sortedBrandList.forEach { sortedBrand ->
            dna.cardList.find {
                it.brand.brandName == sortedBrand.brandName
            }?.let {
                selectedBrandList.add(sortedBrand)
            }
        }

        // Requires at least one selected brand with a card in the DNA; otherwise first() throws
        // NoSuchElementException. Only fields listed for that brand's card get placeholder values.
        dna.cardList.first { it.brand.brandName == selectedBrandList.first().brandName }.fieldList.forEach {
            if (it.name == "cardHolderName") {
                data.put("cardHolderName", "John Doe")
            } else if (it.name == "cardHolderMail") {
                data.put("cardHolderMail", "fake@example.com")
            } else if (it.name == "identityDocumentType") {
                data.put("identityDocumentType", "CC")
            } else if (it.name == "identityDocumentNumber") {
                data.put("identityDocumentNumber", "12345678")
            } else if (it.name == "installmentNumber") {
                data.put("installmentNumber", "1")
            } else if (it.name == "expiryDate") {
                if (testCard.expiryDate.isNotEmpty()) {
                    data.put("expiryDate", testCard.expiryDate)
                } else {
                    // Calendar.MONTH is zero-based, hence +1. Month index 2 gives "03/" followed
                    // by next year, so the date lies in the future.
                    val year = Calendar.getInstance().get(Calendar.YEAR) + 1
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    data.put(
                        "expiryDate",
                        "${String.format("%02d", month)}/$year"
                    )
                }
            } else if (it.name == "securityCode") {
                if (testCard.securityCode.isNotEmpty()) {
                    data.put("securityCode", testCard.securityCode)
                } else {
                    // AMEX test cards get a four-digit code and all other brands three, when the
                    // card has no code of its own.
                    if (testCard.brands.contains(Brand.getBrand(BrandEnum.AMEX))) {
                        data.put("securityCode", "1234")
                    } else {
                        data.put("securityCode", "123")
                    }
                }
            }
        }

        // The renderers and the brand are set to the highest-priority selected brand, while
        // handleBrand receives the full selected list.
        updateRenderers(selectedBrandList.first())
        handleBrand(true, selectedBrandList)
        handleLogos(false)
        handleFullForm(true, false)

        Handler().postDelayed({
            handlePayButton()
        }, 100)
        panRenderer.autoValidationActivated = true
    }

    /**
     * The PAN field is marked sensitive, stays visible and is not cleared on error.
     */
    override fun getPanField(): Field {
        return Field(
            hidden = false,
            clearOnError = false,
            sensitive = true,
            name = "pan"
        )
    }
}
