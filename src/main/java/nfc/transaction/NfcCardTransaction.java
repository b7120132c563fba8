/*
 * Reads a contactless card and relays the work to a host in one processCard call. It copies the
 * UID into a CardData with 16 empty sectors, connects over NfcA only to read the SAK, and rejects
 * the card if that value fails a check. It then asks the session for device data, opens the host
 * connection, and once the host exchange reports done, sends any stored pending result, lets the
 * CardOperation read the card and calls sendToHost. The uid, tag, context, session and connection
 * fields must all be set first.
 */
package nfc.transaction;

import serialization.RequestSerializer;

import hex.HexUtils;

import command.CommandResponse;

import app.card.model.CardData;

import app.card.model.SectorData;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.NfcA;

import app.card.parser.CardDataParser;
import app.card.parser.ParsedRecord;

import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.core.State;
import com.quadero.subemobileclient.core.card.handling.MifareHandlerException;
import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;
import com.quadero.subemobileclient.core.operations.common.OperationException;
import com.quadero.subemobileclient.security.SecurityLibException;

import result.CardResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.elnotra.CardOperation;

import logging.CrashReporter;

import net.obnelia.HostSession;

import connection.HostConnection;

import text.StringBuilders;

public final class NfcCardTransaction {
    /**
     * Must be non-null before processCard; only its first seven bytes reach the CardData.
     */
    public byte[] uid;

    public Tag tag;

    public Context context;

    public HostSession session;

    public HostConnection connection;

    /**
     * The caught failures become a status or a message on the returned response instead of
     * propagating; the response starts as OK with an empty message.
     */
    public final CardResponse processCard(CardOperation cardOperation) {
        CardResponse cardResponse = new CardResponse();
        cardResponse.status = CardResponse.Status.OK;
        cardResponse.message = "";
        cardResponse.payload = null;
        cardResponse.trailer = null;
        NfcA nfc = NfcA.get(this.tag);
        CardData apduBuffer = new CardData();
        apduBuffer.sectors = new ArrayList<>();
        // Holds the card UID in seven bytes: a longer uid is cut to 7, a shorter one zero-padded.
        apduBuffer.uid = new byte[7];
        apduBuffer.type = 0;
        for (int i = 0; i < 16; i++)
            apduBuffer.sectors.add(i, new SectorData());
        System.arraycopy(this.uid, 0, apduBuffer.uid, 0, Math.min(7, this.uid.length));
        try {
            // A failed connect returns at once with a message, before the session or the host
            // connection is touched.
            nfc.connect();
        } catch (IOException e) {
            Arrays.toString(this.tag.getId());
            cardResponse.setMessage(this.context.getString(2131952587));
            return cardResponse;
        } catch (SecurityException e) {
            Arrays.toString(this.tag.getId());
            cardResponse.setMessage(this.context.getString(2131952587));
            return cardResponse;
        }
        apduBuffer.type = (HexUtils.toByteArray(nfc.getSak()))[1];

        try {
            // The NfcA link is closed again right after the SAK is read; readCard later receives
            // the Tag itself.
            nfc.close();
        } catch (IOException e) {
            Arrays.toString(this.tag.getId());
            cardResponse.setMessage(this.context.getString(2131952587));
            return cardResponse;
        }
        // Accepts only types where type plus 8 is a multiple of 16: 8 gives 16 and passes, 24
        // gives 32 and passes, 0 gives 8 and is rejected.
        if ((apduBuffer.type + 8) % 16 != 0) {
            cardResponse.setMessage(this.context.getString(2131951896));
            return cardResponse;
        }
        byte[][] sendData = new byte[2][];
        // sendDeviceInfo is given this two-slot array, and the same array is later handed to
        // exchangeWithHost.
        int sendType = this.session.sendDeviceInfo(sendData);
        // Codes from 917504 upwards signal a failed token login
        if (sendType >= 917504) {
            // This path returns before the host connection is opened, so the finally block below
            // never runs for it.
            switch (sendType) {
                case 917514:
                    cardResponse.status = CardResponse.Status.LIBRARY_ERROR;
                    break;
                case 917515:
                    cardResponse.status = CardResponse.Status.QUANTITY_EXCEEDED;
                    break;

                default:
                    cardResponse.status = CardResponse.Status.LOGIN_REQUIRED;
                    CrashReporter.getInstance().log("El login con Token NO fue exitoso...");
                    break;
            }
            return cardResponse;
        }
        try {
            this.connection.open();
            // The stored pending result is deleted only after sendPendingResult succeeds, so if
            // that call throws, the result stays stored.
            if (this.session.exchangeWithHost(sendData).done) {
                sendPendingResult();
                State.getInstance(this.context).deletePendingCommandExecutionResult();
                CommandResponse response = cardOperation.readCard(this.context, apduBuffer, this.tag, this.session);
                cardResponse.setCommandResponse(response);
                // A null response only sets a message; sendToHost still runs.
                if (response == null)
                    cardResponse.setMessage(this.context.getString(2131951875));
                sendToHost();
            } else {
                cardResponse.status = CardResponse.Status.LOGIN_REQUIRED;
                CrashReporter.getInstance().log("El usuario NO está autenticado...");
            }
        } catch (SocketCommunicationException e) {
            CrashReporter.getInstance().log("6/a:" + e.getMessage());
            CrashReporter.getInstance().recordException(e);
            cardResponse.setMessage(this.context.getString(2131952613));
        } catch (SecurityLibException e) {
            CrashReporter.getInstance().log("6/a:" + e.getMessage());
            CrashReporter.getInstance().recordException(e);
            cardResponse.setMessage(this.context.getString(2131952613));
        } catch (MifareHandlerException e) {
            CrashReporter.getInstance().log("6/a:" + e.getMessage());
            CrashReporter.getInstance().recordException(e);
            cardResponse.setMessage(this.context.getString(2131952587));
        } catch (OperationException e) {
            CrashReporter.getInstance().log("6/a:" + e.getMessage());
            CrashReporter.getInstance().recordException(e);
            // These two codes get the same statuses that 917514 and 917515 get from sendDeviceInfo
            // above; any other code gets a generic message.
            switch (e.code) {
                case -11:
                    cardResponse.status = CardResponse.Status.LIBRARY_ERROR;
                    break;
                case -10:
                    cardResponse.status = CardResponse.Status.QUANTITY_EXCEEDED;
                    break;
                default:
                    cardResponse.setMessage(this.context.getString(2131951875));
                    break;
            }
        } finally {
            // Runs on every path after the login check, including when open itself throws; a close
            // failure is only printed, so the response is still returned.
            try {
                this.connection.close();
            } catch (SocketCommunicationException e) {
                e.printStackTrace();
            }
        }
        return cardResponse;
    }

