/*
 * Provides a one-line debug console: a text field and an "Evaluate" button sit in a horizontal
 * box, and the box is the cell's only child. Pressing Enter in the field or clicking the button
 * runs the same evaluate method. That method sends the field's text to the EvaluationContext set
 * through setContext and prints the result to standard output. Until a context is set, both
 * triggers do nothing.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.debug.iface.IExpressionEvaluatorWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.text.event.TextFieldWidgetTextEnteredEvent;

public class ExpressionEvaluatorWidget
    extends ExpressionEvaluatorWidgetBase
    implements IExpressionEvaluatorWidget
{

  /**
   * The steps must run in this order: the widget is initialized first, afterConstruction runs
   * next, and only then is the invariant asserted.
   */
  public static ExpressionEvaluatorWidget create()
  {
    final ExpressionEvaluatorWidget object = new ExpressionEvaluatorWidget();
    object.initExpressionEvaluatorWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
    return object;
  }

  protected ExpressionEvaluatorWidget()
  {
  }

  protected final void initExpressionEvaluatorWidget()
  {
    // The cell widget is initialized before setChildWidget installs the box at the end of this
    // method.
    super.initCellWidget();
    initExpressionEvaluatorWidgetProperties();
    final BoxWidget box = BoxWidget.createHorizontal();

    // Pressing Enter in the field evaluates the text just as a button click does.
    mTextField.addTextEnteredListener( new EventListener< TextFieldWidgetTextEnteredEvent >()
    {
      @Override
      public void eventOccurred ( final TextFieldWidgetTextEnteredEvent event )
      {
        evaluate();
      }
    } );

    box.addChildWidget( mTextField );
    final PushButtonWidget evaluateButton = PushButtonWidget.create( "Evaluate" );
    evaluateButton.setClickedRunnable( this::evaluate );
    // The button keeps its preferred width when the box is resized.
    evaluateButton.setWidthResizePolicy( PreferredLengthPolicy.getInstance() );
    box.addChildWidget( evaluateButton );

    setChildWidget( box );
  }

  public EvaluationContext getContext ()
  {
    return mContext;
  }

  /**
   * The context is stored as given; setting null turns evaluation off again.
   */
  public void setContext ( final EvaluationContext context )
  {
    mContext = context;
  }

  /**
   * Evaluation needs a non-null context and non-empty text, and otherwise returns silently. For
   * example, text "a" that evaluates to r prints "a = r". An ExpressionException is logged rather
   * than rethrown, so a bad expression leaves the widget usable.
   */
  private void evaluate ()
  {

    if ( mContext != null )
    {
      final String expression = mTextField.getText();
      if ( !expression.isEmpty() )
      {
        try
        {
          final Object result = mContext.evaluate( expression );
          System.out.println( expression + " = " + result );
        }
        catch ( final ExpressionException e )
        {
          GuiToolkitCoreProject.LOG.error( e );
        }
      }
    }

  }

  /**
   * The text field is created by the field initializer, so it exists before
   * initExpressionEvaluatorWidget attaches the listener and adds it to the box.
   */
  private final TextFieldWidget mTextField = TextFieldWidget.create();


  private EvaluationContext mContext;

}
