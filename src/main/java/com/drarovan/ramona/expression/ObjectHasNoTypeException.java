/*
 * Semantic error for an object path whose definition has no type. It keeps both the path and the
 * definition for callers to read, but the message uses only the path's text.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IDefinition;

/**
 * Exception class for an object path whose definition has no type.
 */
public class ObjectHasNoTypeException extends ExpressionSemanticException {

	private static final long  serialVersionUID = 450504709251216171L;

	private final Term         mPath;
	private final IDefinition  mDefinition;


	public ObjectHasNoTypeException(final Term path, final IDefinition definition) {
		mPath = path;
		mDefinition = definition;
	}


	public Term getPath() {
		return mPath;
	}


	public IDefinition getDefinition() {
		return mDefinition;
	}


	@Override
	protected Object[] getMessageParams() {
		return new Object[] { mPath.toString() };
	}
}
