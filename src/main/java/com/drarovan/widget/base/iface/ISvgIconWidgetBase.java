/*
 * Declares a widget that holds SVG data in a String attribute and an icon color as a one-to-one
 * reference to a theme IColorStyle. Both are settable, and each has its own listener pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface ISvgIconWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends ISvgIconWidget>
    getDefinition();

    /**
     * The SVG is kept as text in a StringAttribute and is not parsed here; listeners receive the
     * whole new string.
     */
    String getSvgData();

    void setSvgData(final String svgData);

    StringAttribute getSvgDataAttribute();

    void addSvgDataListener(final EventListener<?
    super ValueChangedEvent<String>> listener);

    void removeSvgDataListener(final EventListener<?
    super ValueChangedEvent<String>> listener);

    IColorStyle getIconColor();

    OneToOneRelationship<? extends IColorStyle> getIconColorRelationship();

    void setIconColor(final IColorStyle iconColor);

    void addIconColorListener(final EventListener<?
    super ValueChangedEvent<IColorStyle>> listener);

    void removeIconColorListener(final EventListener<?
    super ValueChangedEvent<IColorStyle>> listener);
}
