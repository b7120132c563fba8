/*
 * Calls c on the given object with key A_2.b and the stored composedCache.
 */
package app.sube.ui

import g1.C_2
import y1.A_2
import y1.x_2

class SemanticsLambda(
    private val composedCache: x_2
) : Function1<C_2, Unit> {
    override fun invoke(obj: C_2) {
        obj.c(A_2.b, this.composedCache)
    }
}
