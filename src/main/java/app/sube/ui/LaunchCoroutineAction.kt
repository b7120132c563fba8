/*
 * Each call hands Fb.u_2.d a new RestartJobLambda for viewModel, along with j0_2.a's value for
 * that same viewModel.
 */
package app.sube.ui

import androidx.lifecycle.j0_2

class LaunchCoroutineAction(
    private val viewModel: ScreenViewModel
) : Function0<Unit> {
    override fun invoke() {
        Fb.u_2.d(j0_2.a(this.viewModel), null, null, RestartJobLambda(this.viewModel, null), 3)
    }
}
