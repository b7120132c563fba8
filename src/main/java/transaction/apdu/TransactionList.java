/*
 * Holds a list of transactions, each an identifier byte array plus a list of commands, and renders
 * the whole tree as multi-line text through nested toString calls. Every entry is followed by the
 * platform line separator, so the nested output leaves blank lines between transactions.
 */
package transaction.apdu;

import command.CommandResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TransactionList extends CommandResponse {
    public ArrayList<Transaction2> transactions = new ArrayList<>();

    public static final class Command {

        public byte[] data;
        public byte dataLength;
        public byte operation;

        public Command() {
        }

        public Command(int i) {
        }

        public String toString() {
            // Bytes are widened to int, so they print as signed values: an operation byte of 0xFF
            // shows as -1.
            return "Operation: " + ((int) this.operation) + System.getProperty("line.separator") + "Data Length: " + ((int) this.dataLength) + System.getProperty("line.separator") + "Operation: " + Arrays.toString(this.data) + System.getProperty("line.separator");
        }
    }

    public static final class Transaction2 {
        public ArrayList<Command> commands;
        public byte[] transactionId;

        public Transaction2() {
            commands = new ArrayList<>();
        }

        // Leaves the command list unset.
        public Transaction2(int i) {
        }

        /**
         * commands must be non-null here, so an instance built with the int constructor needs a
         * list assigned before it is printed.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Arrays.toString prints a null identifier as null rather than throwing.
            sb.append("ID: " + Arrays.toString(this.transactionId));
            sb.append(System.getProperty("line.separator"));
            sb.append("Commands:");
            sb.append(System.getProperty("line.separator"));
            Iterator<Command> it = this.commands.iterator();
            while (it.hasNext()) {
                sb.append(it.next().toString());
                sb.append(System.getProperty("line.separator"));
            }
            return sb.toString();
        }
    }

    public TransactionList() {
        super(1);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Transactions:");
        sb.append(System.getProperty("line.separator"));
        Iterator<Transaction2> it = this.transactions.iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            sb.append(System.getProperty("line.separator"));
        }
        return sb.toString();
    }
}
