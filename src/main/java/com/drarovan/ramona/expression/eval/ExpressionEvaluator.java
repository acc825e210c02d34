/*
 * Walks a checked expression tree as a visitor and computes its value against one
 * EvaluationContext, which supplies the semantic context for re-checking, local variables, the
 * current this object and runtime type lookup. Each visit method evaluates its children through
 * evaluate. That method returns the stored value of any EvaluatedExpression wrapper and lets only
 * ExpressionEvaluationException, runtime exceptions and errors through unwrapped. Generic
 * operators and by-name accesses are resolved late: their operands are evaluated once and wrapped
 * with their values, and a fresh node of the same kind is checked again and then evaluated.
 * Type-specific builtin nodes compute their results directly with Java arithmetic. Member
 * operations such as min, max, pin, replace and set-value instead return a small Invokable bound
 * to the receiver, which a CallExpression later invokes with its arguments.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.color.Color;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.Value;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.Invokable;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.expression.BooleanAndExpression;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.BooleanOrExpression;
import com.drarovan.ramona.expression.ByteArrayLiteral;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ClassMemberAccess;
import com.drarovan.ramona.expression.ConditionalExpression;
import com.drarovan.ramona.expression.DivideOperatorExpression;
import com.drarovan.ramona.expression.DoubleArrayLiteral;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.EnumValueByName;
import com.drarovan.ramona.expression.EnumValueLiteral;
import com.drarovan.ramona.expression.EqualsExpression;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.FloatArrayLiteral;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.GreaterThanEqualsExpression;
import com.drarovan.ramona.expression.GreaterThanExpression;
import com.drarovan.ramona.expression.ImpliesExpression;
import com.drarovan.ramona.expression.IndexedMemberAccess;
import com.drarovan.ramona.expression.IndexedMemberAccessByName;
import com.drarovan.ramona.expression.Int32ArrayLiteral;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.expression.IsTypeExpression;
import com.drarovan.ramona.expression.LessThanEqualsExpression;
import com.drarovan.ramona.expression.LessThanExpression;
import com.drarovan.ramona.expression.LocalVariableDeclaration;
import com.drarovan.ramona.expression.LocalVariableOrMemberAccess;
import com.drarovan.ramona.expression.LocalVariableValue;
import com.drarovan.ramona.expression.MemberValueAccessByName;
import com.drarovan.ramona.expression.MinusOperatorExpression;
import com.drarovan.ramona.expression.MultiplyOperatorExpression;
import com.drarovan.ramona.expression.NamedTypeCastExpression;
import com.drarovan.ramona.expression.NotEqualsExpression;
import com.drarovan.ramona.expression.NotExpression;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.expression.PlusOperatorExpression;
import com.drarovan.ramona.expression.PropertyAccessByName;
import com.drarovan.ramona.expression.PropertyValueExpression;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.ThisObjectExpression;
import com.drarovan.ramona.expression.TypeCastExpression;
import com.drarovan.ramona.expression.UUIDLiteral;
import com.drarovan.ramona.expression.UnaryMinusExpression;
import com.drarovan.ramona.expression.builtin.BoolToStringExpression;
import com.drarovan.ramona.expression.builtin.ColorToStringExpression;
import com.drarovan.ramona.expression.builtin.DoubleAbsExpression;
import com.drarovan.ramona.expression.builtin.DoubleCeilExpression;
import com.drarovan.ramona.expression.builtin.DoubleDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleExpExpression;
import com.drarovan.ramona.expression.builtin.DoubleFloorExpression;
import com.drarovan.ramona.expression.builtin.DoubleGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleMaxExpression;
import com.drarovan.ramona.expression.builtin.DoubleMinExpression;
import com.drarovan.ramona.expression.builtin.DoubleMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoublePlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleToStringExpression;
import com.drarovan.ramona.expression.builtin.DoubleUnaryExpression;
import com.drarovan.ramona.expression.builtin.EnumValueEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.EnumValueNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatAbsExpression;
import com.drarovan.ramona.expression.builtin.FloatCeilExpression;
import com.drarovan.ramona.expression.builtin.FloatDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatExpExpression;
import com.drarovan.ramona.expression.builtin.FloatFloorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMaxExpression;
import com.drarovan.ramona.expression.builtin.FloatMinExpression;
import com.drarovan.ramona.expression.builtin.FloatMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatPlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatToDoubleExpression;
import com.drarovan.ramona.expression.builtin.FloatToStringExpression;
import com.drarovan.ramona.expression.builtin.GetItemCountExpression;
import com.drarovan.ramona.expression.builtin.GetValueExpression;
import com.drarovan.ramona.expression.builtin.Int32AbsExpression;
import com.drarovan.ramona.expression.builtin.Int32DivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MaxExpression;
import com.drarovan.ramona.expression.builtin.Int32MinExpression;
import com.drarovan.ramona.expression.builtin.Int32MinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32ToBoolExpression;
import com.drarovan.ramona.expression.builtin.Int32ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int32ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int32ToInt64Expression;
import com.drarovan.ramona.expression.builtin.Int32ToStringExpression;
import com.drarovan.ramona.expression.builtin.Int64AbsExpression;
import com.drarovan.ramona.expression.builtin.Int64DivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MaxExpression;
import com.drarovan.ramona.expression.builtin.Int64MinExpression;
import com.drarovan.ramona.expression.builtin.Int64MinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int64ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int64ToStringExpression;
import com.drarovan.ramona.expression.builtin.IsListEmptyExpression;
import com.drarovan.ramona.expression.builtin.ObjectEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.ObjectNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.PinDoubleToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinFloatToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinInt32ToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinInt64ToRangeExpression;
import com.drarovan.ramona.expression.builtin.RoundDoubleToInt32Expression;
import com.drarovan.ramona.expression.builtin.SetValueExpression;
import com.drarovan.ramona.expression.builtin.StringConcatExpression;
import com.drarovan.ramona.expression.builtin.StringEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringReplaceExpression;
import com.drarovan.ramona.expression.builtin.StringToLowerCaseExpression;
import com.drarovan.ramona.expression.builtin.StringToUpperCaseExpression;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.VoidType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Holds no state besides the context, so one instance can serve many evaluations that share that
 * context. Evaluation recurses through evaluate and accept for every nested node, so the depth of
 * the expression tree sets the depth of the Java call stack.
 */
public class ExpressionEvaluator implements ExpressionVisitor {

    /**
     * Fixed at construction and the only source of outside information: getSemanticContext for the
     * re-checks, getLocalVariable for names, getThisObject for member access and getTypeOfObject
     * for type tests.
     */
    private final EvaluationContext mContext;

    public ExpressionEvaluator(EvaluationContext context) {
        // The assertion runs only when Java assertions are enabled. With them disabled a null
        // context is accepted here and fails later, at the first visit that reads mContext.
        assert RamonaCoreJavaProject.nick(context != null);
        mContext = context;
    }

