/*
 * Wraps one widget as a list row. The create factory builds an empty object, initializes it with
 * the contents and an evaluation context, finishes construction and checks invariants. The row
 * owns its contents as its only child and can size from zero up to the maximum. It acts as its own
 * layout root and hands its evaluation context to descendants as their source of variables.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IListItemWidget;

public class ListItemWidget extends ListItemWidgetBase implements IListItemWidget {
  public static ListItemWidget create(Widget contents, EvaluationContext evaluationContext) {
    ListItemWidget object = new ListItemWidget();
    object.initListItemWidget(contents, evaluationContext);
    object.afterConstruction();
    assert ComplexWidgetsModule.check(object.isInvariantValid());
    
    return object;
  }
  
  protected ListItemWidget() {
  }
  
  protected final void initListItemWidget(Widget contents, EvaluationContext evaluationContext) {
    initWidget();
    mCellContents = contents;
    mEvaluationContext = evaluationContext;
    initListItemWidgetProperties();

    setShouldDisposeOnRemove(true);
    addChildWidget(mCellContents);
  }

  @Override
  protected LongSize calculateMinimumSize() {
    return new LongSize();
  }
  
  @Override
  protected LongSize calculateMaximumSize() {
    return LongSize.max();
  }
  
  @Override
  public boolean isLayoutRoot() {
    return true;
  }
  
  @Override
  protected void layoutChildren() {
    if (mCellContents != null) {
      // The contents are clamped into their own size limits and then centered vertically; for
      // example, a row height of 30 with a contents maximum of 20 gives y = (30 - 20) / 2 = 5.
      long width = MathUtils.pinToRange(getWidth(), mCellContents.getMinimumWidth(), mCellContents.getMaximumWidth());
      long height = MathUtils.pinToRange(getHeight(), mCellContents.getMinimumHeight(), mCellContents.getMaximumHeight());
      mCellContents.setBounds(0, (getHeight() - height) / 2, width, height);
    }
  }
  
  @Override
  protected boolean providesVariables() {
    return true;
  }
  
  @Override
  public EvaluationContext getEvaluationContextForDescendants() {
    return mEvaluationContext;
  }

  private Widget mCellContents;
  private EvaluationContext mEvaluationContext;
}
