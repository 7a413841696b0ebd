/*
 * Declares copying state from a model and writing state back into one.
 */
package com.alrarix.tools.model;

public interface AnnotationModelView {
	void initFrom(AnnotationModel model);
	void applyTo(AnnotationModel model);
}
