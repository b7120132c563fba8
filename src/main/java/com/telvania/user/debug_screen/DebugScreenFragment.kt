/*
 * Shows debug information: a token read from appInfo, a copy-token button and the fields of each
 * cloud message from a shared flow. onCreateView inflates the binding, and onViewCreated fills it
 * and starts collecting messages, with CloudMessageCollector writing each message into the
 * binding. appInfo is read in onViewCreated, so it must be assigned before then.
 */
package com.telvania.user.debug_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.debug.BaseDebugScreenFragment
import app.debug.CopyTokenClickListener
import app.resource.TokenStore
import com.telvania.nssacommons.notifications.NssaCloudMessage
import databinding.DebugScreenBinding
import kotlinx.coroutines.flow.FlowCollector
import messaging.DebugScreenDependencies
import org.json.JSONObject

class DebugScreenFragment : BaseDebugScreenFragment() {

    lateinit var binding: DebugScreenBinding
    private val cloudMessageFlow = DebugScreenDependencies.cloudMessages

    lateinit var appInfo: TokenStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DebugScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appInfoText.text = appInfo.getToken()
        binding.copyTokenButton.setOnClickListener(CopyTokenClickListener(this))
        // Collection pauses while the view is below STARTED and ends when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cloudMessageFlow.collect(CloudMessageCollector<NssaCloudMessage>(this@DebugScreenFragment))
        }
    }

    private class CloudMessageCollector<T>(val fragment: DebugScreenFragment) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The type parameter is erased, so a value that is not an NssaCloudMessage fails at
            // this cast.
            val cloudMessage = value as NssaCloudMessage
            with(fragment.binding) {
                // With a null payload both labels show the literal text null.
                successText.text = "Success: ${cloudMessage.payload?.success}"
                identifyFeatureText.text = "Identify Feature: ${cloudMessage.payload?.identifyFeature}"
                // A null payload or data leaves the previous body text in place.
                cloudMessage.payload?.data?.let {
                    // The data's string form is parsed as a JSON object and printed again with a
                    // two-space indent, so {"a":1} becomes three lines. Text that is not a JSON
                    // object makes JSONObject throw.
                    bodyText.text = "Body: \n${JSONObject(it.toString()).toString(2)}"
                }
            }
        }
    }
}
