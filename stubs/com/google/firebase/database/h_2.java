// Stand-in for Firebase Realtime Database: one in-memory tree of maps, copied on write, whose listeners hear of each change.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class h_2 {
    private static final h_2 instance = new h_2();
    private final Map<s, String> listeners = new LinkedHashMap<>();
    private Object root;

    public static h_2 c() { return instance; }
    public e_2 g(String path) { return new e_2(path); }

    void listen(String path, s listener) {
        listeners.put(listener, path);
        listener.b(snapshot(path));
    }

    void set(String path, Object value) {
        Object old = root;
        root = with(root, path.split("/"), 0, value);
        if (Objects.equals(old, root)) return;
        for (Map.Entry<s, String> listener : new LinkedHashMap<>(listeners).entrySet()) {
            String at = listener.getValue();
            // Listeners run inside the write, and one below the written path hears even when its
            // value is unchanged; Firebase calls back on the main thread, only on change.
            if (path.equals(at) || path.startsWith(at + "/") || at.startsWith(path + "/")) listener.getKey().b(snapshot(at));
        }
    }

    private b_2 snapshot(String path) {
        Object node = root;
        for (String key : path.split("/")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return new b_2(path.substring(path.lastIndexOf('/') + 1), node);
    }

    private static Object with(Object node, String[] path, int depth, Object value) {
        if (depth == path.length) return value;
        Map<String, Object> children = new HashMap<>();
        if (node instanceof Map) children.putAll((Map<String, ?>) node);
        Object child = with(children.get(path[depth]), path, depth + 1, value);
        if (child == null) children.remove(path[depth]);
        else children.put(path[depth], child);
        return children.isEmpty() ? null : children;
    }
}
