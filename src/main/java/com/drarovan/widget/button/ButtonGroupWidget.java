package com.drarovan.widget.button;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.iface.IButtonGroupWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;

/**
 * Widget that lays out a group of buttons in a box with a given orientation.
 */
public class ButtonGroupWidget extends ButtonGroupWidgetBase
		implements
		IButtonGroupWidget {

	
	/**
	 * The layout container for the buttons of this group. 
	 */
	protected HardCornerBoxWidget mLayoutContainer;
	
	/**
	 * Ramona factory method that creates a vertically laid out ButtonGroupWidget.
	 */
	public static ButtonGroupWidget create() {
		return create(Orientation.VERTICAL);
	}
	
	/**
	 * Order matters: the widget state is set up first, then afterConstruction runs, and the
	 * invariant is checked last. The check only runs when assertions are enabled.
	 */
	public static ButtonGroupWidget create(Orientation newOrientation) {
		ButtonGroupWidget object = new ButtonGroupWidget();
		object.initButtonGroupWidget(newOrientation);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	protected void initButtonGroupWidget(Orientation newOrientation) {
		initCellWidget();		
		initButtonGroupWidgetProperties();
		
		// The box is the group's only child, and buttons live inside it. The add and remove
		// methods below need this line to have run first, because mLayoutContainer is null until
		// then.
		mLayoutContainer = HardCornerBoxWidget.create(newOrientation);
		setChildWidget(mLayoutContainer);
	}
	
	// Default constructor used by Ramona
	protected ButtonGroupWidget() {
	}
	
	protected void removeAllButtons() {
		mLayoutContainer.clearChildWidgets();
	}
	
	protected void removeButton(ButtonWidget button) {
		mLayoutContainer.removeChildWidget(button);
	}
	
	public void addButton(ButtonWidget button) {
		mLayoutContainer.addChildWidget(button);
	}
	
}
