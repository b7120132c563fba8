/*
 * Shows the charge methods as tabbed pages, with the tabs wired to a pager whose pages come from
 * AldaDorPagerAdapter and whose titles come from ChargeMethodTabConfigurationStrategy.
 */
package com.quadero.subecharge.sube_cards

import app.talledex.BaseHiltChargeMethodSelectorFragment
import app.talledex.AldaDorPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import viewbinding2.FragmentChargeMethodSelectorBinding
import tabs.ChargeMethodTabConfigurationStrategy

class ChargeMethodSelectorFragment : BaseHiltChargeMethodSelectorFragment<FragmentChargeMethodSelectorBinding>(
    FragmentChargeMethodSelectorBinding::inflate
) {
    override fun observeViewModel() {

    }

    override fun initGui() {
        // With swiping off, pages change only when a tab is selected through the mediator.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = AldaDorPagerAdapter(this)
        // The adapter must be set before attach, because TabLayoutMediator fails to attach to a
        // pager that has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager, ChargeMethodTabConfigurationStrategy()).attach()
    }
}
