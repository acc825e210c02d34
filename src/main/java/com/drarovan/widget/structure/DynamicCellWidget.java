/*
 * Shows one child widget chosen from the cell's data model. updateContents uses the null-model
 * widget when there is no model; otherwise it asks the widget factory to create and connect a
 * widget for the model, then swaps that widget in. A change to the model, to the null-model widget
 * or to the factory each triggers updateContents.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.descriptions.DescribableHints;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.geom.Corner;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.iface.IDynamicCellWidget;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.EnumSet;
import java.util.Objects;

public class DynamicCellWidget extends DynamicCellWidgetBase implements IDynamicCellWidget {
	/**
	 * Called the standard way (not via the object manager) return a newly created and fully initialised object
	 */
	public static DynamicCellWidget create() {
		DynamicCellWidget object = new DynamicCellWidget();
		object.initDynamicCellWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	/**
	 * Non-public constructor
	 */
	protected DynamicCellWidget() {
	}
	
	/**
	 * Initialise all members
	 *
	 * Called by create()
	 */
	protected final void initDynamicCellWidget() {
		super.initCellWidget();
		initDynamicCellWidgetProperties();
	}
	
	private WidgetFactory mWidgetFactory;
	
	@Override
	protected void dataModelChanged(Object oldValue) {
		super.dataModelChanged(oldValue);
		updateContents();
	}
	
	@Override
	protected void nullDataModelWidgetChanged(Widget oldValue) {
		super.nullDataModelWidgetChanged(oldValue);
		updateContents();
	}
	
	@Override
	public EnumSet<Corner> getChildHardCorners(Widget childWidget) {
		Widget parentWidget  = getParentWidget();
		if (parentWidget != null) {
			// Corner queries are answered by the parent, so when a parent exists the cell adds no
			// corners of its own.
			return parentWidget.getChildHardCorners(childWidget);
		} else {
			return super.getChildHardCorners(childWidget);
		}
	}
	
	public WidgetFactory<?> getWidgetFactory() {
		return mWidgetFactory;
	}
	
	public void setWidgetFactory(WidgetFactory<?> widgetFactory) {
		// Objects.equals makes setting an equal factory, or null over null, a no-op that leaves
		// the child as it is.
		if (!Objects.equals(mWidgetFactory, widgetFactory)) {
			mWidgetFactory = widgetFactory;
			updateContents();
		}
	}
	
	public void updateContents() {
		Widget newChildWidget  = null;
		// With a model but no factory, newChildWidget stays null and the child is cleared.
		if (mDataModel == null) {
			newChildWidget = mNullDataModelWidget;
		} else if (mWidgetFactory != null) {
			// The factory call runs with this cell's where hint in effect.
			newChildWidget = DescribableHints.runWithWhereHint(getWhereHint(), () -> WidgetUtilities.createAndConnectWidget(mDataModel, mWidgetFactory));
			if (newChildWidget != null) {
				// Widgets made here are flagged to be disposed when removed; mNullDataModelWidget
				// is not flagged in this method.
				newChildWidget.setShouldDisposeOnRemove(true);
			}
		}
		// The identity check skips setChildWidget when the same object would be set again, for
		// example while the model stays null.
		if (newChildWidget != mChildWidget) {
			setChildWidget(newChildWidget);
		}
	}
	
	@Override
	public DescriptionProvider getDescriptionProvider() {
		return null;
	}
}
