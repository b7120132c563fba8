/*
 * Pairs the physical card status result with an optional digital card status result and the main
 * card type.
 */
package com.quadero.app.main_menu

import com.quadero.app.main_menu.domain.DigitalSelbeRenFullStatus
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import app.storage2.ValueResult as ApiResult

data class BothSubeCardsFullStatus(
    val updatablePhysicalSelbeRenStatus: ApiResult<PhysicalSelbeRenStatus>,
    val updatableDigitalSelbeRenFullStatus: ApiResult<DigitalSelbeRenFullStatus>?,
    val mainCardType: String
)
