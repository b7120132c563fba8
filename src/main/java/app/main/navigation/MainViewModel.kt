package app.main.navigation

import androidx.lifecycle.ViewModel
import cloud.CloudMessageFlowHolder
import flow.MessageFlow

class MainViewModel : ViewModel() {
    /**
     * Every MainViewModel exposes the same shared holder instance, not its own.
     */
    val state: MessageFlow = CloudMessageFlowHolder.instance
}
