/*
 * Drives MapOfMapsModel through its public calls and checks the results: set, get and unset, the
 * model as its own subject, list and set properties, counters, queries, listener events, clear,
 * the text dump, get-with-create and setting null. JUnit makes a new instance per test, so every
 * test starts from an empty model and an empty event list. The recorder listener writes one line
 * per event into events, so a test can compare the exact order of events.
 */
package com.alrarix.tools.model.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrarix.tools.model.AnnotationModel;
import com.alrarix.tools.model.Assignment;
import com.alrarix.tools.model.IAnnotationModelListener;
import com.alrarix.tools.model.Namespace;
import com.alrarix.tools.model.Property;
import com.alrarix.tools.model.properties.ArrayListProperty;
import com.alrarix.tools.model.properties.BasicProperty;
import com.alrarix.tools.model.properties.HashSetProperty;
import com.alrarix.tools.model.properties.NumericProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The model's jobs, through MapOfMapsModel as a caller uses it.
 */
public class MapOfMapsModelTest {

	private MapOfMapsModel model = new MapOfMapsModel();
	private Namespace ns = new Namespace("ns");
	private BasicProperty<Object, String> color = new BasicProperty<Object, String>(ns, "color");
	private ArrayListProperty<Object, String> tags = new ArrayListProperty<Object, String>(ns, "tags");
	private HashSetProperty<Object, String> owners = new HashSetProperty<Object, String>(ns, "owners");
	/**
	 * Default 10: increment on an absent value gives 11, and decrement gives 9.
	 */
	private NumericProperty<Object, Integer> count = new NumericProperty<Object, Integer>(ns, "count", 10);

	/** What the listener below heard, an event a line. */
	private List<String> events = new ArrayList<String>();
	/**
	 * It records only while registered with addListener.
	 */
	private IAnnotationModelListener<Object, Object> recorder = new IAnnotationModelListener<Object, Object>() {
		public void onAssignmentAdded(AnnotationModel source, Object object, Property<Object, Object> property, Object value) {
			events.add("added " + object + " " + property + " " + value);
		}
		public void onAssignmentRemoved(AnnotationModel source, Object object, Property<Object, Object> property, Object value) {
			events.add("removed " + object + " " + property + " " + value);
		}
		public void onAssignmentChanged(AnnotationModel source, Object object, Property<Object, Object> property, Object previousValue, Object newValue) {
			events.add("changed " + object + " " + property + " " + previousValue + " " + newValue);
		}
	};

	@Test
	public void setGetAndUnsetAValue() {
		// set returns the previous value, which is null when nothing was assigned.
		assertNull(model.set("a", color, "red"));
		assertEquals("red", model.get("a", color));
		assertNull(model.get("b", color));
		// A subject without assignments gives null rather than an empty list.
		assertNull(model.getAssignmentsToObject("b"));
		assertEquals("red", model.set("a", color, "blue"));
		assertEquals("blue", model.unset("a", color));
		assertNull(model.get("a", color));
		// unset removes the last assignment entirely, so nothing is left behind for "a".
		assertTrue(model.getAssignments().isEmpty());
	}

	@Test
	public void modelItselfAsSubject() {
		model.set(color, "red");
		assertEquals("red", model.get(color));
		assertEquals("red", model.get(model, color));
		assertTrue(model.add(tags, "x"));
		assertTrue(model.remove(tags, "x"));
		assertEquals("red", model.unset(color));
		assertNull(model.get(model, color));
		// After add and remove on the model, the list is still stored and comes back empty;
		// compare "b" below, which never had tags and yields null.
		assertEquals(new ArrayList<String>(), model.get(model, tags));
	}

	@Test
	public void addAndRemoveCollectionItems() {
		assertTrue(model.add("a", tags, "x"));
		// List property: a duplicate is still added and reports true.
		assertTrue(model.add("a", tags, "x"));
		assertEquals(Arrays.asList("x", "x"), model.get("a", tags));
		assertTrue(model.add("a", owners, "ann"));
		// Set property: a duplicate is refused and reports false.
		assertFalse(model.add("a", owners, "ann"));
		assertEquals(new HashSet<String>(Arrays.asList("ann")), model.get("a", owners));
		assertTrue(model.remove("a", tags, "x"));
		assertFalse(model.remove("a", owners, "bob"));
		// Removing from an absent subject reports false and creates nothing, as the next two lines
		// check.
		assertFalse(model.remove("b", tags, "x"));
		assertNull(model.get("b", tags));
		assertNull(model.getAssignmentsToObject("b"));
	}

