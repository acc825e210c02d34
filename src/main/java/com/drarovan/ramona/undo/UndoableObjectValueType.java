package com.drarovan.ramona.undo;

/**
 * How an UndoableObjectValue keeps its object; written before the value so it can be read back.
 */
public enum UndoableObjectValueType {
	/** The object's serialized data, read into a new object when inserted. */
	SERIALIZED_OBJECT,
	/** The undo path of an object that stays in the document. */
	POINTER
}
