package com.alrarix.tools.model;

/**
 * Value assignment.
 */
public class Assignment<ObjectType, ValueType> {

	/** model instance */
	private AnnotationModel model;

	/** subject object */
	private ObjectType object;
	
	/** property descriptor */
	private Property<? extends ObjectType, ? extends ValueType> property;
	
	/** assignment value */
	private ValueType value;

	/**
	 * Constructor.
	 * @param model model instance
	 * @param object object to assign the property value
	 * @param property the property to assign to the object
	 * @param value the property value
	 */
	public Assignment(AnnotationModel model, ObjectType object, Property<? extends ObjectType, ? extends ValueType> property, ValueType value) throws IllegalArgumentException {
		// All four parts are required non-null, because equals, hashCode and toString dereference
		// them unchecked.
		if(model == null) {
			throw new IllegalArgumentException("model is null");
		}
		if(object == null) {
			throw new IllegalArgumentException("object is null");
		}
		if(property == null) {
			throw new IllegalArgumentException("property is null");
		}
		if(value == null) {
			throw new IllegalArgumentException("value is null");
		}
		this.model = model;
		this.object = object;
		this.property = property;
		this.value = value;
	}

	/**
	 * @return the model
	 */
	public AnnotationModel getModel() {
		return model;
	}

	/**
	 * @return the object
	 */
	public ObjectType getObject() {
		return object;
	}

	/**
	 * @return the property
	 */
	public Property<? extends ObjectType, ? extends ValueType> getProperty() {
		return property;
	}

	/**
	 * @return the value
	 */
	public ValueType getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// The model is ignored, so equal subject, property and value from two models compare
		// equal.
		if(!(o instanceof Assignment<?, ?>)) {
			return false;
		}
		Assignment<?, ?> other = (Assignment<?, ?>)o;
		if(!object.equals(other.object)
			|| !property.equals(other.property)
			|| !value.equals(other.value)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The sum of hash codes matches equals, since the model is left out of both.
		return property.hashCode() + object.hashCode() + value.hashCode();
	}

	@Override
	public String toString() {
		// For example, subject "a" and value 5 give "a.<property> = 5".
		return AbstractAnnotationModel.getId(object) + "." + property.toString() + " = " + AbstractAnnotationModel.getId(value);
	}
}
