/*
 * Runs a server-supplied list of transactions against a MIFARE Classic tag and gathers what each
 * produced. readCard connects, calls processCommands and always closes the tag. processCommands
 * decodes each command's operation byte into a holder object, then dispatches on the holder's
 * type. Data holders append bytes to a shared response list and fill fields of TransactionData,
 * the value-restore command copies and checks a block on the card, and MifareOperation holders run
 * themselves against the tag. Once a command fails, its transaction stops and every later
 * transaction is reported as skipped. authenticateSector is a separate helper that loads a
 * sector's data blocks into CardData.
 */
package nfc.mifare;

import font.FontFamily;

import nfc.mifare2.BytePairHolder;
import nfc.mifare2.KeyRetryAuthentication;
import nfc.mifare2.KeyFallbackAuthentication;
import nfc.mifare2.KeyAuthentication;
import nfc.mifare2.KeyLabelHolder;
import nfc.mifare2.DataCountHolder;
import nfc.mifare2.DataHolder;
import nfc.mifare2.ValueDecrementAction;
import nfc.mifare2.ValueIncrementAction;
import nfc.mifare2.BlockWriteAction;
import nfc.mifare2.SectorHolder;
import nfc.mifare2.DataLabelHolder;

import transaction.apdu.TransactionList;

import hex.HexUtils;

import operations.MifareOperation;

import rawdata.OffsetDataHolder;
import rawdata.RawDataHolder;

import nfc.transaction.TransactionData;

import results.TransactionResult;

import app.card.model.CardData;

import valueblock.ValueRestoreAction;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedList;

public final class MifareCardReader {
    public static final int defaultFlag = 0x00;

    public static TransactionData readCard(Tag tag, TransactionList commandList) {
        // Collects returned bytes in command order across all transactions and becomes
        // transactionData.responses.
        LinkedList<byte[]> dataReturn = new LinkedList<>();
        CommandExecutionFrontResultRequest response = new CommandExecutionFrontResultRequest();
        TransactionData transactionData = new TransactionData();

        MifareClassic clMifareClassic = MifareClassic.get(tag);
        try {
            // Connecting inside the try means a failed connect reaches the catch with a data size
            // of 0. Runtime exceptions from decoding are not caught here; they propagate after
            // finally has closed the tag.
            clMifareClassic.connect();

            processCommands(commandList, clMifareClassic, dataReturn, response, transactionData);
            // Six per recorded result, narrowed to a byte; for example, 3 results give 18.
            response.setDataSize((byte) (response.getData().size() * 6));
        } catch (IOException | SecurityException e) {
            // Results added before the exception stay in the response, and the partial responses
            // are still returned below.
            response.setDataSize((byte) 0);
        } finally {
            closeQuietly(clMifareClassic);
        }
        // Set on both the success and failure paths, so callers always get a request object and a
        // list.
        transactionData.pendingResult = response;
        transactionData.responses = dataReturn;
        return transactionData;
    }

