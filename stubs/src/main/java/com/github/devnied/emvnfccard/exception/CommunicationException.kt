// Stand-in for the EMV card reader's error (com.github.devnied.emvnfccard:library, see EmvTemplate): the card
// could not be reached.
package com.github.devnied.emvnfccard.exception

import java.io.IOException

class CommunicationException(message: String?) : IOException(message)
