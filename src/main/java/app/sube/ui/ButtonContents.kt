/*
 * Holds two lambdas built by w0.a_2, each taking a composer and change bits. The first puts an
 * image from a resource id, an 8f spacer and a string resource text into a row. The second emits
 * only a string resource text. Both skip all of this in the same case.
 */
package app.sube.ui

import log.format.k_2

object ButtonContents {

    val primaryButtonContent = w0.a_2(
        1192766810,
        false,
        { _: e0.F_2, composer: k_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.p()) {
                // Reached only when the change bits masked with 0x51 equal 16 and composer.p() is
                // true. For example, changed = 16 gives 16 and 0x51 = 16, so this branch can run.
                // Changed = 17 gives 17, so the row is always emitted.
                composer.u()
            } else {
                // Row node holding the icon, a spacer and the label
                val measurePolicy = e0.C_2.a(e0.a_2.a, composer, 48)
                val compositeKey = composer.C()
                val locals = composer.y()
                val modifier = B0.e_2.b(B0.g_2.a_2.a, composer)
                val constructor = a1.g_2.a_2.b_6
                if (composer.q() == null) {
                    o0.i_2.a()
                }
                composer.o()
                if (composer.l()) {
                    composer.r(constructor)
                } else {
                    composer.z()
                }
                o0.y1_2.a(measurePolicy, a1.g_2.a_2.e, composer)
                o0.y1_2.a(locals, a1.g_2.a_2.d_4, composer)
                val setCompositeKey = a1.g_2.a_2.f
                // The key is written when composer.l() is true, which is the same case that takes
                // the r(constructor) branch above. It is also written when the stored slot differs
                // from compositeKey.
                if (composer.l() || composer.f() != compositeKey) {
                    composer.B(compositeKey)
                    composer.t(compositeKey, setCompositeKey)
                }
                o0.y1_2.a(modifier, a1.g_2.a_2.c_4, composer)
                m0.g_2.a(e1.b_2.a(2131231017, composer, 0), null, composer, 440)
                e0.J_2.a(androidx.compose.foundation.layout.c_2.e(8f), composer)
                k0.x1_2.b(
                    A6.s_2.a(composer, 2131952581), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 131070
                )
                composer.E()
            }
        }
    )

    val secondaryButtonContent = w0.a_2(
        -1611755382,
        false,
        { _: e0.F_2, composer: k_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.p()) {
                // Same skip rule as the primary content.
                composer.u()
            } else {
                k0.x1_2.b(
                    A6.s_2.a(composer, 2131952578), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 131070
                )
            }
        }
    )
}
