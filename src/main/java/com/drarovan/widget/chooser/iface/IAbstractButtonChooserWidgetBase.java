/*
 * Adds one color property to the chooser contract: an IColorStyle reached through a getter, a
 * setter and a one-to-one relationship object, with add and remove methods for listeners of
 * ValueChangedEvent<IColorStyle>. getDefinition narrows the inherited return type to definitions
 * of IAbstractButtonChooserWidget.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IAbstractButtonChooserWidgetBase extends IChooserWidget
{
    ObjectClassDefinition<? extends IAbstractButtonChooserWidget> getDefinition();

    IColorStyle getOverriddenOnColor();
    OneToOneRelationship<? extends IColorStyle> getOverriddenOnColorRelationship();
    void setOverriddenOnColor(IColorStyle color);
    void addOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
