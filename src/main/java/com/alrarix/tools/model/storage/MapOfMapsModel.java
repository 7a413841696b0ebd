/*
 * Keeps property values per subject in nested hash maps, the outer keyed by subject and the inner
 * by Property. set writes or removes a value and fires the matching added, changed or removed
 * event from the base class, while get can store a property's default without firing any event.
 * The query methods walk the nested maps and wrap each match in an Assignment that refers back to
 * this model. Stored values are never null, because setting null removes the entry.
 */
package com.alrarix.tools.model.storage;

import com.alrarix.tools.model.AbstractAnnotationModel;
import com.alrarix.tools.model.Assignment;
import com.alrarix.tools.model.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MapOfMapsModel extends AbstractAnnotationModel {

	/**
	 * An inner map left empty by set is removed, and get creates one only when it has a non-null
	 * value to put in it.
	 */
	private Map<Object, Map<Property<Object, Object>, Object>> model = new HashMap<Object, Map<Property<Object, Object>, Object>>();
	
	@SuppressWarnings("unchecked")
	public <ObjectType, ValueType>
		ValueType set(ObjectType object, Property<ObjectType, ValueType> property, ValueType newValue) {
		ValueType previousValue = null;
		Map<Property<Object, Object>, Object> properties = model.get(object);
        // The inner map is created even for a null value so both branches can use it; the null
        // branch removes it again if it ends up empty.
        if(properties == null) {
        	properties = new HashMap<Property<Object, Object>, Object>();
        	model.put(object, properties);
        }
        // Setting null removes the assignment; the removed event fires only when a value was
        // removed.
        if(newValue == null) {
        	previousValue = (ValueType)properties.remove(property);
        	if (previousValue != null) {
        		fireAssignmentRemoved(object, property, previousValue);
        	}
			if (properties.isEmpty()) {
				model.remove(object);
			}
        } else {
        	previousValue = (ValueType)properties.put((Property<Object, Object>)property, newValue);
        	if (previousValue == null) {
        		fireAssignmentAdded(object, property, newValue);
        	} else {
        		fireAssignmentChanged(object, property, previousValue, newValue);
        	}
        }
        return previousValue;
	}
	
	@SuppressWarnings("unchecked")
	public <ObjectType, ValueType>
    ValueType get(ObjectType subject, Property<ObjectType, ValueType> property, boolean createDefault) {
        ValueType value = null;
        Map<Property<Object, Object>, Object> properties = model.get(subject);
        if(properties != null) {
            value = (ValueType)properties.get(property);
        }
        if(value == null && createDefault) {
        	value =  property.getDefaultValue();
			// The inner map is created only when there is a value to store, so no empty map is
			// left behind.
			if (value != null && properties == null) {
				properties = new HashMap<Property<Object, Object>, Object>();
				model.put(subject, properties);
			}
			// If getDefaultValue returns null, nothing is stored and the value stays unassigned.
			if (value != null) {
				properties.put((Property<Object, Object>)property, value);
			}
        }
        return value;
    }
	
	/**
	 * Flattens every subject and property pair into one list, in HashMap iteration order, which
	 * has no fixed sequence.
	 */
	public List<Assignment<?, ?>> getAssignments() {
        List<Assignment<?, ?>> allAssignments = new ArrayList<Assignment<?, ?>>();
        for(Entry<Object, Map<Property<Object, Object>, Object>> objectProperties : model.entrySet()) {
            for(Entry<Property<Object, Object>, Object> propertyValues : objectProperties.getValue().entrySet()) {
            	Object object = objectProperties.getKey();
            	Property<Object, Object> property = propertyValues.getKey();
            	Object value = propertyValues.getValue();
                allAssignments.add(new Assignment<Object, Object>(this, object, property, value));
            }
        }
        return allAssignments;
    }

	/**
	 * Drops all assignments at once and fires no removed events.
	 */
	public void clear() {
		model.clear();
	}

	@SuppressWarnings("unchecked")
	public <ObjectType> 
		List<Assignment<ObjectType, ?>> getAssignmentsToObject(ObjectType object) {
		// A subject with no stored properties yields null rather than an empty list, so callers
		// must check for null.
		List<Assignment<ObjectType,?>> assignments = null;
        final Map<Property<Object, Object>, Object> objectProperties = model.get(object);
        if(objectProperties != null) {
        	assignments = new ArrayList<Assignment<ObjectType,?>>();
        	for(Entry<Property<Object, Object>, Object> entry : objectProperties.entrySet()) {
        		Property<ObjectType,Object> property = (Property<ObjectType,Object>)entry.getKey();
                assignments.add(new Assignment<ObjectType, Object>(this, object, property, entry.getValue()));
            }
        }
        return assignments;
	}

	@SuppressWarnings("unchecked")
	public <ObjectType, ValueType>
		List<Assignment<ObjectType, ValueType>> getAssignmentsToProperty(Property<ObjectType, ValueType> property) {
	    List<Assignment<ObjectType, ValueType>> statements = new ArrayList<Assignment<ObjectType, ValueType>>();
	    // Each subject's inner map gets one direct lookup for the property, so subjects without it
	    // are skipped.
	    for (Entry<Object, Map<Property<Object, Object>, Object>> objectProperties : model.entrySet()) {
	        // Only subjects that carry this property are included.
	        ValueType value = (ValueType) objectProperties.getValue().get(property);
	        if (value != null) {
	        	statements.add(new Assignment<ObjectType, ValueType>(this, (ObjectType) objectProperties.getKey(), property, value));
	        }
	    }
	    return statements;
	}

	@SuppressWarnings("unchecked")
	public <ValueType> List<Assignment<?, ValueType>> getAssignmentsOfValue(ValueType value) {
		List<Assignment<?, ValueType>> statements = new ArrayList<Assignment<?, ValueType>>();
	    for (Entry<Object, Map<Property<Object, Object>, Object>> objectProperties : model.entrySet()) {
	        for (Entry<Property<Object, Object>, Object> propertyValues : objectProperties.getValue().entrySet()) {
	            // equals is called on the argument, so the value must not be null; values are
	            // matched by equality, not identity.
	            if (value.equals(propertyValues.getValue())) {
	                Object object = objectProperties.getKey();
	                Property<Object, ValueType> property = (Property<Object, ValueType>) propertyValues.getKey();
	                statements.add(new Assignment<Object, ValueType>(this, object, property, value));
	            }
	        }
	    }
	    return statements;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		// Prints one block per subject, headed by its id from getId, with one tab-indented line
		// per property; a collection value prints each element's id, as in "\tp = [ ix, iy ]".
		StringBuffer s = new StringBuffer();
		for (Entry<Object, Map<Property<Object, Object>, Object>> entry : model.entrySet()) {
			s.append(getId(entry.getKey()));
			s.append(" {\n");
			for (Entry<Property<Object, Object>, Object> pair : entry.getValue().entrySet()) {
				s.append('\t');
				s.append(pair.getKey());
				s.append(" = ");
				Object value = pair.getValue();
				if (value instanceof Collection) {
					s.append("[ ");
					Iterator<?> itemIter = ((Collection<Object>) value).iterator();
					while (itemIter.hasNext()) {
						Object item = itemIter.next();
						s.append(getId(item));
						// The separator is added only when another item follows, so no trailing
						// comma appears.
						if (itemIter.hasNext()) {
							s.append(", ");
						}
					}
					s.append(" ]");
				} else {
					s.append(getId(pair.getValue()));
				}
				s.append("\n");
			}
			s.append("}\n");
		}
		return s.toString();
	}

}
