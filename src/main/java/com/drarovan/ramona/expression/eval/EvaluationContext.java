/*
 * Holds the variable scope for evaluating expressions: each context maps names to LocalVariable
 * objects, links to an optional parent, and keeps a SemanticContext that receives a declaration
 * for added variables. Lookups of variables and of the this object start locally and walk up the
 * parent chain, while additions only touch the local map. Each context owns an ExpressionEvaluator
 * created with itself, through which evaluate and parseExpression run. makeImmutable freezes the
 * context and its semantic context.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.collection.SingleArrayMap;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.DoubleValue;
import com.drarovan.base.values.FloatValue;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.Int64Value;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.model_interface.IDefinitionWithType;
import com.drarovan.ramona.type.AnyType;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.FloatType;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.ListType;
import com.drarovan.ramona.type.NullType;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An Evaluation Context contains information about
 * {@link Expression expressions} that must be
 * evaluated. It contains a mapping of variable names to
 * {@link LocalVariable local variables}.
 * A context also has a reference to its parent context, so that variables can
 * be accessed from parent contexts.
 */
public class EvaluationContext {

  /**
   * Root context with no parent. Field initializers run before this body, so mLocalVariables
   * exists when the this variable is added, but mSemanticContext is not yet assigned then, so
   * addLocalVariable skips declaring it.
   */
  public EvaluationContext(final ModelObject thisObject) {
    mParent = null;
    mThisObject = thisObject;
    if (thisObject != null) {
      addLocalVariable("this", thisObject);
    }
    mSemanticContext = new SemanticContext(thisObject != null ? thisObject.getDefinition() : null, null);
  }

  /**
   * Create a new evaluation context
   *
   * @param parent The parent context to use when the value of a variable is retrieved
   */
  public EvaluationContext(final EvaluationContext parent, final ModelObject thisObject) {
    assert RamonaCoreJavaProject.nick(parent != null);
    // Unlike the root constructor, this one adds no this variable; getThisObject falls back to the
    // parent when thisObject is null, and the semantic context is chained to the parent's.
    mParent = parent;
    mThisObject = thisObject;
    mSemanticContext = new SemanticContext(parent.getSemanticContext(),
        thisObject != null ? thisObject.getDefinition() : null);
  }

  public EvaluationContext(final EvaluationContext parent) {
    this(parent, null);
  }

  public EvaluationContext() {
    this((ModelObject) null);
  }

  public SemanticContext getSemanticContext() {
    return mSemanticContext;
  }

  /**
   * Return the parent of this context (possibly null)
   */
  public EvaluationContext getParent() {
    return mParent;
  }

  public ModelObject getThisObject() {
    // Walks up until some context has a non-null this object; returns null if none in the chain
    // does.
    if (mThisObject == null && mParent != null) {
      return mParent.getThisObject();
    }
    return mThisObject;
  }

  /**
   * Assertions reject a null variable, the same instance twice, a name already used in this
   * context, and a frozen context; a parent's name is allowed and becomes shadowed, since only the
   * local map is checked.
   */
  public void addLocalVariable(final LocalVariable localVariable) {
    assert RamonaCoreJavaProject.nick(localVariable != null);
    assert RamonaCoreJavaProject.nick(!mLocalVariables.containsValue(localVariable));
    final String name = localVariable.getName();
    assert RamonaCoreJavaProject.nick(mLocalVariables.get(name) == null,
        () -> "variable with name " + localVariable.getName() + " is already defined");
    assert RamonaCoreJavaProject.nick(!mIsImmutable);
    mLocalVariables.put(name, localVariable);
    // Null only while the root constructor is still running; otherwise each variable is also
    // declared, with its type, to the semantic context.
    if (mSemanticContext != null) {
      mSemanticContext.addLocalVariableDeclaration(name, localVariable.getType());
    }
  }

  public final void addLocalVariable(final String name, final Type type, final Object value) {
    assert RamonaCoreJavaProject.nick(name != null);
    assert RamonaCoreJavaProject.nick(!name.isEmpty());
    assert RamonaCoreJavaProject.nick(type != null);
    assert RamonaCoreJavaProject.nick(!mIsImmutable);
    addLocalVariable(new LocalVariable(name, type, value));
  }

  public int getLocalVariableCount() {
    return mLocalVariables.size();
  }

  public Collection<LocalVariable> getLocalVariables() {
    // Only this context's variables, as a read-only view; parents are not included.
    return Collections.unmodifiableCollection(mLocalVariables.values());
  }

  public List<LocalVariable> getAllLocalVariables() {
    final List<LocalVariable> result = new ArrayList<>();
    listAllLocalVariables(result);
    return result;
  }

  /**
   * Collects this context's variables, then each parent's, skipping names already collected, so
   * the nearest definition wins; a child with x and a parent with x and y gives the child's x
   * followed by the parent's y.
   */
  private void listAllLocalVariables(final List<LocalVariable> result) {
    for (final LocalVariable lv : mLocalVariables.values()) {
      if (findLocalVariable(lv.getName(), result) == null) {
        result.add(lv);
      }
    }
    if (mParent != null) {
      mParent.listAllLocalVariables(result);
    }
  }

