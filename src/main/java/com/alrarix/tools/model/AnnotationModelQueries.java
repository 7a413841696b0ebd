/*
 * Declares lookups that return, as lists, the assignments matching a given object, property or
 * value.
 */
package com.alrarix.tools.model;

import java.util.List;

public interface AnnotationModelQueries {
	<ObjectType> List<Assignment<ObjectType, ?>> getAssignmentsToObject(ObjectType object);
	<ObjectType, ValueType> List<Assignment<ObjectType, ValueType>> getAssignmentsToProperty(Property<ObjectType, ValueType> property);
	<ValueType> List<Assignment<?, ValueType>> getAssignmentsOfValue(ValueType value);
}
