// Stand-in for the EMV card reader's model (com.github.devnied.emvnfccard:library, see EmvTemplate): what was
// read of a card.
package com.github.devnied.emvnfccard.model

import java.util.Date

class EmvTrack1(val cardNumber: String?, val expireDate: Date?)

class EmvTrack2(val cardNumber: String?, val expireDate: Date?)

class EmvCard(val cardNumber: String?, val track1: EmvTrack1?, val track2: EmvTrack2?)
