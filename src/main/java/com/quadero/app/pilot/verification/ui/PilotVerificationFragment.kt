package com.quadero.app.pilot.verification.ui

import dialog.BaseAlertDialogCancellable
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import app.resource.NssaResource
import app.version.PermissionRequester
import app.version.SystemUtils
import android.Manifest
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.R
import com.quadero.app.databinding.FragmentPilotVerificationBinding
import javax.inject.Inject

/**
 * Fragment que orquesta la verificación de ubicación del usuario:
 * 1. El usuario pulsa el botón de aceptar y se solicita el permiso de ubicación.
 * 2. El ViewModel resuelve si la ubicación cae dentro de la zona piloto.
 * 3. Si cae dentro ⇒ bienvenida. Si no ⇒ pantalla de "fuera de la zona piloto".
 */
class PilotVerificationFragment :
    Hilt_PilotVerificationFragment<FragmentPilotVerificationBinding, InSubeDigitalZone, String>(
        FragmentPilotVerificationBinding::inflate
    ) {

    /**
     * Used only by the dialog's settings button to open the system settings screen.
     */
    @Inject
    lateinit var systemUtils: SystemUtils

    private val viewModel: PilotVerificationViewModel by viewModels()

    override fun generalErrorViewModel(): PilotVerificationViewModel = viewModel

    /**
     * A plain denial and a permanent denial show the same dialog. Only a grant starts location
     * resolution, so no lookup runs without the permission.
     */
    private val permissionManager = PermissionRequester(
        fragment = this,
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        onGranted = {
            viewModel.resolveLocation()
        },
        onDenied = {
            Logger2.error("Pilot location permission: denied")
            showPermissionAlertDialog()
        },
        onShowRationale = {
            Logger2.error("Pilot location permission: show rationale")
            showPermissionAlertDialog()
        }
    )

    /**
     * Sin el permiso de ubicación no podemos verificar la zona piloto, así que marcamos que el
     * usuario no está en la zona y volvemos a la pantalla anterior.
     */
    private fun rejectDigitalSubeFeatureAndExit() {
        // The flag is stored as false before leaving, so the screen is never left with the zone
        // left unset.
        viewModel.setNotInSubeDigitalZone()
        findNavController().navigateUp()
    }

    private fun showPermissionAlertDialog() {
        context?.let {
            // If the fragment is no longer attached, no dialog is shown and the user stays on this
            // screen.
            BaseAlertDialogCancellable(it, 0)
                .setTitle(getString(R.string.pilot_location_permission_denied_title))
                .setPositiveButton(getString(R.string.pilot_location_permission_denied_exit)) { _, _ ->
                    rejectDigitalSubeFeatureAndExit()
                }
                .setNegativeButton(getString(R.string.go_to_settings)) { _, _ ->
                    systemUtils.resetContext(it)
                    // Going to settings also clears the flag and leaves, so granting the
                    // permission there does not resume this verification.
                    rejectDigitalSubeFeatureAndExit()
                }
                .show()
        }

    }

    override fun initGui() {
        // The permission is requested only on tap, never when the screen opens.
        binding.acceptButton.setOnClickListener {
            permissionManager.requestPermission()
        }
    }

    /**
     * Navegación según [InSubeDigitalZone]:
     *  - [InSubeDigitalZone.YES]: el usuario está en la zona piloto ⇒ bienvenida.
     *  - [InSubeDigitalZone.MAYBE] y [InSubeDigitalZone.NO]: pantalla de fuera de zona piloto.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out InSubeDigitalZone, out String>) {
        // The base handling runs before navigating away.
        super.onSuccess(resultNssaResource)
        // A null result matches neither branch and causes no navigation.
        when (resultNssaResource.data) {
            InSubeDigitalZone.YES -> {
                findNavController().navigate(
                    PilotVerificationFragmentDirections.actionPilotVerificationFragmentToPilotWelcomeFragment()
                )
            }

            // An uncertain result is routed the same as being outside the zone.
            InSubeDigitalZone.MAYBE, InSubeDigitalZone.NO -> {
                findNavController().navigate(
                    PilotVerificationFragmentDirections.actionPilotVerificationFragmentToOutOfPilotLocationFragment()
                )
            }

            else -> { /* Aquí no se debería estar */
            }
        }
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData()
            : SingleEventLiveData<NssaResource<InSubeDigitalZone, String>> =
        viewModel.inSubeDigitalZoneNssaResourceLiveData

    override fun views(): List<Button> = listOf(binding.acceptButton)
}
