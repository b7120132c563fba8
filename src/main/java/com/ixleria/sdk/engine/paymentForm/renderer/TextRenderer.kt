package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.text.InputType
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractTextRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil

/**
 * Rendere pour une zone de saisie texte
 *
 * @param binder
 * @param field
 */
open class TextRenderer(
    context: Context,
    binder: Binder,
    field: Field
) : AbstractTextRenderer(context, binder, field) {

    /**
     * Gestion du clavier texte
     */
    open val keyboardType = InputType.TYPE_CLASS_TEXT

    init {
        setId()

        with(view) {
            // Ajoute du padding à l'affichage
            setPadding(
                0,
                0,
                GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area),
                0
            )
        }

        // keyboardType is read during this constructor. A subclass overriding it with an
        // initialised property would still hold 0 here, because subclass initialisers have not run
        // yet.
        inputView.inputType = keyboardType
    }
}