    /**
     * Evaluates the given expression and returns its value.
     *
     * @param expression The expression to evaluate.
     *
     * @return The value of the expression.
     *
     * @throws ExpressionEvaluationException If any kind of exception occurs (obviously).
     */
    public Object evaluate(Expression expression) throws ExpressionEvaluationException {
        // With assertions disabled a null expression passes the instanceof test below and reaches
        // accept, where the resulting NullPointerException is rethrown unchanged as a
        // RuntimeException.
        assert RamonaCoreJavaProject.nick(expression != null);

        /*
         * Handle the case where the expression we're dealing with already represents a cached evaluation result. This is
         * the case for operands that were evaluated before the surrounding expression was checked again.
         */
        if (expression instanceof EvaluatedExpression) {
            // Returning the stored value means the wrapped expression is not visited again, so its
            // side effects and errors happened once only, when createEvaluatedExpression built the
            // wrapper.
            return ((EvaluatedExpression)expression).getEvaluatedValue();
        }

        try {
            // accept dispatches to the matching visit method below, and those call evaluate for
            // their children, so this try block surrounds every level of the recursion.
            return expression.accept(this);
        } catch (ExpressionEvaluationException e) {
            // This clause must come before the broader Exception clause so that evaluation errors
            // reach the caller as they are instead of being wrapped.
            throw e;
        } catch (RuntimeException e) {
            // Failures raised inside visit methods pass through unwrapped. These include
            // ClassCastException from a cast to the wrong boxed type, NullPointerException from
            // unboxing a null operand, and ArithmeticException from integer division by zero.
            throw e;
        } catch (Exception e) {
            // Any other checked exception is wrapped in IllegalStateException, which keeps it only
            // as the cause. Several visit methods declare plain Exception, so this path is
            // reachable.
            throw new IllegalStateException(e);
        } catch (Error e) {
            // Error does not extend Exception, so it never reaches the clauses above; this clause
            // rethrows it explicitly and behaves as if it were absent.
            throw e;
        }
    }

    /**
     * Returns an evaluated expression, i.e. one that contains the expression and the evaluated value.
     *
     * @param expression The expression to evaluate
     *
     * @return The evaluated expression.
     *
     * @throws ExpressionEvaluationException If expression cannot be evaluated (obviously).
     */
    private EvaluatedExpression createEvaluatedExpression(Expression expression) throws ExpressionEvaluationException {
        // Evaluates the operand right away and stores the expression, its value and the context
        // together. The wrapper can then sit inside a rebuilt operator node, where evaluating it
        // yields the stored value through the first branch of evaluate.
        return new EvaluatedExpression(expression, evaluate(expression), mContext);
    }

    /**
     * Parses the given string and returns the resulting expression, checked against the semantic context.
     *
     * @param expressionText The text that contains the expression to be parsed.
     *
     * @return The parsed and checked expression.
     *
     * @throws ExpressionException If any kind of error occurs.
     * @see #evaluate(Expression)
     * @see #evaluateExpression(Expression)
     * @see #evaluate(String)
     */
    public Expression parseExpression(String expressionText) throws ExpressionException {
        // The parser output has not yet been resolved against the semantic context. Only the
        // expression returned by check is used, not the one the parser produced.
        final Expression parsedExpression = ExpressionParser.parseExpression(expressionText);
        // Nothing is cached, so each call parses and checks again. A caller evaluating the same
        // text many times can parse once here and then pass the result to evaluate(Expression).
        return parsedExpression.check(mContext.getSemanticContext());
    }

    /**
     * Evaluates the given expression and returns its value.
     *
     * @param expression The expression to evaluate.
     *
     * @return The value of the expression.
     *
     * @throws ExpressionException If any kind of exception occurs (obviously).
     */
    public final Object evaluateExpression(Expression expression) throws ExpressionException {
        // Forwards to evaluate(Expression). This method is final but evaluate is not, so a
        // subclass that overrides evaluate changes this entry point too.
        return evaluate(expression);
    }

    /**
     * Evaluates the expression contained in the given text and returns its value.
     *
     * @param expressionText The text to be parsed.
     *
     * @return The value of the expression.
     *
     * @throws ExpressionException If any kind of exception occurs (obviously).
     */
    public final Object evaluate(String expressionText) throws ExpressionException {
        // Repeats the parse and check of parseExpression inline instead of calling it, so a
        // subclass override of parseExpression does not affect this path.
        final Expression expression =
            ExpressionParser.parseExpression(expressionText).check(mContext.getSemanticContext());
        return evaluate(expression);
    }

    // ExpressionVisitor

    public Boolean visit(BooleanLiteral expression) {
        // Literal nodes already carry their value, so literal visits only return it and never read
        // the context.
        return expression.getValue();
    }

    public UUID visit(UUIDLiteral expression) throws Exception {
        return expression.getValue();
    }

    public Boolean visit(BooleanAndExpression expression) throws ExpressionEvaluationException {
        // Unboxing throws NullPointerException for a null left value and ClassCastException for a
        // non-Boolean one; both escape evaluate unchanged.
        final boolean leftValue = (Boolean)evaluate(expression.getLeftExpression());
        // Short-circuit: a false left side returns false without visiting the right side, so the
        // right side's side effects and errors, such as an integer division by zero, never happen.
        if (!leftValue) {
            return false;
        }

        final boolean rightValue = (Boolean)evaluate(expression.getRightExpression());
        return rightValue;
    }

    public Boolean visit(BooleanOrExpression expression) throws ExpressionEvaluationException {
        // Mirrors the and case: a true left side returns true without visiting the right side, and
        // only a false left side lets the right side decide.
        final boolean leftValue = (Boolean)evaluate(expression.getLeftExpression());
        if (leftValue) {
            return true;
        }

        final boolean rightValue = (Boolean)evaluate(expression.getRightExpression());
        return rightValue;
    }

    public Object visit(CallExpression expression) throws ExpressionEvaluationException {
        // The callee is evaluated before any argument and must yield an Invokable, such as the
        // operation objects returned by the min, max, pin, replace and set-value visits. Anything
        // else fails the cast with ClassCastException.
        final Invokable function = (Invokable)evaluate(expression.getExpression());

        final List<? extends Expression> arguments = expression.getArguments();

        // With no arguments the shared immutable empty list from Collections is passed instead of
        // a new list, so an invokable must not try to modify the list it receives.
        if (arguments.size() == 0) {
            return function.invoke(Collections.EMPTY_LIST, expression);
        }

        // Every argument is evaluated, strictly left to right, before the call is made. The list
        // gets one value per element of getArguments, and its initial capacity comes from
        // getArgumentCount.
        final List<Object> evaluatedArguments = new ArrayList<>(expression.getArgumentCount());
        for (Expression argument : arguments) {
            final Object value = evaluate(argument);
            evaluatedArguments.add(value);
        }

        // The call expression itself is passed along so the invokable can report errors against
        // it, as SetValueOperation does when the target cannot be set.
        return function.invoke(evaluatedArguments, expression);
    }

    public Object visit(ConditionalExpression expression) throws ExpressionEvaluationException {
        // Only one branch is visited: a true condition never evaluates the false branch, and a
        // false one never evaluates the true branch. A null condition throws NullPointerException
        // on unboxing.
        final boolean condition = (Boolean)evaluate(expression.getCondition());
        if (condition) {
            return evaluate(expression.getTrueValue());
        } else {
            return evaluate(expression.getFalseValue());
        }
    }

