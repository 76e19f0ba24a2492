// Stand-in for ObjectBox's BoxStore (written for this app; stores rows in a file).
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the rows of each entity in memory, as id to (property id to value), and writes them to
 * one file per entity, {@code <directory>/<entity name>.rows}, read back when a store is opened
 * on the same folder.
 */
public class BoxStore {
    private final File directory;
    private final Map<Class<?>, j7.c_2<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<String, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>();

    public BoxStore(File directory, j7.c_2<?>... entityInfos) {
        this.directory = directory;
        // Opens directly on a folder and entity infos, where ObjectBox opens a store through
        // BoxStoreBuilder.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new UncheckedIOException(new IOException("Cannot create " + directory));
        }
        for (j7.c_2<?> info : entityInfos) {
            infos.put(info.v(), info);
            rows.put(info.g(), read(file(info)));
        }
    }

    /** The same Box each time for a class. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            j7.c_2<T> info = (j7.c_2<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Stores a completed row under the key, or under the next free id when the key is 0. */
    synchronized long storeRow(j7.c_2<?> info, long key, Map<Integer, Object> row) {
        TreeMap<Long, Map<Integer, Object>> table = rows.get(info.g());
        long id = key != 0 ? key : (table.isEmpty() ? 1L : table.lastKey() + 1);
        table.put(id, new HashMap<>(row));
        return id;
    }

    /** The rows of an entity, in id order; the caller holds the store's lock. */
    TreeMap<Long, Map<Integer, Object>> rows(j7.c_2<?> info) {
        return rows.get(info.g());
    }

    /** Writes all rows of an entity to its file. */
    synchronized void write(j7.c_2<?> info) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(info)))) {
            out.writeObject(rows.get(info.g()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File file(j7.c_2<?> info) {
        return new File(directory, info.g() + ".rows");
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<Long, Map<Integer, Object>> read(File file) {
        if (!file.isFile()) {
            return new TreeMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (TreeMap<Long, Map<Integer, Object>>) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unreadable rows file " + file, e);
        }
    }
}
