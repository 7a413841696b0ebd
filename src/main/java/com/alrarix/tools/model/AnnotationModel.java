package com.alrarix.tools.model;

import java.util.List;

/**
 * Interface for a generic annotation model.
 */
public interface AnnotationModel extends AnnotationModelShortcuts, AnnotationModelQueries, AnnotationModelUpdates {

	/**
	 * Define an assignment of a property value for a object into this model.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param object the object being assigned a value
	 * @param property the property to be set
	 * @param value the value to set
	 * @return previous value stored for this assignment, if any
	 */
	<ObjectType, ValueType> ValueType set(ObjectType object, Property<ObjectType, ValueType> property, ValueType value);

	/**
	 * Lookup an assignment of a property value for a object in this model.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param object the object being assigned a value
	 * @param property the property to be set
	 * @param create true when property should be created if missing
	 * @return current value of that assignment
	 */
	<ObjectType, ValueType> ValueType get(ObjectType object, Property<ObjectType, ValueType> property, boolean create);

	/**
	 * Remove all assignments in this model.
	 */
	void clear();

	/**
	 * List all assignments in this model.
	 * @return list of assignments
	 */
	List<Assignment<?, ?>> getAssignments();

	/**
	 * Add a listener to get notified of model changes.
	 */
	void addListener(IAnnotationModelListener<Object, Object> listener);

	/**
	 * Remove a listener from list of registered changes.
	 */
	void removeListener(IAnnotationModelListener<Object, Object> listener);
}
