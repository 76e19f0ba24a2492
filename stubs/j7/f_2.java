// Stand-in for ObjectBox's property (written for this app; stores rows in a file).
package j7;

/**
 * One stored property of an entity: its number in the rows and the name of its field.
 */
public class f_2<T> {
    public final c_2<T> entity;
    public final int id;
    public final String name;

    /**
     * The id property: number 1, field "id".
     */
    public f_2(c_2<T> entity) {
        this(entity, 1, "id", "id");
    }

    /**
     * dbName is ignored here, whereas ObjectBox keeps it.
     */
    public f_2(c_2<T> entity, int id, String name, String dbName) {
        this.entity = entity;
        this.id = id;
        this.name = name;
    }
}
