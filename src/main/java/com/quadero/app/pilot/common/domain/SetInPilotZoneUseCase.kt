/*
 * Maps a yes/no decision onto InPilotZoneStatus and stores it on the shared SubeDigitalUserInfo,
 * replacing any previous value.
 */
package com.quadero.app.pilot.common.domain

import userinfo.InPilotZoneStatus
import userinfo.SubeDigitalUserInfo

class SetInPilotZoneUseCase(private val subeDigitalUserInfo: SubeDigitalUserInfo) {

    operator fun invoke(allowed : Boolean){
        val inPilotZone = if (allowed) InPilotZoneStatus.Allowed else InPilotZoneStatus.NotAllowed
        subeDigitalUserInfo.inPilotZone = inPilotZone
    }
}
