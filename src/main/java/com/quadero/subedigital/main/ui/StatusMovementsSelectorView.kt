/*
 * A ConstraintLayout that inflates a tab strip and a ViewPager2 into itself and exposes both
 * through binding. It throws during construction if either child is missing. The host must give
 * the pager an adapter, such as TabsPagerAdapter, before calling setSwipeEnabled. That call links
 * the tabs to the pages and turns user swiping on or off.
 */
package com.quadero.subedigital.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.statusui.TabConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadero.subedigital.R
import com.quadero.subedigital.movements.ui.history.ListTripsFragment
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import databinding.StatusMovementsSelectorBinding

class StatusMovementsSelectorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: StatusMovementsSelectorBinding

    init {
        // Inflated without attaching and then added explicitly, so the layout's root becomes this
        // view's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.status_movements_selector, this, false)
        addView(root)
        // Id of the child that is looked up next, reported if it is missing
        var missingId = 2131297542
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131297542)
        var viewPager: ViewPager2? = null
        if (tabLayout != null) {
            missingId = 2131297740
            // Looked up only when the tab layout exists, so missingId names the first absent
            // child.
            viewPager = ViewBindings.findChildViewById(root, 2131297740)
        }
        if (tabLayout == null || viewPager == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = StatusMovementsSelectorBinding(root as ConstraintLayout, viewPager, tabLayout)
    }

    fun setSwipeEnabled(isEnabled: Boolean) {
        val view = binding.viewPager
        // The mediator builds the tabs from the pager's current adapter, so an adapter must
        // already be set. Each tab is configured by TabConfigurator, which receives isEnabled.
        TabLayoutMediator(binding.tabLayout, view, TabConfigurator(this, isEnabled)).apply {
            this.attach()
        }
        // With input disabled, swipes are ignored, but programmatic page changes, such as those
        // from tab selection, still work.
        view.isUserInputEnabled = isEnabled
    }

    class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must match the positions createFragment handles: 0 and 1.
         */
        override fun getItemCount(): Int = 2

        /**
         * FragmentStateAdapter expects a new fragment instance on each call, which is why nothing
         * is cached here.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Position 0, and any other value, falls to DraviTraStatusFragment.
                1 -> ListTripsFragment()
                else -> DraviTraStatusFragment()
            }
        }
    }
}
