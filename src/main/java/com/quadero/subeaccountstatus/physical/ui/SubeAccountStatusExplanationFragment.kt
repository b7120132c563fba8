/*
 * Base screen explaining which SUBE requirements are still pending. A subclass picks the condition
 * with setVisibleViews and the destination with nextDirection. onCreateView inflates the binding.
 * onViewCreated then asks for the condition, makes the matching explanation cards visible and
 * wires the continue button to navigate.
 */
package com.quadero.subeaccountstatus.physical.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadero.subeaccountstatus.databinding.SubeAccountStatusExplanationFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class SubeAccountStatusExplanationFragment : Hilt_SubeAccountStatusExplanationFragment() {

    /**
     * Set in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var binding: SubeAccountStatusExplanationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SubeAccountStatusExplanationFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Muestra las vistas a partir de la condicion pasada.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val condition = setVisibleViews()
        binding.apply {
            // Cards are only made visible here, never hidden. A card not named for a condition
            // keeps the visibility the layout gives it. The BENEF variants add the Anses card to
            // the account or card explanation.
            when (condition) {
                ExplanationCondition.REQUIERES_SUBE_ACCOUNT -> {
                    explanationCardSubeAccount.visibility = View.VISIBLE
                }
                ExplanationCondition.REQUIERES_SUBE_CARD -> {
                    explanationCardSelbeRen.visibility = View.VISIBLE
                }
                ExplanationCondition.REQUIERES_SUBE_ACCOUNT_BENEF -> {
                    explanationCardSubeAccount.visibility = View.VISIBLE
                    explanationCardAnses.visibility = View.VISIBLE
                }
                ExplanationCondition.REQUIERES_SUBE_CARD_BENEF -> {
                    explanationCardSelbeRen.visibility = View.VISIBLE
                    explanationCardAnses.visibility = View.VISIBLE
                }
                else -> {}
            }
            // nextDirection is called on each click rather than once, so the destination is
            // resolved at the moment the user continues.
            buttonContinue.setOnClickListener {
                NavHostFragment.findNavController(this@SubeAccountStatusExplanationFragment)
                    .navigate(nextDirection())
            }
        }
    }


    /**
     * Implementar Condiciones Para visibilidad de componentes
     */
    abstract fun setVisibleViews(): ExplanationCondition

    /**
     * Implementar la pantalla siguiente
     */
    abstract fun nextDirection(): NavDirections
}
