package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.Value;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.FloatType;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to get observable values representing the result of an expression and updating all them once an
 * expression value becomes invalid (eg. due to an object value referenced in the expression).
 */
public class ExpressionValueUpdater {
    /**
     * @return <code>true</code> in case there are expression values to be updated due to changed observed values.
     */
    public boolean hasExpressionValuesToUpdate() {
        // True while at least one value has been invalidated with listeners attached and has not
        // yet been re-evaluated.
        return !mExpressionValuesToUpdate.isEmpty();
    }

    /**
     * Update all expression values that have become invalid due to changed observed values.
     */
    public void updateExpressionValues() {
        // The index loop rereads the size on every pass, so values appended while earlier ones
        // update are handled in the same call. An iterator would throw on such appends.
        for (int i = 0; i < mExpressionValuesToUpdate.size(); ++i) {
            ObservableExpressionValue<?> expressionValue = mExpressionValuesToUpdate.get(i);
            expressionValue.updateValue();
        }
        // Cleared only after the loop, so nothing appended during it is dropped before being
        // updated.
        mExpressionValuesToUpdate.clear();
    }

    /**
     * Returns an observable value representing the result of the passed expression within the passed context.
     *
     * @param theExpression The expression to evaluate.
     * @param theContext    The context in which to evaluate the expression.
     * @return The observable value.
     */
    public Value<?> getObservableExpressionValue(Expression theExpression,
                                                 EvaluationContext theContext) {
        // The expression must already be type checked, because its resolved type picks the value
        // class.
        assert RamonaCoreJavaProject.nick(theExpression != null);
        assert RamonaCoreJavaProject.nick(!theExpression.needsToBeChecked());
        assert RamonaCoreJavaProject.nick(theContext != null);

        Type theExpressionType = theExpression.getType();
        assert RamonaCoreJavaProject.nick(theExpressionType != null);

        // Types are compared by identity with the singleton instances. Any type other than these
        // six gets an object value.
        if (theExpressionType == BoolType.getInstance())
            return new ObservableBoolExpressionValue(theExpression,
                    theContext, this);
        else if (theExpressionType == Int32Type.getInstance())
            return new ObservableInt32ExpressionValue(theExpression,
                    theContext, this);
        else if (theExpressionType == Int64Type.getInstance())
            return new ObservableInt64ExpressionValue(theExpression,
                    theContext, this);
        else if (theExpressionType == FloatType.getInstance())
            return new ObservableFloatExpressionValue(theExpression,
                    theContext, this);
        else if (theExpressionType == DoubleType.getInstance())
            return new ObservableDoubleExpressionValue(theExpression,
                    theContext, this);
        else if (theExpressionType == StringType.getInstance())
            return new ObservableStringExpressionValue(theExpression,
                    theContext, this);
        else
            return new ObservableObjectExpressionValue(theExpression,
                    theContext, this);
    }

    /**
     * Returns an observable value representing the result of the passed expression within the passed context.
     *
     * @param theExpressionStr The string with the expression to evaluate.
     * @param theContext       The context in which to evaluate the expression.
     * @return The observable value.
     * @throws ExpressionSemanticException  In case semantic type check fails.
     * @throws ExpressionScannerException   In case of invalid expression syntax.
     * @throws ExpressionParserException    In case of invalid expression syntax.
     */
    public Value<?> getObservableExpressionValue(String theExpressionStr,
                                                 EvaluationContext theContext) throws ExpressionSemanticException,
            ExpressionScannerException, ExpressionParserException {
        // Parsing and checking failures propagate to the caller as the declared exceptions.
        // Nothing is created in that case.
        assert RamonaCoreJavaProject.nick(theExpressionStr != null);
        assert RamonaCoreJavaProject.nick(!theExpressionStr.isEmpty());
        assert RamonaCoreJavaProject.nick(theContext != null);

        // The expression returned by check against the context's semantic context is the one that
        // gets evaluated, not the raw parse result.
        Expression theExpression = ExpressionParser.parseExpression(theExpressionStr)
                                                   .check(theContext.getSemanticContext());

        return getObservableExpressionValue(theExpression, theContext);
    }

    void addExpressionValueToUpdate(ObservableExpressionValue<?> theExpressionValue) {
        assert RamonaCoreJavaProject.nick(theExpressionValue != null);
        // Each value may be queued at most once. Values guard this by queueing only on a
        // valid-to-invalid transition.
        assert RamonaCoreJavaProject.nick(!mExpressionValuesToUpdate.contains(theExpressionValue));

        mExpressionValuesToUpdate.add(theExpressionValue);
    }

    void removeExpressionValueToUpdate(ObservableExpressionValue<?> theEvaluatedExpressionValue) {
        assert RamonaCoreJavaProject.nick(theEvaluatedExpressionValue != null);
        // Only called for a queued value, when its last listener goes away before it was updated.
        assert RamonaCoreJavaProject.nick(mExpressionValuesToUpdate.contains(theEvaluatedExpressionValue));

        mExpressionValuesToUpdate.remove(theEvaluatedExpressionValue);
    }

    private final List<ObservableExpressionValue<?>> mExpressionValuesToUpdate = new ArrayList<>();
}
