/*
 * Two-state result of CheckShownTutorialUseCase, telling whether the tutorial was already shown.
 */
package com.quadero.app.util

enum class TutorialStatus {
    SHOWN,
    NOT_SHOWN
}
