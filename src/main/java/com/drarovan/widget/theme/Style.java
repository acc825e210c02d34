/*
 * Abstract style layer whose initStyle passes the given name to initStyleProperties.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.IStyle;

public abstract class Style extends StyleBase implements IStyle {

	protected Style() {
	}


	protected final void initStyle (final String name) {
		initStyleProperties (name);
		
	}


	
}