	@Test
	public void incrementAndDecrementCounters() {
		assertEquals(Integer.valueOf(11), model.increment("a", count));
		assertEquals(Integer.valueOf(12), model.increment("a", count));
		assertEquals(Integer.valueOf(12), model.get("a", count));
		assertEquals(Integer.valueOf(9), model.decrement("b", count));
		assertEquals(Integer.valueOf(9), model.get("b", count));
	}

	@Test
	public void queryAssignments() {
		model.set("a", color, "red");
		model.set("b", color, "blue");
		model.increment("a", count);
		model.set("c", color, "red");
		// Four assignments: a's color and count, b's color and c's color.
		assertEquals(4, model.getAssignments().size());
		// Compared as sets of text, so the order the queries return is not asserted.
		assertEquals(set("a.ns::color = red", "a.ns::count = 11"), texts(model.getAssignmentsToObject("a")));
		assertEquals(set("a.ns::color = red", "b.ns::color = blue", "c.ns::color = red"), texts(model.getAssignmentsToProperty(color)));
		assertEquals(set("a.ns::color = red", "c.ns::color = red"), texts(model.getAssignmentsOfValue("red")));
		// A property with no assignments gives an empty list, not null.
		assertTrue(model.getAssignmentsToProperty(tags).isEmpty());
	}

	@Test
	public void listenersHearAddedChangedAndRemoved() {
		model.addListener(recorder);
		model.set("a", color, "red");
		model.set("a", color, "blue");
		model.unset("a", color);
		// Unsetting an absent value fires no event, so only three lines are expected.
		model.unset("b", color);
		assertEquals(Arrays.asList("added a ns::color red", "changed a ns::color red blue", "removed a ns::color blue"), events);
		model.removeListener(recorder);
		// After removeListener no event is recorded and the count stays at three.
		model.set("a", color, "green");
		assertEquals(3, events.size());
	}

	@Test
	public void clearEmptiesTheModel() {
		model.set("a", color, "red");
		model.add("b", tags, "x");
		model.clear();
		assertTrue(model.getAssignments().isEmpty());
		assertNull(model.get("a", color));
		// An empty model dumps to the empty string.
		assertEquals("", model.toString());
	}

	@Test
	public void textDump() {
		model.add("a", tags, "x");
		model.add("a", tags, "y");
		model.set("a", color, "red");
		model.set(7, color, "blue");
		String dump = model.toString();
		assertTrue(dump, dump.contains("a {\n"));
		// A list value prints as "[ x, y ]" in insertion order.
		assertTrue(dump, dump.contains("\tns::tags = [ x, y ]\n"));
		assertTrue(dump, dump.contains("\tns::color = red\n"));
		assertTrue(dump, dump.contains("7 {\n\tns::color = blue\n}\n"));
		// An assignment prints as "object.property = value", and the integer subject 7 prints as
		// "7".
		assertEquals("7.ns::color = blue", model.getAssignmentsToObject(7).get(0).toString());
	}

	@Test
	public void getWithCreateStoresTheDefaultWithoutAnEvent() {
		model.addListener(recorder);
		// With create set to true, the default 10 is stored, and no event is fired, as the last
		// line checks.
		assertEquals(Integer.valueOf(10), model.get("a", count, true));
		List<String> list = model.get("a", tags, true);
		// The same list instance is stored, so changes made through it land in the model.
		assertSame(list, model.get("a", tags));
		assertEquals(2, model.getAssignments().size());
		assertTrue(events.isEmpty());
	}

	@Test
	public void getWithCreateOfNoDefaultStoresNothing() {
		// color has no default, so create stores nothing and get returns null.
		assertNull(model.get("a", color, true));
		assertTrue(model.getAssignments().isEmpty());
		assertEquals("", model.toString());
	}

	@Test
	public void settingNullLeavesNoEmptySubject() {
		model.set("a", color, "red");
		// Setting null acts as unset, and the now empty subject "a" disappears.
		model.set("a", color, null);
		// Setting null on an absent subject creates no entry.
		model.set("b", color, null);
		assertNull(model.getAssignmentsToObject("a"));
		assertNull(model.getAssignmentsToObject("b"));
		assertEquals("", model.toString());
	}

	/**
	 * Maps assignments to their toString forms so that they can be compared without regard to
	 * order.
	 */
	private static Set<String> texts(List<? extends Assignment<?, ?>> assignments) {
		Set<String> texts = new HashSet<String>();
		for(Assignment<?, ?> assignment : assignments) {
			texts.add(assignment.toString());
		}
		return texts;
	}

	private static Set<String> set(String... texts) {
		return new HashSet<String>(Arrays.asList(texts));
	}
}
