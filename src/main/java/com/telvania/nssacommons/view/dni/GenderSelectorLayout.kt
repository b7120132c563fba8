/*
 * Compound view that inflates a chip-based gender selector into itself, keeps references to its
 * chips and texts, and turns the checked chip into a one-letter code. The init block looks up
 * every child, so getInput can compare the group's checked id against the two chip ids found
 * there.
 */
package com.telvania.nssacommons.view.dni

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telvania.nssacommons.R

class GenderSelectorLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    val chipGroup: ChipGroup
    val femaleChip: Chip
    val maleChip: Chip
    val titleText: TextView
    val subtitleText: TextView
    val errorView: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout becomes a child of this view, and the lookups below
        // search it.
        val view = inflater.inflate(R.layout.view_gender_selector_layout, this, true)
        chipGroup = view.findViewById<ChipGroup>(R.id.gender_selector_layout_radio_group)!!
        femaleChip = view.findViewById<Chip>(R.id.gender_selector_layout_female_option)!!
        maleChip = view.findViewById<Chip>(R.id.gender_selector_layout_male_option)!!
        titleText = view.findViewById<TextView>(R.id.gender_selector_layout_title)!!
        subtitleText = view.findViewById<TextView>(R.id.gender_selector_layout_subtitle)!!
        errorView = view.findViewById<TextView>(R.id.gender_selector_layout_error)!!
    }

    /**
     * A checked female chip gives "F" and a checked male chip gives "M"; with nothing checked,
     * checkedChipId does not match either chip and the result stays "X".
     */
    fun getInput(): String {
        var res = "X"
        if (chipGroup.checkedChipId == femaleChip.id) {
            res = "F"
        } else if (chipGroup.checkedChipId == maleChip.id) {
            res = "M"
        }
        return res
    }
}
