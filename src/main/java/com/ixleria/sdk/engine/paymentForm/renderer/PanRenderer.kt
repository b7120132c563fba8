/*
 * Renders the card number input and keeps it in step with a companion panLayoutRenderer. After
 * each edit a text listener detects the brand, trying the test-card detector first in test mode
 * and then the BIN-range detector. When the brand changes it posts a CardDetectedEvent and swaps
 * between the default and Amex formatting watchers. chooseBrand and unChooseBrand fade the brand
 * logo in and out as the right compound drawable, and the chosenBrand flag and the editText tag
 * are kept in step with that logo. Validation accepts recognised test cards in test mode, and
 * updateRules guarantees length rules, by default 10 to 19.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.detector.BrandDetector
import com.ixleria.sdk.engine.paymentForm.detector.BrandDetectorFactory
import com.ixleria.sdk.engine.paymentForm.event.CardDetectedEvent
import com.ixleria.sdk.engine.paymentForm.event.FieldChangeEvent
import com.ixleria.sdk.engine.paymentForm.mask.MaskMode
import com.ixleria.sdk.engine.paymentForm.mask.watcher.AmexCardFormatWatcher
import com.ixleria.sdk.engine.paymentForm.mask.watcher.DefaultCardFormatWatcher
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractTextRenderer
import com.ixleria.sdk.engine.paymentForm.rule.LyraMaxLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMinLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil

/**
 * Rendere pour la zone de l'input du PAN
 *
 * @param binder
 * @param field
 */
