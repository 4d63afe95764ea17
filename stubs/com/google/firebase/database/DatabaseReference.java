// Stand-in for the Firebase Realtime Database client: a location in the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(path, null, false, null);
    }

    /** A reference below this one; the path may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> segments = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(segments));
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    /**
     * Stores value (converted with Gson) at this path, replacing what was there; null or an empty
     * object removes the node. The listener is posted to the main thread with a null error.
     */
    public void setValue(Object value, CompletionListener listener) {
        LocalTree.write(this, value, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && path.equals(((DatabaseReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