    public static void processCommands(TransactionList commandList, MifareClassic clMifareClassic, LinkedList<byte[]> dataReturn, CommandExecutionFrontResultRequest response, TransactionData transactionData) {
        // Shared across the whole list. Once a command fails it stays false, so every later
        // transaction is skipped.
        boolean isContinue = true;
        for (TransactionList.Transaction2 transaction : commandList.transactions) {
            boolean isOk;
            TransactionResult result = new TransactionResult();
            result.id = transaction.transactionId;
            // 0x90/0x00 is the starting status of a transaction that runs. A skipped transaction
            // gets 0x01/0x01, runs none of its commands and is still reported if its id is
            // non-zero.
            if (isContinue) {
                result.statusCode = (byte) 0x90;
                result.statusDetail = (byte) 0x00;
            } else {
                result.statusCode = (byte) 0x01;
                result.statusDetail = (byte) 0x01;
            }

            if (isContinue) {
                for (TransactionList.Command command : transaction.commands) {
                    byte[] data = command.data;
                    byte length = command.dataLength;
                    // Stays null for an operation byte not listed below. That reaches the final
                    // else and stops the list.
                    FontFamily command2 = null;
                    switch (command.operation) {
                        case (byte) 0xA0: {
                            OffsetDataHolder holder = new OffsetDataHolder();
                            command2 = holder;
                            // dataLength is used as the exclusive end index. If it exceeds
                            // data.length, copyOfRange pads with zeros; here a value below 2
                            // throws IllegalArgumentException, because 0xA0 skips the first two
                            // bytes.
                            holder.data = Arrays.copyOfRange(data, 2, length);
                            break;
                        }
                        case (byte) 0xB1: {
                            RawDataHolder holder = new RawDataHolder();
                            command2 = holder;
                            holder.data = Arrays.copyOfRange(data, 0, length);
                            break;
                        }
                        case (byte) 0xB2: {
                            DataCountHolder holder = new DataCountHolder();
                            command2 = holder;
                            holder.data = Arrays.copyOfRange(data, 0, length);
                            // Reads the first four bytes as a big-endian int; for example, 00 00
                            // 01 02 gives 258. Fewer than four bytes throws
                            // BufferUnderflowException.
                            holder.count = ByteBuffer.wrap(holder.data).order(ByteOrder.BIG_ENDIAN).getInt();
                            break;
                        }
                        case (byte) 0xB3: {
                            DataHolder holder = new DataHolder();
                            command2 = holder;
                            holder.data = Arrays.copyOfRange(data, 0, length);
                            break;
                        }
                        case (byte) 0xB4: {
                            KeyLabelHolder holder = new KeyLabelHolder();
                            command2 = holder;
                            holder.data = Arrays.copyOfRange(data, 0, length);
                            holder.label = HexUtils.toHex(holder.data);
                            break;
                        }
                        case (byte) 0xB5: {
                            BytePairHolder holder = new BytePairHolder();
                            command2 = holder;
                            // Reads the first two bytes directly and ignores dataLength. They
                            // later replace the transaction's status pair.
                            holder.statusCode = data[0];
                            holder.statusDetail = data[1];
                            break;
                        }
                        case (byte) 0xB6: {
                            DataLabelHolder holder = new DataLabelHolder();
                            command2 = holder;
                            holder.data = Arrays.copyOfRange(data, 0, length);
                            holder.label = HexUtils.toLabel(holder.data);
                            break;
                        }
                        case (byte) 0xB7: {
                            SectorHolder holder = new SectorHolder();
                            command2 = holder;
                            // Defaults to 0 when dataLength is 0, so no byte is read from an empty
                            // payload.
                            holder.sector = 0;
                            if (length > 0) {
                                holder.sector = data[0];
                            }
                            break;
                        }
                        case (byte) 0xC1: {
                            KeyRetryAuthentication holder = new KeyRetryAuthentication();
                            command2 = holder;
                            // Payload layout: sector, key type, then the key up to dataLength.
                            holder.sector = data[0];
                            holder.keyType = data[1];
                            holder.key = Arrays.copyOfRange(data, 2, length);
                            break;
                        }
                        case (byte) 0xC3: {
                            BlockWriteAction holder = new BlockWriteAction();
                            command2 = holder;
                            // Payload layout: block number, then the bytes to write.
                            holder.block = data[0];
                            holder.data = Arrays.copyOfRange(data, 1, length);
                            break;
                        }
                        case (byte) 0xC4: {
                            ValueDecrementAction holder = new ValueDecrementAction();
                            command2 = holder;
                            holder.block = data[0];
                            // The amount is parsed from every byte after the block number.
                            holder.amount = HexUtils.toNumber(Arrays.copyOfRange(data, 1, length));
                            break;
                        }
                        case (byte) 0xC5: {
                            ValueIncrementAction holder = new ValueIncrementAction();
                            command2 = holder;
                            holder.block = data[0];
                            holder.amount = HexUtils.toNumber(Arrays.copyOfRange(data, 1, length));
                            break;
                        }
                        case (byte) 0xC6: {
                            ValueRestoreAction holder = new ValueRestoreAction();
                            command2 = holder;
                            // Byte 0 is the block restored from and byte 1 the block it is
                            // transferred to.
                            holder.sourceBlock = data[0];
                            holder.targetBlock = data[1];
                            break;
                        }
                        case (byte) 0xC7: {
                            KeyFallbackAuthentication holder = new KeyFallbackAuthentication();
                            command2 = holder;
                            holder.sector = data[0];
                            holder.keyType = data[1];
                            // The key is exactly six bytes (indexes 2 to 7); anything from index 8
                            // up to dataLength becomes extraData.
                            holder.key = Arrays.copyOfRange(data, 2, 8);
                            holder.extraData = Arrays.copyOfRange(data, 8, length);
                            break;
                        }
                        case (byte) 0xC8: {
                            KeyAuthentication holder = new KeyAuthentication();
                            command2 = holder;
                            holder.sector = data[0];
                            holder.keyType = data[1];
                            // As with 0xC7, the key is the six bytes at indexes 2 to 7.
                            holder.key = Arrays.copyOfRange(data, 2, 8);
                            holder.keyType = data[8];
                            Arrays.copyOfRange(data, 9, length);
                            break;
                        }
                        default:
                            break;
                    }
                    // Reset for each command so that only a branch that succeeds lets the loop go
                    // on.
                    isOk = false;
                    if (command2 instanceof ValueRestoreAction) {
                        ValueRestoreAction readValueHolder = (ValueRestoreAction) command2;
                        int sectorToBlock = readValueHolder.targetBlock;
                        int readedValueId = readValueHolder.sourceBlock;
                        try {
                            // Order matters: the source is read first, then restore loads it into
                            // the card's transfer buffer and transfer writes that buffer to the
                            // target. The check passes only if the target then reads back
                            // identical to the source and is not all zeros. An all-zero source
                            // therefore fails even when the copy succeeded.
                            byte[] preRestoreValue = MifareBlockReader.readBlock16(clMifareClassic, readedValueId);
                            clMifareClassic.restore(readedValueId);
                            clMifareClassic.transfer(sectorToBlock);

                            byte[] zeroBA = new byte[16];
                            byte[] postRestoreValue = MifareBlockReader.readBlock16(clMifareClassic, sectorToBlock);

                            if (!Arrays.equals(zeroBA, postRestoreValue) && Arrays.equals(preRestoreValue, postRestoreValue)) {
                                isOk = true;
                            } else {
                                // Status 0x08 with the target block number, narrowed to a byte, as
                                // the detail.
                                result.statusCode = (byte) 0x08;
                                result.statusDetail = (byte) sectorToBlock;
                            }
                        } catch (IOException e) {
                            result.statusCode = (byte) 0x08;
                            result.statusDetail = (byte) sectorToBlock;
                            isOk = false;
                        }
                    } else if (command2 instanceof OffsetDataHolder) {
                        OffsetDataHolder dataReturned = (OffsetDataHolder) command2;
                        byte[] bytes = dataReturned.data;
                        isOk = true;
                        // Appended before any conversion is attempted, so the bytes are kept even
                        // if the conversion throws.
                        dataReturn.add(bytes);
                        try {
                            HexUtils.toHex(bytes);
                        } catch (Exception e) {
                            Arrays.toString(bytes);
                        }
                    } else if (command2 instanceof RawDataHolder) {
                        RawDataHolder dataReturned = (RawDataHolder) command2;
                        byte[] bytes = dataReturned.data;
                        isOk = true;
                        dataReturn.add(bytes);
                        HexUtils.toHex(bytes);
                    } else if (command2 instanceof DataCountHolder) {
                        DataCountHolder dataReturned = (DataCountHolder) command2;
                        isOk = true;
                        dataReturn.add(dataReturned.data);
                        // A later 0xB2 command in the same run overwrites the index.
                        transactionData.index = dataReturned.count;
                    } else if (command2 instanceof DataHolder) {
                        DataHolder dataReturned = (DataHolder) command2;
                        byte[] bytes = dataReturned.data;
                        isOk = true;
                        dataReturn.add(bytes);
                        HexUtils.toHex(bytes);
                    } else if (command2 instanceof BytePairHolder) {
                        BytePairHolder dataReturned = (BytePairHolder) command2;
                        byte statusCode = dataReturned.statusCode;
                        byte statusDetail = dataReturned.statusDetail;
                        isOk = true;
                        // The command succeeds, so later commands keep running and may overwrite
                        // this status again.
                        result.statusCode = statusCode;
                        result.statusDetail = statusDetail;
                    } else if (command2 instanceof DataLabelHolder) {
                        DataLabelHolder dataReturned = (DataLabelHolder) command2;
                        isOk = true;
                        dataReturn.add(dataReturned.data);
                        transactionData.label = dataReturned.label;
                    } else if (command2 instanceof SectorHolder) {
                        SectorHolder dataReturned = (SectorHolder) command2;
                        byte sector = dataReturned.sector;
                        isOk = true;
                        // The sector byte is returned as a one-byte array and also stored as the
                        // flags.
                        dataReturn.add(new byte[]{sector});
                        transactionData.flags = sector;
                    } else if (command2 instanceof KeyLabelHolder) {
                        KeyLabelHolder dataReturned = (KeyLabelHolder) command2;
                        isOk = true;
                        byte[] bytes = dataReturned.data;
                        dataReturn.add(bytes);
                        HexUtils.toHex(bytes);
                        transactionData.detail = dataReturned.label;
                    } else if (command2 instanceof MifareOperation) {
                        MifareOperation operation = (MifareOperation) command2;
                        // The operation receives result so it can set its own status. Its return
                        // value decides whether the transaction continues.
                        isOk = operation.execute(clMifareClassic, result);
                    } else {
                        // Comando desconocido: se detiene la lista.
                        isOk = false;
                    }
                    if (!isOk) { // algo salio mal con un comando. se deja de iterar esta lista
                        isContinue = false;
                        break;
                    }
                }
            }

            // Results whose id converts to 0 are never added to the request.
            if (HexUtils.toNumber(result.id) != 0) {
                response.addTransactionResult(result);
            }
        }
    }

