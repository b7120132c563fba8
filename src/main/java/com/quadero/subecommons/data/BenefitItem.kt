package com.quadero.subecommons.data

/**
 * One social attribute of the user (a benefit), as SocialBenefitsRepository maps it: its status and
 * the jurisdiction text shown with it.
 */
data class BenefitItem(val status: Status, val message: String) {
    /**
     * A: national benefit (suspended, pending, applied); D_ALL: the D, D27 and D29 codes; STUDENT:
     * the CF codes; LOCAL: any other code. NA stands in for a missing second benefit.
     */
    enum class Status {
        A_SUSPENDED, A_PENDING, A_APPLIED,
        D_ALL,
        STUDENT, STUDENT_SUSPEND, STUDENT_PENDING,
        LOCAL, LOCAL_SUSPEND, LOCAL_PENDING,
        NA
    }
}
