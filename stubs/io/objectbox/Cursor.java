// Stand-in for ObjectBox's Cursor (written for this app; stores rows in a file).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes one entity as a row. The subclass hands the values over through the static collect
 * calls, as (property id, value) pairs; the call with flag 2 completes the row and stores it.
 */
public abstract class Cursor<T> {
    private static final int FLAG_COMPLETE = 2;

    /** Open cursors by handle, so the static collect calls can find their row. */
    private static final Map<Long, Cursor<?>> OPEN = new HashMap<>();

    private static long lastHandle;

    /** The handle of this cursor, passed back into the collect calls. */
    protected final long s;

    private final j7.c_2<T> entityInfo;
    private final BoxStore store;

    /** The row being put: property id to value. */
    private Map<Integer, Object> pending = new HashMap<>();

    /**
     * tx is ignored here, while ObjectBox's cursor keeps its transaction.
     */
    protected Cursor(Transaction tx, long cursorHandle, j7.c_2<T> entityInfo, BoxStore store) {
        this.s = cursorHandle;
        this.entityInfo = entityInfo;
        this.store = store;
        synchronized (OPEN) {
            OPEN.put(cursorHandle, this);
        }
    }

    /**
     * Puts the entity and returns its id.
     */
    public abstract long a(Object entity);

    /**
     * Handles come from a counter here, not from ObjectBox's native core.
     */
    static long nextHandle() {
        synchronized (OPEN) {
            return ++lastHandle;
        }
    }

    /** Forgets this cursor's handle once the put is over. */
    void close() {
        synchronized (OPEN) {
            OPEN.remove(s);
        }
    }

    /**
     * The values are kept in a Java map per handle and the completed row is stored through
     * BoxStore, whereas ObjectBox's collect methods are native calls into its core.
     */
    public static long collect313311(long cursor, long keyIfComplete, int flags,
                                     int idStr1, String valueStr1, int idStr2, String valueStr2,
                                     int idStr3, String valueStr3, int idBA4, byte[] valueBA4,
                                     int idLong5, long valueLong5, int idLong6, long valueLong6,
                                     int idLong7, long valueLong7, int idInt8, int valueInt8,
                                     int idInt9, int valueInt9, int idInt10, int valueInt10,
                                     int idFloat11, float valueFloat11, int idDouble12, double valueDouble12) {
        Cursor<?> c = find(cursor);
        c.add(idStr1, valueStr1);
        c.add(idStr2, valueStr2);
        c.add(idStr3, valueStr3);
        c.add(idBA4, valueBA4);
        c.add(idLong5, valueLong5);
        c.add(idLong6, valueLong6);
        c.add(idLong7, valueLong7);
        c.add(idInt8, valueInt8);
        c.add(idInt9, valueInt9);
        c.add(idInt10, valueInt10);
        c.add(idFloat11, valueFloat11);
        c.add(idDouble12, valueDouble12);
        return c.finish(keyIfComplete, flags);
    }

    public static long collect002033(long cursor, long keyIfComplete, int flags,
                                     int idLong1, long valueLong1, int idLong2, long valueLong2,
                                     int idFloat3, float valueFloat3, int idFloat4, float valueFloat4,
                                     int idFloat5, float valueFloat5, int idDouble6, double valueDouble6,
                                     int idDouble7, double valueDouble7, int idDouble8, double valueDouble8) {
        Cursor<?> c = find(cursor);
        c.add(idLong1, valueLong1);
        c.add(idLong2, valueLong2);
        c.add(idFloat3, valueFloat3);
        c.add(idFloat4, valueFloat4);
        c.add(idFloat5, valueFloat5);
        c.add(idDouble6, valueDouble6);
        c.add(idDouble7, valueDouble7);
        c.add(idDouble8, valueDouble8);
        return c.finish(keyIfComplete, flags);
    }

    private static Cursor<?> find(long handle) {
        Cursor<?> c;
        synchronized (OPEN) {
            c = OPEN.get(handle);
        }
        if (c == null) {
            throw new IllegalStateException("No open cursor with handle " + handle);
        }
        return c;
    }

    /** Id 0 is an unused slot and is skipped. */
    private void add(int propertyId, Object value) {
        if (propertyId != 0) {
            pending.put(propertyId, value);
        }
    }

    /** With flag 2 stores the row under the key (0 = a new id) and returns its id; else 0. */
    private long finish(long key, int flags) {
        if ((flags & FLAG_COMPLETE) == 0) {
            return 0L;
        }
        Map<Integer, Object> row = pending;
        pending = new HashMap<>();
        return store.storeRow(entityInfo, key, row);
    }
}
