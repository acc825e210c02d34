/*
 * Holds the one piece of accordion style state, the title style reference. It exposes that
 * reference both directly and as a one-to-one relationship described by AccordionStyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.theme.iface.IAccordionStyleBase;

public abstract class AccordionStyleBase extends Style implements IAccordionStyleBase
{
	@Override
	public AccordionStyle clone()
	{
		// Cloning is delegated to ObjectCloner; the cast throws ClassCastException for any
		// subclass that is not an AccordionStyle.
		return new ObjectCloner().cloneObject(
			(AccordionStyle)this);
			
	}

	/**
	 * Set either by initAccordionStyleProperties, which asserts non-null, or by
	 * AccordionStyleClass.initOneToOneRelationshipValue, which does not check.
	 */
	protected 	PushToggleButtonStyle  	 	mTitleStyle;
			
	protected AccordionStyleBase()
	{
	}
	protected final void initAccordionStyleProperties(PushToggleButtonStyle titleStyle)
	{
		assert WidgetThemeModule.check(titleStyle != null);
		mTitleStyle = titleStyle;
	}
	@Override
	public AccordionStyleClass<? extends AccordionStyle> getDefinition()
	{
		return AccordionStyleClass.CLASS_DEFINITION;
	}
	@Override
	public PushToggleButtonStyle getTitleStyle()
	{
		return mTitleStyle;
	}
	@Override
	public OneToOneRelationship<? extends PushToggleButtonStyle> getTitleStyleRelationship()
	{
		// Must be called on the object manager thread; each call builds a new relationship wrapper
		// over this object.
		assert checkIsObjectManagerThread();

		return new OneToOneRelationship<>(this,
			getDefinition().getTitleStyleRelationshipDefinition());
	}
}