    public Object visit(DivideOperatorExpression expression) throws ExpressionEvaluationException {
        // Both operands are evaluated here, left before right, and wrapped with their values. This
        // happens before the rebuilt node is checked, so an operand's side effects take place even
        // when that check then fails.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        // Delegate to the expression object model to handle all the possible variations.
        try {
            // The rebuilt node is checked with operands whose values are already known, and
            // whatever check returns is evaluated in turn. Any EvaluatedExpression operands it
            // still holds yield their stored values, so neither operand is evaluated twice.
            final Expression checkedExpression =
                new DivideOperatorExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException e) {
            // A failed check at this point happens during evaluation, so it is reported as
            // RuntimeSemanticException against the original node rather than the rebuilt one.
            throw new RuntimeSemanticException(expression, e);
        }
    }

    public Double visit(DoubleLiteral expression) {
        return expression.getValue();
    }

    public Object visit(EnumValueByName expression) throws ExpressionEvaluationException {
        try {
            // The node checks itself against the semantic context, which resolves the name, and
            // the checked result is then evaluated. Nothing is stored, so the name is resolved
            // again on every evaluation.
            return evaluate(expression.check(mContext.getSemanticContext()));
        } catch (ExpressionSemanticException e) {
            throw new RuntimeSemanticException(expression, e);
        }
    }

    public EnumValue visit(EnumValueLiteral expression) {
        // The literal's value must be an EnumValueDefinition or the cast throws
        // ClassCastException; the definition then supplies the runtime EnumValue that is returned.
        return ((EnumValueDefinition)expression.getValue()).getEnumValue();
    }

