/*
 * Checks the rules under Assignment and AbstractAnnotationModel.getId: each null part is refused
 * with a message naming it, ids are built from text or from the class name and hash, and equality
 * ignores the model. The helper turns "constructor must throw" into a single assertion per case.
 */
package com.alrarix.tools.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alrarix.tools.model.properties.BasicProperty;
import com.alrarix.tools.model.storage.MapOfMapsModel;

import org.junit.Test;

/**
 * The rules that assignments and their ids rest on.
 */
public class AssignmentTest {

	private MapOfMapsModel model = new MapOfMapsModel();
	private BasicProperty<Object, String> color = new BasicProperty<Object, String>(new Namespace("ns"), "color");

	@Test
	public void refusesNullParts() {
		// Each call leaves exactly one part null, so the expected message pins which check fired.
		assertRefused(null, "a", color, "red", "model is null");
		assertRefused(model, null, color, "red", "object is null");
		assertRefused(model, "a", null, "red", "property is null");
		assertRefused(model, "a", color, null, "value is null");
	}

	@Test
	public void idsOfStringsAndNumbersAreTheirText() {
		assertEquals("abc", AbstractAnnotationModel.getId("abc"));
		assertEquals("42", AbstractAnnotationModel.getId(42));
		Object other = new Object();
		// A non-string, non-number subject gets its simple class name, a dash and its hashCode.
		assertEquals("Object-" + other.hashCode(), AbstractAnnotationModel.getId(other));
	}

	@Test
	public void equalsIgnoresTheModel() {
		Assignment<Object, String> one = new Assignment<Object, String>(model, "a", color, "red");
		// Equal and with equal hashes despite a different model, so equality rests on object,
		// property and value.
		Assignment<Object, String> two = new Assignment<Object, String>(new MapOfMapsModel(), "a", color, "red");
		assertEquals(one, two);
		assertEquals(one.hashCode(), two.hashCode());
		assertFalse(one.equals(new Assignment<Object, String>(model, "a", color, "blue")));
		// A second property built with the same namespace text and local name still counts as a
		// different property.
		assertFalse(one.equals(new Assignment<Object, String>(model, "a", new BasicProperty<Object, String>(new Namespace("ns"), "color"), "red")));
	}

	/**
	 * fail throws AssertionError, not IllegalArgumentException, so it escapes the catch and fails
	 * the test when construction succeeds.
	 */
	private static void assertRefused(AnnotationModel model, Object object, Property<Object, String> property, String value, String message) {
		try {
			new Assignment<Object, String>(model, object, property, value);
			fail(message);
		}
		catch(IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
