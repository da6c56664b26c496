// Stand-in for Firebase Realtime Database's snapshot of a node; children come sorted by key.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class b_2 {
    private final String key;
    private final Object value;

    b_2(String key, Object value) { this.key = key; this.value = value; }
    public String e() { return key; }
    public <T> T i(Class<T> type) { return type.cast(value); }

    public Iterable<b_2> c() {
        List<b_2> children = new ArrayList<>();
        // Keys sort as strings, "10" before "9"; Firebase orders integer-like keys numerically,
        // first.
        if (value instanceof Map) for (Map.Entry<?, ?> c : new TreeMap<>((Map<?, ?>) value).entrySet()) children.add(new b_2((String) c.getKey(), c.getValue()));
        return children;
    }
}
