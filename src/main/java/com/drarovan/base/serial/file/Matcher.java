/*
 * A predicate on objects of type T that may fail with a document conversion error.
 */
package com.drarovan.base.serial.file;

public interface Matcher<T> {
	
	boolean matches(T object) throws DocumentConversionException;

}
