/*
 * Implements the convenience operations of the annotation model on top of three calls left to
 * subclasses: set(object, property, value), get(object, property, create) and getAssignments().
 * Overloads without a subject pass the model itself as the object, and unset stores null through
 * set. The collection and counter helpers read through get before changing or storing a value. The
 * queries scan the full assignment list on each call, and a lazily created listener list lets
 * subclasses broadcast added, removed and changed assignments.
 */
package com.alrarix.tools.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractAnnotationModel implements AnnotationModel {

	public <ValueType> ValueType set(Property<? super AnnotationModel, ValueType> property, ValueType value) {
		return set(this, property, value);
	}

	public <ValueType> ValueType unset(Property<? super AnnotationModel, ValueType> property) {
		return unset(this, property);
	}

	public <ValueType> ValueType get(Property<? super AnnotationModel, ValueType> property) {
		return get(this, property);
	}

	public <ObjectType, ValueType> ValueType get(ObjectType subject, Property<ObjectType, ValueType> property) {
		return get(subject, property, false);
	}

	public <ObjectType, ValueType> ValueType unset(ObjectType subject, Property<ObjectType, ValueType> property) {
		return set(subject, property, null);
	}

	/**
	 * Asks get to create the value when missing, so the item goes into whatever collection get
	 * hands back, for instance the new empty list from an ArrayListProperty.
	 */
	public <ObjectType, ValueType extends Collection<? super ItemType>, ItemType> boolean add(ObjectType object, Property<ObjectType, ValueType> property, ItemType item) {
		return get(object, property, true).add(item);
	}

	public <ValueType extends Collection<? super ItemType>, ItemType> boolean add(Property<? super AnnotationModel, ValueType> property, ItemType item) {
		return add(this, property, item);
	}

	/**
	 * Reads without creating, so removing from an absent collection returns false and leaves no
	 * empty collection behind.
	 */
	public <ObjectType, ValueType extends Collection<? super ItemType>, ItemType> boolean remove(ObjectType object, Property<ObjectType, ValueType> property, ItemType item) {
		boolean removed = false;
		ValueType collection = get(object, property);
		if (collection != null) {
			removed = collection.remove(item);
		}
		return removed;
	}

	public <ValueType extends Collection<? super ItemType>, ItemType> boolean remove(Property<? super AnnotationModel, ValueType> property, ItemType item) {
		return remove(this, property, item);
	}

	/**
	 * The Integer from get is unboxed, raised by one, stored through set and returned; a stored 4
	 * becomes 5, and 5 is returned.
	 */
	public <ObjectType> Integer increment(ObjectType object, Property<ObjectType, Integer> property) {
		int value = get(object, property, true) + 1;
		set(object, property, value);
		return value;
	}

	public <ObjectType> Integer decrement(ObjectType object, Property<ObjectType, Integer> property) {
		int value = get(object, property, true) - 1;
		set(object, property, value);
		return value;
	}

	/**
	 * Linear scan that calls the argument's equals, so the value must not be null; matches keep
	 * the order of getAssignments.
	 */
	public <ValueType> List<Assignment<?, ValueType>> getAssignmentsOfValue(ValueType value) {
		List<Assignment<?, ValueType>> matches = new ArrayList<Assignment<?, ValueType>>();
		for(Assignment<?, ?> assignment : getAssignments()) {
			if(value.equals(assignment.getValue())) {
				matches.add((Assignment<?, ValueType>)assignment);
			}
		}
		return matches;
	}

	public <ObjectType, ValueType> List<Assignment<ObjectType, ValueType>> getAssignmentsToProperty(Property<ObjectType, ValueType> property) {
		List<Assignment<ObjectType, ValueType>> matches = new ArrayList<Assignment<ObjectType, ValueType>>();
		for(Assignment<?, ?> assignment : getAssignments()) {
			if(property.equals(assignment.getProperty())) {
				matches.add((Assignment<ObjectType, ValueType>)assignment);
			}
		}
		return matches;
	}

	public <ObjectType> List<Assignment<ObjectType, ?>> getAssignmentsToObject(ObjectType object) {
		List<Assignment<ObjectType, ?>> matches = new ArrayList<Assignment<ObjectType, ?>>();
		for(Assignment<?, ?> assignment : getAssignments()) {
			if(object.equals(assignment.getObject())) {
				matches.add((Assignment<ObjectType, ?>)assignment);
			}
		}
		return matches;
	}

	/**
	 * Strings and numbers give their own text, so 7 gives "7"; any other object gives its simple
	 * class name, a dash and its hash code, such as "Foo-42" for a Foo hashing to 42.
	 */
	public static String getId(Object object) {
		String id = null;
		if(object instanceof String || object instanceof Number) {
			id = object.toString();
		}
		else {
			id = object.getClass().getSimpleName() + "-" + object.hashCode();
		}
		return id;
	}

	/**
	 * Null until the first listener is added; each fire method checks for null and then notifies
	 * listeners in the order they were added.
	 */
	private Collection<IAnnotationModelListener<Object, Object>> listeners;

	public void addListener(IAnnotationModelListener<Object, Object> listener) {
		if(listeners == null) {
			listeners = new ArrayList<IAnnotationModelListener<Object, Object>>();
		}
		listeners.add(listener);
	}

	public void removeListener(IAnnotationModelListener<Object, Object> listener) {
		if(listeners != null) {
			listeners.remove(listener);
		}
	}

	protected void fireAssignmentRemoved(Object object, Property property, Object previousValue) {
		if(listeners != null) {
			for(IAnnotationModelListener<Object, Object> listener : listeners) {
				listener.onAssignmentRemoved(this, object, property, previousValue);
			}			
		}
	}

	protected void fireAssignmentAdded(Object object, Property property, Object newValue) {
		if(listeners != null) {
			for(IAnnotationModelListener<Object, Object> listener : listeners) {
				listener.onAssignmentAdded(this, object, property, newValue);
			}			
		}
	}

	protected void fireAssignmentChanged(Object object, Property property, Object previousValue, Object newValue) {
		if(listeners != null) {
			for(IAnnotationModelListener<Object, Object> listener : listeners) {
				listener.onAssignmentChanged(this, object, property, previousValue, newValue);
			}			
		}
	}
}
