/*
 * Wraps an expression together with the value it already produced, so that result can sit in a
 * term tree. The type is fixed once at construction from the runtime value through
 * EvaluationContext.getTypeOfObject. Printing and visiting are delegated to the wrapped
 * expression.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

/**
 * This term is used internally to represent a dynamically evaluated expression
 */
class EvaluatedExpression extends Term {

  public EvaluatedExpression(final Expression expressionThatWasEvaluated, final Object evaluatedValue,
                             final EvaluationContext context) {
    mExpressionThatWasEvaluated = expressionThatWasEvaluated;
    mEvaluatedValue = evaluatedValue;

    // Typed from the value, not from the expression: a null value gives NullType and an Integer
    // gives Int32Type.
    mEvaluatedType = context.getTypeOfObject(mEvaluatedValue);
  }

  public Expression getExpressionThatWasEvaluated() {
    return mExpressionThatWasEvaluated;
  }

  public Object getEvaluatedValue() {
    return mEvaluatedValue;
  }

  @Override
  public Type getType() {
    return mEvaluatedType;
  }

  @Override
  protected Term checkImpl(final SemanticContext context) throws ExpressionSemanticException {
    // Semantic checking returns the node unchanged because its type is already fixed.
    return this;
  }

  @Override
  public void prettyPrint(final Writer writer) throws IOException {
    mExpressionThatWasEvaluated.prettyPrint(writer);
  }

  @Override
  public Object accept(final ExpressionVisitor visitor) throws Exception {
    // A visitor handles the original node, and the evaluated value is not passed to it.
    return mExpressionThatWasEvaluated.accept(visitor);
  }

  private final Expression mExpressionThatWasEvaluated;
  private final Object mEvaluatedValue;
  private final Type mEvaluatedType;

}
