/*
 * A horizontal list that pages one card at a time and shows a physical card and, when one exists,
 * a digital card. init must run before submitBothSubeCardsSimpleStatus, because that call uses the
 * adapter init creates. On every scroll callback the list tells the listener which card type is
 * fully in view, so the same value can be reported many times.
 */
package com.quadero.app.main_menu.ui.sube_cards.list

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import cardstatus.SubeCardStatus as SelbeRenStatus

class SubeCardsRecyclerView: RecyclerView {

    /**
     * Set only in initAdapter; calling submitBothSubeCardsSimpleStatus before init throws.
     */
    private lateinit var subeCardsAdapter: SubeCardsAdapter

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    fun init(
        selectedSelbeRenListener: OnSelectSelbeRenListener
    ) {
        // Lets RecyclerView skip relayout of itself when adapter content changes.
        setHasFixedSize(true)
        initLayoutManager()
        initAdapter()
        initSnapHelper()
        addItemDecoration(MarginItemDecoration(context))
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the type of the first fully visible card
                val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                selectedSelbeRenListener.onSelectSelbeRen(
                    if (position < 0) {
                        SelectedSelbeRen.NONE
                    } else {
                        // Maps by view type rather than by the item, so the result matches the
                        // adapter's per-subtype view types.
                        when(adapter!!.getItemViewType(position)) {
                            SubeCardsAdapter.PHYSICAL_VIEW_TYPE -> {
                                SelectedSelbeRen.PHYSICAL
                            }
                            SubeCardsAdapter.DIGITAL_VIEW_TYPE -> {
                                SelectedSelbeRen.DIGITAL
                            }
                            else -> {
                                SelectedSelbeRen.NONE
                            }
                        }
                    }
                )
            }
        })
    }

    private fun initLayoutManager() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initAdapter() {
        // 32 dp is the width taken off each card. At density 2.625 this is 84 px, which matches
        // the 16 dp outer margin on each side.
        val minMarginInDp = 32f
        val minMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            minMarginInDp, context.resources.displayMetrics
        )
        subeCardsAdapter = SubeCardsAdapter(minMargin)
        adapter = subeCardsAdapter
    }

    private fun initSnapHelper() {
        // Makes a fling stop with a single card snapped into place.
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun submitBothSubeCardsSimpleStatus(
        physicalSelbeRenViewStatus: SelbeRenStatus.PhysicalSelbeRenStatus,
        digitalSelbeRenViewStatus: SelbeRenStatus.DigitalSelbeRenStatus?,
        mainCardType: String,
    ) {
        // submitList compares the new list with the old one through the adapter's DIFF_CALLBACK
        // before it updates the views.
        subeCardsAdapter.submitList(
            if (digitalSelbeRenViewStatus == null) {
                listOf(physicalSelbeRenViewStatus)
            } else {
                // Only the exact value FISICA puts the physical card first; any other value puts
                // the digital card first.
                if (mainCardType == "FISICA") {
                    listOf<SelbeRenStatus>(physicalSelbeRenViewStatus, digitalSelbeRenViewStatus)
                } else {
                    listOf<SelbeRenStatus>(digitalSelbeRenViewStatus, physicalSelbeRenViewStatus)

                }
            }
        )
    }

    interface OnSelectSelbeRenListener {
        fun onSelectSelbeRen(
            selectedSelbeRen: SelectedSelbeRen
        )
    }

    enum class SelectedSelbeRen {
        PHYSICAL, DIGITAL, NONE
    }
}
