/*
 * Checks that three views over one list of nodes agree with each other. The entry collection hands
 * back the very node objects, in list order, and the key and value collections yield each node's
 * key and value, a null value included. Running the entry iterator past its last element must
 * throw NoSuchElementException.
 */
package com.google.gson.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

public class NodeCollectionsTest {

	@Test
	public void iterateEntriesKeysAndValues() {
		List<Node> nodes = List.of(new Node("a", 1), new Node("b", null), new Node("c", "three"));
		EntryCollection entries = new EntryCollection(nodes);
		assertEquals(3, entries.size());
		Iterator it = entries.iterator();
		for (Node node : nodes) {
			Map.Entry entry = (Map.Entry) it.next();
			assertSame(node, entry);
		}
		assertEquals(List.of("a", "b", "c"), new ArrayList<>(new KeyCollection(nodes)));
		assertEquals(java.util.Arrays.asList(1, null, "three"), new ArrayList<>(new ValueCollection(nodes)));
		try {
			it.next();
			fail();
		} catch (NoSuchElementException expected) {
		}
	}
}
