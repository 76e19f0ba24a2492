// Stand-in for ObjectBox's id getter (written for this app; stores rows in a file).
package l7;

/**
 * Empty: the store reads and writes the id field itself.
 */
public interface b_2<T> {
}
