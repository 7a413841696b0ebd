/*
 * Named property whose default value is a fresh empty ArrayList on every call, so two callers
 * never receive the same default list.
 */
package com.alrarix.tools.model.properties;

import com.alrarix.tools.model.Namespace;

import java.util.ArrayList;
import java.util.List;

public class ArrayListProperty<ObjectType, ItemType> extends BasicProperty<ObjectType, List<ItemType>> {

	public ArrayListProperty(Namespace namespace, String name) {
		super(namespace, name);
	}

	@Override
	public List<ItemType> getDefaultValue() {
		return new ArrayList<ItemType>();
	}
}
