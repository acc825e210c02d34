package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

/**
 * Exception class for an attempt to access a member of an object that does not exist.
 */
public class MemberDoesNotExistException extends ExpressionSemanticException {

	private static final long serialVersionUID = 4805310862040893764L;
	private final Type        mType;
	private final String      mMemberName;


	public MemberDoesNotExistException(final Type type, final String memberName) {
		mType = type;
		mMemberName = memberName;
	}


	public Type getType() {
		return mType;
	}


	public String getMemberName() {
		return mMemberName;
	}


	@Override
	protected Object[] getMessageParams() {
		// Parameter order is type first, then member name; a null type would make toString throw
		// here.
		return new Object[] { mType.toString(), mMemberName };
	}

}
