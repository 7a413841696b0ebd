package com.alrarix.tools.model;

/**
 * Interface for all property descriptors.
 *
 * @param <ObjectType> the type of subject object for which the property value was assigned
 * @param <ValueType> the type of value that will be assigned
 */
public interface Property<ObjectType, ValueType> {

	/** 
	 * @return the default value for this property
	 */
	ValueType getDefaultValue();
}
