package app.statusui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadero.app.R
import com.quadero.subedigital.main.ui.StatusMovementsSelectorView

/**
 * Names the digital card home's two tabs; they take taps only while the card's tabs can be
 * changed (a card with data).
 */
class TabConfigurator(
    private val view: StatusMovementsSelectorView,
    private val isEnabled: Boolean,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = view.context.getString(
            if (position == 1) R.string.digital_home_tab_trips else R.string.digital_home_tab_status
        )
        tab.view.isEnabled = isEnabled
    }
}
