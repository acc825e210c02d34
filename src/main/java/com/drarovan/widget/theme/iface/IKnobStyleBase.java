/*
 * Holds a knob's colors and two rendering settings as a style. Seven colors are references to
 * IColorStyle objects: stroke, fill, dot, emboss highlight, emboss shadow, value background and
 * value. Each color has a getter, a setter, a OneToOneRelationship view and listener add/remove
 * methods. A float gradient amount and a boolean use-color-for-line flag are plain values, backed
 * by a FloatAttribute and a BoolAttribute instead of relationships.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IKnobStyleBase extends IStyle
{
    /**
     * Narrowed so the class definition describes IKnobStyle objects.
     */
    ObjectClassDefinition< ? extends IKnobStyle> getDefinition();
    
    /**
     * The stroke color is a reference to another IColorStyle object, not a primitive; the
     * relationship getter below exposes that link.
     */
    IColorStyle getStrokeColor();
    
    /**
     * The ? extends IColorStyle bound lets implementations return a relationship to a subtype of
     * IColorStyle.
     */
    OneToOneRelationship< ? extends IColorStyle> getStrokeColorRelationship();
    
    void setStrokeColor(final IColorStyle strokeColor);
    
    /**
     * Listeners get ValueChangedEvent<IColorStyle>, so they receive style objects rather than raw
     * color values.
     */
    void addStrokeColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeStrokeColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getFillColor();
    
    OneToOneRelationship< ? extends IColorStyle> getFillColorRelationship();
    
    void setFillColor(final IColorStyle fillColor);
    
    void addFillColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeFillColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getDotColor();
    
    OneToOneRelationship< ? extends IColorStyle> getDotColorRelationship();
    
    void setDotColor(final IColorStyle dotColor);
    
    void addDotColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeDotColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * Emboss highlight and emboss shadow colors form a pair; ILedStyleBase declares the same two
     * properties on its own.
     */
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
     * The value background and value colors are separate from the fill and dot colors above.
     */
    IColorStyle getValueBackgroundColor();
    
    OneToOneRelationship< ? extends IColorStyle> getValueBackgroundColorRelationship();
    
    void setValueBackgroundColor(final IColorStyle valueBackgroundColor);
    
    void addValueBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeValueBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getValueColor();
    
    OneToOneRelationship< ? extends IColorStyle> getValueColorRelationship();
    
    void setValueColor(final IColorStyle valueColor);
    
    void addValueColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeValueColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * Gradient amount is a float held in a FloatAttribute; its listeners receive
     * ValueChangedEvent<Float>.
     */
    float getGradientAmount();
    
    void setGradientAmount(final float gradientAmount);
    
    FloatAttribute getGradientAmountAttribute();
    
    void addGradientAmountListener(final EventListener<? super ValueChangedEvent<Float>> listener);
    
    void removeGradientAmountListener(final EventListener<? super ValueChangedEvent<Float>> listener);
    
    /**
     * This boolean getter uses the get prefix, not is; the flag is held in a BoolAttribute and its
     * listeners get ValueChangedEvent<Boolean>.
     */
    boolean getUseColorForLine();
    
    void setUseColorForLine(final boolean useColorForLine);
    
    BoolAttribute getUseColorForLineAttribute();
    
    void addUseColorForLineListener(final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    void removeUseColorForLineListener(final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
}
