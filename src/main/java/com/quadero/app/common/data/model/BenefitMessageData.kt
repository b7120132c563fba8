/*
 * Maps the states of two beneficiary cards to the case that selects a benefit message, and holds
 * that case with two message arguments that default to empty strings. The companion looks up an
 * ordered pair of card states in a fixed table of 49 entries. Its first state is one of A_APPLIED,
 * A_PENDING, A_SUSPENDED, D_ALL, LOCAL, LOCAL_PENDING or LOCAL_SUSPEND. Its second is one of
 * LOCAL, LOCAL_PENDING, LOCAL_SUSPEND, STUDENT, STUDENT_PENDING, STUDENT_SUSPEND or NA. Any other
 * list yields UNDETERMINED. All fields are var, so a built instance can be changed afterwards.
 */
package com.quadero.app.common.data.model

import cards.BeneficiaryCardsData
import cards.BeneficiaryCardsData.CardState.*

import com.quadero.app.common.data.model.BenefitMessageData.BenefitCase.*

/**
 * Defines the Beneficiary Message Card data
 * */
data class BenefitMessageData(var benefitCase: BenefitCase,
                              var argMsg1:String="",
                              var argMsg2:String="") {

    // Every value except UNDETERMINED is produced by at least one pair in casesMap, and several
    // pairs share a value.
    enum class BenefitCase{
        /**
         * Comes from A_APPLIED paired with LOCAL_SUSPEND, STUDENT_SUSPEND or NA, so a suspended
         * second card counts the same as none.
         */
        NATIONAL_CASE,
        /**
         * Comes from (D_ALL, LOCAL) and (LOCAL_SUSPEND, LOCAL), but not from (A_SUSPENDED, LOCAL),
         * which gives SUSPENDED_NATIONAL_LOCAL_CASE.
         */
        LOCAL_CASE,
        /**
         * Comes from STUDENT second with A_SUSPENDED, D_ALL or LOCAL_SUSPEND first.
         */
        STUDENT_CASE,
        /**
         * Comes from nine pairs: first state A_SUSPENDED, D_ALL or LOCAL_SUSPEND, and second state
         * LOCAL_SUSPEND, STUDENT_SUSPEND or NA. For example, (D_ALL, NA) lands here.
         */
        NO_BENEFICIARY_CASE,
        PENDING_NATIONAL_CASE,
        PENDING_LOCAL_CASE,
        PENDING_STUDENT_CASE,
        NATIONAL_LOCAL_CASE,
        NATIONAL_PENDING_LOCAL_CASE,
        NATIONAL_STUDENT_CASE,
        NATIONAL_PENDING_STUDENT_CASE,
        /**
         * Only (LOCAL, LOCAL) gives this case.
         */
        DOUBLE_LOCAL_CASE,
        LOCAL_PENDING_LOCAL_CASE,
        LOCAL_STUDENT_CASE,
        LOCAL_PENDING_STUDENT_CASE,
        PENDING_NATIONAL_LOCAL_CASE,
        PENDING_NATIONAL_PENDING_LOCAL_CASE,
        PENDING_NATIONAL_STUDENT_CASE,
        PENDING_NATIONAL_PENDING_STUDENT_CASE,
        PENDING_LOCAL_LOCAL_CASE,
        DOUBLE_PENDING_LOCAL_CASE,
        PENDING_LOCAL_STUDENT_CASE,
        PENDING_LOCAL_PENDING_STUDENT_CASE,
        /**
         * Only (A_SUSPENDED, LOCAL) gives this case. The D_ALL and LOCAL_SUSPEND rows map the same
         * second state to LOCAL_CASE.
         */
        SUSPENDED_NATIONAL_LOCAL_CASE,
        /**
         * Only (A_SUSPENDED, LOCAL_PENDING) gives this case. The D_ALL and LOCAL_SUSPEND rows map
         * the same second state to PENDING_LOCAL_CASE.
         */
        SUSPENDED_NATIONAL_PEDING_LOCAL_CASE,
        /**
         * Comes from LOCAL first with LOCAL_SUSPEND, STUDENT_SUSPEND or NA second.
         */
        ONE_LOCAL_CASE,
        /**
         * Comes from LOCAL_PENDING first with LOCAL_SUSPEND, STUDENT_SUSPEND or NA second.
         */
        ONE_PENDING_LOCAL_CASE,
        /**
         * En el caso de cualquier combinación no soportada
         */
        UNDETERMINED
    }
    // Keys are ordered pairs, so a pair listed in both orders is two cases: (LOCAL, LOCAL_PENDING)
    // gives LOCAL_PENDING_LOCAL_CASE and (LOCAL_PENDING, LOCAL) PENDING_LOCAL_LOCAL_CASE.
    companion object{
        // combinación de estados de tarjetas -> caso de mensaje
        private val casesMap = mapOf(
            listOf(A_APPLIED, LOCAL)                 to NATIONAL_LOCAL_CASE,
            listOf(A_APPLIED, LOCAL_PENDING)         to NATIONAL_PENDING_LOCAL_CASE,
            listOf(A_APPLIED, LOCAL_SUSPEND)         to NATIONAL_CASE,
            listOf(A_APPLIED, STUDENT)               to NATIONAL_STUDENT_CASE,
            listOf(A_APPLIED, STUDENT_PENDING)       to NATIONAL_PENDING_STUDENT_CASE,
            listOf(A_APPLIED, STUDENT_SUSPEND)       to NATIONAL_CASE,
            listOf(A_APPLIED, NA)                    to NATIONAL_CASE,
            listOf(A_PENDING, LOCAL)                 to PENDING_NATIONAL_LOCAL_CASE,
            listOf(A_PENDING, LOCAL_PENDING)         to PENDING_NATIONAL_PENDING_LOCAL_CASE,
            listOf(A_PENDING, LOCAL_SUSPEND)         to PENDING_NATIONAL_CASE,
            listOf(A_PENDING, STUDENT)               to PENDING_NATIONAL_STUDENT_CASE,
            listOf(A_PENDING, STUDENT_PENDING)       to PENDING_NATIONAL_PENDING_STUDENT_CASE,
            listOf(A_PENDING, STUDENT_SUSPEND)       to PENDING_NATIONAL_CASE,
            listOf(A_PENDING, NA)                    to PENDING_NATIONAL_CASE,
            listOf(A_SUSPENDED, LOCAL)               to SUSPENDED_NATIONAL_LOCAL_CASE,
            listOf(A_SUSPENDED, LOCAL_PENDING)       to SUSPENDED_NATIONAL_PEDING_LOCAL_CASE,
            listOf(A_SUSPENDED, LOCAL_SUSPEND)       to NO_BENEFICIARY_CASE,
            listOf(A_SUSPENDED, STUDENT)             to STUDENT_CASE,
            listOf(A_SUSPENDED, STUDENT_PENDING)     to PENDING_STUDENT_CASE,
            listOf(A_SUSPENDED, STUDENT_SUSPEND)     to NO_BENEFICIARY_CASE,
            listOf(A_SUSPENDED, NA)                  to NO_BENEFICIARY_CASE,
            listOf(D_ALL, LOCAL)                     to LOCAL_CASE,
            listOf(D_ALL, LOCAL_PENDING)             to PENDING_LOCAL_CASE,
            listOf(D_ALL, LOCAL_SUSPEND)             to NO_BENEFICIARY_CASE,
            listOf(D_ALL, STUDENT)                   to STUDENT_CASE,
            listOf(D_ALL, STUDENT_PENDING)           to PENDING_STUDENT_CASE,
            listOf(D_ALL, STUDENT_SUSPEND)           to NO_BENEFICIARY_CASE,
            listOf(D_ALL, NA)                        to NO_BENEFICIARY_CASE,
            listOf(LOCAL, LOCAL)                     to DOUBLE_LOCAL_CASE,
            listOf(LOCAL, LOCAL_PENDING)             to LOCAL_PENDING_LOCAL_CASE,
            listOf(LOCAL, LOCAL_SUSPEND)             to ONE_LOCAL_CASE,
            listOf(LOCAL, STUDENT)                   to LOCAL_STUDENT_CASE,
            listOf(LOCAL, STUDENT_PENDING)           to LOCAL_PENDING_STUDENT_CASE,
            listOf(LOCAL, STUDENT_SUSPEND)           to ONE_LOCAL_CASE,
            listOf(LOCAL, NA)                        to ONE_LOCAL_CASE,
            listOf(LOCAL_PENDING, LOCAL)             to PENDING_LOCAL_LOCAL_CASE,
            listOf(LOCAL_PENDING, LOCAL_PENDING)     to DOUBLE_PENDING_LOCAL_CASE,
            listOf(LOCAL_PENDING, LOCAL_SUSPEND)     to ONE_PENDING_LOCAL_CASE,
            listOf(LOCAL_PENDING, STUDENT)           to PENDING_LOCAL_STUDENT_CASE,
            listOf(LOCAL_PENDING, STUDENT_PENDING)   to PENDING_LOCAL_PENDING_STUDENT_CASE,
            listOf(LOCAL_PENDING, STUDENT_SUSPEND)   to ONE_PENDING_LOCAL_CASE,
            listOf(LOCAL_PENDING, NA)                to ONE_PENDING_LOCAL_CASE,
            listOf(LOCAL_SUSPEND, LOCAL)             to LOCAL_CASE,
            listOf(LOCAL_SUSPEND, LOCAL_PENDING)     to PENDING_LOCAL_CASE,
            listOf(LOCAL_SUSPEND, LOCAL_SUSPEND)     to NO_BENEFICIARY_CASE,
            listOf(LOCAL_SUSPEND, STUDENT)           to STUDENT_CASE,
            listOf(LOCAL_SUSPEND, STUDENT_PENDING)   to PENDING_STUDENT_CASE,
            listOf(LOCAL_SUSPEND, STUDENT_SUSPEND)   to NO_BENEFICIARY_CASE,
            listOf(LOCAL_SUSPEND, NA)                to NO_BENEFICIARY_CASE
        )

        /**
         * The whole list must equal a key. A single state, an empty list, or three or more states
         * give UNDETERMINED. For example, (A_APPLIED) alone has no entry, while (A_APPLIED, NA)
         * gives NATIONAL_CASE.
         */
        fun getBenefitCase(key:List<BeneficiaryCardsData.CardState>):BenefitCase{
            // List keys match by element and order, so any List holding the same two states finds
            // the entry. A state that never appears in that position also gives UNDETERMINED, for
            // example STUDENT first in (STUDENT, LOCAL).
            return casesMap[key] ?: UNDETERMINED
        }
    }
}
