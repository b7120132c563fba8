/*
 * Holds a SubeDigitalDataRepository and adds no members beyond those of BaseViewModel.
 */
package com.quadero.subecharge.buy_charge

import base.BaseViewModel
import subedigital.SubeDigitalDataRepository

class AldaDorSuccessViewModel(
    private val subeDigitalDataRepository: SubeDigitalDataRepository,
) : BaseViewModel()
