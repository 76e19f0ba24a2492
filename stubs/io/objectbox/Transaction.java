// Stand-in for ObjectBox's Transaction (written for this app; stores rows in a file).
package io.objectbox;

/**
 * Handed to the cursors; this stand-in has no transactions, so it carries nothing.
 */
public class Transaction {
    /**
     * No native transaction is opened, unlike ObjectBox's.
     */
    public Transaction() {
    }
}
