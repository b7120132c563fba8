/*
 * Shows a list of label and code pairs chosen by the navigation argument markerType, records the
 * tapped pair in motiveText and motiveCode, and controls when the action button is enabled.
 * initGui builds the list, attaches it to the recycler through MotivoAdapter, and wires the button
 * and a text watcher. The adapter's click callback then shows or hides the free-text field, and
 * onResume re-enables the button when a choice was already made.
 */
package com.quadero.maps.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadero.maps.R
import app.ui.binding.ListScreenBinding as FragmentMapDenunciaPuntoBinding
import app.seldadex.BaseMotivoFragment
import app.seldadex.MapDenunciaDePuntoMotivoFragmentArgs as ReportPointArgs
import app.seldadex.SubmitClickListener

class MapDenunciaDePuntoMotivoFragment :
    BaseMotivoFragment<FragmentMapDenunciaPuntoBinding>(MapDenunciaDePuntoMotivoBindingInflater) {

    val args: ReportPointArgs by navArgs()
    /**
     * Empty until a row is tapped; onResume uses that emptiness to decide whether to re-enable the
     * button.
     */
    var motiveText = ""
    var motiveCode = ""

    /**
     * Built at construction, but its callback touches binding only when a row is tapped, which can
     * only happen after initGui has set up the views.
     */
    private val adapter = MotivoAdapter(MotivoAdapter.ClickListener { item ->

        val text = item.first
        val code = item.second

        // The free-text option keeps the button disabled until something is typed
        if (text == getString(R.string.label_otro)) {
            binding.searchLayout.visibility = View.VISIBLE
            motiveText = text
            motiveCode = code
            binding.actionButton.isEnabled = false
        } else {
            binding.searchLayout.visibility = View.GONE
            binding.searchLayout.editText?.setText("")
            motiveText = text
            motiveCode = code
            // Must follow the setText above: clearing the field fires the text watcher, which
            // disables the button for empty text, so enabling it any earlier would be undone.
            binding.actionButton.isEnabled = true
        }
    })
    private var layoutManager: LinearLayoutManager? = null

    override fun initGui() {
        // markerType 4 is the only list with the free-text option, so for 1 and 2 the search field
        // stays hidden; any other markerType gives an empty list and no row can be chosen.
        val motivoList = when (args.markerType) {
            1 -> listOf(
                Pair(getString(R.string.label_point_limpieza), "D0004"),
                Pair(getString(R.string.label_point_arbolado), "D0006"),
                Pair(getString(R.string.label_point_vereda), "D0007"),
                Pair(getString(R.string.label_point_pintada), "D0008"),
                Pair(getString(R.string.label_point_luminaria), "D0009")
            )

            4 -> listOf(
                Pair(getString(R.string.label_point_abrigo), "D0002"),
                Pair(getString(R.string.label_point_bolardos), "D0003"),
                Pair(getString(R.string.label_stop_hours), "D0003"),
                Pair(getString(R.string.label_stop_getoff), "D0001"),
                Pair(getString(R.string.label_stop_code), "D0001"),
                Pair(getString(R.string.label_otro), "D0005")
            )

            2 -> listOf(
                Pair(getString(R.string.label_point_vereda_orilla), "D0011"),
                Pair(getString(R.string.label_icon_car), "D0012"),
                Pair(getString(R.string.label_point_hueco), "D0013"),
                Pair(getString(R.string.label_point_boca), "D0014"),
                Pair(getString(R.string.label_point_estado), "D0015"),
                Pair(getString(R.string.label_point_mal_estado), "D0016"),
                Pair(getString(R.string.label_point_camara), "D00088"),
                Pair(getString(R.string.label_point_senalizacion), "D0017"),
                Pair(getString(R.string.label_point_bicisenda), "D0018")
            )

            else -> emptyList()
        }

        layoutManager = LinearLayoutManager(activity)

        binding.itemsRecycler.layoutManager = layoutManager
        adapter.submitList(motivoList)
        binding.itemsRecycler.adapter = adapter

        binding.actionButton.setOnClickListener(SubmitClickListener(this))

        // Only matters while the free-text field is shown: any non-empty text enables the button,
        // and deleting back to empty disables it again.
        binding.searchLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty()) {
                    binding.actionButton.isEnabled = false
                } else {
                    binding.actionButton.isEnabled = true
                }
            }
        })
    }

    override fun observeViewModel() {

    }

    override fun onResume() {
        super.onResume()
        // Any earlier choice re-enables the button on return, whatever the free-text field holds.
        if (motiveText.isNotEmpty()) {
            binding.actionButton.isEnabled = true
        }
    }
}
