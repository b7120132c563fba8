/*
 * Fragment that asks for camera permission as soon as its view is created and routes the outcome
 * to the subclass's granted, denied or rationale callback through PermissionRequester.
 */
package com.telvania.nssacommons.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.version.PermissionRequester

abstract class PermissionFragment : BaseFragment() {

    /**
     * Built as a property during construction, so the requester exists before any lifecycle
     * callback runs; the three callbacks are passed as member references.
     */
    val cameraPermission = PermissionRequester(
        fragment = this,
        permission = Manifest.permission.CAMERA,
        onGranted = ::onCameraPermissionGranted,
        onDenied = ::onCameraPermissionDenied,
        onShowRationale = ::onCameraPermissionRationale
    )

    /** The screen's view, which the camera needs on screen before the permission is asked for. */
    abstract fun createView(inflater: LayoutInflater): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraPermission.requestPermission()
    }

    abstract fun onCameraPermissionGranted()
    abstract fun onCameraPermissionDenied()
    abstract fun onCameraPermissionRationale()

}
