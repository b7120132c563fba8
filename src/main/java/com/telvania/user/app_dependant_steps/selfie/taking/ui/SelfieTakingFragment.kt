/*
 * Runs a camera selfie screen. It builds the view binding by hand from an inflated layout, wires
 * the retry and capture buttons, and once camera permission is granted attaches an analyzer
 * factory to the preview with a crop-result listener. Loading, photo and error LiveData from the
 * fragment's view model are observed against the view lifecycle and passed to action objects that
 * receive this fragment. Denied or rationale-required permission shows the same alert dialog.
 * binding is set only in createView, so updateIndicator, setGroupHidden and
 * onCameraPermissionGranted need createView to have succeeded first.
 */
package com.telvania.user.app_dependant_steps.selfie.taking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.selfie.capture.BackClickListener
import app.selfie.capture.CaptureClickListener
import app.selfie.capture.ConfirmClickListener
import app.selfie.capture.CropResultListener
import app.selfie.capture.HiltFragmentBase
import app.selfie.capture.LoadingStateAction
import app.selfie.capture.PhotoReadyAction
import app.selfie.capture.ResetLoadingAction
import app.selfie.capture.RetryClickListener
import app.selfie.capture.SelfieViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import databinding.SelfieBinding
import app.imageanalysis.AnalyzerFactory
import javax.inject.Inject
import selfiepreview.PreviewState
import app.version.SystemUtils

class SelfieTakingFragment : HiltFragmentBase() {

    /**
     * Assigned only at the end of createView, after every required child is found. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SelfieBinding
    /**
     * Null until camera permission is granted. Each grant creates a new factory and overwrites the
     * previous one.
     */
    var analyzerFactory: AnalyzerFactory? = null
    /**
     * Only setGroupHidden writes this. updateIndicator changes the same group's visibility without
     * touching the flag.
     */
    var controlsHidden = false

    /**
     * Scoped to the host activity, so it outlives this fragment. selfieViewModel is scoped to the
     * fragment itself.
     */
    val previewStateViewModel: PreviewState by activityViewModels()
    val selfieViewModel: SelfieViewModel by viewModels()

    @Inject
    lateinit var systemUtils: SystemUtils

    override fun createView(inflater: LayoutInflater): ConstraintLayout {
        // Inflated with no parent and attachToRoot false, so the result is the layout's own top
        // view. It is later cast to ConstraintLayout, and any other root type throws
        // ClassCastException.
        val view = inflater.inflate(2131492988, null, false)
        // Every required child is looked up in turn; the first missing one is reported by its id.
        var missingId = 2131296540
        // missingId is set before each lookup. When the nest falls through, it holds the id of the
        // first child that came back null.
        val retryButton = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131296540)
        if (retryButton != null) {
            missingId = 2131296646
            val preview = ViewBindings.findChildViewById<PreviewView>(view, 2131296646)
            if (preview != null) {
                missingId = 2131296914
                val guidelineStart = ViewBindings.findChildViewById<Guideline>(view, 2131296914)
                if (guidelineStart != null) {
                    missingId = 2131296915
                    val guidelineEnd = ViewBindings.findChildViewById<Guideline>(view, 2131296915)
                    if (guidelineEnd != null) {
                        missingId = 2131296953
                        val takePhotoButton = ViewBindings.findChildViewById<ImageView>(view, 2131296953)
                        if (takePhotoButton != null) {
                            missingId = 2131296954
                            val indicator = ViewBindings.findChildViewById<ImageView>(view, 2131296954)
                            if (indicator != null) {
                                missingId = 2131296961
                                // This child, the one below it and the text view further down are
                                // only checked for presence. None of them is passed to the
                                // binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131296961) != null) {
                                    missingId = 2131296965
                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296965) != null) {
                                        missingId = 2131297433
                                        val controlGroup = ViewBindings.findChildViewById<Group>(view, 2131297433)
                                        if (controlGroup != null) {
                                            missingId = 2131297627
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131297627) != null) {
                                                binding = SelfieBinding(
                                                    view as ConstraintLayout,
                                                    retryButton,
                                                    preview,
                                                    guidelineStart,
                                                    guidelineEnd,
                                                    takePhotoButton,
                                                    indicator,
                                                    controlGroup,
                                                )
                                                // This must come after binding is assigned, because
                                                // updateIndicator reads it. The screen starts with
                                                // the first indicator drawable and the control group
                                                // GONE.
                                                updateIndicator(isShowIndicator = false)
                                                with(binding.retryButton) {
                                                    setOnClickListener(RetryClickListener(this@SelfieTakingFragment))
                                                }
                                                with(binding.takePhotoButton) {
                                                    setOnClickListener(CaptureClickListener(this@SelfieTakingFragment))
                                                }
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws instead of returning, so a layout that lacks any of the ten checked children
        // fails at view creation rather than later.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCameraPermissionGranted() {
        // also stores the new factory in the field before attach runs.
        val factory = AnalyzerFactory(context = requireContext()).also { analyzerFactory = it }
        // The factory gets this fragment as owner and the binding's PreviewView. Results go to a
        // CropResultListener that holds this fragment.
        factory.attach(
            owner = this@SelfieTakingFragment,
            previewView = binding.preview,
            listener = CropResultListener(this@SelfieTakingFragment),
        )
    }

    /**
     * Needing a rationale and outright denial both lead to the same dialog.
     */
    override fun onCameraPermissionRationale() {
        showPermissionAlertDialog()
    }

    override fun onCameraPermissionDenied() {
        showPermissionAlertDialog()
    }

    /**
     * Example: true selects the second drawable and makes the control group VISIBLE, while false
     * selects the first drawable and sets the group GONE. The indicator view's own visibility is
     * never changed here.
     */
    fun updateIndicator(isShowIndicator: Boolean) {
        var drawableId = 2131230874
        var visibility = View.GONE
        if (isShowIndicator) {
            drawableId = 2131230875
            visibility = View.VISIBLE
        }
        binding.indicator.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null))
        binding.controlGroup.visibility = visibility
    }

    /**
     * The flag is stored before the visibility changes, so both follow the same argument.
     */
    fun setGroupHidden(isHidden: Boolean) {
        this.controlsHidden = isHidden
        binding.controlGroup.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed. They
        // receive values only while the view lifecycle is at least STARTED.
        selfieViewModel.loadingState.observe(viewLifecycleOwner, LoadingStateAction(this))
        selfieViewModel.photoState.observe(viewLifecycleOwner, PhotoReadyAction(this))
        // errorState carries Void?, so the reset action gets only the event and no payload.
        selfieViewModel.errorState.observe(viewLifecycleOwner, Observer<Void?>(ResetLoadingAction(this)))
    }

    fun showPermissionAlertDialog() {
        // If the fragment has no context, no dialog is shown.
        context?.let {
            // A theme override of 0 means the dialog takes its theme from the context.
            val builder = MaterialAlertDialogBuilder(it, 0)
            builder.setTitle(getString(2131951712))

            builder.setNegativeButton(
                getString(2131951713),
                BackClickListener(this@SelfieTakingFragment),
            )

            builder.setPositiveButton(
                getString(2131951714),
                ConfirmClickListener(
                    this@SelfieTakingFragment,
                    it as ViewComponentManager.FragmentContextWrapper,
                ),
            )

            builder.show()
        }
    }
}
