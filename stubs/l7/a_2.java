// Stand-in for ObjectBox's cursor factory (written for this app; stores rows in a file).
package l7;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Makes the cursor that writes one entity type.
 */
public interface a_2<T> {
    Cursor<T> a(Transaction tx, long cursorHandle, BoxStore store);
}
