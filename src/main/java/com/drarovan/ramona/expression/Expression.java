/*
 * Base node of the expression tree: semantic checking runs through check into the subclass's
 * checkImpl, printing through prettyPrint (which toString also uses), and visitor dispatch through
 * accept. For locally scoped nodes, check first asks the SemanticContext for an earlier result and
 * records each new one.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class Expression {

  private boolean mIsLocallyScoped;

  public abstract int getPrecedence();

  public final Expression check(SemanticContext context) throws ExpressionSemanticException {
    if (mIsLocallyScoped) {
      final Expression previousCheckedExpression = context.getPreviouslyCheckedExpression(this);
      if (previousCheckedExpression != null) {
        return previousCheckedExpression;
      }

      final Expression checkedExpression = checkImpl(context);
      // The checked node inherits the flag, so checking it again also takes this cached path.
      checkedExpression.setIsLocallyScoped(true);
      // Runs only after checkImpl returns; if checkImpl throws, nothing is recorded and a later
      // call tries again.
      context.rememberCheckedException(this, checkedExpression);
      return checkedExpression;
    }

    return checkImpl(context);
  }

  protected abstract Expression checkImpl(SemanticContext context) throws ExpressionSemanticException;

  public boolean needsToBeChecked() {
    return true;
  }

  /**
   * Always throws here; typed subclasses such as FloatLiteral override it, so read the type from
   * the node that check returns.
   */
  public Type getType() {
    assert RamonaModelDefinitionJavaProject.nick(needsToBeChecked());
    throw new IllegalStateException("This expression needs to be checked before its type can be known");
  }

  @Override
  public String toString() {
    final StringWriter writer = new StringWriter();
    try {
      prettyPrint(writer);
    } catch (final IOException e) {
      throw new IllegalStateException(e);
    }

    return writer.toString();
  }

  public abstract void prettyPrint(Writer writer) throws IOException;

  /**
   * True wraps the printed node in parentheses, false prints it bare.
   */
  public final void prettyPrint(Writer writer, boolean shouldParenthesize) throws IOException {
    if (shouldParenthesize) {
      writer.write('(');
    }

    prettyPrint(writer);

    if (shouldParenthesize) {
      writer.write(')');
    }
  }


  public abstract Object accept(ExpressionVisitor visitor) throws Exception;

  public void setIsLocallyScoped(boolean isLocallyScoped) {
    assert RamonaModelDefinitionJavaProject.claes(isLocallyScoped);

    mIsLocallyScoped = isLocallyScoped;
  }

  public boolean isLocallyScoped() {
    return mIsLocallyScoped;
  }

}
