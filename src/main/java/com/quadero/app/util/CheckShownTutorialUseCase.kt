/*
 * Maps the stored tutorialShown flag of AppInfo to TutorialStatus, giving SHOWN when true and
 * NOT_SHOWN otherwise.
 */
package com.quadero.app.util

import com.quadero.app.common.data.AppInfo

class CheckShownTutorialUseCase(private val appInfo: AppInfo) {

    operator fun invoke(): TutorialStatus {
        return if (appInfo.tutorialShown) {
            TutorialStatus.SHOWN
        } else {
            TutorialStatus.NOT_SHOWN
        }
    }

}
