/*
 * Provides tree styles: get finds the one in effect for a widget, and create builds a named style
 * whose colors are taken from a theme's color styles.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.PanelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.iface.ITreeStyle;

public class TreeStyle extends TreeStyleBase implements ITreeStyle {

	/** Returns the tree style of the nearest enclosing panel, or the theme's default tree style. */
	public static TreeStyle get(final Widget scope) {
		// Walks from scope up through its parent widgets. The nearest panel with a non-null tree
		// style wins, and panels lacking a style or a tree style are passed over. A null scope
		// skips the loop and returns the theme default.
		for (Widget widget = scope; widget != null; widget = widget.getParentWidget()) {
			if (widget instanceof PanelWidget) {
				final PanelStyle panelStyle = ((PanelWidget)widget).getStyle();
				if (panelStyle != null) {
					final TreeStyle treeStyle = panelStyle.getTreeStyle();
					if (treeStyle != null) {
						return treeStyle;
					}
				}
			}
		}
		return GUIApplication.getInstance().getWidgetTheme().getTreeStyles().getDefaultStyle();
	}
	
	public static TreeStyle create(final String name, final WidgetTheme theme) {
		final TreeStyle object = new TreeStyle();
		object.initTreeStyle(name, theme);
		// Runs after the properties are set, and the invariant is asserted only after that.
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected TreeStyle() {
	}

	protected final void initTreeStyle(final String name, final WidgetTheme theme) {
		super.initStyle(name);
		final ColorStyles colorTheme = theme.getColorStyles();
		// Each color is looked up by name in the theme's color styles at creation time.
		initTreeStyleProperties(
			colorTheme.getStyleWithName(ColorStyles.TREE_BACKGROUND),
			colorTheme.getStyleWithName(ColorStyles.TREE_SELECTED_BACKGROUND),
			colorTheme.getStyleWithName(ColorStyles.TREE_STANDBY_SELECTED_BACKGROUND),
			colorTheme.getStyleWithName(ColorStyles.DARK_TEXT),
			colorTheme.getStyleWithName(ColorStyles.LIGHT_TEXT),
			colorTheme.getStyleWithName(ColorStyles.TREE_CURSOR_FRAME),
			colorTheme.getStyleWithName(ColorStyles.TREE_STANDBY_CURSOR_FRAME),
			colorTheme.getStyleWithName(ColorStyles.TREE_SEPARATOR),
			colorTheme.getStyleWithName(ColorStyles.DROP_INDICATOR),
			7); 
	}
}
