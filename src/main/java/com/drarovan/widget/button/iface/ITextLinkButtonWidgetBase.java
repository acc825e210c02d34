package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Link button that only narrows the definition type to text links.
 */
public interface ITextLinkButtonWidgetBase extends ILinkButtonWidget
{	// Retrieves the definition for this object type
	ObjectClassDefinition<? extends ITextLinkButtonWidget> getDefinition();
	

}
