/*
 * Checks MapContainer through the Map interface: entry order, writing and removing through the
 * entry iterator, that iterator's Map.Entry contract, and the IllegalStateException thrown when no
 * entry is current. Calls such as get, containsKey and remove exercise AbstractMap's walk over
 * entrySet.
 */
package android.support.v4.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapContainerTest {

	private static MapContainer abc() {
		MapContainer map = new MapContainer();
		map.put("a", 1);
		map.put("b", 2);
		map.put("c", 3);
		return map;
	}

	@Test
	public void iterateChangeAndRemove() {
		MapContainer map = abc();
		// Replacing a key returns the old value and keeps the key in its place, as the loop below
		// checks.
		assertEquals(2, map.put("b", 20));
		List<Object> keys = new ArrayList<>();
		for (Object entry : map.entrySet()) {
			keys.add(((Map.Entry) entry).getKey());
		}
		assertEquals(List.of("a", "b", "c"), keys);

		Iterator it = map.entrySet().iterator();
		Map.Entry entry = (Map.Entry) it.next();
		assertEquals(1, entry.setValue(10));
		it.next();
		// Removes b, the entry last returned; the next call must then give c without skipping it.
		it.remove();
		assertEquals("c", ((Map.Entry) it.next()).getKey());
		assertFalse(it.hasNext());

		assertEquals(Map.of("a", 10, "c", 3), new HashMap<>(map));
		assertTrue(map.equals(Map.of("a", 10, "c", 3)));
		// get, containsKey and remove all come from AbstractMap, which finds entries by walking
		// the iterator.
		assertNull(map.get("b"));
		assertTrue(map.containsKey("c"));
		assertEquals(3, map.remove("c"));
		assertEquals(1, map.size());
	}

	@Test
	public void removeTheFirstMapping() {
		MapContainer map = abc();
		Iterator it = map.entrySet().iterator();
		it.next();
		it.remove();
		// Removing index 0 shifts b to the front, and the next call must still return it.
		assertEquals(Map.of("b", 2, "c", 3), new HashMap<>(map));
		assertEquals("b", ((Map.Entry) it.next()).getKey());
	}

	@Test
	public void entryEqualsHashCodeAndToString() {
		MapContainer map = new MapContainer();
		map.put("k", null);
		Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
		assertTrue(entry.equals(new AbstractMap.SimpleEntry<>("k", null)));
		assertFalse(entry.equals(new AbstractMap.SimpleEntry<>("k", 1)));
		assertFalse(entry.equals("k=null"));
		// A null value hashes as 0, so the entry's hash equals the key's hash, as Map.Entry
		// defines it.
		assertEquals("k".hashCode(), entry.hashCode());
		assertEquals("k=null", entry.toString());
	}

	@Test
	public void noCurrentEntryThrows() {
		Iterator it = abc().entrySet().iterator();
		// The iterator is itself the Map.Entry, so one object serves as both.
		Map.Entry entry = (Map.Entry) it;
		List<Runnable> calls = List.of(entry::getKey, entry::getValue, () -> entry.setValue(0),
				() -> entry.equals(entry), entry::hashCode, entry::toString, it::remove);
		for (Runnable call : calls) {
			try {
				call.run();
				fail();
			} catch (IllegalStateException expected) {
			}
		}
		// After a remove no entry is current, so a second remove must throw.
		it.next();
		it.remove();
		try {
			it.remove();
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
