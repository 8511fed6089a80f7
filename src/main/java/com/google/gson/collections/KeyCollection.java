/*
 * Presents the keys of a shared list of Node as a collection. Size follows the list live, and a
 * KeyIterator built on this view walks it.
 */
package com.google.gson.collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/**
 * A view of the keys of the nodes.
 */
public class KeyCollection extends AbstractCollection {

    final List<Node> entries;

    public KeyCollection(List<Node> entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }
}
