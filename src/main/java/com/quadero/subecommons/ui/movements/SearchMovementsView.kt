/*
 * A search box layout whose text edits are passed, unchanged, to a filter callback through
 * SearchTextWatcher.
 */
package com.quadero.subecommons.ui.movements

import databinding.SearchMovementsBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

internal class SearchMovementsView  (
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    val binding = SearchMovementsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupSearchByLineName(filterAction: (String) -> Unit) {
        with(binding) {
            // Each call attaches another watcher without removing earlier ones, so after two calls
            // every edit reaches both callbacks.
            searchInput.addTextChangedListener(SearchTextWatcher(filterAction))

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
