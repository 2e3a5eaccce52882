/*
 * Wraps a list for a chained map-then-join pipeline; each map builds a new list and a new Linq,
 * leaving the source untouched.
 */
package com.cynemex.ai7.net;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A small list pipeline: Linq.of(list).map(fn).join(sep). A null list is empty. */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        // A given list is kept, not copied, so later changes to it show through.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Function<T, R> fn) {
        List<R> out = new ArrayList<>();
        for (T t : list) {
            out.add(fn.apply(t));
        }
        return new Linq<>(out);
    }

    public String join(String separator) {
        List<String> parts = new ArrayList<>();
        for (T t : list) {
            // String.valueOf writes a null element as "null".
            parts.add(String.valueOf(t));
        }
        return String.join(separator, parts);
    }
}