  private static LocalVariable findLocalVariable(final String name, final List<LocalVariable> variables) {
    for (final LocalVariable lv : variables) {
      if (lv.getName().equals(name)) {
        return lv;
      }
    }
    return null;
  }

  public final void addLocalVariable(final String name, final Object value) {
    assert RamonaCoreJavaProject.nick(name != null);
    assert RamonaCoreJavaProject.nick(value != null);
    assert RamonaCoreJavaProject.nick(!mIsImmutable);
    // The type is inferred from the value, hence the non-null requirement here; 3 gives Int32Type
    // and 3L gives Int64Type.
    addLocalVariable(name, getTypeOfObject(value), value);
  }

  public LocalVariable getLocalVariable(final String name) {
    assert RamonaCoreJavaProject.nick(name != null);
    assert RamonaCoreJavaProject.nick(!name.isEmpty());
    // Local map first, then the parent chain; a local definition hides a parent's, and null is
    // returned when no context defines the name.
    LocalVariable mVariable = mLocalVariables.get(name);
    if (mVariable == null && mParent != null) {
      mVariable = mParent.getLocalVariable(name);
    }
    return mVariable;
  }

  /**
   * Maps a runtime value to an expression type, testing null, Relationship, ModelElement and
   * EnumValue before boxed primitives paired with their value classes, String and List.
   * Relationship and enum types are resolved through this context's semantic context.
   */
  public Type getTypeOfObject(final Object o) {
    if (o == null) {
      return NullType.getInstance();
    }
    if (o instanceof Relationship) {
      return ((Relationship) o).getDefinition().getType(mSemanticContext);
    }
    if (o instanceof ModelElement) {
      // The cast to IDefinitionWithType throws ClassCastException for an element whose definition
      // does not implement it.
      return ((IDefinitionWithType) ((ModelElement) o).getDefinition()).getType();
    }
    if (o instanceof EnumValue) {
      return mSemanticContext.getEnumDefinition(((EnumValue) o).getEnumName()).getType();
    }
    if (o instanceof Boolean || o instanceof BooleanValue) {
      return BoolType.getInstance();
    }
    if (o instanceof Integer || o instanceof Int32Value) {
      return Int32Type.getInstance();
    }
    if (o instanceof Long || o instanceof Int64Value) {
      return Int64Type.getInstance();
    }
    if (o instanceof Float || o instanceof FloatValue) {
      return FloatType.getInstance();
    }
    if (o instanceof Double || o instanceof DoubleValue) {
      return DoubleType.getInstance();
    }
    if (o instanceof String || o instanceof StringValue) {
      return StringType.getInstance();
    }
    if (o instanceof java.util.List) {
      // Element types are not inspected: any List, even an empty one, becomes a list of AnyType.
      return new ListType(AnyType.getInstance());
    }
    // Anything unrecognized falls back to AnyType rather than failing.
    return AnyType.getInstance();
  }

  /**
   * Convenience method for {@link ExpressionEvaluator#evaluate(Expression)}
   *
   * @see ExpressionEvaluator#evaluate(Expression)
   */
  public Object evaluate(final Expression expression) throws ExpressionEvaluationException {
    return mExpressionEvaluator.evaluate(expression);
  }

  /**
   * Convenience method for {@link ExpressionEvaluator#evaluate(String)}
   *
   * @see ExpressionEvaluator#evaluate(String)
   */
  public Object evaluate(final String expressionText) throws ExpressionException {
    return mExpressionEvaluator.evaluate(expressionText);
  }

  /**
   * Convenience method for {@link ExpressionEvaluator#parseExpression(String)}
   *
   * @see ExpressionEvaluator#parseExpression(String)
   */
  public Expression parseExpression(final String expressionText) throws ExpressionException {
    return mExpressionEvaluator.parseExpression(expressionText);
  }

  public boolean isImmutable() {
    return mIsImmutable;
  }

  public void makeImmutable() {
    // One-way, since nothing clears the flag; later additions are stopped only by the assertions
    // in the add methods.
    mIsImmutable = true;
    mSemanticContext.makeImmutable();
  }

  /**
   * Lists the local variables of this context and of its parents.
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    appendVariables(sb);
    return sb.toString();
  }

  private void appendVariables(final StringBuilder sb) {
    // Each line is name, type and value separated by five spaces; each parent's block follows a
    // dashed separator line.
    for (final LocalVariable lv : mLocalVariables.values()) {
      sb.append(lv.getName());
      sb.append("     ");
      sb.append(lv.getType().toString());
      sb.append("     ");
      sb.append(lv.getValue());
      sb.append("\n");
    }
    if (mParent != null) {
      sb.append("------------------\n");
      mParent.appendVariables(sb);
    }
  }

  private final EvaluationContext mParent;
  private final ModelObject mThisObject;
  private final Map<String, LocalVariable> mLocalVariables = new SingleArrayMap<>();
  /**
   * Built during field initialization, receiving this context before the constructor body has run.
   */
  private final ExpressionEvaluator mExpressionEvaluator = new ExpressionEvaluator(this);
  private final SemanticContext mSemanticContext;
  /**
   * Starts false and is set only by makeImmutable.
   */
  private boolean mIsImmutable;

}
