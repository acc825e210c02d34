/*
 * Creates fold button styles through a factory that constructs and initialises an instance in a
 * fixed order. A second helper builds a style whose selected and unselected looks have no border
 * and a transparent background in every state.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IFoldButtonStyle;

public class FoldButtonStyle extends FoldButtonStyleBase implements IFoldButtonStyle
{
	/**
	 * Construction order matters: fields are set up through initFoldButtonStyle before
	 * afterConstruction runs. The invariant is checked only after both, and only when assertions
	 * are enabled.
	 */
	public static FoldButtonStyle create(String name, WidgetTheme theme)
	{
		final FoldButtonStyle object = new FoldButtonStyle();
		object.initFoldButtonStyle(name, theme);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected FoldButtonStyle()
	{
		super();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected final void initFoldButtonStyle(String name, WidgetTheme theme)
	{
		// Runs the toggle button setup first so that inherited properties exist before this
		// class's own property setup.
		super.initToggleButtonStyle(name, theme);
		initFoldButtonStyleProperties();
	}

	//-----------------------------------------------------------------------------------------------------------------------
	
	public static FoldButtonStyle createFoldButtonStyle(final WidgetTheme widgetTheme)
	{
		// Every style made in this method, including the fold button style itself, gets an empty
		// name.
		final FoldButtonStyle foldButtonStyle = FoldButtonStyle.create("", widgetTheme);
		
		final ButtonStyle selectedbuttonStyle = ButtonStyle.create("", widgetTheme);
		// Six separate ButtonStateStyle objects are made, three per ButtonStyle for the normal,
		// mouseover and pressed states, so no state object is shared. Each one has its border set
		// to null and its background set to the theme's transparent color.
		final ButtonStateStyle normalSelectedStateStyle = ButtonStateStyle.create(widgetTheme);
		normalSelectedStateStyle.setBorder(null);
		normalSelectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		selectedbuttonStyle.setNormalState(normalSelectedStateStyle);
		
		final ButtonStateStyle mouseoverSelectedStateStyle = ButtonStateStyle.create(widgetTheme);
		mouseoverSelectedStateStyle.setBorder(null);
		mouseoverSelectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		selectedbuttonStyle.setMouseoverState(mouseoverSelectedStateStyle);
		
		final ButtonStateStyle pressedSelectedStateStyle = ButtonStateStyle.create(widgetTheme);
		pressedSelectedStateStyle.setBorder(null);
		pressedSelectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		selectedbuttonStyle.setPressedState(pressedSelectedStateStyle);
		
		final ButtonStyle unselectedButtonStyle = ButtonStyle.create("", widgetTheme);
		final ButtonStateStyle normalUnselectedStateStyle = ButtonStateStyle.create(widgetTheme);
		normalUnselectedStateStyle.setBorder(null);
		normalUnselectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		unselectedButtonStyle.setNormalState(normalUnselectedStateStyle);
		
		final ButtonStateStyle mouseoverUnselectedStateStyle = ButtonStateStyle.create(widgetTheme);
		mouseoverUnselectedStateStyle.setBorder(null);
		mouseoverUnselectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		unselectedButtonStyle.setMouseoverState(mouseoverUnselectedStateStyle);
		
		final ButtonStateStyle pressedUnselectedStateStyle = ButtonStateStyle.create(widgetTheme);
		pressedUnselectedStateStyle.setBorder(null);
		pressedUnselectedStateStyle.setBackgroundColor(widgetTheme.getColorStyles().getTransparentColor());
		unselectedButtonStyle.setPressedState(pressedUnselectedStateStyle);

		// Both looks are attached only after all their states are filled in, so the returned style
		// is complete.
		foldButtonStyle.setSelectedState(selectedbuttonStyle);
		foldButtonStyle.setUnselectedState(unselectedButtonStyle);
		
		return foldButtonStyle;
	}
}
