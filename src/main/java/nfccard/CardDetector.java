package nfccard;

import com.ixleria.cards.nfc.recognizer.exception.CommunicationException;

import apdu.CardResponse;

import java.util.regex.Pattern;

/* Interface for detecting a card type */
public interface CardDetector {

    /* Get regex card match pattern, to use like id / identifier for a card*/
    Pattern getId();

    /* Return true if the given response corresponds to this card detector*/
    boolean matches(CardResponse response) throws CommunicationException;

}
