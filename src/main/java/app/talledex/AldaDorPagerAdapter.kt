package app.talledex

import androidx.fragment.app.Fragment
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import m3.b_2

class AldaDorPagerAdapter(fragment: Fragment) : b_2(fragment) {
    override fun getItemCount(): Int = 2
    /**
     * The item count is 2, so only positions 0 and 1 occur and every position other than 0 gets
     * the platforms page.
     */
    override fun g(position: Int): Fragment =
        when (position) {
            0 -> CardsToChargeFragment()
            else -> AldaDorPlatformsFragment()
        }
}
