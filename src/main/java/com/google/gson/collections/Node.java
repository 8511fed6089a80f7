/*
 * Holds one String key, fixed at construction, and a value that setValue replaces while returning
 * the old one.
 */
package com.google.gson.collections;

import java.util.Map;

/**
 * A mapping of a String key to a value, held by the entry, key and value collections.
 */
public class Node implements Map.Entry<String, Object> {

    /**
     * Node keeps Object's equals and hashCode, so two nodes are equal only when they are the same
     * object.
     */
    final String key;
    Object value;

    public Node(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
