/*
 * Adapts the incomplete-account view model for the digital card flow and adds one call that
 * fetches DraviTra data. The parent gets only the PhysicalSelbeRenRepository, while the
 * DraviTraRepository is kept here for updateDigitalSube.
 */
package com.quadero.subeaccountstatus.digitalsube.ui

import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountViewModel
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import draviTra.DraviTraRepository

class DigitalSubeAccountViewModel @Inject constructor(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository,
    private val subeDigitalDataRepository: DraviTraRepository
) : IncompleteSubeAccountViewModel(physicalSelbeRenRepository) {

    /**
     * Skips any earlier pending steps and forwards all six arguments unchanged to
     * completeAccountLastTask.
     */
    override fun startAccountPendingTasks(
        cardNumber: String,
        subePin: String,
        pinAnses: String,
        isPhysical: Boolean,
        isSignUp: Boolean,
        setPrincipal: Boolean
    ) {
        completeAccountLastTask(cardNumber, subePin, pinAnses, isPhysical, isSignUp, setPrincipal)
    }

    fun updateDigitalSube() {
        // Each call builds a new scope on the main dispatcher. This class does nothing with the
        // fetched value, because the last lambda it passes is empty.
        callRepositoryMethod2(
            CoroutineScope(Dispatchers.Main),
            {
                // The fetch is run through the repository's request wrapper
                subeDigitalDataRepository.runInIoContext {
                    // The version-6 fetch is called with null as its only argument.
                    subeDigitalDataRepository.fetchDraviTraV6(null)
                }
            },
            { }
        )
    }
}
