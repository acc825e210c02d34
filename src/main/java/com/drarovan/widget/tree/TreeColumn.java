package com.drarovan.widget.tree;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.type.Type;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconProvider;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.tree.iface.ITreeColumn;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Specifies representation of the column data in a {@link TreeWidget}.
 *
 * <h2>General Overview</h2>
 *
 * <br>
 * A <i>column</i> shows properties of the items in the table.
 * The items in the table itself are logically organized in a tree structure.
 * The column supplies the widget for representing the item in the
 * column. The column provides information about how to get the value to
 * represent from the item. Additionally, each column provides the column
 * title (which can be a more complex widget, like an icon and text) and a
 * comparator for sorting according to that column.<p>
 *
 * Instead of sub-classing TreeColumn, consider:
 * <ul>
 *   <li>Installing custom {@link #setViewWidgetFactory view} and
 *   {@link #setViewPathWidgetFactory view path} widget factories
 *   on the column object.
 *
 *   <li>Supplying a  {@link #setFieldExpression field expression} on the column
 *   object.
 *
 *   <li>Supplying a custom {@link #setFieldProvider field provider} on the
 *   column object.
 *
 * </ul>
 *
 * @see  TreeWidget
 * @see  TreeColumnWidget
 */


public class TreeColumn extends TreeColumnBase implements ITreeColumn {
	
	
   /**
    * The header label is built from the name. It gets no tree text colour until the column is
    * attached to a tree widget.
    */
   public static TreeColumn create(String name, boolean showTree) {
      TreeColumn object = new TreeColumn();
      object.initTreeColumn(name, showTree);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());

      return(object);
   }
   
   public static TreeColumn create(String name) {
	   // Columns created by name alone do not show the tree.
	   return create(name, false);
   }
   
 
   
   protected TreeColumn() {}

   protected final void initTreeColumn(String name, boolean showTree) {
      super.initAutomatable();
      initTreeColumnProperties(name, -1, showTree);

      mHeaderLabelWidget = TextLabelWidget.create(name);
   }


   /**
    * 
    *
    *@return the TreeWidget associated with this TreeColumn
    */
   public TreeWidget getTreeWidget() {
      // Only valid while attached. With assertions off, returns null when detached.
      assert GuiToolkitCoreProject.nick(mTreeWidget != null);
      return mTreeWidget;
   }
   
   
   /**
    * Must alternate between attaching and detaching; attaching twice or detaching twice trips the
    * assertion. Attaching recolours the header label and parses the field expression. Parsing
    * needs the tree's item type to be set first.
    */
   void setTreeWidget(TreeWidget treeWidget) {
	  // Either set a tree widget for the first time, or remove the tree widget.
      assert GuiToolkitCoreProject.nick((treeWidget != null) != (mTreeWidget != null));

      mTreeWidget = treeWidget;
      
      if (treeWidget != null) {
         // Assumes the header label is still a TextLabelWidget. Any other header label type makes
         // this cast throw.
         TextLabelWidget hln = (TextLabelWidget)mHeaderLabelWidget;
         hln.setTextColorStyle(treeWidget.getTreeStyle().getTextColor());
      }
      
      if (mTreeWidget != null) {
    	  parseAndCheckFieldExpression();
      }
   }
   

   /** 
    * Returns the optional comparator that can be used to sort according to
    * this column.
    * 
    * @return  The comparator that can be used for sorting according
    *           to this column, or null.
    */
   
   public Comparator<? extends Object> getComparator() {
      return mComparator;
   }

   /** 
    * Sets the optional comparator-of-column-data used to sort the tree items
    * according to the data representing this column.
    *
    * @param  comparator  The comparator of field values that can be used
    *                      for sorting according to this column, or null.
    *
    * @see  #getComparator()
    */

   public void setComparator(Comparator<? extends Object> comparator) {
      mComparator = comparator;
   }
   

   /**
    * Creates visual representation for the value at the specified tree path.
    *
    * @param   path  The path for which the widget display the tree item data.
    * @return  The widget displaying the field value(s) at tree path, e.g. a
    *           label widget.
    *
    * @see #createViewWidgetForField
    */
   
   public Widget createViewWidget(TreePath path) {	   
	   // A path factory takes precedence over everything else; getField and the view widget
	   // factory are then skipped.
	   if (mViewPathWidgetFactory != null)
		   return mViewPathWidgetFactory.createWidget(path);
	   Object dataModelItem = path.getLastPathElement();
	   Object field = getField(dataModelItem); 
	   return createViewWidgetForField(field);
   }
   
   protected Widget createViewWidgetForField(Object field) {
	   Widget viewWidget;
	   if (mViewWidgetFactory != null)
		   viewWidget = mViewWidgetFactory.createWidget(field);
	   else {
		   // Without a factory the tree widget builds the view, so the column must be attached
		   // here.
		   viewWidget = mTreeWidget.createViewWidget(field, this);
	   }
		return viewWidget;
   }
   
   protected Widget createWidget(TreePath tp) {  
	   return createViewWidget(tp);
   }
   
   /** 
    * Returns the column data corresponding to the data model element.
    * 
    * @param   item  The data model element.
    * @return  The field data value of the {@code item}
    *           as specified on the column.
    * 
    * @see     #setFieldExpression
    * @see     #setFieldProvider
    */

   public Object getField(
      Object item)
   {
      // Custom way of obtaining field, even though there is the default.
      if (mFieldExpression != null)
      {
         // The expression and the provider are mutually exclusive, and the expression wins. The
         // context holds only "item". Observable results are returned as the Value itself so the
         // caller can follow changes. Other results are unwrapped.
         assert GuiToolkitCoreProject.nick(mFieldProvider == null);
         
         final GUIApplication application = GUIApplication.getInstance();
         final EvaluationContext evaluationContext = new EvaluationContext();
         evaluationContext.addLocalVariable("item", item);
         Value<?> expressionValue = application.getExpressionValue(mFieldExpression, evaluationContext);
         if(!expressionValue.isObservable())
         {
        	 return expressionValue.getValue();
         }
         else
         {
        	 return expressionValue;
         }
      }
      // Custom way of obtaining field, even though there is the default.
      // Column level approach.
      if (mFieldProvider != null)
      {
         return mFieldProvider.getField(item);
      }
      
   
      // With neither an expression nor a provider, the field is the item itself. An expression
      // whose text is set but not yet parsed (column not attached) also falls through to here.
      return item;
   }
   
  /** 
   * Sets the view widget factory used to create view widgets representing
   * column field values. Without a factory, the view widget is supplied
   * by the {@link TreeWidget}.
   * 
   * @param  widgetFactory  The view widget factory, or null.
   */
  
   public void setViewWidgetFactory(WidgetFactory<?> widgetFactory) {
	   mViewWidgetFactory = widgetFactory;  
   }
   
   public void setViewPathWidgetFactory(WidgetFactory<TreePath> viewPathWidgetFactory) {
	   mViewPathWidgetFactory = viewPathWidgetFactory;  
   }
  
   /**
    * Returns the configured field expression that is used at evaluation time
    * to calculate a field value for a tree path using an expression
    * evaluation context that has the item variable set.<p>

    * @return The field expression associated with this column, or null.
    * 
    * @see    #getField(Object)
    * @see    #setFieldExpression
    * 
    */
   
   public String getFieldExpression() {
      return mFieldExpressionText;
   }

   /**
    * Sets a field value expression for a column.<p>
    * 
    * At run time when a column needs a data model element's field
    * value this expression is evaluated with the local variable named
    * "{@code item}" set to the data model element. This evaluation
    * result is then considered the <i>field value</i>.<p>
    * 
    * One may either:
    * <ul>
    *   <li>Use this method to configure the field value expression, or
    *   <li>Implement a {@link ColumnFieldProvider} for the column and
    *       configure it using {@link #setFieldProvider}.
    * </ul>
    * If a column field expression has been configured
    * the field provider will not be used.
    * 
    * @param   expressionText  The field expression, or null.
    *    
    * @see    #getField(Object)
    * @see    #getFieldExpression()
    */
   
   public void setFieldExpression(String expressionText) {
	   // When detached, parsing waits until setTreeWidget, so syntax errors surface at attach
	   // time.
	   mFieldExpressionText = expressionText;
	   mFieldExpression = null;
      // Parse the expression early such that
      // we get an early diagnostics result.
	   if (mTreeWidget != null)
		   parseAndCheckFieldExpression();
   }
   
   public ColumnFieldProvider<?, ?> getFieldProvider() {
		return mFieldProvider;
	}
   
   /**
    * Sets a field value provider for a column.<p>
    * 
    * At run time when a column needs a data model element's
    * field value {@link ColumnFieldProvider#getField}
    * is called.
    * 
    * @param  fieldProvider  The field provider, or null.
    */
     
	public void setFieldProvider(ColumnFieldProvider<?, ?> fieldProvider) {
		// Ignored for any column whose field expression has been parsed.
		mFieldProvider = fieldProvider;
	}
	
	// LABELS
	
	/** 
	    * Returns the label text associated with the specified item,
	    * or null.<p>
	    * 
	    * The default implementation of this method returns the 
	    * label value obtained from the attached {@link LabelProvider} if one is 
	    * present, otherwise the tree widget label is used.
	    * 
	    * @param   item
	    * @return  The label text associated with the specified
	    *            {@code item}, or null.
	    */

	   public StringValue getLabel(Object item) {
	      // The fallback needs an attached tree widget.
	      if (mLabelProvider != null)
	         return mLabelProvider.getLabel(item);
	      // Otherwise the tree widget supplies the label.
	      return mTreeWidget.getLabel(item);
	   }

	   /**
	    * Returns the label provider object used by this tree column.
	    *
	    * @return  The label provider, or null if none (implying the
	    *           tree widget label is used).
	    */

	   public LabelProvider<?> getLabelProvider() {
		   return mLabelProvider;
	   }

	   /**
	    * Sets the label provider to be used by this column.
	    * @param  labelProvider  The label provider to be used, or null.
	    */

	   public void setLabelProvider(LabelProvider<?> labelProvider) {
		   mLabelProvider = labelProvider;
	   }
	   
	  /**
	   * Sets a label provider that maps items to plain label strings.
	   * 
	   * @param  labelProvider
	   */
	   
	   public final <T> void setLabelProvider(Function<T, String> labelProvider) {
		   // Each call wraps a fresh constant, so labels made this way do not update on their own.
		   setLabelProvider(new LabelProvider<T>() {
			  @Override
			  public StringValue getLabel(T dataModel) {
				 return new ConstantStringValue(labelProvider.apply(dataModel));
			  }
		  });
	  } 
	   
	   // MISC
	   
	   /**
	    * Returns the icon name associated with the specified item,
	    * or null if there is no icon.<p>
	    * 
	    * The default implementation of this method returns a value obtained from the associated
	    * {@link IconProvider} if one is present, otherwise - null.
	    * 
	    * @param   item
	    * @return  The icon name associated with the specified item, or
	    *           null.
	    *           
	    * @see #setIconProvider(IconProvider)
	    */

	   public String getIconName(Object item) {
	      if(mIconProvider != null) {
	    	 StringValue ret = mIconProvider.getIconName(item);
	    	 // A provider that returns null means no icon.
	    	 if(ret != null)
	    		 return ret.getValue();
	      }
	      return null;
	   }

	   /**
	    * Returns the icon color style associated with the specified item,
	    * or null if none.
	    * 
	    * <p>The default implementation of this method behaves as follows: 
	    * Returns a value obtained from the associated {@link ColorStyleProvider}
	    * if one is present, otherwise null.
	    * 
	    * @param   item
	    * @return  The color style associated with the specified
	    *           item, or null.
	    */

	   public ColorStyle getIconColorStyle(Object item) {
	      if (mIconColorStyleProvider != null)        
	         return mIconColorStyleProvider.getColor(item);
	      return null;
	   }
	   
	   /**
	    * Returns the icon provider object used by this column.
	    *
	    * @return  The icon provider, or null if none.
	    */

	   public IconProvider<?> getIconProvider() {
	      return mIconProvider;
	   }

	   /**
	    * Sets the icon provider to be used by this column.
	    * @param  iconProvider  The icon provider to be used, or null.
	    */

	   public void setIconProvider(IconProvider<?> iconProvider) {
	      mIconProvider = iconProvider;
	   }
	   
	   /**
	    * Sets the icon color style provider to be used by this column.
	    * @param  colorStyleProvider  The icon color style provider to be used, or null.
	    */
	   
	   public void setIconColorStyleProvider(ColorStyleProvider<?> colorStyleProvider) {
           mIconColorStyleProvider = colorStyleProvider;
	   }
   
   //---------------------------------
   // Private
   //---------------------------------
   private void parseAndCheckFieldExpression()
   {
	assert GuiToolkitCoreProject.nick(mTreeWidget != null);
		   
   	// Skips null or empty text and an expression already parsed, so each text is parsed at most once.
   	if (mFieldExpressionText != null
   				&& !mFieldExpressionText.isEmpty()
   				&& mFieldExpression == null) {
   	    Type varType = mTreeWidget.getItemType();
   	    
   	    // The "item" variable takes the tree's item type, so the expression is type-checked
   	    // against the actual items.
   	    assert GuiToolkitCoreProject.nick(varType != null, 
   	       "Set the item type on the TreeWidget before using expressions in the columns");

   	    SemanticContext semanticContext = new SemanticContext();
   	    semanticContext.addLocalVariableDeclaration("item", varType);
	        
   	 	     
   	    try
   	    {
   	       Expression expression 
   	       		= ExpressionParser.parseExpression(mFieldExpressionText);
   	       mFieldExpression = expression.check(semanticContext);
   	    }
   	    catch(ExpressionException e)
   	    {
	    	// Rethrown unchecked, naming the column, so a bad expression fails at setup rather
	    	// than during rendering.
	    	throw new IllegalStateException(
	    		"Invalid field expression \"" 
	    			+ mFieldExpressionText + "\" used for column " + getName(), e);
   	    }
   	 }   
   }
   
   protected TreeColumnWidget getTreeColumnWidget() {
	   return mTreeColumnWidget;
   }
   
   protected void setTreeColumnWidget(TreeColumnWidget treeColumnWidget) {
      // Set and cleared alternately. A column widget may only be set while the column is visible.
      assert GuiToolkitCoreProject.nick((treeColumnWidget != null) != (mTreeColumnWidget != null));
      assert GuiToolkitCoreProject.nick(treeColumnWidget != null ? mIsVisible : true);   
	   mTreeColumnWidget = treeColumnWidget;
   }

   @Override
   protected void isVisibleChanged(boolean oldValue) {
	   // Super runs first so mIsVisible already holds the new value. Nothing happens while
	   // detached. Showing must create the column widget and hiding must clear it, as the
	   // assertions check.
	   super.isVisibleChanged(oldValue);
	   
	   if (mTreeWidget != null) {
		   if (mIsVisible) {
			   assert GuiToolkitCoreProject.nick(mTreeColumnWidget == null);
			   mTreeWidget.showColumn(this);
			   assert GuiToolkitCoreProject.nick(mTreeColumnWidget != null);   
		   }
		   else {
			   assert GuiToolkitCoreProject.nick(mTreeColumnWidget != null);
			   mTreeWidget.hideColumn(mTreeColumnWidget);
			   assert GuiToolkitCoreProject.nick(mTreeColumnWidget == null);   
		   }
	   }
   }
   
   @Override
   protected void headerLabelWidgetChanged(Widget oldValue) {
	   super.headerLabelWidgetChanged(oldValue);
	   
	   if (mTreeColumnWidget != null) {
		   // Forwards the new label to the header shown for this column, if any.
		   mTreeColumnWidget.getHeaderWidget().setHeaderLabelWidget(mHeaderLabelWidget);
	   }	   
   }
   
   @Override
   protected void weightChanged(float oldValue) {
	   super.weightChanged(oldValue);

	   if (mTreeColumnWidget != null) {
	     // Forwards the new weight to the live column widget, if any.
	     mTreeColumnWidget.weightChanged(mWeight);
	   }
   }
   
   
   private TreeWidget mTreeWidget;
   private TreeColumnWidget mTreeColumnWidget;
   
   /**
    * The comparator of field values that can be used
    * for sorting according to this column.
    */

   private Comparator<? extends Object> mComparator;
   private WidgetFactory mViewWidgetFactory;
   private WidgetFactory<TreePath> mViewPathWidgetFactory;
   private String mFieldExpressionText;
   private ColumnFieldProvider mFieldProvider;
   private LabelProvider mLabelProvider;
   private IconProvider mIconProvider;
   private ColorStyleProvider mIconColorStyleProvider;
   private Expression mFieldExpression;
}
