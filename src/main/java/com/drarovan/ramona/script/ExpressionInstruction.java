/*
 * An instruction made of one expression. check replaces the held expression with the one returned
 * by the semantic check, and execute evaluates whichever expression is held at that moment.
 * Expression-level errors are rethrown as script exceptions.
 */
package com.drarovan.ramona.script;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;

import java.io.IOException;
import java.io.StringWriter;

public class ExpressionInstruction extends Instruction {

    public ExpressionInstruction(final Expression expression) {
        mExpression = expression;
    }

    public Expression getExpression() {
        return mExpression;
    }

    @Override
    public void check(final SemanticContext context) throws ScriptSemanticException {
        try {
            // The expression is reassigned, so a check that returns a rewritten expression changes
            // what execute and prettyPrint use afterwards.
            mExpression = mExpression.check(context);
        } catch (final ExpressionSemanticException e) {
            // The instruction itself is passed along so the error message can show the expression
            // text.
            throw new InvalidExpressionException(this, e);
        }
    }

    @Override
    public void execute(final EvaluationContext context) throws ScriptExecutionException {
        try {
            // The evaluation result is discarded; only its effects on the context matter.
            context.evaluate(mExpression);
        } catch (final ExpressionEvaluationException e) {
            throw new ErrorEvaluatingExpressionException(e);
        }
    }

    @Override
    public void prettyPrint(final StringWriter writer) throws IOException {
        mExpression.prettyPrint(writer);
    }

    private Expression mExpression;

}
