/*
 * Collects the reason, date, time and, for some reasons, an amount for a report on a map point,
 * and after a successful result navigates to the success screen with the response ticket number.
 * The overrides give the base fragment the view model's complaint state, the progress bar and the
 * form views. initGui wires pickers and watchers that write the chosen date and time into shared
 * holders, which the submit listener receives. Each input change calls updateAcceptState, which
 * reads needsDetail as set earlier in initGui.
 */
package com.quadero.maps.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.core.toTitleCase
import android.text.Html.fromHtml
import app.seldadex.ActionMapDenunciaDePuntoMotivoDatetimeFragmentToMapDenunciaDePuntoSuccessFragment as ActionToSuccessFragment
import app.seldadex.BaseMotivoDatetimeFragment
import app.seldadex.DatePickerClickListener
import app.seldadex.MapDenunciaDePuntoMotivoDatetimeFragmentArgs as DatetimeFragmentArgs
import app.seldadex.DatetimeFragmentClickListener
import app.seldadex.MapPointViewModel
import app.seldadex.ReportConfirmClickListener
import app.seldadex.TimePickerClickListener
import app.seldadex.TimeSelectedListener
import app.resource.NssaResource
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.timepicker.MaterialTimePicker
import com.quadero.maps.R
import app.ui.binding.FormScreenBinding as FragmentMapDenunciaPuntoDatetimeBinding
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

