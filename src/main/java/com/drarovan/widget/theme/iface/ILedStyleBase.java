/*
 * Describes the ILedStyle type as five references to IColorStyle objects: stroke, emboss
 * highlight, emboss shadow, on and off colors. Each color has a getter, a setter, a
 * OneToOneRelationship view of the same link, and listener add/remove methods typed to
 * ValueChangedEvent<IColorStyle>. Unlike the knob styles, it extends IModelObject directly rather
 * than IStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILedStyleBase extends IModelObject
{
    /**
     * Narrowed so the class definition describes ILedStyle objects.
     */
    ObjectClassDefinition< ? extends ILedStyle> getDefinition();
    
    /**
     * The stroke and emboss colors reuse the names from IKnobStyleBase but are declared separately
     * here, because this interface does not extend it.
     */
    IColorStyle getStrokeColor();
    
    OneToOneRelationship< ? extends IColorStyle> getStrokeColorRelationship();
    
    void setStrokeColor(final IColorStyle strokeColor);
    
    /**
     * Accepts listeners typed for ValueChangedEvent<IColorStyle> or for any supertype of that
     * event.
     */
    void addStrokeColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeStrokeColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getEmbossHighlightColor();
    
    OneToOneRelationship< ? extends IColorStyle> getEmbossHighlightColorRelationship();
    
    void setEmbossHighlightColor(final IColorStyle embossHighlightColor);
    
    void addEmbossHighlightColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeEmbossHighlightColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getEmbossShadowColor();
    
    OneToOneRelationship< ? extends IColorStyle> getEmbossShadowColorRelationship();
    
    void setEmbossShadowColor(final IColorStyle embossShadowColor);
    
    void addEmbossShadowColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeEmbossShadowColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * On and off colors are separate references, each with its own relationship getter and
     * listener methods.
     */
    IColorStyle getOnColor();
    
    OneToOneRelationship< ? extends IColorStyle> getOnColorRelationship();
    
    void setOnColor(final IColorStyle onColor);
    
    void addOnColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeOnColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getOffColor();
    
    OneToOneRelationship< ? extends IColorStyle> getOffColorRelationship();
    
    void setOffColor(final IColorStyle offColor);
    
    void addOffColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeOffColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
}
