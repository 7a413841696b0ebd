/*
 * Declares counter operations that return an object's Integer property after adding or subtracting
 * one.
 */
package com.alrarix.tools.model;

public interface AnnotationModelUpdates {
	<ObjectType> Integer increment(ObjectType object, Property<ObjectType, Integer> property);
	<ObjectType> Integer decrement(ObjectType object, Property<ObjectType, Integer> property);
}
