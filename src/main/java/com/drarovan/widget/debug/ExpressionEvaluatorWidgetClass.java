/*
 * Describes the expression evaluator widget type to the reflection layer through the single
 * CLASS_DEFINITION. It adds no members or invariants of its own beyond CellWidgetClass, and
 * creates instances either bare through allocate or fully initialized through newInstance.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ExpressionEvaluatorWidgetClass< T extends ExpressionEvaluatorWidget >
    extends CellWidgetClass< T >
{
  public static final String CLASS_NAME = "expression_evaluator_widget";
  /**
   * For this class the result is "debug_widgets.expression_evaluator_widget".
   */
  public static final String FULL_CLASS_NAME =
      "debug_widgets." + CLASS_NAME;
  public static final int CLASS_ID = 2369;
  public static final ExpressionEvaluatorWidgetClass< ExpressionEvaluatorWidget > CLASS_DEFINITION =
      new ExpressionEvaluatorWidgetClass< ExpressionEvaluatorWidget >();

  /**
   * The constructor is private so the definition with this name and ID exists only as
   * CLASS_DEFINITION; subclass definitions pass their own name and ID to the protected
   * constructor.
   */
  private ExpressionEvaluatorWidgetClass()
  {
    super( CLASS_NAME, CLASS_ID );
  }

  protected ExpressionEvaluatorWidgetClass( final String className,
                                            final int classID )
  {
    super( className, classID );
  }

  @Override
  public void initParentClass()
  {
    setParentClass( CellWidgetClass.CLASS_DEFINITION );
  }

  @Override
  protected void doAddMembers( final List< MemberDefinition > members )
  {
    super.doAddMembers( members );
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class< ? extends ExpressionEvaluatorWidget > getJavaClass()
  {
    return ExpressionEvaluatorWidget.class;
  }

  @Override
  protected ExpressionEvaluatorWidget allocate()
  {
    return new ExpressionEvaluatorWidget();
  }

  @Override
  public boolean hasDefaultConstructor()
  {
    return true;
  }

  @Override
  public ExpressionEvaluatorWidget newInstance()
  {
    // Goes through create, so the instance is fully initialized and has had afterConstruction
    // called.
    return ExpressionEvaluatorWidget.create();
  }


}
