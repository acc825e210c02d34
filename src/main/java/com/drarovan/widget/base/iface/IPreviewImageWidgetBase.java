/*
 * Extends an image widget with one settable color style, held as a one-to-one relationship to a
 * theme IColorStyle.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IPreviewImageWidgetBase extends IImageWidget {
    @Override
    ObjectClassDefinition<? extends IPreviewImageWidget>
    getDefinition();

    /**
     * The color is a reference to a style object rather than a raw value, so listeners get
     * ValueChangedEvent<IColorStyle> when the reference changes.
     */
    IColorStyle getColor();

    OneToOneRelationship<? extends IColorStyle> getColorRelationship();

    void setColor(final IColorStyle color);

    void addColorListener(final EventListener<?
    super ValueChangedEvent<IColorStyle>> listener);

    void removeColorListener(final EventListener<?
    super ValueChangedEvent<IColorStyle>> listener);
}
