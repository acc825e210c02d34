/*
 * Gives the generic Styles collection a typed view. The overrides narrow return types to
 * AccordionStyle by casting the base results, and getDefinition links the collection to
 * AccordionStylesClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IAccordionStylesBase;

import java.util.List;

public abstract class AccordionStylesBase extends Styles implements IAccordionStylesBase
{
	@Override
	public AccordionStyles clone()
	{
		return new ObjectCloner().cloneObject(
			(AccordionStyles)this);
			
	}

			
	protected AccordionStylesBase()
	{
	}
	/**
	 * Called by initAccordionStyles right after initStyles; it does nothing because no properties
	 * beyond Styles are declared.
	 */
	protected final void initAccordionStylesProperties()
	{
	}
	@Override
	public AccordionStylesClass<? extends AccordionStyles> getDefinition()
	{
		return AccordionStylesClass.CLASS_DEFINITION;
	}
	@Override
	public List<? extends AccordionStyle> getStyles()
	{
		// This is an unchecked cast of the base list, so a wrongly typed element fails only when
		// it is read as an AccordionStyle.
		return (List<? extends AccordionStyle>)super.getStyles();
	}
	@Override
	public AccordionStyle getStyleAt(int index)
	{
		return (AccordionStyle)super.getStyleAt(index);
	}
}
