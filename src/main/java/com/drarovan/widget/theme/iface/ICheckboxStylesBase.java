/*
 * Narrows the generic style collection so getStyles and getDefinition return checkbox-specific
 * types, letting callers read checkbox styles without casting.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Collection of checkbox styles
 */
public interface ICheckboxStylesBase extends IStyles{ 
	@Override
	ObjectClassDefinition<? extends ICheckboxStyles> getDefinition();
	
	@Override
	public List<? extends ICheckboxStyle> getStyles();
}
