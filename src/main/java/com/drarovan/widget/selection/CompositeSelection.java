/*
 * Declares a test of whether an object is a child selection of this one.
 */
package com.drarovan.widget.selection;

public interface CompositeSelection {

	boolean isChildSelection(Object selection);

}
