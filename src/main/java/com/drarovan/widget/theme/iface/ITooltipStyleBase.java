/*
 * Describes a tooltip style model object with three linked children: a background color, a text
 * color and a border. Each child has a getter, a OneToOneRelationship accessor, a setter, and add
 * and remove methods for listeners of ValueChangedEvent of the child's type.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Its color and border accessors have the same names and types as those in ITextInputStyleBase,
 * but it extends IModelObject, not IStyle.
 */
public interface ITooltipStyleBase extends IModelObject {
	@Override
	ObjectClassDefinition<? extends ITooltipStyle> getDefinition();

	IColorStyle getBackgroundColor();

	OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();

	void setBackgroundColor(IColorStyle child);

	void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getTextColor();

	OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();

	void setTextColor(IColorStyle child);

	void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IBorderStyle getBorder();

	OneToOneRelationship<? extends IBorderStyle> getBorderRelationship();

	void setBorder(IBorderStyle child);

	void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);

	void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
}
