/*
 * Gives a knob widget two style links, a knob style and a knob size style, on top of the
 * modulateable numeric contract. Both are one-to-one relationships rather than attributes, each
 * with a relationship getter, a setter and a ValueChangedEvent listener pair.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IKnobSizeStyle;
import com.drarovan.widget.theme.iface.IKnobStyle;

public interface IKnobWidgetBase extends IModulateableNumericWidget
{
	ObjectClassDefinition<? extends IKnobWidget> getDefinition();

	IKnobStyle getStyle();
	OneToOneRelationship<? extends IKnobStyle> getStyleRelationship();
	void setStyle(IKnobStyle value);
	void addStyleListener(EventListener<? super ValueChangedEvent<IKnobStyle>> listener);
	void removeStyleListener(EventListener<? super ValueChangedEvent<IKnobStyle>> listener);

	/**
	 * The size style is a separate relationship from the main style, with its own setter, so the
	 * two can be set independently.
	 */
	IKnobSizeStyle getSizeStyle();
	OneToOneRelationship<? extends IKnobSizeStyle> getSizeStyleRelationship();
	void setSizeStyle(IKnobSizeStyle value);
	void addSizeStyleListener(EventListener<? super ValueChangedEvent<IKnobSizeStyle>> listener);
	void removeSizeStyleListener(EventListener<? super ValueChangedEvent<IKnobSizeStyle>> listener);
}
