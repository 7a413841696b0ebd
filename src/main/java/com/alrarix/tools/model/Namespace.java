package com.alrarix.tools.model;

/**
 * Namespace of property names. Its short name prefixes the local names of the properties in it,
 * as in "ns::count".
 */
public class Namespace {

	/** short name */
	private String shortName;

	/**
	 * Constructor.
	 * @param shortName the short name
	 */
	public Namespace(String shortName) {
		// Properties in it print as shortName::localName, as "ns::color".
		this.shortName = shortName;
	}

	/**
	 * @return short name
	 */
	public String getShortName() {
		return shortName;
	}
}
