package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

/**
 * Expression that accesses a member of an object by value.
 * The member's value is specified by its name.
 */
public class MemberValueAccessByName extends MemberAccess {

	private final String mMemberName;


	public MemberValueAccessByName(final Expression expression, final String memberName) {
		super(expression);

		// These checks restrict the name to a single non-empty member name; a dotted path is
		// rejected, so each instance names exactly one member.
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(memberName != null);
		assert RamonaModelDefinitionJavaProject.nick(!memberName.isEmpty());
		assert RamonaModelDefinitionJavaProject.nick(memberName.indexOf('.') == -1);

		mMemberName = memberName;
	}


	@Override
	public String getMemberName() {
		return mMemberName;
	}


	@Override
	protected String getAccessOperator() {
		return ".";
	}


	/**
	 * Creates a checked expression to access a member of another object.
	 * @param context the semantic context to check in.
	 * @return a checked expression to access a member of another object.
	 * @throws MemberDoesNotExistException if the object has no member with the specified name.
	 */
	@Override
	protected Term checkImpl(final SemanticContext context) throws ExpressionSemanticException {
		// Get the expression to access the member of.
		final Expression expression = mExpression.check(context); // Abort if the expression to access the member of is invalid.
		// The lookup and the choice of expression kind are shared with SemanticCheckingUtilities,
		// so both paths give the same result for the same member.
		return SemanticCheckingUtilities.checkMemberValueAccess(expression, mMemberName);
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}

}