open class PanRenderer(
    context: Context,
    binder: Binder,
    field: Field,
    private val supportedBrandList: List<Brand>,
    testCardsFilter: List<String>,
    private val testMode: Boolean,
    val panLayoutRenderer: PanLayoutRenderer
) : AbstractTextRenderer(context, binder, field) {
    /**
     * Guards chooseBrand and unChooseBrand, so the logo is set only once until it is unchosen, and
     * is removed only while it is shown.
     */
    private var chosenBrand = false
    private val brandDetector: BrandDetector
    private val testBrandDetector: BrandDetector

    /**
     * Set on every edit: it is true only in test mode, when the test detector's last brand is not
     * DEFAULT.
     */
    internal var testCardUsed = false

    /**
     * Gestion du clavier numérique
     */
    private val keyboardType = if (field.getReadOnly()) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE

    override val autoValidated = true

    init {
        // Détecteur de marque
        brandDetector = BrandDetectorFactory.getBrandDetector(
            BrandDetectorFactory.BrandDetectorType.BIN_RANGE,
            context,
            supportedBrandList,
            testCardsFilter
        )
        // Consulted only when testMode is true, both in the text listener and in isValid.
        testBrandDetector = BrandDetectorFactory.getBrandDetector(
            BrandDetectorFactory.BrandDetectorType.TEST_CARDS,
            context,
            supportedBrandList,
            testCardsFilter
        )
    }

    /**
     * Records which formatting watcher is attached, so applyMask knows which one to remove;
     * exactly one of the two is attached at any time.
     */
    private var maskMode = MaskMode.DEFAULT
    private val defaultCardFormatWatcher = DefaultCardFormatWatcher(view.editText!!)
    private val amexCardFormatWatcher = AmexCardFormatWatcher(view.editText!!)

    /**
     * The listener takes last() of this list as the detected brand, so the detectors are expected
     * to return at least one entry.
     */
    internal var detectedBrands = listOf<Brand>()
    /**
     * Starts as DEFAULT, so the first detection of any other brand posts an event and may switch
     * the mask.
     */
    internal var currentBrand = Brand.getBrand(BrandEnum.DEFAULT)

    init {
        view.editText!!.addTextChangedListener(defaultCardFormatWatcher)

        view.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs before detection, so it checks the currentBrand left by the previous edit.
                resetLayout()

                if (testMode) {
                    detectedBrands = testBrandDetector.detect(s.toString())

                    // Si on a détecté une carte de test on l'utilise
                    if (detectedBrands.isNotEmpty() && detectedBrands.last() != Brand.getBrand(BrandEnum.DEFAULT)) {
                        testCardUsed = true
                    } else {
                        // No test card matched, so the BIN-range result is used and the entry
                        // counts as a real card.
                        detectedBrands = brandDetector.detect(s.toString())
                        testCardUsed = false
                    }
                } else {
                    detectedBrands = brandDetector.detect(s.toString())
                    testCardUsed = false
                }


                val newBrand = detectedBrands.last()

                // Read-only fields never switch brand or mask. Because the event fires only on a
                // change, further digits of the same brand post nothing.
                if (currentBrand != newBrand && !isReadOnly) {
                    currentBrand = newBrand

                    // Notification du changement de marque
                    EventBus.getDefault().post(CardDetectedEvent(newBrand))

                    // Application du masque
                    applyMask(newBrand)
                }

                // envoie d'un évenement pour sync avec layout pan
                panLayoutRenderer.afterPanTextChanged(s)
            }
        })

        // Moves the keyboard's next action to the expiry date field.
        view.editText!!.nextFocusForwardId = R.id.payment_sdk_field_expiryDate
        setId()

        // Called with false at construction, so the NFC layout visibility is updated and the scan
        // spinner starts hidden.
        afterFocusChangeListenerCalled(false)
        inputView.inputType = keyboardType
        // Only digits and spaces can be typed; the spaces match the grouping inserted by the
        // formatting watchers.
        inputView.keyListener = DigitsKeyListener.getInstance("0123456789 ")
    }

    /**
     * Applique le masque concerné
     */
    private fun applyMask(newBrand: Brand) {
        // We must use a special mask for Amex
        if (newBrand == Brand.getBrand(BrandEnum.AMEX) && maskMode == MaskMode.DEFAULT) {
            // From DEFAULT, an Amex brand swaps in the Amex watcher. From AMEX, any other brand
            // swaps back. A brand that matches the current mode changes nothing.
            view.editText!!.removeTextChangedListener(defaultCardFormatWatcher)
            view.editText!!.addTextChangedListener(amexCardFormatWatcher)
            maskMode = MaskMode.AMEX
        } else if (newBrand != Brand.getBrand(BrandEnum.AMEX) && maskMode == MaskMode.AMEX) {
            view.editText!!.removeTextChangedListener(amexCardFormatWatcher)
            view.editText!!.addTextChangedListener(defaultCardFormatWatcher)
            maskMode = MaskMode.DEFAULT
        }
    }

    /**
     * En cours de saisie et auto validation :
     * prise en compte de la longueur minimum à 16 pour la fréquence de déclenchement de la validation
     */
    override fun autoValidateFieldAfterDelay(awaitedTextLength: Long) {
        // The requested length is ignored and replaced by a delay. For example, a binder value of
        // 12 characters waits 5000 ms, while one of 16 or more waits 1000 ms.
        val delay = if (binder.value.length < 16) 5000L else 1000L
        super.autoValidateFieldAfterDelay(delay)
    }

    override val helpLayoutId: Int
        get() = R.layout.payment_sdk_brand_choice_help

    /**
     * Auto-validation only signals the change; listeners on the EventBus do the rest.
     */
    override fun getAutoValidationAction() {
        // Notifie le changement du champ
        EventBus.getDefault().post(FieldChangeEvent(this@PanRenderer))
    }

    override fun getContentDescription(): String = view.context.getString(R.string.payment_sdk_content_desc_cardNumber)

    override fun afterTouchListenerCalled() {
        panLayoutRenderer.showSpinnerScanNfc()
    }

    /**
     * En mode test, une carte de test reconnue est toujours valide
     */
    override fun isValid(): Boolean {
        // Re-runs the test detector on binder.value instead of reading testCardUsed, so the result
        // reflects the bound value at call time.
        return if (testMode) {
            val testBrands = testBrandDetector.detect(binder.value)

            if (testBrands.isNotEmpty() && testBrands.last() != Brand.getBrand(BrandEnum.DEFAULT))
                true
            else
                super.isValid()
        } else {
            super.isValid()
        }
    }

    /**
     * On enlève l'erreur du layout si la marque est supportée ou si le champ n'est pas valide
     */
    private fun resetLayout() {
        // An existing error is kept only when the current brand is unsupported and the field is
        // valid; otherwise it is cleared.
        if (supportedBrandList.contains(currentBrand) || !isValid())
            view.error = null
    }

    /**
     * Sélection de la marque, animation du logo correspondant
     *
     * @param forceBrand on renseigne une marque forcée à tout prix
     */
    internal fun chooseBrand(forceBrand: Brand? = null) {
        // On force la marque sélectionnée
        forceBrand?.let {
            // A forced brand replaces currentBrand even when a logo is already shown, but that
            // logo is not redrawn until unChooseBrand resets the flag.
            currentBrand = it
        }

        if (!chosenBrand) {
            val w = GraphicUtil.getDimension(view.context, R.dimen.payment_sdk_selected_logo_width)
            val defaultH = GraphicUtil.getDimension(view.context, R.dimen.payment_sdk_selected_logo_height)
            val drawable = ContextCompat.getDrawable(view.context, currentBrand.getDrawableId())!!.mutate()

            // The height follows the drawable's aspect ratio at the fixed width w, using integer
            // math. For example, a 80x50 drawable with defaultH 24 gives 50*24/80 = 15. A square
            // drawable keeps defaultH.
            val newH = if (drawable.minimumHeight != drawable.minimumWidth)
                drawable.minimumHeight * defaultH / drawable.minimumWidth
            else
                defaultH

            drawable.setBounds(0, 0, w, newH)
            // The drawable is attached below while fully transparent, then fades to 255 over 300
            // ms on the main looper.
            drawable.alpha = 0

            Handler(Looper.getMainLooper()).post {
                with(ValueAnimator.ofInt(0, 255)) {
                    addUpdateListener { updatedAnimation -> drawable.alpha = updatedAnimation.animatedValue as Int }
                    duration = 300
                    start()
                }
            }

            view.editText!!.setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )

            // On pousse la marque dans le tag
            view.editText!!.tag = currentBrand.brandName
            chosenBrand = true
        }
    }

    /**
     * Déselection de la marque
     */
    internal fun unChooseBrand() {
        if (chosenBrand) {
            // A right drawable that is present fades from 255 to 0 but stays attached, invisible.
            // Without one, all compound drawables are cleared. Either way the brand tag is
            // removed.
            if (view.editText!!.compoundDrawables.size == 4 && view.editText!!.compoundDrawables[2] != null) {
                val compounds = view.editText!!.compoundDrawables
                val oldCardDrawable = compounds[2]
                oldCardDrawable.alpha = 255
                with(ValueAnimator.ofInt(255, 0)) {
                    addUpdateListener { updatedAnimation ->
                        oldCardDrawable.alpha = updatedAnimation.animatedValue as Int
                    }
                    duration = 300
                    start()
                }

                view.editText!!.setCompoundDrawables(
                    null,
                    null,
                    oldCardDrawable,
                    null
                )

                view.editText!!.tag = null
            } else {
                view.editText!!.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
                )

                view.editText!!.tag = null
            }

            chosenBrand = false
        }
    }

    /**
     * À la fermeture de l'aide, on redonne le focus au champ
     */
    override fun closeHelp() {
        // After the help closes, focus and the caret return to the end of the PAN.
        super.closeHelp()
        view.requestFocus()
        setSelectionOnLastPosition()
    }

    /**
     * Scroll au bout du texte de la saisie du PAN
     */
    private fun setSelectionOnLastPosition() {
        // Places the caret after the last character, so the view scrolls to the end of a long
        // number.
        view.editText!!.setSelection(view.editText!!.text.length)
    }

    /**
     * On focus the NFC scan spinner is shown. On losing focus, the NFC layout visibility is
     * updated and the spinner hidden. Both cases are then forwarded to panLayoutRenderer.
     */
    override fun afterFocusChangeListenerCalled(hasFocus: Boolean) {
        /* Afficher spinner scan nfc si focus */
        if (hasFocus) {
            panLayoutRenderer.showSpinnerScanNfc()
        } else {
            panLayoutRenderer.updateNfcLayoutVisibility()
            panLayoutRenderer.hideSpinnerScanNfc()
        }
        panLayoutRenderer.afterPanFocusChangeListenerCalled(hasFocus)
    }

    /**
     * Mise à jour des règles en ayant vérifier si des xxxx-LengthRule existent.
     */
    override fun updateRules(newRules: MutableList<BaseRule>) {
        // The list is changed in place: a default rule is added only when no rule of that class
        // exists, and a supplied rule is never replaced.
        val maxLengthRuleFound = newRules.firstOrNull { it is LyraMaxLengthRule }
        if (maxLengthRuleFound == null) {
            newRules.add(LyraMaxLengthRule(DEFAULT_PAN_MAXLENGTH))
        }

        val minLengthRuleFound = newRules.firstOrNull { it is LyraMinLengthRule }
        if (minLengthRuleFound == null) {
            newRules.add(LyraMinLengthRule(DEFAULT_PAN_MINLENGTH))
        }

        super.updateRules(newRules)
    }

    internal fun requestFocus() {
        view.requestFocus()
    }

    companion object {
        /**
         * The fallback bounds used by updateRules when the incoming rules have no min or max
         * length rule.
         */
        const val DEFAULT_PAN_MINLENGTH = 10
        const val DEFAULT_PAN_MAXLENGTH = 19
    }
}
