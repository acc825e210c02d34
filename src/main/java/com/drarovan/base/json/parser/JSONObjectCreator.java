package com.drarovan.base.json.parser;

/**
 * Creates objects of type {@code T} from JSON object elements.
 *
 */
public interface JSONObjectCreator<T>
{
	/**
	 * Creates (deserializes) an object from the corresponding JSON object element.
	 * 
	 * @param objectElement  The JSON object element holding the properties
	 *                 
	 * @return The created object
	 * 
	 * @throws JSONSemanticException  On semantic errors (e.g. a missing field
	 *                                or an invalid value)
	 */
	T createJSONObject(ObjectElement objectElement) throws JSONSemanticException;
}
