/*
 * Base fragment that owns a ViewBinding for the lifetime of its view. The constructor's inflate
 * function builds the binding in onCreateView, onViewCreated then calls initGui and
 * observeViewModel in that order, and onDestroyView drops the binding. Each resume logs a
 * screen_view analytics event named after the concrete subclass.
 */
package com.telvania.nssacommons.view

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so subclasses may touch it only
     * while the view exists.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", this.javaClass.simpleName)
        bundle.putString("screen_class", this.javaClass.simpleName)
        AnalyticsLogger.logEvent(bundle, "screen_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGui()
        observeViewModel()
    }

    abstract fun observeViewModel()
    abstract fun initGui()

}
