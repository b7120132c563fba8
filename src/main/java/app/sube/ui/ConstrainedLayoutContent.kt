/*
 * Lays out the iconRef, titleRef and valueRef items in a constraint scope held in controllerId.
 * Each call resets the scope, makes three references and records a packed horizontal chain over
 * them. It then links each item's d edge to the previous item's f edge. The title and value
 * constraint lambdas are cached in the composer. If scope.b ends up different from its value
 * before the reset, onRotateInto is passed to composer.H.
 */
package app.sube.ui

import kotlin.jvm.internal.Reflection
import log.format.k_2
import log.format.o0_2

class ConstrainedLayoutContent(
    private val isIgnoringAutofill: o0_2<Unit>,
    private val controllerId: y1.l_2,
    private val onRotateInto: Function0<Unit>,
    private val label: String,
    private val changed: Int
) : Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, flags: Int) {
        // Skips the whole body when flags and 3 equal 2 and composer.p() is true. For example,
        // flags = 6 gives 2, while flags = 7 gives 3 and always composes.
        if ((flags and 3) == 2 && composer.p()) {
            composer.u()
            return
        }
        isIgnoringAutofill.value = Unit
        val scope = controllerId
        // Captured before scope.b is zeroed below, because the final check compares against this
        // earlier value.
        val previousHelpersHashCode = scope.b
        // reset the scope before the references are created again
        scope.a.e.clear()
        scope.d = scope.c
        scope.b = 0
        scope.f = 0
        composer.G(727409473)
        if (scope.e == null) {
            scope.e = scope.b_2()
        }
        val iconRef = scope.c()
        val titleRef = scope.c()
        val valueRef = scope.c()

        // packed horizontal chain over the three references
        val chainRefs = arrayOf<y1.w_2>(iconRef, titleRef, valueRef)
        // The chain takes its id from scope.d, which was just reset to scope.c, and then advances
        // d by one.
        val chainRef = y1.v_2(scope.d++)
        val contains: C1.c_2 = C1.a_2(CharArray(0))
        for (ref in chainRefs) {
            val params = ref.b[Reflection.a.b(y1.c_2::class.java).r()] as? y1.c_2
            if (params != null) {
                ArrayList<Any>().add(C1.h_2.u(ref.a().toString()))
                throw NullPointerException()
            }
            contains.u(C1.h_2.u(ref.a().toString()))
        }
        val style: C1.c_2 = C1.a_2(CharArray(0))
        style.u(C1.h_2.u("packed"))
        style.u(C1.f_2(0.5f))
        // The chain entry gets type hChain, the three reference ids collected in contains, and a
        // style of packed followed by 0.5.
        val chain: C1.c_2 = scope.a(chainRef)
        val type: C1.d_2 = C1.h_2("hChain".toCharArray())
        type.b = 0L
        type.t(5)
        chain.U("type", type)
        chain.U("contains", contains)
        chain.U("style", style)
        scope.b(16)
        for (ref in chainRefs) {
            scope.b(ref.hashCode())
        }
        scope.b(y1.d_2.c.hashCode())

        val painter = e1.b_2.a(2131231034, composer, 0)
        val tint = composer.v(k0.o_2.a_5).d()
        // Anchors iconRef's e and g edges to the parent and its d edge to the parent's d, so it
        // comes first in the chain. Unlike the two lambdas below, this one is rebuilt on every
        // call.
        val iconModifier = y1.l_2.a_2(iconRef) { constrain: y1.e_2 ->
            val parent = constrain.c
            y1.t_2.a(constrain.e, parent.e)
            y1.t_2.a(constrain.g, parent.g)
            y1.B_2.a(constrain.d, parent.d)
        }
        m0.g_2.b(
            painter,
            androidx.compose.foundation.layout.b_2.e(iconModifier, 0f, 0f, 10f, 0f, 11),
            tint,
            composer,
            56
        )

        val title = A6.s_2.a(composer, 2131952579)
        val titleFontSize = t1.q_2.b(17)
        composer.G(439132095)
        val iconChanged = composer.F(iconRef)
        var titleBlock = composer.f()
        val empty = k_2.a_2.a
        // The lambda is rebuilt and stored only when composer.F reports iconRef changed or the
        // slot still holds k_2.a_2.a. Otherwise the stored lambda is reused.
        if (iconChanged || titleBlock === empty) {
            titleBlock = { constrain: y1.e_2 ->
                val parent = constrain.c
                y1.t_2.a(constrain.e, parent.e)
                y1.t_2.a(constrain.g, parent.g)
                y1.B_2.a(constrain.d, iconRef.f)
            }
            composer.B(titleBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val titleConstraints = titleBlock as Function1<y1.e_2, Unit>
        composer.A()
        val titleModifier = y1.l_2.a_2(titleRef, titleConstraints)
        k0.x1_2.b(
            title, titleModifier, 0L, titleFontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 3072, 131060
        )

        val valueFontWeight = m1.q_2.f
        val valueFontSize = t1.q_2.b(17)
        composer.G(439142250)
        val titleChanged = composer.F(titleRef)
        var valueBlock = composer.f()
        if (titleChanged || valueBlock === empty) {
            // Uses the same caching, keyed on titleRef. The value item follows titleRef's f edge
            // and also ends on the parent's f edge.
            valueBlock = { constrain: y1.e_2 ->
                val parent = constrain.c
                y1.t_2.a(constrain.e, parent.e)
                y1.t_2.a(constrain.g, parent.g)
                y1.B_2.a(constrain.d, titleRef.f)
                y1.B_2.a(constrain.f, parent.f)
            }
            composer.B(valueBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val valueConstraints = valueBlock as Function1<y1.e_2, Unit>
        composer.A()
        val valueModifier = y1.l_2.a_2(valueRef, valueConstraints)
        // Evaluates as (changed and 0xe) or 0x30c00, keeping only bits 1 to 3 of changed. For
        // example, changed = 6 gives 0x30c06.
        val textFlags = changed and 0xe or 0x30c00
        k0.x1_2.b(
            label, valueModifier, 0L, valueFontSize, valueFontWeight, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, textFlags, 131028
        )
        composer.A()
        // helpers changed since the last composition
        if (scope.b != previousHelpersHashCode) {
            composer.H(onRotateInto)
        }
    }
}
