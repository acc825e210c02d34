/*
 * Supplies the generic plumbing for the expression evaluator widget: cloning, the link to its
 * shared class definition and the invariant check.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.debug.iface.IExpressionEvaluatorWidgetBase;

public abstract class ExpressionEvaluatorWidgetBase
    extends CellWidget
    implements IExpressionEvaluatorWidgetBase
{
  protected ExpressionEvaluatorWidgetBase()
  {
  }

  /**
   * This empty hook exists so the concrete widget's init can call it.
   */
  protected final void initExpressionEvaluatorWidgetProperties()
  {
  }

  @Override
  public ExpressionEvaluatorWidget clone()
  {
    // The cast gives the cloner the concrete widget type, so the clone comes back as an
    // ExpressionEvaluatorWidget.
    return new ObjectCloner().cloneObject( (ExpressionEvaluatorWidget) this );
  }

  @Override
  public ExpressionEvaluatorWidgetClass< ? extends ExpressionEvaluatorWidget > getDefinition()
  {
    return ExpressionEvaluatorWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    // No checks are added beyond those of CellWidget.
    super.checkInvariant();
  }

}