class MapDenunciaDePuntoMotivoDatetimeFragment : BaseMotivoDatetimeFragment<SbCreaGestRespRegMsgDataRecordTypeShap, String?, FragmentMapDenunciaPuntoDatetimeBinding>(FragmentMapDenunciaPuntoDatetimeBinding::inflate) {
    val viewModel: MapPointViewModel by viewModels()
    val args : DatetimeFragmentArgs by navArgs()
    /**
     * The validator point is taken once, when the fragment is created, so only days up to that
     * moment can be picked.
     */
    private val dateConstraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.before(Date().time))
        .build()
    /**
     * Becomes true only for reason codes D0004 and D0011, and then makes the amount field
     * required.
     */
    private var needsDetail = false

    override fun resultNssaResourceLiveData() = viewModel.complaintState

    override fun progressIndicator() = binding.progressBar

    override fun views() = listOf(binding.formContainer, binding.submitButton)

    override fun onSuccess(resultNssaResource: NssaResource<out SbCreaGestRespRegMsgDataRecordTypeShap, out String?>) {
        // Navigation runs before the base handling, passing the marker type and the ticket number
        // as text.
        NavHostFragment.findNavController(this).navigate(ActionToSuccessFragment(args.markerType, resultNssaResource.data?.respTicketNumber.toString()))
        super.onSuccess(resultNssaResource)
    }

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    /**
     * Submit is enabled only when the reason, date and time fields are non-empty, plus the amount
     * when needsDetail is set; for example, with needsDetail true and an empty amount it stays
     * disabled whatever the other fields hold.
     */
    fun updateAcceptState() {
        if(needsDetail) {
            if(binding.amountInput.text.isNullOrEmpty()) {
                binding.submitButton.isEnabled = false
                return
            }
        }
        if(binding.pinInput.text.isNullOrEmpty() || binding.dateInput.text.isNullOrEmpty() || binding.cvvInput.text.isNullOrEmpty()) {
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
        }
    }

    override fun initGui() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .setCalendarConstraints(dateConstraints)
            .build()
        // The time picker opens at the hour and minute read when initGui runs, not when it is
        // shown.
        val nowTime = MaterialTimePicker
            .Builder()
            .setTitleText(getString(R.string.select_time))
            .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
            .build()
        // Mutable holders start empty and are shared by the date listener below,
        // TimeSelectedListener and ReportConfirmClickListener, so the submit listener reads
        // whatever was last chosen.
        val isoDate = Ref.ObjectRef<String>()
        isoDate.element = ""
        val formattedTime = Ref.ObjectRef<String>()
        formattedTime.element = ""

        // Marker types without their own icon, such as 3 or 5, fall back to the card icon.
        binding.cardIcon.setImageResource(
            when(args.markerType) {
                1, 2 -> R.drawable.sube_card
                4    -> R.drawable.sube_lock
                6, 7 -> R.drawable.sube_failed
                else -> R.drawable.sube_card
            }
        )

        binding.summaryText.text = when(args.markerType) {
            1    -> getString(R.string.denuncia_de_fraude_de_tarjeta_sube)
            2    -> getString(R.string.comunicar_robo_sube)
            4    -> getString(R.string.comunicar_bloqueo_sube)
            6, 7 -> getString(R.string.declaraci_n_tarjeta_inhabilitada)
            else -> getString(R.string.map_denuncia_de_punto_info)
        }

        // D0004 keeps the layout's own hint, while D0011 swaps in the generic amount hint; any
        // other code leaves the amount hidden and optional.
        if(args.motivoId == "D0004") {
            needsDetail = true
            binding.amountLayout.visibility = View.VISIBLE
        } else if(args.motivoId == "D0011") {
            needsDetail = true
            binding.amountLayout.hint = getString(R.string.amount_money_generic)
            binding.amountLayout.visibility = View.VISIBLE
        }
        binding.amountLabel.text = fromHtml(getString(R.string.denuncia_address_format, toTitleCase(args.address)))
        binding.dateLabel.text = fromHtml(getString(R.string.denuncia_availability_format, toTitleCase(args.availability)))
        // Prefilling the reason means that field normally counts as filled for updateAcceptState.
        binding.pinInput.setText(args.motivo)
        binding.pinLayout.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_color_day_medium_contrast))
        binding.pinLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.primary_color_day_medium_contrast))
        binding.pinInput.setOnClickListener(DatetimeFragmentClickListener(this))
        binding.dateInput.setOnClickListener(DatePickerClickListener(picker,this))

        // Holds the last formatted amount; the watcher skips reformatting when the text already
        // equals it.
        var current = ""
        binding.amountInput.transformationMethod = null
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                val intValue: Int
                if (text.toString() != current) {
                    // The watcher is detached while setting text so its own setText does not call
                    // it again.
                    binding.amountInput.removeTextChangedListener(this)
                    val cleanString = text.toString().replace("[^0-9]".toRegex(), "")
                    if (cleanString.isNotEmpty()) {
                        // Up to nine digits fit in an Int; at ten or more, current keeps its
                        // previous value, so the extra digit is undone.
                        if (cleanString.length < 10) {
                            intValue = cleanString.toInt()
                            // Uses the default locale's currency with no decimals, so typing 1234
                            // under a US locale becomes $1,234.
                            val cf = NumberFormat.getCurrencyInstance()
                            cf.maximumFractionDigits = 0
                            current = cf.format(intValue)
                        }
                        binding.amountInput.setText(current)
                        // Moves the cursor to the end so further digits are added after the
                        // formatted text.
                        binding.amountInput.setSelection(current.length)
                    } else {
                        binding.amountInput.setText(cleanString)
                    }
                    binding.amountInput.addTextChangedListener(this)
                }
                // Runs on every change, including when the text already matched current.
                updateAcceptState()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The picker returns UTC millis; both dates are read back through a UTC-formatted string
        picker.addOnPositiveButtonClickListener {
            // The output pattern uses the device's default time zone.
            val outputDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val date = Date(it)
            val timezone = SimpleDateFormat.getDateInstance()
            timezone.timeZone = TimeZone.getTimeZone("UTC")
            // Formatting the picked millis in UTC and parsing the result in the default zone gives
            // local midnight of the picked day; in a zone west of UTC, formatting the millis
            // directly would show the previous day.
            val d = SimpleDateFormat.getDateInstance().parse(timezone.format(date))
            val formatted = outputDateFormat.format(d)
            val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val isoTimezone = SimpleDateFormat.getDateInstance()
            isoTimezone.timeZone = TimeZone.getTimeZone("UTC")
            // The same round trip produces the yyyy-MM-dd value kept for submission.
            val d2 = isoDateFormat.format(SimpleDateFormat.getDateInstance().parse(isoTimezone.format(Date(it))))
            isoDate.element = d2
            binding.dateLayout.editText?.setText(formatted)
            updateAcceptState()
        }
        // The time field opens the time picker instead of being typed into.
        binding.cvvInput.setOnClickListener(TimePickerClickListener(nowTime, this))

        nowTime.addOnPositiveButtonClickListener(TimeSelectedListener(nowTime, formattedTime, this))
        // The holders are passed as objects, so values chosen after this line are still seen when
        // submit is clicked.
        binding.submitButton.setOnClickListener(ReportConfirmClickListener(this, isoDate, formattedTime))
    }
}
