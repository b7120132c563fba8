package com.quadero.app.settings.passwordsmanagement.nssa

import android.view.View
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.subecharge.R
import com.quadero.subecharge.buy_charge.AldaDorPendingFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * One listener class serves two screens: mode 0 needs a NssaPasswordRecoveryEmailFragment target,
 * any other mode a AldaDorPendingFragment target, or the cast throws ClassCastException.
 */
class NavigatingClickListener(@JvmField val target: BaseBindingFragment<*>, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val target: BaseBindingFragment<*> = target
                val fragment = target as NssaPasswordRecoveryEmailFragment
                NssaPasswordRecoveryEmailFragment.onResendClick(fragment, view)
            }
            else -> {
                // Inclusive pop also removes nav_buy_charge itself.
                NavHostFragment.findNavController(target as AldaDorPendingFragment)
                    .popBackStack(R.id.nav_buy_charge, true)
            }
        }
    }

}
