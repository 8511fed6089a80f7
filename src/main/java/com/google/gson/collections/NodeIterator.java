/*
 * Keeps a cursor into a list of Node. nextNode returns the node under the cursor and advances it,
 * and subclasses turn that node into what they return.
 */
package com.google.gson.collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list of nodes in order; subclasses hand out each node, its key or its value.
 */
abstract class NodeIterator implements Iterator {

    private final List<Node> entries;
    private int index = 0;

    NodeIterator(List<Node> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        // The size is read on every call, so nodes appended during iteration are still reached.
        return index < entries.size();
    }

    final Node nextNode() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: on a two-node list, calls return indexes 0 and 1, and a third call throws.
        return entries.get(index++);
    }
}
