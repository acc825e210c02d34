/*
 * Abstract knob-size styles collection that narrows the inherited Styles accessors to
 * KnobSizeStyle elements and ties the type to the KnobSizeStylesClass definition singleton.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IKnobSizeStylesBase;

import java.util.List;

public abstract class KnobSizeStylesBase
	extends Styles
	implements IKnobSizeStylesBase
{
	//
	// CONSTRUCTOR AND INITIALIZER
	//

	protected
	KnobSizeStylesBase()
	{
	}

	protected final void
	initKnobSizeStylesProperties()
	{
	}

	@Override
	public KnobSizeStyles
	clone()
	{
		// Casts this to the concrete KnobSizeStyles before cloning, so clone throws
		// ClassCastException on any subclass that does not extend KnobSizeStyles.
		return new ObjectCloner().cloneObject((KnobSizeStyles)this);
	}

	@Override
	public KnobSizeStylesClass<? extends KnobSizeStyles>
	getDefinition()
	{
		return KnobSizeStylesClass.CLASS_DEFINITION;
	}

	//
	// RELATIONSHIP ACCESSORS
	//

	@Override
	public List<? extends KnobSizeStyle>
	getStyles()
	{
		return (List<? extends KnobSizeStyle>)super.getStyles();
	}

	@Override
	public KnobSizeStyle
	getStyleAt(int idx)
	{
		return (KnobSizeStyle)super.getStyleAt(idx);
	}
}
