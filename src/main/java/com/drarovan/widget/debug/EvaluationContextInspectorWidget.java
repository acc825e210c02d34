/*
 * Shows an expression evaluation context as a tree of its local variables, one row per variable,
 * with name, value and type columns. create builds the widget, runs
 * initEvaluationContextInspectorWidget to set up the columns and context menu, then calls
 * afterConstruction. Setting the data model to an EvaluationContext fills the tree from that
 * context's local variables, and replacing or clearing it first empties the tree. Right-clicking a
 * row offers copy and debugger actions chosen by the runtime type of the variable's value.
 */
package com.drarovan.widget.debug;

public class EvaluationContextInspectorWidget extends EvaluationContextInspectorWidgetBase implements com.drarovan.widget.debug.iface.IEvaluationContextInspectorWidget {
	
	protected EvaluationContextInspectorWidget() {
	}
	
	public static com.drarovan.widget.debug.EvaluationContextInspectorWidget create() {
		com.drarovan.widget.debug.EvaluationContextInspectorWidget object = new com.drarovan.widget.debug.EvaluationContextInspectorWidget();
		object.initEvaluationContextInspectorWidget();
		object.afterConstruction();
		// The invariant is checked only after afterConstruction, once setup has finished.
		assert com.drarovan.projects.GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	protected final void initEvaluationContextInspectorWidget() {
		// Cell widget setup runs before the columns are added. mTreeWidget already exists here
		// because its field initializer runs during construction, before create calls this method.
		super.initCellWidget();
		initEvaluationContextInspectorWidgetProperties();
		
		//name
		final com.drarovan.widget.tree.TreeColumn nameColumn = com.drarovan.widget.tree.TreeColumn.create("Name");
		nameColumn.setViewWidgetFactory(new com.drarovan.widget.factory.WidgetFactory<com.drarovan.ramona.expression.eval.LocalVariable>() {
			@Override
			public com.drarovan.widget.base.Widget createWidget(com.drarovan.ramona.expression.eval.LocalVariable dataModel) {
				// Names are cut off on the right when the column is too narrow.
				return com.drarovan.widget.base.TruncatingTextLabelWidget.create(dataModel.getName(), com.drarovan.widget.base.TextTruncationMode.RIGHT);
			}
		});
		mTreeWidget.addColumn(nameColumn);
		
		//value
		final com.drarovan.widget.tree.TreeColumn valueColumn = com.drarovan.widget.tree.TreeColumn.create("Value");
		// The value and type columns use field providers that return raw objects, while the name
		// column builds its own label widget.
		valueColumn.setFieldProvider(new com.drarovan.widget.tree.ColumnFieldProvider<com.drarovan.ramona.expression.eval.LocalVariable, java.lang.Object>() {
			@Override
			public java.lang.Object getField(com.drarovan.ramona.expression.eval.LocalVariable item) {
				return item.getValue();
			}
		});
		mTreeWidget.addColumn(valueColumn);
		
		//type
		final com.drarovan.widget.tree.TreeColumn typeColumn = com.drarovan.widget.tree.TreeColumn.create("Type");
		typeColumn.setFieldProvider(new com.drarovan.widget.tree.ColumnFieldProvider<com.drarovan.ramona.expression.eval.LocalVariable, java.lang.Object>() {
			@Override
			public java.lang.Object getField(com.drarovan.ramona.expression.eval.LocalVariable item) {
				return item.getType();
			}
		});
		mTreeWidget.addColumn(typeColumn);
		
		mTreeWidget.setContextMenuHandler(new com.drarovan.widget.tree.TreeContextMenuHandler() {
			@Override
			public void addContextMenuItems(com.drarovan.widget.menu.MenuWidget menu, com.drarovan.widget.tree.TreePath pathUnderMouse, java.util.List<com.drarovan.widget.tree.TreePath> selectedPaths, com.drarovan.windowing_system.event.Modifiers modifiers) {
				// Rows are LocalVariable objects, so the last element of the path under the mouse
				// is the variable itself.
				com.drarovan.ramona.expression.eval.LocalVariable variable = (com.drarovan.ramona.expression.eval.LocalVariable)pathUnderMouse.getLastPathElement();
				java.lang.Object value = variable.getValue();
				if (value != null) {
					// A wrapped Value is unwrapped to what it holds, but a ListValue is kept as
					// is. For example, a Value wrapping a ModelObject yields the model object and
					// its model-specific items. A null value, before or after unwrapping, adds no
					// items.
					if ((value instanceof com.drarovan.base.values.Value) && !(value instanceof com.drarovan.base.values.ListValue)) {
						value = ((com.drarovan.base.values.Value<?>)value).getValue();
					}
					final java.lang.Object dataModel = value;
					if (dataModel != null) {
						menu.addMenuItem("Copy Java class name", new Runnable() {
							@Override
							public void run() {
								String className = dataModel.getClass().getName();
								// The class name is read at click time from the runtime class of
								// the captured object.
								getDisplay().getClipboard().setText(className);
							}
						});
						if (dataModel instanceof com.drarovan.ramona.core.ModelObject) {
							menu.addMenuItem("Copy model class name", new Runnable() {
								@Override
								public void run() {
									String className = ((com.drarovan.ramona.core.ModelObject)dataModel).getDefinition().getFullName();
									getDisplay().getClipboard().setText(className);
								}
							});
						}
						menu.addMenuItem("Copy hash code", new Runnable() {
							@Override
							public void run() {
								int hashCode = dataModel.hashCode();
								getDisplay().getClipboard().setText(Integer.toString(hashCode));
							}
						});
						// A Widget is tested first and gets only the widget debugger item; any
						// other ModelElement gets the document debugger item. Either item follows
						// a separator.
						if (dataModel instanceof com.drarovan.widget.base.Widget) {
							menu.addSeparator();
							menu.addMenuItem("Show in widget debugger", new Runnable() {
								@Override
								public void run() {
									com.drarovan.widget.base.GUIApplication.getInstance().showWidgetDebugger((com.drarovan.widget.base.Widget)dataModel);
								}
							});
						} else if (dataModel instanceof com.drarovan.ramona.core.ModelElement) {
							menu.addSeparator();
							menu.addMenuItem("Show in document debugger", new Runnable() {
								@Override
								public void run() {
									com.drarovan.widget.base.GUIApplication.getInstance().showDocumentDebugger((com.drarovan.ramona.core.ModelElement)dataModel, getDisplay());
								}
							});
						}
						if (dataModel instanceof com.drarovan.ramona.core.ModelObject) {
							// Model objects also get operation items from DebugMenuUtilities.
							DebugMenuUtilities.addOperationsMenuItems(menu, (com.drarovan.ramona.core.ModelObject)dataModel);
						}
					}
				}
			}
		});
		// The tree becomes the cell's child only after all columns and the menu handler are in
		// place.
		setChildWidget(mTreeWidget);
	}
	
	
	@Override
	public com.drarovan.ramona.expression.eval.EvaluationContext getDataModel() {
		// Narrows the inherited getter's type; the stored model must be an EvaluationContext or
		// null.
		return (com.drarovan.ramona.expression.eval.EvaluationContext)super.getDataModel();
	}
	
	@Override
	protected void doSetDataModel(java.lang.Object value) {
		com.drarovan.ramona.expression.eval.EvaluationContext context = (com.drarovan.ramona.expression.eval.EvaluationContext)value;
		// Compares by identity. The base setter then applies its own equals test before storing
		// the value and firing listeners.
		if (mDataModel != context) {
			if (mDataModel != null) {
				// The tree is detached from the old context before the new value is stored.
				disconnectFromContext((com.drarovan.ramona.expression.eval.EvaluationContext)mDataModel);
			}
			super.doSetDataModel(context);
			if (context != null) {
				// Connects only after super has stored the value; a null value leaves the tree
				// empty. The base dispose sets the data model to null, which reaches this method
				// and clears the tree.
				connectToContext(context);
			}
		}
	}
	
	protected void connectToContext(com.drarovan.ramona.expression.eval.EvaluationContext context) {
		// The tree takes whatever getAllLocalVariables returns at connect time.
		mTreeWidget.setDataModel(context.getAllLocalVariables());
	}
	
	protected void disconnectFromContext(com.drarovan.ramona.expression.eval.EvaluationContext context) {
		mTreeWidget.setDataModel(null);
	}
	
	
	///Members
	private final com.drarovan.widget.tree.TreeWidget mTreeWidget = com.drarovan.widget.tree.TreeWidget.create();
	
}
