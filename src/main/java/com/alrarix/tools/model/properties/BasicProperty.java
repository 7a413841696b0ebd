package com.alrarix.tools.model.properties;

import com.alrarix.tools.model.Namespace;

/**
 * Default property implementation with no default value.
 *
 * @param <ObjectType> the type of subject object for which the property value was assigned
 * @param <ValueType> the type of value that will be assigned
 */
public class BasicProperty<ObjectType, ValueType> extends AnonymousProperty<ObjectType, ValueType> {

	/** namespace */
	private Namespace namespace;
	
	/** local name */
	private String name;
	
	/**
	 * Constructor.
	 * @param namespace the namespace
	 * @param name the local name
	 */
	public BasicProperty(Namespace namespace, String name) {
		// Two instances with the same namespace and name are still different properties, since
		// equals is by reference.
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * @return namespace
	 */
	public Namespace getNamespace() {
		return namespace;
	}
	
	/**
	 * @return local name
	 */
	public String getLocalName() {
		return name;
	}

	/**
	 * @return fully qualified name
	 */
	public String getName() {
		// A null namespace makes this and toString throw NullPointerException. Short name "ns" and
		// name "count" give "ns::count".
		return namespace.getShortName() + "::" + name;
	}

	@Override
	public ValueType getDefaultValue() {
		return null;
	}

	@Override
	public String toString() {
		return getName();
	}
}
