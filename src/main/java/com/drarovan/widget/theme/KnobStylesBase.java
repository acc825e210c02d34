/*
 * Abstract base that fixes the generic style collection to knob styles: the definition is the
 * shared KnobStylesClass metadata, and the style accessors cast superclass results to KnobStyle.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IKnobStylesBase;

import java.util.List;

public abstract class KnobStylesBase extends Styles implements IKnobStylesBase
{
	protected KnobStylesBase ()
	{
		super ();
	}

	@Override
	public KnobStyles clone ()
	{
		// The cast needs the runtime object to be a KnobStyles, else ClassCastException.
		return new ObjectCloner ().cloneObject ((KnobStyles) this);
	}

	protected final void initKnobStylesProperties ()
	{
	}

	@Override
	public KnobStylesClass< ? extends KnobStyles> getDefinition ()
	{
		return KnobStylesClass.CLASS_DEFINITION;
	}

	@Override
	public List< ? extends KnobStyle> getStyles ()
	{
		return (List< ? extends KnobStyle>) super.getStyles ();
	}

	@Override
	public KnobStyle getStyleAt (final int index)
	{
		return (KnobStyle) super.getStyleAt (index);
	}

}
