package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.ITagEntryStylesBase;

import java.util.List;

/**
 * A collection of tag entry styles.
 */
public abstract class TagEntryStylesBase extends Styles implements ITagEntryStylesBase
{

	protected TagEntryStylesBase()
	{
		super();
	}

	protected final void initTagEntryStylesProperties()
	{
	}

	@Override
	public TagEntryStyles clone()
	{
		// The cast assumes this object is a TagEntryStyles. Any other subclass throws
		// ClassCastException here.
		return new ObjectCloner().cloneObject((TagEntryStyles)this);
	}

	@Override
	public TagEntryStylesClass<? extends TagEntryStyles> getDefinition()
	{
		return TagEntryStylesClass.CLASS_DEFINITION;
	}

	@Override // "getStyles" was overridden to indicate more specialized return type.
	public List<? extends TagEntryStyle> getStyles()
	{
		// This unchecked cast holds because TagEntryStylesClass gives the styles relationship
		// TagEntryStyleClass as its target.
		return (List<? extends TagEntryStyle>)super.getStyles();
	}

	@Override // "getStyleAt" was overridden to indicate more specialized return type.
	public TagEntryStyle getStyleAt(final int index)
	{
		return (TagEntryStyle)super.getStyleAt(index);
	}

}