    public static boolean authenticateSector(MifareClassic clMifareClassic, int i, CardData readTable) throws IOException {
        // Authenticates with the key B stored in block 3 of that sector's entry in readTable. A
        // false result returns before anything is read, and I/O failures propagate to the caller.
        if (!clMifareClassic.authenticateSectorWithKeyB(i, readTable.sectors.get(i).blocks.get(3).keyB)) {
            return false;
        }
        // The sector's first absolute block; the next lines read it and the two blocks after it.
        // For example, in a sector layout of four blocks each, sector 2 starts at block 8, so
        // blocks 8, 9 and 10 are read.
        int blockIndex = clMifareClassic.sectorToBlock(i);
        readTable.setBlock(MifareBlockReader.readBlock16(clMifareClassic, blockIndex), i, 0);
        readTable.setBlock(MifareBlockReader.readBlock16(clMifareClassic, blockIndex + 1), i, 1);
        readTable.setBlock(MifareBlockReader.readBlock16(clMifareClassic, blockIndex + 2), i, 2);
        // Set only after all three reads succeed. An IOException part way through leaves the
        // earlier blocks stored but loaded unchanged.
        readTable.sectors.get(i).loaded = true;
        return true;
    }

    public static void closeQuietly(MifareClassic clMifareClassic) {
        try {
            // Closes only a connected tag. A failure while closing is printed rather than thrown,
            // so the finally in readCard cannot replace that method's result.
            if (clMifareClassic.isConnected()) {
                clMifareClassic.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
