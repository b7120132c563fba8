/*
 * Carries a case and two message arguments, and turns an ordered pair of statuses into that case.
 * getBenefitCase looks the two-element key up in a fixed map of 49 pairs and falls back to
 * UNDETERMINED. The caller chooses the order of the key and of argMsg1 and argMsg2, so it must put
 * both in matching order. Many pairs share one case, so a case alone does not tell which two
 * statuses produced it.
 */
package com.quadero.app.benefits.model

import com.quadero.subecommons.data.BenefitItem.Status

/**
 * The fields are var and both messages default to an empty string, so an instance can be built
 * from a case alone; as a data class, its equality and copy cover all three fields.
 */
data class BenefitMessageData(
    var benefitCase: BenefitCase,
    var argMsg1: String = "",
    var argMsg2: String = "",
) {
    /**
     * Each map key starts with one of A_APPLIED, A_PENDING, A_SUSPENDED, D_ALL, LOCAL,
     * LOCAL_PENDING or LOCAL_SUSPEND, seven keys each, and ends with a local, student or NA
     * status; no key starts with a student status or NA.
     */
    companion object {
        /**
         * Keys are ordered pairs, so (LOCAL, LOCAL_PENDING) and (LOCAL_PENDING, LOCAL) are two
         * cases, and two LOCAL items give (LOCAL, LOCAL).
         */
        private val casesMap: Map<List<Status>, BenefitCase> =
            mapOf(
                listOf(Status.A_APPLIED, Status.LOCAL) to BenefitCase.NATIONAL_LOCAL_CASE,
                listOf(
                    Status.A_APPLIED,
                    Status.LOCAL_PENDING
                ) to BenefitCase.NATIONAL_PENDING_LOCAL_CASE,
                listOf(Status.A_APPLIED, Status.LOCAL_SUSPEND) to BenefitCase.NATIONAL_CASE,
                listOf(Status.A_APPLIED, Status.STUDENT) to BenefitCase.NATIONAL_STUDENT_CASE,
                listOf(
                    Status.A_APPLIED,
                    Status.STUDENT_PENDING
                ) to BenefitCase.NATIONAL_PENDING_STUDENT_CASE,
                listOf(Status.A_APPLIED, Status.STUDENT_SUSPEND) to BenefitCase.NATIONAL_CASE,
                listOf(Status.A_APPLIED, Status.NA) to BenefitCase.NATIONAL_CASE,
                listOf(Status.A_PENDING, Status.LOCAL) to BenefitCase.PENDING_NATIONAL_LOCAL_CASE,
                listOf(
                    Status.A_PENDING,
                    Status.LOCAL_PENDING
                ) to BenefitCase.PENDING_NATIONAL_PENDING_LOCAL_CASE,
                listOf(Status.A_PENDING, Status.LOCAL_SUSPEND) to BenefitCase.PENDING_NATIONAL_CASE,
                listOf(Status.A_PENDING, Status.STUDENT) to BenefitCase.PENDING_NATIONAL_STUDENT_CASE,
                listOf(
                    Status.A_PENDING,
                    Status.STUDENT_PENDING
                ) to BenefitCase.PENDING_NATIONAL_PENDING_STUDENT_CASE,
                listOf(Status.A_PENDING, Status.STUDENT_SUSPEND) to BenefitCase.PENDING_NATIONAL_CASE,
                listOf(Status.A_PENDING, Status.NA) to BenefitCase.PENDING_NATIONAL_CASE,
                listOf(
                    Status.A_SUSPENDED,
                    Status.LOCAL
                ) to BenefitCase.SUSPENDED_NATIONAL_LOCAL_CASE,
                listOf(
                    Status.A_SUSPENDED,
                    Status.LOCAL_PENDING
                ) to BenefitCase.SUSPENDED_NATIONAL_PEDING_LOCAL_CASE,
                listOf(Status.A_SUSPENDED, Status.LOCAL_SUSPEND) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.A_SUSPENDED, Status.STUDENT) to BenefitCase.STUDENT_CASE,
                listOf(Status.A_SUSPENDED, Status.STUDENT_PENDING) to BenefitCase.PENDING_STUDENT_CASE,
                listOf(Status.A_SUSPENDED, Status.STUDENT_SUSPEND) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.A_SUSPENDED, Status.NA) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.D_ALL, Status.LOCAL) to BenefitCase.LOCAL_CASE,
                listOf(Status.D_ALL, Status.LOCAL_PENDING) to BenefitCase.PENDING_LOCAL_CASE,
                listOf(Status.D_ALL, Status.LOCAL_SUSPEND) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.D_ALL, Status.STUDENT) to BenefitCase.STUDENT_CASE,
                listOf(Status.D_ALL, Status.STUDENT_PENDING) to BenefitCase.PENDING_STUDENT_CASE,
                listOf(Status.D_ALL, Status.STUDENT_SUSPEND) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.D_ALL, Status.NA) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.LOCAL, Status.LOCAL) to BenefitCase.DOUBLE_LOCAL_CASE,
                listOf(
                    Status.LOCAL,
                    Status.LOCAL_PENDING
                ) to BenefitCase.LOCAL_PENDING_LOCAL_CASE,
                listOf(Status.LOCAL, Status.LOCAL_SUSPEND) to BenefitCase.ONE_LOCAL_CASE,
                listOf(Status.LOCAL, Status.STUDENT) to BenefitCase.LOCAL_STUDENT_CASE,
                listOf(
                    Status.LOCAL,
                    Status.STUDENT_PENDING
                ) to BenefitCase.LOCAL_PENDING_STUDENT_CASE,
                listOf(Status.LOCAL, Status.STUDENT_SUSPEND) to BenefitCase.ONE_LOCAL_CASE,
                listOf(Status.LOCAL, Status.NA) to BenefitCase.ONE_LOCAL_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.LOCAL
                ) to BenefitCase.PENDING_LOCAL_LOCAL_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.LOCAL_PENDING
                ) to BenefitCase.DOUBLE_PENDING_LOCAL_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.LOCAL_SUSPEND
                ) to BenefitCase.ONE_PENDING_LOCAL_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.STUDENT
                ) to BenefitCase.PENDING_LOCAL_STUDENT_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.STUDENT_PENDING
                ) to BenefitCase.PENDING_LOCAL_PENDING_STUDENT_CASE,
                listOf(
                    Status.LOCAL_PENDING,
                    Status.STUDENT_SUSPEND
                ) to BenefitCase.ONE_PENDING_LOCAL_CASE,
                listOf(Status.LOCAL_PENDING, Status.NA) to BenefitCase.ONE_PENDING_LOCAL_CASE,
                listOf(Status.LOCAL_SUSPEND, Status.LOCAL) to BenefitCase.LOCAL_CASE,
                listOf(Status.LOCAL_SUSPEND, Status.LOCAL_PENDING) to BenefitCase.PENDING_LOCAL_CASE,
                listOf(
                    Status.LOCAL_SUSPEND,
                    Status.LOCAL_SUSPEND
                ) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.LOCAL_SUSPEND, Status.STUDENT) to BenefitCase.STUDENT_CASE,
                listOf(
                    Status.LOCAL_SUSPEND,
                    Status.STUDENT_PENDING
                ) to BenefitCase.PENDING_STUDENT_CASE,
                listOf(
                    Status.LOCAL_SUSPEND,
                    Status.STUDENT_SUSPEND
                ) to BenefitCase.NO_BENEFICIARY_CASE,
                listOf(Status.LOCAL_SUSPEND, Status.NA) to BenefitCase.NO_BENEFICIARY_CASE
            )

        /**
         * A combination with no entry falls back to UNDETERMINED. Examples are two national
         * statuses such as (A_APPLIED, D_ALL), (STUDENT, STUDENT_PENDING), or (NA, NA) from two
         * NA items.
         */
        fun getBenefitCase(key: List<Status>): BenefitCase {
            // List equality goes by content, so a fresh listOf from the caller matches a key with
            // the same statuses in the same order, while a key of any other length, an empty list
            // included, finds nothing. For example, (LOCAL, NA) gives ONE_LOCAL_CASE but (NA,
            // LOCAL) gives UNDETERMINED.
            return casesMap[key] ?: BenefitCase.UNDETERMINED
        }
    }

    /**
     * Several status pairs share one case, because a suspended or NA partner mostly adds nothing.
     * (A_APPLIED, NA), (A_APPLIED, LOCAL_SUSPEND) and (A_APPLIED, STUDENT_SUSPEND) all give
     * NATIONAL_CASE, and D_ALL with any suspended or NA partner gives NO_BENEFICIARY_CASE.
     */
    enum class BenefitCase {
        NATIONAL_CASE,
        /**
         * Reached from (D_ALL, LOCAL) and (LOCAL_SUSPEND, LOCAL).
         */
        LOCAL_CASE,
        /**
         * Reached from (A_SUSPENDED, STUDENT), (D_ALL, STUDENT) and (LOCAL_SUSPEND, STUDENT).
         */
        STUDENT_CASE,
        /**
         * The most shared case, with nine keys: A_SUSPENDED, D_ALL or LOCAL_SUSPEND first, and
         * LOCAL_SUSPEND, STUDENT_SUSPEND or NA second.
         */
        NO_BENEFICIARY_CASE,
        /**
         * Reached from A_PENDING paired with LOCAL_SUSPEND, STUDENT_SUSPEND or NA, the same
         * partners that give NATIONAL_CASE after A_APPLIED.
         */
        PENDING_NATIONAL_CASE,
        /**
         * Reached from (D_ALL, LOCAL_PENDING) and (LOCAL_SUSPEND, LOCAL_PENDING).
         */
        PENDING_LOCAL_CASE,
        /**
         * Reached from STUDENT_PENDING second after A_SUSPENDED, D_ALL or LOCAL_SUSPEND.
         */
        PENDING_STUDENT_CASE,
        /**
         * From here through SUSPENDED_NATIONAL_PEDING_LOCAL_CASE each entry has exactly one key;
         * this one is (A_APPLIED, LOCAL).
         */
        NATIONAL_LOCAL_CASE,
        NATIONAL_PENDING_LOCAL_CASE,
        NATIONAL_STUDENT_CASE,
        NATIONAL_PENDING_STUDENT_CASE,
        /**
         * Only (LOCAL, LOCAL); argMsg1 holds the first item's message and argMsg2 the last item's.
         */
        DOUBLE_LOCAL_CASE,
        LOCAL_PENDING_LOCAL_CASE,
        LOCAL_STUDENT_CASE,
        LOCAL_PENDING_STUDENT_CASE,
        PENDING_NATIONAL_LOCAL_CASE,
        PENDING_NATIONAL_PENDING_LOCAL_CASE,
        PENDING_NATIONAL_STUDENT_CASE,
        PENDING_NATIONAL_PENDING_STUDENT_CASE,
        /**
         * Only (LOCAL_PENDING, LOCAL), the reverse of the key for LOCAL_PENDING_LOCAL_CASE.
         */
        PENDING_LOCAL_LOCAL_CASE,
        DOUBLE_PENDING_LOCAL_CASE,
        PENDING_LOCAL_STUDENT_CASE,
        PENDING_LOCAL_PENDING_STUDENT_CASE,
        /**
         * Only (A_SUSPENDED, LOCAL); A_SUSPENDED with a STUDENT or STUDENT_PENDING partner gives
         * STUDENT_CASE or PENDING_STUDENT_CASE instead.
         */
        SUSPENDED_NATIONAL_LOCAL_CASE,
        SUSPENDED_NATIONAL_PEDING_LOCAL_CASE,
        /**
         * LOCAL first with LOCAL_SUSPEND, STUDENT_SUSPEND or NA second, which includes a single
         * LOCAL item padded with NA by the use case.
         */
        ONE_LOCAL_CASE,
        /**
         * LOCAL_PENDING first with LOCAL_SUSPEND, STUDENT_SUSPEND or NA second, so a lone
         * LOCAL_PENDING item lands here.
         */
        ONE_PENDING_LOCAL_CASE,
        /**
         * No map key points to this entry; it comes only from the fallback in getBenefitCase.
         */
        UNDETERMINED
    }
}
