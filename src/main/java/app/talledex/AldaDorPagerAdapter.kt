/*
 * Supplies a two-page ViewPager2 adapter owned by a fragment, with the card list first and the
 * platforms page second.
 */
package app.talledex

import androidx.fragment.app.Fragment
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AldaDorPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> CardsToChargeFragment()
            else -> AldaDorPlatformsFragment()
        }
}
