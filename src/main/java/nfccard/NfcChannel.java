package nfccard;

import com.ixleria.cards.nfc.recognizer.exception.CommunicationException;

/* Interface for NFC communication with a card*/
public interface NfcChannel {

    /* Send command via NFC, and receive response*/
    byte[] transceive(byte[] command) throws CommunicationException;

    byte[] getAt();

}
