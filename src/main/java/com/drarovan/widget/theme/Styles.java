/*
 * Keeps a list of styles that can be searched by name; adding a style asserts that no present
 * style already uses its name.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IStyles;

public abstract class Styles extends StylesBase implements IStyles {

	protected Styles() {
	}


	protected final void initStyles () {
		initStylesProperties ();
		
	}

	public void doAddStyle (final Style l, final int index) {


	
		assert GuiToolkitCoreProject.nick(getStyleWithName(l.getName()) == null);

		super.doAddStyle (l, index);
	}

	public Style getStyleWithName (final String name) {


		// Linear scan that returns the first match, or null if none matches.
		for (Style s : getStyles()) {
			if (s.getName().equals(name)) {
				return s;
			}
		}
		return null;
	}
	
}
