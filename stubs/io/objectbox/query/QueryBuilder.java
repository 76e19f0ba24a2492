// Stand-in for ObjectBox's QueryBuilder (written for this app; stores rows in a file).
package io.objectbox.query;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.LongPredicate;
import java.util.function.Predicate;

/**
 * Date conditions joined left to right: with c1 or() c2 and() c3 the result is
 * ((c1 OR c2) AND c3). Without an operator between two conditions they are joined by AND.
 */
public class QueryBuilder<T> {
    private final Function<Predicate<Map<Integer, Object>>, List<T>> finder;
    private Predicate<Map<Integer, Object>> condition;
    private boolean nextIsOr;

    /**
     * @param finder returns the entities, in id order, whose rows pass the given test
     */
    public QueryBuilder(Function<Predicate<Map<Integer, Object>>, List<T>> finder) {
        this.finder = finder;
    }

    public QueryBuilder<T> greater(j7.f_2<T> property, Date date) {
        return add(property, millis -> millis > date.getTime());
    }

    public QueryBuilder<T> less(j7.f_2<T> property, Date date) {
        return add(property, millis -> millis < date.getTime());
    }

    public QueryBuilder<T> equal(j7.f_2<T> property, Date date) {
        return add(property, millis -> millis == date.getTime());
    }

    /**
     * With no condition yet this only sets a flag, which the first condition then drops, whereas
     * ObjectBox throws.
     */
    public QueryBuilder<T> or() {
        nextIsOr = true;
        return this;
    }

    public QueryBuilder<T> and() {
        nextIsOr = false;
        return this;
    }

    /**
     * The builder stays usable after build() here, whereas ObjectBox closes it on build.
     */
    public Query<T> build() {
        Predicate<Map<Integer, Object>> c = condition != null ? condition : row -> true;
        return new Query<>(finder, c);
    }

    /** A row without the property never matches. */
    private QueryBuilder<T> add(j7.f_2<T> property, LongPredicate test) {
        int id = property.id;
        Predicate<Map<Integer, Object>> c = row -> {
            Object value = row.get(id);
            return value instanceof Number && test.test(((Number) value).longValue());
        };
        if (condition == null) {
            condition = c;
        } else if (nextIsOr) {
            condition = condition.or(c);
        } else {
            condition = condition.and(c);
        }
        nextIsOr = false;
        return this;
    }
}
