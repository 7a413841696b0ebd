package com.alrarix.tools.model.properties;

import com.alrarix.tools.model.Property;

/**
 * Default property implementation with no default value.
 *
 * @param <ObjectType> the type of subject object for which the property value was assigned
 * @param <ValueType> the type of value that will be assigned
 */
public class AnonymousProperty<ObjectType, ValueType> implements Property<ObjectType, ValueType> {

	/**
	 * No default value. equals is not overridden, so each instance is a distinct property key.
	 */
	@Override
	public ValueType getDefaultValue() {
		return null;
	}
}
