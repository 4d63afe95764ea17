// Stand-in for the Firebase Realtime Database client: an immutable copy of the data at a path.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    /** A stored node: null, String, Long, Double, Boolean, or a key-sorted Map never mutated. */
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    /** Plain Java data: Map (String keys), List (for integer keys), String, Long, Double, Boolean. */
    @Nullable
    public Object getValue() {
        return LocalTree.toPlain(node);
    }

    /** The data mapped onto type with Gson (unknown fields ignored), or null if there is none. */
    @Nullable
    public <T> T getValue(Class<T> type) {
        Object plain = LocalTree.toPlain(node);
        if (plain == null || type.isInstance(plain)) {
            return type.cast(plain);
        }
        return LocalTree.GSON.fromJson(LocalTree.GSON.toJsonTree(plain), type);
    }

    /** One snapshot per child, in key order (integer keys first, numerically). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
