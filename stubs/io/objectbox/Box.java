// Stand-in for ObjectBox's Box (written for this app; stores rows in a file).
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Puts and reads the entities of one type. Reading builds a new object with the no-arg
 * constructor and sets each property's field by name.
 */
public class Box<T> {
    private static final int ID_PROPERTY = 1;

    private final BoxStore store;
    private final j7.c_2<T> entityInfo;

    Box(BoxStore store, j7.c_2<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /**
     * Writes the entity through its own cursor (which sets its id) and saves the rows to the
     * file. Returns the id.
     */
    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = entityInfo.m().a(new Transaction(), Cursor.nextHandle(), store);
            long id;
            try {
                id = cursor.a(entity);
            } finally {
                cursor.close();
            }
            // Rewrites the entity's whole rows file on every put, where ObjectBox commits only the
            // changed object inside its own transactional database.
            store.write(entityInfo);
            return id;
        }
    }

    /** The entity with this id, or null. */
    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = store.rows(entityInfo).get(id);
            return row == null ? null : build(id, row);
        }
    }

    /** All entities in id order, in a new list. */
    public List<T> getAll() {
        return find(row -> true);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this::find);
    }

    private List<T> find(Predicate<Map<Integer, Object>> condition) {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : store.rows(entityInfo).entrySet()) {
                if (condition.test(e.getValue())) {
                    result.add(build(e.getKey(), e.getValue()));
                }
            }
            return result;
        }
    }

    private T build(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = entityInfo.v().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (j7.f_2<T> property : entityInfo.u()) {
                Object value = property.id == ID_PROPERTY ? Long.valueOf(id) : row.get(property.id);
                if (value != null) {
                    Field field = field(entityInfo.v(), property.name);
                    field.set(entity, convert(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot rebuild " + entityInfo.g() + " " + id, e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** Turns a stored value into the field's type. */
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == boolean.class || type == Boolean.class) {
            return n.longValue() != 0;
        } else if (type == Date.class) {
            return new Date(n.longValue());
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        }
        return value;
    }
}
