/*
 * Asks the user to accept or reject pilot participation and can fetch terms text to show on a
 * separate screen. The overrides supply the base class with the view model's terms-text event, the
 * progress bar, both buttons and the view model for errors. Tapping the terms text asks the view
 * model for the text. A successful result reaches onSuccess, which navigates with that text.
 * Accepting records true and sets up notification channels on API 26 and above, and rejecting
 * records false. Both choices then pop this screen.
 */
package com.quadero.app.pilot.welcome.ui

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import app.resource.NssaResource
import app.travel.NotificationChannelHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.databinding.FragmentPilotWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PilotWelcomeFragment :
    Hilt_PilotWelcomeFragment<FragmentPilotWelcomeBinding, String>(FragmentPilotWelcomeBinding::inflate) {

    /**
     * viewModels() scopes this view model to this fragment, so other screens do not share it.
     */
    private val viewModel: PilotWelcomeViewModel by viewModels()

    /**
     * The String payload of this event is the terms text that onSuccess passes on.
     */
    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<String, String>> {
        return viewModel.appTermsAndConditionsTextEvent
    }

    override fun progressIndicator(): LinearProgressIndicator {
        return binding.progressBar
    }

    override fun views(): List<Button> {
        return listOf(
            binding.rejectButton,
            binding.aceptButtom
        )
    }

    override fun generalErrorViewModel(): PilotWelcomeViewModel {
        return viewModel
    }

    /**
     * super runs first so the base class handles the result before navigation leaves the screen.
     * The !! requires a successful resource to carry text, and it throws if data is null.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out String, out String>) {
        super.onSuccess(resultNssaResource)
        findNavController().navigate(
            PilotWelcomeFragmentDirections.actionPilotWelcomeFragmentToPilotTycFragment(
                resultNssaResource.data!!
            )
        )
    }

    override fun initGui() {
        binding.rejectButton.setOnClickListener {
            Logger2.error("Pilot participation rejected")
            // The choice is stored before popping, so it is recorded even though the screen closes
            // right away.
            viewModel.setInPilotZone(false)
            findNavController().popBackStack()
        }

        binding.aceptButtom.setOnClickListener {
            viewModel.setInPilotZone(true)
            val context = requireContext()
            // Notification channels exist only from Android O (API 26). On older versions only the
            // flag and the pop run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Four channels are created, each with a fixed id that notifications must use to
                // post into it. Trip results use IMPORTANCE_HIGH, and the others use DEFAULT.
                // Android keeps the importance of an existing channel after later creates, so
                // repeated accepts change only the names and descriptions.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                //channel for current status
                NotificationChannelHelper.createChannel(
                    manager = notificationManager,
                    channelId = "SUBE_DIGITAL_STATUS_CHANNEL",
                    channelName = "Estado de tu SUBE Digital",
                    channelDescription = "Te informa el estado de tu SUBE Digital. No se puede ocultar mientras tengas la app abierta o sesión iniciada",
                    importance = NotificationManager.IMPORTANCE_DEFAULT
                )
                //channel for last trip result
                NotificationChannelHelper.createChannel(
                    manager = notificationManager,
                    channelId = "SUBE_DIGITAL_TRIP_RESULT_CHANNEL",
                    channelName = "Resultado del Ultimo Uso",
                    channelDescription = "Notifica el resultado cuando usás SUBE Digital desde fuera de la app o con la pantalla bloqueada.",
                    importance = NotificationManager.IMPORTANCE_HIGH
                )
                //channel for app messages
                NotificationChannelHelper.createChannel(
                    manager = notificationManager,
                    channelId = "SUBE_DIGITAL_APP_MESSAGES_CHANNEL",
                    channelName = "Mensajes de la App",
                    channelDescription = "Acciones de la app y mensajes PUSH",
                    importance = NotificationManager.IMPORTANCE_DEFAULT
                )
                //channel for user reminders
                NotificationChannelHelper.createChannel(
                    manager = notificationManager,
                    channelId = "SUBE_DIGITAL_USER_REMINDER_CHANNEL",
                    channelName = "Recordatorios Configurados por el Usuario",
                    channelDescription = "Recordatorios configurados por el usuario",
                    importance = NotificationManager.IMPORTANCE_DEFAULT
                )
            }
            // The pop runs on every API level, after any channel creation.
            findNavController().popBackStack()
        }

        binding.textViewTyC.apply {
            setLinkTextColor(Color.BLUE)
            setOnClickListener {
                // This starts the fetch. The text comes back through resultNssaResourceLiveData,
                // and onSuccess handles the navigation.
                viewModel.getPilotTycText()
            }
        }
    }
}
