// Stand-in for the Firebase Realtime Database client: a path, optionally filtered to the children
// whose child `orderKey` equals a value.
package com.google.firebase.database;

import java.util.List;
import java.util.Objects;

public class Query {
    final List<String> path;
    final String orderKey;
    final boolean hasEqual;
    final String equalValue;

    Query(List<String> path, String orderKey, boolean hasEqual, String equalValue) {
        this.path = path;
        this.orderKey = orderKey;
        this.hasEqual = hasEqual;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, hasEqual, equalValue);
    }

    /** Keeps only the children whose ordering child is the string value (needs orderByChild). */
    public Query equalTo(String value) {
        return new Query(path, orderKey, true, value);
    }

    /** Delivers the current data once, posted to the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalTree.addListener(this, listener, true);
    }

    /** Delivers the current data now and after every change, posted to the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.addListener(this, listener, false);
        return listener;
    }

    /** Stops deliveries to a listener added on an equal query (same path and filter). */
    public void removeEventListener(ValueEventListener listener) {
        LocalTree.removeListener(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    boolean sameQuery(Query other) {
        return path.equals(other.path) && Objects.equals(orderKey, other.orderKey)
                && hasEqual == other.hasEqual && Objects.equals(equalValue, other.equalValue);
    }
}