    // Encrypts a fixed command and writes it straight to the host socket
    public final void sendToHost() throws SocketCommunicationException, SecurityLibException {
        HostSession session = this.session;
        byte[][] sendData = new byte[2][];
        sendData[0] = new byte[]{-2, 0, 0};
        // transact is given the command in slot 0 and leaves the encrypted bytes in slot 1; a
        // result of 917504 or more throws before anything is written.
        if (session.config.security.transact(sendData, 2) >= 917504) {
            throw new SecurityLibException("Error durante la encriptacion");
        }
        // The socket comes from the session's own connection, not from the connection field that
        // processCard opens.
        HostConnection hostConnection = session.connection;
        byte[] encrypted = sendData[1];
        try {
            OutputStream outputStream = hostConnection.socket.getOutputStream();
            DataOutputStream stream = new DataOutputStream(outputStream);
            // The stream is flushed but never closed, because closing a socket's output stream
            // closes the socket.
            stream.flush();
            if (encrypted.length > 0) {
                stream.write(encrypted, 0, encrypted.length);
                stream.flush();
            }
        } catch (IOException e) {
            throw new SocketCommunicationException("Error durante el env\u00edo de datos al host");
        }
    }

    /**
     * Does nothing when State holds no pending result; otherwise the encrypted reply is parsed,
     * and a record without the special code throws OperationException, which processCard maps to a
     * status.
     */
    public final void sendPendingResult() throws SocketCommunicationException, OperationException, SecurityLibException {
        CommandExecutionFrontResultRequest pendingResult = State.getInstance(this.context).getPendingCommandExecutionResult();
        if (pendingResult != null) {
            RequestSerializer serializer = new RequestSerializer();
            serializer.request = pendingResult;
            byte[] resultSerialized = serializer.serialize();
            byte[] responseBytes = this.session.encryptedExchange(resultSerialized);
            String hex = "";
            if (responseBytes.length > 0)
                for (byte value : responseBytes)
                    hex = StringBuilders.of(hex).append(String.format("%02X", Byte.valueOf(value))).toString();
            CrashReporter.getInstance().logValue("Reponse bytes: ", hex);
            ParsedRecord record = CardDataParser.parse(responseBytes, this.context);
            if (!record.hasSpecialCode())
                throw new OperationException(record.code);
        }
    }
}
