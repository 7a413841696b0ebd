/*
 * Named property whose default is a new empty HashSet on each call, giving callers an unordered
 * set that holds no duplicates.
 */
package com.alrarix.tools.model.properties;

import com.alrarix.tools.model.Namespace;

import java.util.HashSet;
import java.util.Set;

public class HashSetProperty<ObjectType, ItemType> extends BasicProperty<ObjectType, Set<ItemType>> {

	public HashSetProperty(Namespace namespace, String name) {
		super(namespace, name);
	}

	@Override
	public Set<ItemType> getDefaultValue() {
		return new HashSet<ItemType>();
	}
}
