/*
 * Builds a popup chooser whose menu holds one 500 by 500 style list listing the styles of the
 * widget's color theme. create() runs the init chain, then afterConstruction, then checks the
 * invariant when assertions are on. createPopupChooserMenu overrides the base chooser's menu
 * factory.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.theme_editor.iface.IColorStylePopupChooserWidget;

public class ColorStylePopupChooserWidget extends ColorStylePopupChooserWidgetBase implements IColorStylePopupChooserWidget
	{
	public static ColorStylePopupChooserWidget create()
		{
		final ColorStylePopupChooserWidget object = new ColorStylePopupChooserWidget();
		
		object.initColorStylePopupChooserWidget();
		
		object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
		}
	
	protected ColorStylePopupChooserWidget()
		{
		}
	
	protected final void initColorStylePopupChooserWidget()
		{
		super.initPopupChooserWidget();
		
		initColorStylePopupChooserWidgetProperties();
		
		}
	
	@Override
	protected MenuWidget createPopupChooserMenu()
		{
		final MenuWidget menuWidget = MenuWidget.create(this);
		final StyleListWidget colorList = StyleListWidget.create(getColorTheme());
		colorList.setWidthResizePolicy(new FixedLengthPolicy(500));
		colorList.setHeightResizePolicy(new FixedLengthPolicy(500));
		
		// The list's selected style relationship is automated by the chooser's selected choice
		// attribute, which keeps the list selection and the chooser choice linked.
		automate(colorList.getSelectedStyleRelationship(), getSelectedChoiceAttribute());
		menuWidget.addMenuItem(colorList);
		return menuWidget;
		}
	
	}
