// Stand-in for ObjectBox's Query (written for this app; stores rows in a file).
package io.objectbox.query;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A built query; find() reads the store each time it is called.
 */
public class Query<T> {
    private final Function<Predicate<Map<Integer, Object>>, List<T>> finder;
    private final Predicate<Map<Integer, Object>> condition;

    Query(Function<Predicate<Map<Integer, Object>>, List<T>> finder, Predicate<Map<Integer, Object>> condition) {
        this.finder = finder;
        this.condition = condition;
    }

    /** The matching entities in id order, in a new list. */
    public List<T> find() {
        // Runs Java predicates over the stored rows instead of ObjectBox's native query.
        return finder.apply(condition);
    }
}
