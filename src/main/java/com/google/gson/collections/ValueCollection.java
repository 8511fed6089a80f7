/*
 * Presents the values of a shared list of Node as a collection. Size follows the list live, and a
 * ValueIterator built on this view walks it.
 */
package com.google.gson.collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/**
 * A view of the values of the nodes.
 */
public class ValueCollection extends AbstractCollection {

    final List<Node> entries;

    public ValueCollection(List<Node> entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Iterator iterator() {
        return new ValueIterator(this);
    }
}
