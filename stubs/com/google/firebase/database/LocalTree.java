// Stand-in for the Firebase Realtime Database client: the "server", an in-memory JSON tree shared
// by the whole process, with its listeners. Stored nodes are null, String, Long, Double, Boolean
// or a key-sorted Map; a write copies the maps on its path, so a node is never changed once stored
// and snapshots can hold nodes without copying them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {
    static final Gson GSON = new Gson();

    /** Integer keys first, in numeric order, then the other keys in string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final Object LOCK = new Object();
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object lastDelivered;
        boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    private LocalTree() {
    }

    static void addListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (LOCK) {
            Registration registration = new Registration(query, listener, once);
            registrations.add(registration);
            deliver(registration, evaluate(query));
        }
    }

    static void removeListener(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration registration = it.next();
                if (registration.listener == listener && registration.query.sameQuery(query)) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    static void write(DatabaseReference ref, Object value,
                      DatabaseReference.CompletionListener completion) {
        for (String segment : ref.path) {
            checkKey(segment);
        }
        Object node = fromJson(GSON.toJsonTree(value));
        synchronized (LOCK) {
            root = put(root, ref.path, 0, node);
            for (Registration registration : registrations) {
                if (!registration.once && related(registration.query.path, ref.path)) {
                    Object now = evaluate(registration.query);
                    if (!Objects.equals(now, registration.lastDelivered)) {
                        deliver(registration, now);
                    }
                }
            }
        }
        if (completion != null) {
            new Handler(Looper.getMainLooper()).post(() -> completion.onComplete(null, ref));
        }
    }

    /** Posts a snapshot to the main thread; it is dropped if the listener is removed meanwhile. */
    private static void deliver(Registration registration, Object data) {
        registration.lastDelivered = data;
        DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), data);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (LOCK) {
                if (!registration.active) return;
                if (registration.once) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    /** The data a query sees now: the node at its path, filtered when equalTo was given. */
    private static Object evaluate(Query query) {
        Object node = root;
        for (String key : query.path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        if (!query.hasEqual) {
            return node;
        }
        if (query.orderKey == null || !(node instanceof Map)) {
            return null; // no ordering child given (this stand-in keeps no priorities)
        }
        TreeMap<String, Object> matches = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            Object child = entry.getValue();
            Object field = child instanceof Map ? ((Map<?, ?>) child).get(query.orderKey) : null;
            if (Objects.equals(field, query.equalValue)) {
                matches.put((String) entry.getKey(), child);
            }
        }
        return matches.isEmpty() ? null : matches;
    }

    /** Returns node with value stored at path[i..]; empty maps become null, so they vanish. */
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(i);
        Object child = put(copy.get(key), path, i + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** True when a write at one path can change what a listener at the other sees. */
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Gson tree to a stored node; arrays are keyed "0", "1", ...; nulls and empty nodes dropped. */
    static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return normalize(primitive.getAsNumber());
            return primitive.getAsString();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                checkKey(entry.getKey());
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** Whole numbers become Long, others Double. */
    private static Object normalize(Number number) {
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return d;
        }
        try {
            return new BigDecimal(number.toString()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return d;
        }
    }

    /** A stored node as fresh plain Java data; maps with only integer keys become lists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                max = -1;
                break;
            }
            max = Math.max(max, index);
        }
        if (max >= 0) {
            List<Object> list = new ArrayList<>(max + 1);
            for (int i = 0; i <= max; i++) list.add(null);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                list.set(intKey((String) entry.getKey()), toPlain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> plain = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return plain;
    }

    /** The key as an int when it is written exactly as one ("7", "-2"; not "07"), else null. */
    private static Integer intKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void checkKey(String key) {
        if (key.isEmpty() || key.matches(".*[./#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid database key: '" + key + "'");
        }
    }
}
