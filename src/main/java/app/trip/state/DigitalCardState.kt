/*
 * Defines the display states of the digital card and maps SubeDigitalData onto them. MessageState
 * subtypes carry a status message and split into BlockedState and ActiveState branches; only
 * UsableState adds a percentage and remaining seconds. DigitalCardStateMapper.fromDigitalData
 * returns the shared UnknownState instance for unknown data and a new state object for everything
 * else.
 */
package app.trip.state

import com.quadero.subedigital.common.data.model.SubeDigitalData

sealed class DigitalCardState {
    sealed class MessageState(val statusMessage: String) : DigitalCardState() {
        sealed class BlockedState(statusMessage: String) : MessageState(statusMessage) {
            class WithoutCardState(statusMessage: String) : BlockedState(statusMessage)
            class RegistrationPendingState(statusMessage: String) : BlockedState(statusMessage)
            class DisabledState(statusMessage: String) : BlockedState(statusMessage)
            class AlreadyInUseState(statusMessage: String) : BlockedState(statusMessage)
            class NoCreditState(statusMessage: String) : BlockedState(statusMessage)
        }

        sealed class ActiveState(statusMessage: String) : MessageState(statusMessage) {
            /**
             * Mutable and shared by every ActiveState subtype; the mapper never sets it, so it
             * keeps its default until other code assigns it.
             */
            var detail: String = ""

            /**
             * Both usable states take percentStatus and remainingSeconds unchanged from the source
             * data's cardPercentStatusByHundred and cardRemainingSeconds.
             */
            sealed class UsableState(
                statusMessage: String,
                val percentStatus: Int,
                val remainingSeconds: Int
            ) : ActiveState(statusMessage) {
                class EnabledState(
                    statusMessage: String,
                    percentStatus: Int,
                    remainingSeconds: Int
                ) : UsableState(statusMessage, percentStatus, remainingSeconds)

                class ThresholdReachedState(
                    statusMessage: String,
                    percentStatus: Int,
                    remainingSeconds: Int
                ) : UsableState(statusMessage, percentStatus, remainingSeconds)
            }
            class ExpiredState(statusMessage: String) : ActiveState(statusMessage)
        }
    }
    class UnknownState() : DigitalCardState(){
        companion object {
            /**
             * Shared object that the mapper returns for Unknown data; UnknownState has no fields,
             * so one object can serve every caller.
             */
            val instance = UnknownState()
        }
    }

    // Mapper como objeto dentro de la misma clase
    object DigitalCardStateMapper {
        /**
         * Uses a two-level when: Unknown goes straight to UnknownState, and every KnownState is
         * dispatched on its concrete subtype.
         */
        fun fromDigitalData(subeDigitalData: SubeDigitalData): DigitalCardState {
            return when (subeDigitalData) {
                is SubeDigitalData.Unknown -> {
                    UnknownState.instance
                }

                is SubeDigitalData.KnownState -> {
                    // This inner when has no else branch, so as the returned expression it
                    // compiles only while these branches cover every KnownState subtype; adding a
                    // subtype forces a new mapping here.
                    when(subeDigitalData) {
                        is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable,
                        is SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard -> {
                            // Unavailable and WithoutCard both collapse into the same
                            // WithoutCardState, so the difference between them is lost past this
                            // point.
                            MessageState.BlockedState.WithoutCardState(subeDigitalData.statusMessage)
                        }

                        is SubeDigitalData.KnownState.CardDataNotAvailable.RegistrationInProgress -> {
                            MessageState.BlockedState.RegistrationPendingState(subeDigitalData.statusMessage)
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.Disabled,
                        is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Disabled -> {
                            // Disabled maps to DisabledState whether it comes directly from
                            // CardDataAvailable or from the WithTravelConstraints branch.
                            MessageState.BlockedState.DisabledState(subeDigitalData.statusMessage)
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.AlreadyInUse -> {
                            MessageState.BlockedState.AlreadyInUseState(subeDigitalData.statusMessage)
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.Enabled -> {
                            // Enabled and ThresholdReached build identical payloads; only the
                            // resulting class tells the two apart.
                            MessageState.ActiveState.UsableState.EnabledState(
                                subeDigitalData.statusMessage,
                                subeDigitalData.cardPercentStatusByHundred(),
                                subeDigitalData.cardRemainingSeconds()
                            )
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.ThresholdReached -> {
                            MessageState.ActiveState.UsableState.ThresholdReachedState(
                                subeDigitalData.statusMessage,
                                subeDigitalData.cardPercentStatusByHundred(),
                                subeDigitalData.cardRemainingSeconds()
                            )
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired -> {
                            // Expired stays under ActiveState, whereas NoCredit below, though it
                            // comes from the same WithTravelConstraints branch, becomes a
                            // BlockedState.
                            MessageState.ActiveState.ExpiredState(subeDigitalData.statusMessage)
                        }

                        is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.NoCredit -> {
                            MessageState.BlockedState.NoCreditState(subeDigitalData.statusMessage)
                        }
                    }
                }
            }
        }
    }
}
