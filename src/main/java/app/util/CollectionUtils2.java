/*
 * Most helpers treat a null input as empty and build a new ArrayList or HashMap instead of
 * changing the input. emptyIfNull returns a non-empty argument itself, and unmodifiableList wraps
 * it in a read-only view. Copies are shallow, so the elements are shared.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import functions.BiTransform;
import functions.Transform;

public class CollectionUtils2 {
    static final long[] EMPTY_LONG_ARRAY = new long[0];

    private static final Transform IDENTITY_FUNCTION = new Transform() {
        @Override
        public Object apply(Object t) {
            return t;
        }
    };

    /**
     * Every element that matches the filter is replaced, not just the first; the new value is
     * appended once, and only when nothing matched. Example: [a, b, a] with a filter on a gives
     * [x, b, x].
     */
    public static <Type> List<Type> replaceOrAppend(Collection<Type> in, Type replaceOrAppend, BiTransform<Type, Type, Boolean> replaceFilter) {
        if (in == null) {
            return new ArrayList<>(0);
        }
        List<Type> out = new ArrayList<>(in);
        boolean replaced = false;
        for (int i = 0; i < out.size(); i++) {
            if (replaceFilter.apply(out.get(i), replaceOrAppend)) {
                out.set(i, replaceOrAppend);
                replaced = true;
            }
        }
        if (!replaced) {
            out.add(replaceOrAppend);
        }
        return out;
    }

    @SafeVarargs
    public static <Type> List<Type> concat(List<Type>... lists) {
        if (lists == null || lists.length == 0) {
            return new ArrayList<>();
        }
        List<Type> out = new ArrayList<>();
        for (List<Type> list : new CopyOnWriteArrayList<>(lists)) {
            if (CollectionUtils2.isNotEmpty(list)) {
                for (Type i : new CopyOnWriteArrayList<>(list)) {
                    out.add(i);
                }
            }
        }
        return out;
    }

    public static <Type> List<Type> copyList(List<Type> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Elements are read from a snapshot and then placed in a plain ArrayList of the same size.
        List<Type> copyList = new CopyOnWriteArrayList<>(list);
        List<Type> output = new ArrayList<>(copyList.size());
        for (Type in : copyList) {
            output.add(in);
        }
        return output;
    }

    public static <Key, Value> Map<Key, Value> copyMap(Map<Key, Value> map) {
        if (map == null) {
            return new HashMap<>();
        }
        // The input is read through a synchronized wrapper and written into a new HashMap, so
        // later changes to the input don't show in the result.
        map = Collections.synchronizedMap(map);
        Map<Key, Value> copyList = new HashMap<>();
        copyList.putAll(map);
        return copyList;
    }

    public static <Type> List<Type> emptyIfNull(List<Type> value) {
        // An empty non-null list is also replaced by a new one, so the caller gets its own list
        // back only when that list has elements.
        return isNullOrEmpty(value) ? new ArrayList<>() : value;
    }

    public static <Type> List<Type> filter(Collection<Type> list, Transform<Type, Boolean> transformer) {
        if (list == null) {
            return new ArrayList<>(0);
        }
        List<Type> out = new ArrayList<>(list.size());
        for (Type type : list) {
            // The transformer must not return null, because the Boolean is unboxed here.
            if (transformer.apply(type)) {
                out.add(type);
            }
        }
        return out;
    }

    public static <Type> boolean isNullOrEmpty(Collection<Type> c) {
        return c == null || c.isEmpty();
    }

    public static <Type> boolean isArrayNullOrEmpty(Type[] c) {
        return c == null || c.length == 0;
    }

    public static <Type> boolean isNotEmpty(Collection<Type> c) {
        return !isNullOrEmpty(c);
    }

    public static <Type> boolean isArrayNotEmpty(Type[] c) {
        return !isArrayNullOrEmpty(c);
    }

    public static <Type, Return> List<Return> map(Collection<Type> list, Transform<Type, Return> transformer) {
        if (list == null) {
            return new ArrayList<>(0);
        }
        List<Return> out = new ArrayList<>(list.size());
        for (Type type : list) {
            out.add(transformer.apply(type));
        }
        return out;
    }

    public static <Type> List<Type> unmodifiableList(List<Type> list) {
        // The view over a non-empty input reflects later changes to that input.
        return Collections.unmodifiableList(emptyIfNull(list));
    }
}
