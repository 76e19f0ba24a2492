// Stand-in for ObjectBox's entity info (written for this app; stores rows in a file).
package j7;

/**
 * Describes one entity type to the store.
 */
public interface c_2<T> {
    /** The entity name, also the name of its rows file. */
    String g();

    /** The factory of the cursor that writes this entity. */
    l7.a_2<T> m();

    /** The id getter. */
    l7.b_2<T> q();

    /** All properties, the id first. */
    f_2<T>[] u();

    /** The entity class. */
    Class<T> v();
}
