/*
 * Builds box widgets whose children come from a list data model. The static create methods
 * allocate the widget, run initDynamicBoxWidget with an orientation, call afterConstruction and,
 * under assertions, check the invariant; the gap variants set the gap afterwards. Data model
 * changes and the widget factory are both handed to one SimpleItemWidgetCreator, which also
 * answers lookups of the widget made for a given item.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.SimpleItemWidgetCreator;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.iface.IDynamicBoxWidget;

public class DynamicBoxWidget extends DynamicBoxWidgetBase implements IDynamicBoxWidget {
	/**
	 * Called the standard way (not via the object manager) return a newly created and fully initialised object
	 */
	public static DynamicBoxWidget create(Orientation orientation) {
		DynamicBoxWidget object = new DynamicBoxWidget();
		object.initDynamicBoxWidget(orientation);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	public static DynamicBoxWidget createHorizontal() {
		return create(Orientation.HORIZONTAL);
	}
	
	public static DynamicBoxWidget createHorizontal(int gap) {
		DynamicBoxWidget widget = createHorizontal();
		widget.setGap(gap);
		return widget;
	}

	public static DynamicBoxWidget create() {
		// The no-argument form, which DynamicBoxWidgetClass.newInstance also uses, yields a
		// horizontal box.
		return createHorizontal();
	}
	
	public static DynamicBoxWidget createVertical() {
		return create(Orientation.VERTICAL);
	}

	public static DynamicBoxWidget createVertical(int gap) {
		DynamicBoxWidget widget = createVertical();
		widget.setGap(gap);
		return widget;
	}

	/**
	 * Non-public constructor
	 */
	protected DynamicBoxWidget() {
	}
	
	/**
	 * Initialise all members
	 *
	 * Called by create(Orientation orientation)
	 */
	protected final void initDynamicBoxWidget(Orientation orientation) {
		initBoxWidget(orientation);
		initDynamicBoxWidgetProperties();
	}
	
	@Override
	public ListValue<?> getDataModel() {
		// Narrows the inherited Object to ListValue; a non-null model of any other type throws
		// ClassCastException here, while null passes the cast.
		return (ListValue<?>) super.getDataModel();
	}
	
	@Override
	protected void dataModelChanged(Object oldValue) {
		super.dataModelChanged(oldValue);
		// The superclass hook runs first, then the creator receives the same model through the
		// casting getter.
		mItemWidgetCreator.setDataModel(getDataModel());
	}
	
	public WidgetFactory getWidgetFactory() {
		return mItemWidgetCreator.getWidgetFactory();
	}
	
	public void setWidgetFactory(WidgetFactory factory) {
		mItemWidgetCreator.setWidgetFactory(factory);
	}
	
	public Widget getWidgetForDataModelItem(Object dataModelItem) {
		return mItemWidgetCreator.getWidgetForDataModelItem(dataModelItem);
	}
	
	@Override
	public DescriptionProvider getDescriptionProvider() {
		return null;
	}
	
	/**
	 * Initialised during construction, before initDynamicBoxWidget runs, and given this box so it
	 * can build children for it.
	 */
	private final SimpleItemWidgetCreator mItemWidgetCreator = new SimpleItemWidgetCreator(this);
}