    public Object visit(EqualsExpression expression) throws ExpressionEvaluationException {
        // Follows the same late-resolution pattern as division: both sides are evaluated once,
        // then a rebuilt EqualsExpression is checked and evaluated. This visit never compares
        // values itself.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new EqualsExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());
            return evaluate(checkedExpression);
        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Float visit(FloatLiteral expression) {
        return expression.getValue();
    }

    public Boolean visit(GreaterThanEqualsExpression expression) throws ExpressionEvaluationException {
        // Same late-resolution pattern. Unlike the equality and greater-than visits, the result
        // here is cast to Boolean, so a checked form yielding a non-Boolean fails with
        // ClassCastException in this method.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression = new GreaterThanEqualsExpression(
                leftExpression, rightExpression).check(mContext.getSemanticContext());
            return (Boolean)evaluate(checkedExpression);
        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    /**
     * Same late-resolution pattern. The result is returned as Object without a Boolean cast.
     */
    public Object visit(GreaterThanExpression expression) throws ExpressionEvaluationException {
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new GreaterThanExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Boolean visit(ImpliesExpression expression) throws ExpressionEvaluationException {
        // Implication is false only for a true left and a false right. A false left returns true
        // without visiting the right side, and a true left returns the right side's value: false
        // implies anything is true, while true implies false is false.
        final boolean leftValue = (Boolean)evaluate(expression.getLeftExpression());
        if (!leftValue) {
            return true;
        }

        return (Boolean)evaluate(expression.getRightExpression());
    }

    public ModelObject visit(IndexedMemberAccess expression) throws ExpressionEvaluationException {
        // The assertion runs only with assertions enabled. Otherwise a null object is passed on to
        // getMember, unlike ClassMemberAccess, which throws MemberAccessOnNullObjectException for
        // null.
        final ModelObject object = (ModelObject)evaluate(expression.getExpression());
        assert RamonaCoreJavaProject.nick(object != null);

        // The member definition was resolved at check time; it is cast to a RelationshipDefinition
        // and asked for that relationship on this particular object.
        final RelationshipDefinition<? extends ModelObject, ?>
            relationshipDefinition =
            (RelationshipDefinition<? extends ModelObject, ?>)expression.getMemberDefinition();
        final Relationship<? extends ModelObject, ?>
            relationship =
            relationshipDefinition.getMember(object);

        // The index is evaluated only after the object has been evaluated and its relationship
        // looked up, so errors in the object expression surface first.
        final int index = (Integer)evaluate(expression.getIndexExpression());

        // Both bounds are checked. For a relationship with 3 items, indices 0, 1 and 2 return
        // items, while -1 or 3 throw IndexedMemberAccessOutOfRangeException carrying the requested
        // index.
        if (index >= 0 && index < relationship.getCount()) {
            return relationship.getItemAt(index);
        } else {
            // There is no value at the specified index
            throw new IndexedMemberAccessOutOfRangeException(expression, index);
        }
    }

    public Long visit(Int64Literal expression) {
        return expression.getValue();
    }

    public Object visit(LessThanEqualsExpression expression) throws ExpressionEvaluationException {
        // Same late-resolution pattern; the result is returned as Object without the Boolean cast
        // that LessThanExpression applies.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new LessThanEqualsExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Object visit(IndexedMemberAccessByName expression) throws ExpressionEvaluationException {
        // The object and then the index are evaluated here, before the member name is resolved.
        // The rebuilt node keeps the original member name, and the re-check sees operands whose
        // values are already known.
        final EvaluatedExpression evaluatedObject = createEvaluatedExpression(expression.getExpression());
        final EvaluatedExpression evaluatedIndex = createEvaluatedExpression(expression.getIndexExpression());

        try {
            final Expression
                checkedIndexedMemberAccess =
                new IndexedMemberAccessByName(evaluatedObject, expression.getMemberName(), evaluatedIndex).check(
                    mContext.getSemanticContext());

            return evaluate(checkedIndexedMemberAccess);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Integer visit(Int32Literal expression) {
        return expression.getValue();
    }

    public Boolean visit(LessThanExpression expression) throws ExpressionEvaluationException {
        // Same late-resolution pattern, with a Boolean cast on the result as in the
        // greater-than-or-equal visit.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new LessThanExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return (Boolean)evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Object visit(LocalVariableOrMemberAccess expression) throws Exception {
        // Local variables are looked up first, so a local with the same name hides a member of the
        // this object. The local's value is returned as stored: unlike visit(LocalVariableValue),
        // a Value wrapper is not unwrapped and gettingValue is not called.
        final LocalVariable localVariable = mContext.getLocalVariable(expression.getName());
        // Only the LocalVariable object is tested for null, so an existing local that holds null
        // still returns null through getValue instead of falling through to member lookup.
        if (localVariable != null) {
            return localVariable.getValue();
        }

        final ModelObject thisObject = mContext.getThisObject();
        // Without a this object the name cannot be a member, so a name that is not a local ends in
        // MemberAccessOnNullObjectException.
        if (thisObject == null) {
            throw new MemberAccessOnNullObjectException(expression);
        }

        // If getMember returns null for an unknown name, the instanceof test fails and null is
        // returned by the else branch.
        final Member member = thisObject.getMember(expression.getName());
        // Properties are read as values after the gettingPropertyValue hook fires with the
        // property's definition. Any other member kind is returned as the Member object itself.
        if (member instanceof Property<?>) {
            Property<?> property = (Property<?>)member;

            gettingPropertyValue(thisObject, property.getDefinition());

            return property.getValue();
        } else {
            return member;
        }
    }

    public Object visit(LocalVariableValue expression) throws Exception {
        // The declaration was bound at check time, but the variable is fetched by name from the
        // context. The value therefore comes from whichever variable of that name the context
        // holds now.
        final LocalVariableDeclaration localVariableDeclaration = expression.getLocalVariableDeclaration();
        assert RamonaCoreJavaProject.nick(localVariableDeclaration != null);

        // As with the declaration, this non-null check runs only with assertions enabled;
        // otherwise a missing variable throws NullPointerException at getValue.
        final LocalVariable localVariable = mContext.getLocalVariable(localVariableDeclaration.getName());
        assert RamonaCoreJavaProject.nick(localVariable != null);

        final Object
            variableValue =
            localVariable.getValue();
        // A variable holding a Value wrapper is read through it after the gettingValue hook; plain
        // values are returned unchanged. A null value is not a Value instance and is returned as
        // null.
        if (variableValue instanceof Value<?>) {
            Value<?> value = (Value<?>)variableValue;
            gettingValue(value);
            return value.getValue();
        } else {
            return variableValue;
        }
    }

    public Member visit(ClassMemberAccess expression) throws ExpressionEvaluationException {
        final ModelObject object = (ModelObject)evaluate(expression.getExpression());
        // Null objects are rejected before the member definition is consulted, so the error names
        // this access expression.
        if (object == null) {
            throw new MemberAccessOnNullObjectException(expression);
        } else {
            // Returns the Member object itself, not any value it holds.
            final MemberDefinition memberDefinition = (MemberDefinition)expression.getMemberDefinition();
            return memberDefinition.getMember(object);
        }
    }

    public Property<?> visit(PropertyAccessByName expression) throws ExpressionEvaluationException {
        // The property is looked up by name on every evaluation, and the Property object is
        // returned rather than its value. Because nothing is read here, the gettingPropertyValue
        // hook is not called on this path.
        final ModelObject object = (ModelObject)evaluate(expression.getExpression());
        if (object == null) {
            throw new MemberAccessOnNullObjectException(expression);
        } else {
            return object.getProperty(expression.getMemberName());
        }
    }

    public Object visit(MinusOperatorExpression expression) throws ExpressionEvaluationException {
        // Same late-resolution pattern as division.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new MinusOperatorExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Object visit(MultiplyOperatorExpression expression) throws ExpressionEvaluationException {
        // No arithmetic happens in this method: it evaluates the operands, rebuilds and re-checks
        // the node, then evaluates the result.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new MultiplyOperatorExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Boolean visit(NotExpression expression) throws ExpressionEvaluationException {
        // There is no three-valued logic: a null operand throws NullPointerException on unboxing
        // instead of being treated as false.
        return !((Boolean)evaluate(expression.getExpression()));
    }

    public Object visit(PlusOperatorExpression expression) throws ExpressionEvaluationException {
        // Same late-resolution pattern as division and minus.
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new PlusOperatorExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());

            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public String visit(StringLiteral expression) {
        return expression.getValue();
    }

    public ModelObject visit(ThisObjectExpression expression) {
        // Returns the context's current this object as is, which may be null. Visits that receive
        // it as an operand test for null themselves where they need to.
        return mContext.getThisObject();
    }

    public ModelObject visit(TypeCastExpression expression) throws ExpressionEvaluationException {
        // The target class is fixed at check time, while the value is tested against it only at
        // run time.
        final ClassDefinition<? extends ModelObject>
            toClass =
            (ClassDefinition<? extends ModelObject>)expression.getClassDefinition();
        final ModelObject value = (ModelObject)evaluate(expression.getExpression());

        // Null passes any cast unchanged, so casting a null object never throws.
        if (value == null) {
            return null;
        }

        final ClassDefinition<? extends ModelObject> fromClass = value.getDefinition();

        // The value's own class must inherit from the target class, otherwise BadTypeCastException
        // reports both classes. On success the same object is returned, not a converted copy.
        if (!fromClass.inherits(toClass)) {
            throw new BadTypeCastException(expression, fromClass, toClass);
        }

        return value;
    }

    public Number visit(UnaryMinusExpression expression) throws ExpressionEvaluationException {
        // Tests the boxed type in the order Double, Float, Long, Integer and negates within that
        // type, so the result keeps the operand's type. Negating -2147483648 as an Integer wraps
        // back to -2147483648, and Long.MIN_VALUE behaves the same way.
        final Object value = evaluate(expression.getExpression());

        if (value instanceof Double) {
            return -(Double)value;
        }
        if (value instanceof Float) {
            return -(Float)value;
        }
        if (value instanceof Long) {
            return -(Long)value;
        }
        if (value instanceof Integer) {
            return -(Integer)value;
        }

        // Any other type ends here, and so does null, because instanceof is false for null.
        throw new ExpectedNumericValueInUnarayMinusException(expression, value);
    }

    public Object visit(NotEqualsExpression expression) throws ExpressionEvaluationException {
        final EvaluatedExpression leftExpression = createEvaluatedExpression(expression.getLeftExpression());
        final EvaluatedExpression rightExpression = createEvaluatedExpression(expression.getRightExpression());

        try {
            final Expression checkedExpression =
                new NotEqualsExpression(leftExpression, rightExpression).check(mContext.getSemanticContext());
            return evaluate(checkedExpression);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Object visit(GetValueExpression expression) throws Exception {
        // The operand must evaluate to a Value. The gettingValue hook fires before the wrapped
        // value is read, so every read through this node passes the hook.
        final Value<?> value = (Value<?>)evaluate(expression.getExpression());
        gettingValue(value);
        return value.getValue();
    }

    /**
     * Hook called before a read through a Value in the GetValueExpression and LocalVariableValue
     * visits. The base version only asserts non-null, and only with assertions enabled; it is
     * protected and not final, so a subclass can override it.
     */
    protected void gettingValue(Value<?> value) {
        assert RamonaCoreJavaProject.nick(value != null);
    }

    public Object visit(SetValueExpression expression) throws ExpressionEvaluationException {
        // Nothing is set here: the visit captures the target Value and returns a
        // SetValueOperation, which a CallExpression invokes later with the new value as its first
        // argument.
        final Value value = (Value)evaluate(expression.getExpression());
        return new SetValueOperation(value, expression.getMemberDefinition());
    }

    public String visit(DoubleToStringExpression expression) throws Exception {
        final Double value = (Double)evaluate(expression.getExpression());
        // Formatting is delegated to the node's apply method, so the text format is defined by the
        // node, not by this evaluator.
        return expression.apply(value);
    }

    public String visit(Int32ToStringExpression expression) throws ExpressionEvaluationException {
        final Integer value = (Integer)evaluate(expression.getExpression());
        // As with the double case, the node's apply defines the text; this visit only supplies the
        // unboxed operand.
        return expression.apply(value);
    }

    public Boolean visit(Int32ToBoolExpression expression) throws Exception {
        final Integer value = (Integer)evaluate(expression.getExpression());
        // The int-to-bool rule lives in the node's apply; this visit only evaluates and casts the
        // operand.
        return expression.apply(value);
    }

    public Double visit(Int32ToDoubleExpression expression) throws ExpressionEvaluationException {
        Integer value = (Integer)evaluate(expression.getExpression());
        // Widening an int to double is exact for every int value.
        return value.doubleValue();
    }

    public Float visit(Int32ToFloatExpression expression) throws ExpressionEvaluationException {
        Integer value = (Integer)evaluate(expression.getExpression());
        // Widening to float can lose precision for large values: 16777217 becomes 16777216.0f,
        // because a float has a 24-bit significand.
        return value.floatValue();
    }

    public Long visit(Int32ToInt64Expression expression) throws ExpressionEvaluationException {
        Integer value = (Integer)evaluate(expression.getExpression());
        // Widening an int to long is exact for every int value.
        return value.longValue();
    }

    public Float visit(Int64ToFloatExpression int64ToFloatExpression) throws Exception {
        Long value = (Long)evaluate(int64ToFloatExpression.getExpression());
        // Long to float keeps about 7 significant decimal digits, so large values are rounded to
        // the nearest float.
        return value.floatValue();
    }

    public Double visit(Int64ToDoubleExpression int64ToDoubleExpression) throws Exception {
        Long value = (Long)evaluate(int64ToDoubleExpression.getExpression());
        // Long to double is exact only up to 2^53 in magnitude; above that values round, so
        // 9007199254740993 becomes 9007199254740992.0.
        return value.doubleValue();
    }

    public Double visit(FloatToDoubleExpression expression) throws ExpressionEvaluationException {
        // Float to double is exact, but it exposes the float's binary value: 0.1f becomes
        // 0.10000000149011612.
        return ((Float)evaluate(expression.getExpression())).doubleValue();
    }

    public Integer visit(RoundDoubleToInt32Expression expression) throws ExpressionEvaluationException {
        double value = (Double)evaluate(expression.getExpression());
        // Math.round(double) returns floor(x + 0.5) as a long: 2.5 gives 3, -2.5 gives -2, 2.4
        // gives 2, and NaN gives 0. The cast to int keeps only the low 32 bits, so results outside
        // the int range wrap.
        return (int)Math.round(value);
    }

    public String visit(BoolToStringExpression expression) throws ExpressionEvaluationException {
        boolean value = (Boolean)evaluate(expression.getExpression());
        // Produces lowercase true or false regardless of locale; a null operand throws
        // NullPointerException on unboxing.
        return value ? "true" : "false";
    }

    public String visit(ColorToStringExpression expression) throws ExpressionEvaluationException {
        Color value = (Color)evaluate(expression.getExpression());
        // Uses Color's own toString, and a null color throws NullPointerException here.
        return value.toString();
    }

    public Double visit(DoubleDivideOperatorExpression expression) throws ExpressionEvaluationException {
        // The Double, Float, Int32 and Int64 visits below share one shape. Each evaluates left
        // then right and unboxes, which throws NullPointerException for null or ClassCastException
        // for another boxed type, then combines the values and boxes the result.
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        // IEEE 754 division never throws: 1.0 / 0.0 gives Infinity, -1.0 / 0.0 gives -Infinity and
        // 0.0 / 0.0 gives NaN.
        return left / right;
    }

    public Double visit(DoublePlusOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left + right;
    }

    public Double visit(DoubleMultiplyOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left * right;
    }

    public Double visit(DoubleMinusOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left - right;
    }

    public Boolean visit(DoubleEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        // Primitive == on doubles: NaN is unequal to everything, itself included, and 0.0 equals
        // -0.0. Double.equals differs on both points.
        return left == right;
    }

    public Boolean visit(DoubleNotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        // Because of NaN, this returns true whenever either side is NaN.
        return left != right;
    }

    public Boolean visit(DoubleLessThanOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        // This and the other ordering comparisons return false whenever either operand is NaN.
        return left < right;
    }

    public Boolean visit(DoubleLessThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left <= right;
    }

    public Boolean visit(DoubleGreaterThanOperatorExpression expression) throws ExpressionEvaluationException {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left > right;
    }

    public Boolean visit(DoubleGreaterThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        double left = (Double)evaluate(expression.getLeftExpression());
        double right = (Double)evaluate(expression.getRightExpression());
        return left >= right;
    }

    public Float visit(FloatDivideOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        // The IEEE 754 rules hold in single precision too: 1f / 0f gives Infinity and 0f / 0f
        // gives NaN.
        return left / right;
    }

    public Float visit(FloatPlusOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        // Float addition rounds to single precision: 0.1f + 0.2f gives 0.3f only up to float
        // rounding, and large sums can reach Infinity.
        return left + right;
    }

    public Float visit(FloatMultiplyOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left * right;
    }

    public Float visit(FloatMinusOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left - right;
    }

    public Boolean visit(FloatEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        // The NaN and signed-zero rules of the double equality above apply here as well.
        return left == right;
    }

    public Boolean visit(FloatNotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left != right;
    }

    public Boolean visit(FloatLessThanOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left < right;
    }

    public Boolean visit(FloatLessThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left <= right;
    }

    public Boolean visit(FloatGreaterThanOperatorExpression expression) throws ExpressionEvaluationException {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left > right;
    }

    public Boolean visit(FloatGreaterThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        float left = (Float)evaluate(expression.getLeftExpression());
        float right = (Float)evaluate(expression.getRightExpression());
        return left >= right;
    }

    public String visit(FloatToStringExpression expression) throws Exception {
        final Float value = (Float)evaluate(expression.getExpression());
        // Float.toString prints the shortest decimal that identifies the float, so 1.0f gives 1.0
        // and 1e10f gives 1.0E10.
        return value.toString();
    }

    public Integer visit(Int32DivideOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        // Integer division truncates toward zero: 7 / 2 is 3 and -7 / 2 is -3. A zero divisor
        // throws ArithmeticException, which evaluate passes on unchanged, and -2147483648 / -1
        // overflows back to -2147483648.
        return left / right;
    }

    public Integer visit(Int32PlusOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        // int arithmetic wraps on overflow without error: 2147483647 + 1 gives -2147483648. The
        // minus and multiply visits behave the same way.
        return left + right;
    }

    public Integer visit(Int32MultiplyOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left * right;
    }

    public Integer visit(Int32MinusOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left - right;
    }

    public Boolean visit(Int32EqualsOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        // The operands are unboxed before ==, so two Integer objects with equal values compare
        // equal whatever their identity.
        return left == right;
    }

    public Boolean visit(Int32NotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left != right;
    }

    public Boolean visit(Int32LessThanOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left < right;
    }

    public Boolean visit(Int32LessThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left <= right;
    }

    public Boolean visit(Int32GreaterThanOperatorExpression expression) throws ExpressionEvaluationException {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left > right;
    }

    public Boolean visit(Int32GreaterThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        int left = (Integer)evaluate(expression.getLeftExpression());
        int right = (Integer)evaluate(expression.getRightExpression());
        return left >= right;
    }

    public Long visit(Int64DivideOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        // The truncation and zero-divisor rules of int division apply here in 64 bits, and
        // Long.MIN_VALUE / -1 gives Long.MIN_VALUE.
        return left / right;
    }

    public Long visit(Int64PlusOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        // Wraps on overflow: 9223372036854775807 + 1 gives -9223372036854775808.
        return left + right;
    }

    public Long visit(Int64MultiplyOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left * right;
    }

    public Long visit(Int64MinusOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left - right;
    }

    public Boolean visit(Int64EqualsOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        // Unboxed to long before ==, so equal values compare equal even when the Long objects
        // differ.
        return left == right;
    }

    public Boolean visit(Int64NotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left != right;
    }

    public Boolean visit(Int64LessThanOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left < right;
    }

    public Boolean visit(Int64LessThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left <= right;
    }

    public Boolean visit(Int64GreaterThanOperatorExpression expression) throws ExpressionEvaluationException {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left > right;
    }

    public Boolean visit(Int64GreaterThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        long left = (Long)evaluate(expression.getLeftExpression());
        long right = (Long)evaluate(expression.getRightExpression());
        return left >= right;
    }

    public String visit(Int64ToStringExpression expression) throws Exception {
        final Long value = (Long)evaluate(expression.getExpression());
        // Long.toString gives plain decimal digits with a leading minus for negatives and no
        // grouping separators.
        return value.toString();
    }

    public String visit(StringConcatExpression expression) throws ExpressionEvaluationException {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        // Java string concatenation does not throw on null: a null operand is rendered as the text
        // null.
        return left + right;
    }

    public Boolean visit(StringEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        // Case-sensitive comparison through String.equals. A null left operand throws
        // NullPointerException, while a null right operand makes the result false.
        return left.equals(right);
    }

    public Boolean visit(StringNotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        // Negation of String.equals, with the same null rules: a null left operand throws.
        return !left.equals(right);
    }

    public Boolean visit(StringLessThanOperatorExpression expression) throws ExpressionEvaluationException {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        // compareTo orders by UTF-16 code units, so the order is case-sensitive and ignores
        // locale; every uppercase ASCII letter sorts before every lowercase one, making Zebra less
        // than apple.
        return left.compareTo(right) < 0;
    }

    public Boolean visit(StringLessThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        return left.compareTo(right) <= 0;
    }

    public Object visit(StringToUpperCaseExpression expression) throws Exception {
        // toUpperCase without an argument uses the JVM's default locale, so some letters convert
        // differently on machines with different locale settings.
        return ((String)evaluate(expression.getExpression())).toUpperCase();
    }

    public Object visit(StringToLowerCaseExpression expression) throws Exception {
        // Uses the default locale, as the upper-case visit does.
        return ((String)evaluate(expression.getExpression())).toLowerCase();
    }

    public Object visit(StringReplaceExpression expression) throws Exception {
        // Returns a StringReplaceOperation bound to this string. The replacement itself runs when
        // a CallExpression invokes it with two arguments.
        final String value = (String)evaluate(expression.getExpression());
        return new StringReplaceOperation(value, expression.getMemberDefinition());
    }

    public Boolean visit(StringGreaterThanOperatorExpression expression) throws ExpressionEvaluationException {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        // Uses the same code-unit ordering as the less-than visit: a string sorts after any proper
        // prefix of itself, so abc is greater than ab.
        return left.compareTo(right) > 0;
    }

    public Boolean visit(StringGreaterThanEqualsOperatorExpression expression)
        throws ExpressionEvaluationException
    {
        String left = (String)evaluate(expression.getLeftExpression());
        String right = (String)evaluate(expression.getRightExpression());
        return left.compareTo(right) >= 0;
    }

    public Object visit(NamedTypeCastExpression expression) throws ExpressionEvaluationException {
        // The operand is evaluated once, before the class name is resolved, so the re-check of the
        // rebuilt cast sees a value that is already known.
        final EvaluatedExpression evaluatedExpression = createEvaluatedExpression(expression.getExpression());

        /*
         * We construct a named type cast expression here in order to give the semantic checking the benefit to do all the work for us.
         * Then we can evaluate that checked expression.
         */

        try {
            return evaluate(
                new NamedTypeCastExpression(expression.getClassDefinitionName(),
                                            evaluatedExpression).check(mContext.getSemanticContext()));
        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Object visit(PropertyValueExpression expression) throws ExpressionEvaluationException {
        final ModelObject object = (ModelObject)evaluate(expression.getExpression());
        // A null object is rejected explicitly so the error names this expression.
        if (object == null) {
            throw new MemberAccessOnNullObjectException(expression);
        }

        // The definition was resolved at check time. The hook fires first, then the value is read
        // through the definition for this object.
        final PropertyDefinition<?> propertyDefinition = (PropertyDefinition<?>)expression.getPropertyDefinition();
        gettingPropertyValue(object, propertyDefinition);
        return propertyDefinition.getValue(object);
    }

    /**
     * Hook called before a property value is read, both from the PropertyValueExpression visit and
     * from the this-member branch of LocalVariableOrMemberAccess. It is empty here and protected,
     * so a subclass can override it; PropertyAccessByName returns a Property without reading it
     * and does not call it.
     */
    protected void gettingPropertyValue(ModelObject object, PropertyDefinition<?> propertyDefinition) {

    }

    public Object visit(MemberValueAccessByName expression) throws ExpressionEvaluationException {
        // Only the object is evaluated here. The member name is resolved by the re-check of the
        // rebuilt node, and the checked result is evaluated using the object's stored value.
        final EvaluatedExpression evaluatedObject = createEvaluatedExpression(expression.getExpression());

        try {
            final Expression
                checkedMemberValueAccess =
                new MemberValueAccessByName(evaluatedObject, expression.getMemberName()).check(
                    mContext.getSemanticContext());

            return evaluate(checkedMemberValueAccess);

        } catch (ExpressionSemanticException exception) {
            throw new RuntimeSemanticException(expression, exception);
        }
    }

    public Boolean visit(EnumValueEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        EnumValue left = (EnumValue)evaluate(expression.getLeftExpression());
        EnumValue right = (EnumValue)evaluate(expression.getRightExpression());

        // These null checks run only with assertions enabled; without them null operands are
        // compared by reference like any others.
        assert RamonaCoreJavaProject.nick(left != null);
        assert RamonaCoreJavaProject.nick(right != null);

        // Reference comparison: two EnumValue instances are equal here only if they are the same
        // object, and equals is never consulted.
        return left == right;
    }

    public Boolean visit(EnumValueNotEqualsOperatorExpression expression) throws ExpressionEvaluationException {
        EnumValue left = (EnumValue)evaluate(expression.getLeftExpression());
        EnumValue right = (EnumValue)evaluate(expression.getRightExpression());

        assert RamonaCoreJavaProject.nick(left != null);
        assert RamonaCoreJavaProject.nick(right != null);

        // Also a reference comparison, so two distinct EnumValue objects count as different.
        return left != right;
    }

    @Override
    public Object visit(ObjectEqualsOperatorExpression expression) throws Exception {
        final Object left = evaluate(expression.getLeftExpression());
        final Object right = evaluate(expression.getRightExpression());
        // Identity, not equals: two distinct objects with equal content compare unequal, null
        // equals null, and boxed numbers are compared by reference.
        return left == right;
    }

    @Override
    public Object visit(ObjectNotEqualsOperatorExpression expression) throws Exception {
        final Object left = evaluate(expression.getLeftExpression());
        final Object right = evaluate(expression.getRightExpression());
        return left != right;
    }

    @Override
    public Boolean visit(IsTypeExpression isTypeExpression) throws Exception {
        final Object value = evaluate(isTypeExpression.getExpression());
        // The actual type comes from the runtime value through the context, not from the static
        // type of the operand expression.
        Type actualType = mContext.getTypeOfObject(value);
        Type requiredType = isTypeExpression.getRequiredType();

        // The checked type is kept only in this local variable, not stored back on the node, so
        // the check runs again on every evaluation for which needsToBeChecked reports true.
        if(requiredType.needsToBeChecked()) {
            // The required type may not have been checked yet
            requiredType = requiredType.check(mContext.getSemanticContext());
        }

        // This is a subtype test, so a value whose type is a subtype of the required type also
        // yields true.
        return actualType.isSubTypeOf(requiredType);
    }

    @Override
    public Object visit(NullValueExpression nullValueExpression) {
        // The null literal evaluates to Java null, and any later visit that unboxes it throws
        // NullPointerException.
        return null;
    }

    @Override
    public byte[] visit(ByteArrayLiteral byteArrayLiteral) throws Exception {
        // Array literals return the array getValue supplies, with no copy made in this method.
        return byteArrayLiteral.getValue();
    }

    @Override
    public int[] visit(Int32ArrayLiteral int32ArrayLiteral) {
        return int32ArrayLiteral.getValue();
    }

    @Override
    public double[] visit(DoubleArrayLiteral doubleArrayLiteral) {
        return doubleArrayLiteral.getValue();
    }

    @Override
    public float[] visit(FloatArrayLiteral floatArrayLiteral) {
        return floatArrayLiteral.getValue();
    }

    @Override
    public Integer visit(GetItemCountExpression getItemCountExpression) throws ExpressionEvaluationException {
        // Any Collection is accepted, not only lists; a null operand throws NullPointerException
        // at size.
        Collection<?> list = (Collection<?>)evaluate(getItemCountExpression.getExpression());
        return list.size();
    }

    @Override
    public Boolean visit(IsListEmptyExpression isListEmptyExpression) throws Exception {
        // Same Collection cast as the item count; an empty collection gives true and null throws
        // NullPointerException.
        Collection<?> list = (Collection<?>)evaluate(isListEmptyExpression.getExpression());
        return list.isEmpty();
    }

    @Override
    public PinInt32ToRangeOperation visit(PinInt32ToRangeExpression pinToRangeExpression) throws ExpressionEvaluationException {
        // Like min, max and replace, pin returns an operation bound to the receiver instead of a
        // value. The bounds arrive later as the call's two arguments.
        Integer value = (Integer)evaluate(pinToRangeExpression.getExpression());
        return new PinInt32ToRangeOperation(value, pinToRangeExpression.getMemberDefinition());
    }

    @Override
    public PinInt64ToRangeOperation visit(PinInt64ToRangeExpression pinToRangeExpression) throws ExpressionEvaluationException {
        Long value = (Long)evaluate(pinToRangeExpression.getExpression());
        return new PinInt64ToRangeOperation(value, pinToRangeExpression.getMemberDefinition());
    }

    @Override
    public PinFloatToRangeOperation visit(PinFloatToRangeExpression pinToRangeExpression) throws ExpressionEvaluationException {
        Float value = (Float)evaluate(pinToRangeExpression.getExpression());
        return new PinFloatToRangeOperation(value, pinToRangeExpression.getMemberDefinition());
    }

    @Override
    public PinDoubleToRangeOperation visit(PinDoubleToRangeExpression pinToRangeExpression) throws ExpressionEvaluationException {
        Double value = (Double)evaluate(pinToRangeExpression.getExpression());
        return new PinDoubleToRangeOperation(value, pinToRangeExpression.getMemberDefinition());
    }

    @Override
    public Int32MinOperation visit(final Int32MinExpression int32MinExpression) throws Exception {
        // Binds the receiver; the other operand arrives later as the single argument of the call.
        final Integer value = (Integer)evaluate(int32MinExpression.getExpression());
        return new Int32MinOperation(value, int32MinExpression.getMemberDefinition());
    }

    @Override
    public Int32MaxOperation visit(final Int32MaxExpression int32MaxExpression) throws Exception {
        final Integer value = (Integer)evaluate(int32MaxExpression.getExpression());
        return new Int32MaxOperation(value, int32MaxExpression.getMemberDefinition());
    }

    @Override
    public Int64MinOperation visit(final Int64MinExpression int64MinExpression) throws Exception {
        final Long value = (Long)evaluate(int64MinExpression.getExpression());
        return new Int64MinOperation(value, int64MinExpression.getMemberDefinition());
    }

    @Override
    public Int64MaxOperation visit(final Int64MaxExpression int64MaxExpression) throws Exception {
        final Long value = (Long)evaluate(int64MaxExpression.getExpression());
        return new Int64MaxOperation(value, int64MaxExpression.getMemberDefinition());
    }

    @Override
    public FloatMinOperation visit(final FloatMinExpression floatMinExpression) throws Exception {
        final Float value = (Float)evaluate(floatMinExpression.getExpression());
        return new FloatMinOperation(value, floatMinExpression.getMemberDefinition());
    }

    @Override
    public FloatMaxOperation visit(final FloatMaxExpression floatMaxExpression) throws Exception {
        final Float value = (Float)evaluate(floatMaxExpression.getExpression());
        return new FloatMaxOperation(value, floatMaxExpression.getMemberDefinition());
    }

    @Override
    public DoubleMinOperation visit(final DoubleMinExpression doubleMinExpression) throws Exception {
        final Double value = (Double)evaluate(doubleMinExpression.getExpression());
        return new DoubleMinOperation(value, doubleMinExpression.getMemberDefinition());
    }

    @Override
    public DoubleMaxOperation visit(final DoubleMaxExpression doubleMaxExpression) throws Exception {
        final Double value = (Double)evaluate(doubleMaxExpression.getExpression());
        return new DoubleMaxOperation(value, doubleMaxExpression.getMemberDefinition());
    }

    @Override
    public Integer visit(final Int32AbsExpression expression) throws Exception {
        // Math.abs keeps the int type. The absolute value of -2147483648 is -2147483648, because
        // the positive value does not fit in an int.
        return Math.abs((Integer)evaluate(expression.getExpression()));
    }

    @Override
    public Long visit(final Int64AbsExpression expression) throws Exception {
        // The same edge applies for long: the absolute value of Long.MIN_VALUE is Long.MIN_VALUE.
        return Math.abs((Long)evaluate(expression.getExpression()));
    }

    @Override
    public Float visit(final FloatAbsExpression expression) throws Exception {
        // The float overload is chosen, so the result stays a Float, and -0.0f becomes 0.0f.
        return Math.abs((Float)evaluate(expression.getExpression()));
    }

    @Override
    public Double visit(final DoubleAbsExpression expression) throws Exception {
        return Math.abs((Double)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final FloatFloorExpression expression) throws Exception {
        // Math.floor has only a double version, so the Float is widened and the result is a
        // Double, not a Float: 2.7f gives 2.0 as a double.
        return Math.floor((Float)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final DoubleFloorExpression expression) throws Exception {
        // floor rounds toward negative infinity: -2.5 gives -3.0 and 2.5 gives 2.0.
        return Math.floor((Double)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final FloatCeilExpression expression) throws Exception {
        // The Float is widened as in the floor case, so the result is a Double. ceil rounds toward
        // positive infinity: 2.1f gives 3.0 and -2.5f gives -2.0.
        return Math.ceil((Float)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final DoubleCeilExpression expression) throws Exception {
        return Math.ceil((Double)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final FloatExpExpression expression) throws Exception {
        // The Float is widened too, so exp is computed in double precision and returned as a
        // Double.
        return Math.exp((Float)evaluate(expression.getExpression()));
    }

    @Override
    public Object visit(final DoubleExpExpression expression) throws Exception {
        return Math.exp((Double)evaluate(expression.getExpression()));
    }

    public Object visit(final DoubleUnaryExpression expression) throws Exception {
        // The node supplies the operator. The operand is unboxed to double and passed to
        // applyAsDouble, and the primitive result is boxed as a Double.
        return expression.getOperator().applyAsDouble((Double)evaluate(expression.getExpression()));
    }

    /**
     * Base of the bound operations. It captures the receiver at member-access time and implements
     * Invokable, so visit(CallExpression) can invoke it with the evaluated arguments. Each
     * subclass reads mValue and the argument list in invoke(List).
     */
    private static abstract class BuiltinTypeOperation<T extends Object> implements Invokable {
        /**
         * For boxed numbers and strings, which are immutable, this is the value as it was when the
         * member access was evaluated, not when the call happens.
         */
        protected final T mValue;
        private final ITypeMemberDefinition mMemberDefinition;

        protected BuiltinTypeOperation(T value, ITypeMemberDefinition memberDefinition) {
            mValue = value;
            mMemberDefinition = memberDefinition;
        }

        @Override
        public String toString() {
            // Printing an operation shows its member definition rather than the receiver value.
            return mMemberDefinition.toString();
        }
    }

    /**
     * Writes into the captured Value; the SetValueExpression visit creates it.
     */
    private static class SetValueOperation extends BuiltinTypeOperation<Value> {
        protected SetValueOperation(Value<?> value, ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public VoidType invoke(List<?> args) {
            // Only the first argument is read: an empty list throws IndexOutOfBoundsException and
            // extra arguments are ignored. The raw Value type lets any object through to setValue
            // unchecked.
            final Object newValue = args.get(0);
            //noinspection unchecked
            mValue.setValue(newValue);
            // The VoidType singleton is the call's result.
            return VoidType.getInstance();
        }

        @Override
        public VoidType invoke(List<?> args, CallExpression expression) throws ValueCannotBeChangedException {
            // The settable test is made only in this overload; calling invoke(List) directly skips
            // it.
            if (!mValue.isSettable()) {
                throw new ValueCannotBeChangedException(expression);
            }

            return invoke(args);
        }
    }

    /**
     * Math.min unboxes both values, and the argument must be an Integer or the cast fails.
     * Receiver 5 with argument 3 gives 3.
     */
    private static class Int32MinOperation extends BuiltinTypeOperation<Integer> {
        public Int32MinOperation(final Integer value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Integer invoke(final List<?> args) {
            int other = (Integer)args.get(0);
            return Math.min(mValue, other);
        }
    }

    /**
     * Receiver 5 with argument 3 gives 5; an argument of another boxed type fails the cast.
     */
    private static class Int32MaxOperation extends BuiltinTypeOperation<Integer> {
        public Int32MaxOperation(final Integer value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Integer invoke(final List<?> args) {
            int other = (Integer)args.get(0);
            return Math.max(mValue, other);
        }
    }

    /**
     * Same as the int version in 64 bits; the argument must be a Long, not an Integer.
     */
    private static class Int64MinOperation extends BuiltinTypeOperation<Long> {
        public Int64MinOperation(final Long value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Long invoke(final List<?> args) {
            long other = (Long)args.get(0);
            return Math.min(mValue, other);
        }
    }

    /**
     * The argument must be a Long; receiver 5 with argument 3 gives 5.
     */
    private static class Int64MaxOperation extends BuiltinTypeOperation<Long> {
        public Int64MaxOperation(final Long value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Long invoke(final List<?> args) {
            long other = (Long)args.get(0);
            return Math.max(mValue, other);
        }
    }

    /**
     * Math.min on floats returns NaN if either value is NaN and counts -0.0f as less than 0.0f.
     */
    private static class FloatMinOperation extends BuiltinTypeOperation<Float> {
        public FloatMinOperation(final Float value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Float invoke(final List<?> args) {
            float other = (Float)args.get(0);
            return Math.min(mValue, other);
        }
    }

    /**
     * Math.max returns NaN if either value is NaN and counts 0.0f as greater than -0.0f.
     */
    private static class FloatMaxOperation extends BuiltinTypeOperation<Float> {
        public FloatMaxOperation(final Float value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Float invoke(final List<?> args) {
            float other = (Float)args.get(0);
            return Math.max(mValue, other);
        }
    }

    /**
     * Double version of the float min, with the same NaN and signed-zero rules.
     */
    private static class DoubleMinOperation extends BuiltinTypeOperation<Double> {
        public DoubleMinOperation(final Double value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Double invoke(final List<?> args) {
            double other = (Double)args.get(0);
            return Math.min(mValue, other);
        }
    }

    /**
     * Double version of the float max, with the same NaN and signed-zero rules.
     */
    private static class DoubleMaxOperation extends BuiltinTypeOperation<Double> {
        public DoubleMaxOperation(final Double value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Double invoke(final List<?> args) {
            double other = (Double)args.get(0);
            return Math.max(mValue, other);
        }
    }

    /**
     * The argument list must hold min first and max second. The receiver and both bounds are
     * passed to MathUtils.pinToRange in the order value, min, max.
     */
    private static class PinInt32ToRangeOperation extends BuiltinTypeOperation<Integer> {
        public PinInt32ToRangeOperation(final Integer value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Integer invoke(final List<?> args) {
            int min = (Integer)args.get(0);
            int max = (Integer)args.get(1);
            return MathUtils.pinToRange(mValue.intValue(), min, max);
        }
    }

    /**
     * Same argument order as the int version; both bounds must be Long values.
     */
    private static class PinInt64ToRangeOperation extends BuiltinTypeOperation<Long> {
        public PinInt64ToRangeOperation(final Long value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Long invoke(final List<?> args) {
            long min = (Long)args.get(0);
            long max = (Long)args.get(1);
            return MathUtils.pinToRange(mValue.longValue(), min, max);
        }
    }

    /**
     * Same argument order; both bounds must be Float values.
     */
    private static class PinFloatToRangeOperation extends BuiltinTypeOperation<Float> {
        public PinFloatToRangeOperation(final Float value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Float invoke(final List<?> args) {
            float min = (Float)args.get(0);
            float max = (Float)args.get(1);
            return MathUtils.pinToRange(mValue.floatValue(), min, max);
        }
    }

    /**
     * Same argument order; both bounds must be Double values.
     */
    private static class PinDoubleToRangeOperation extends BuiltinTypeOperation<Double> {
        public PinDoubleToRangeOperation(final Double value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public Double invoke(final List<?> args) {
            double min = (Double)args.get(0);
            double max = (Double)args.get(1);
            return MathUtils.pinToRange(mValue.doubleValue(), min, max);
        }
    }

    /**
     * String.replace with CharSequence arguments replaces every literal occurrence and uses no
     * regular expressions: receiver a.b.c with arguments . and - gives a-b-c. The first argument
     * is the text to find and the second its replacement; a null argument throws
     * NullPointerException.
     */
    private static class StringReplaceOperation extends BuiltinTypeOperation<String> {
        public StringReplaceOperation(final String value, final ITypeMemberDefinition memberDefinition) {
            super(value, memberDefinition);
        }

        @Override
        public String invoke(final List<?> args) {
            String r = (String)args.get(0);
            String with = (String)args.get(1);
            return mValue.replace(r, with);
        }
    }
}
