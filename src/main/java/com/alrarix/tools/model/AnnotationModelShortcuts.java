package com.alrarix.tools.model;

import java.util.Collection;

/**
 * The single-argument forms use the model itself as the subject, so their property must accept
 * AnnotationModel as its subject type. add may create the collection; remove never does.
 */
public interface AnnotationModelShortcuts {
	
	/**
	 * Lookup an assignment of a property value for a object in this model. The object will 
	 * be the model itself.
	 * @param <ValueType> the type of value that will be assigned
	 * @param property the property to be set
	 * @return current value of that assignment
	 */
	<ValueType> ValueType get(Property<? super AnnotationModel, ValueType> property);

	/**
	 * Lookup an assignment of a property value for a object in this model. The value is 
	 * not created if missing.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param subject the object being assigned a value
	 * @param property the property to be set
	 * @return current value of that assignment
	 */
	<ObjectType, ValueType> ValueType get(ObjectType subject, Property<ObjectType, ValueType> property);

	/**
	 * Create an assignment of a property value for a object in this model. The object will 
	 * be the model itself.
	 * @param <ValueType> the type of value that will be assigned
	 * @param property the property to be set
	 * @param value the value of type ValueType to set
	 */
	<ValueType> ValueType set(Property<? super AnnotationModel, ValueType> property, ValueType value);

	/**
	 * Reset the property to be the one defined in the property descriptor. The object will 
	 * be the model itself.
	 * @param <ValueType> the type of value that will be assigned
	 * @param property the property to reset
	 */
	<ValueType> ValueType unset(Property<? super AnnotationModel, ValueType> property);

	/**
	 * Reset assignment of a property value for an object in the model.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param object the object whose assignment is reset
	 * @param property the property to reset
	 */
	<ObjectType, ValueType> ValueType unset(ObjectType object, Property<ObjectType, ValueType> property);

	/**
	 * Lookup the collection assigned to the property and add the item. The collection will
	 * be created if missing.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param <ItemType> the type of items in the value collection
	 * @param object the object owning the collection
	 * @param property the property to use for assignment
	 * @param item the item to add to the collection
	 * @return true if and only if this collection changed as a result of the call
	 * @see the java.util.Collection.add() method.
	 */
	<ObjectType, ValueType extends Collection<? super ItemType>, ItemType> boolean add(ObjectType object, Property<ObjectType, ValueType> property, ItemType item);

	/**
	 * Lookup the collection assigned to the property and add the item.
	 * @param <ValueType> the type of value that will be assigned
	 * @param <ItemType> the type of items in the value collection
	 * @param property the property to use for assignment
	 * @param item the item to add to the collection
	 * @return true if and only if this collection changed as a result of the call
	 * @see the java.util.Collection.add() method.
	 */
	<ValueType extends Collection<? super ItemType>, ItemType> boolean add(Property<? super AnnotationModel, ValueType> property, ItemType item);

	/**
	 * Lookup the collection assigned to the property and remove the item.
	 * @param <ObjectType> the type of object to be assigned
	 * @param <ValueType> the type of value that will be assigned
	 * @param <ItemType> the type of items in the value collection
	 * @param object the object owning the collection
	 * @param property the property to use for assignment
	 * @param item the item to remove from the collection
	 * @return true if and only if this collection changed as a result of the call
	 * @see the java.util.Collection.remove() method.
	 */
	<ObjectType, ValueType extends Collection<? super ItemType>, ItemType> boolean remove(ObjectType object, Property<ObjectType, ValueType> property, ItemType item);

	/**
	 * Lookup the collection assigned to the property and remove the item.
	 * @param <ValueType> the type of value that will be assigned
	 * @param <ItemType> the type of items in the value collection
	 * @param property the property to use for assignment
	 * @param item the item to remove from the collection
	 * @return true if and only if this collection changed as a result of the call
	 * @see the java.util.Collection.remove() method.
	 */
	<ValueType extends Collection<? super ItemType>, ItemType> boolean remove(Property<? super AnnotationModel, ValueType> property, ItemType item);
}
