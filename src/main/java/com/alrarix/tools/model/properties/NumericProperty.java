/*
 * Named property over a Number type whose default is the value passed to the constructor, returned
 * as the same object on every call.
 */
package com.alrarix.tools.model.properties;

import com.alrarix.tools.model.Namespace;

public class NumericProperty<ObjectType, ValueType extends Number> extends BasicProperty<ObjectType, ValueType> {

	private ValueType defaultValue;
	
	public NumericProperty(Namespace namespace, String name, ValueType defaultValue) {
		super(namespace, name);
		this.defaultValue = defaultValue;
	}
	
	public ValueType getDefaultValue() {
		return defaultValue;
	}
}
