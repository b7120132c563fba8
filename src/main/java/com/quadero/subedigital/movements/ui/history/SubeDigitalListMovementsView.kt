/*
 * A movement list view that owns its adapter, replaces its whole content on each update and
 * records every movement in the adapter's expandedStates by id.
 */
package com.quadero.subedigital.movements.ui.history

import android.content.Context
import android.util.AttributeSet
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import app.movements.MovementsListLayout
import app.movements4.LastMovementAdapter

class SubeDigitalListMovementsView(
    context: Context,
    attrs: AttributeSet?
): MovementsListLayout(context, attrs) {

    val adapter = LastMovementAdapter()

    init {
        binding.recyclerView.adapter = adapter
    }

    fun setMovements(movements: ArrayList<LastMovementResponse>?) {
        // Submitting null first clears the list, so the new list is not diffed against the old
        // one.
        adapter.submitList(null)
        adapter.submitList(movements)
        movements?.let { list ->
            list.forEach {
                // Movements sharing an id overwrite each other, so the last one wins.
                adapter.expandedStates[it.id] = it
            }
            // Skipped when null is passed.
            adapter.notifyDataSetChanged()
        }
    }
}
