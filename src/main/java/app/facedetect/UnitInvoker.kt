/*
 * Wraps a ClearErrorAction as a plain Function0, so it can go where a Kotlin function is expected.
 */
package app.facedetect

import app.selfie.capture.ClearErrorAction

class UnitInvoker(private val action: ClearErrorAction) : Function0<Unit> {
    override fun invoke() {
        this.action.invoke()
    }
}
