package com.alrarix.tools.model;

/**
 * Listener notified of assignment changes in an annotation model.
 *
 * @param <ObjectType> the type of subject object for which the property value was assigned
 * @param <ValueType> the type of value that will be assigned
 */
public interface IAnnotationModelListener<ObjectType, ValueType> {
	/**
	 * Callbacks run synchronously inside the model's fire methods, in registration order, with the
	 * model passed as the source.
	 */
	void onAssignmentAdded(AnnotationModel model, ObjectType object, Property<ObjectType, ValueType> property, ValueType value);
	void onAssignmentRemoved(AnnotationModel model, ObjectType object, Property<ObjectType, ValueType> property, ValueType value);
	void onAssignmentChanged(AnnotationModel model, ObjectType object, Property<ObjectType, ValueType> property, ValueType previousValue, ValueType newValue);
}
