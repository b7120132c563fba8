package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadero.subecharge.R

/** The charge method's tabs, in AldaDorPagerAdapter's order: the SUBE cards, then the payment platforms. */
class ChargeMethodTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.charge_method_sube_cards else R.string.charge_method_platforms)
    }
}
