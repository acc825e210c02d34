/*
 * Style for a filled area, made of references to other style objects: background and text colors,
 * a border, and margins. Each settable reference has a getter, a setter, a OneToOneRelationship
 * handle and listener registration. Listener methods accept any EventListener typed for a
 * supertype of the matching ValueChangedEvent.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAreaStyleBase extends IStyle {
    @Override
    ObjectClassDefinition<? extends IAreaStyle> getDefinition();
    IColorStyle getBackgroundColor();
    OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();
    void setBackgroundColor(IColorStyle value);
    void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    IColorStyle getTextColor();
    OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();
    void setTextColor(IColorStyle value);
    void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    IBorderStyle getBorder();
    OneToOneRelationship<? extends IBorderStyle> getBorderRelationship();
    void setBorder(IBorderStyle value);
    void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
    void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
    /**
     * Margins are reached only through the getter or the relationship handle; this interface
     * declares no setter or listener methods for them.
     */
    IMargins getMargins();
    OneToOneRelationship<? extends IMargins> getMarginsRelationship();
}
