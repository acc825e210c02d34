/*
 * Declares the contract of a widget that shows a text string, with four observable properties: the
 * text itself, a font style, a text color style and a plain text color. Each property has the same
 * shape. It has a getter, a setter, an accessor for the underlying model object and a pair of
 * add/remove listener methods that receive a ValueChangedEvent of the property's type. The model
 * object is a StringAttribute or ColorAttribute for the text and the plain color, and a
 * OneToOneRelationship for the IFontStyle and IColorStyle style objects. A label therefore carries
 * both an IColorStyle and a plain Color for its text, each settable and observed on its own.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

/**
 * Abstract base class containing text labels.
 * 
 * 
 */
public interface ITextLabelWidgetBase extends IWidget
{
    /**
     * Narrows the inherited definition so that code holding a label gets an ObjectClassDefinition
     * bounded by ITextLabelWidget without a cast. This covariant override is legal because
     * ITextLabelWidget extends IWidget, which bounds the inherited declaration. The bound names
     * the public ITextLabelWidget rather than this base interface.
     */
    ObjectClassDefinition<? extends ITextLabelWidget> getDefinition ();
    
    /** {@link #getText} */
    public String getText ();
    
    /** {@link #getText} */
    public void setText (String text);
    
    /** {@link #getText} */
    public StringAttribute getTextAttribute ();
    /** {@link #getText} */
    public void addTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    /** {@link #getText} */
    public void removeTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    
    
    /**
     * @see ITextLabelWidget#getFontStyle()
     */
    public IFontStyle  getFontStyle ();
    /**
     * @see ITextLabelWidget#getFontStyle()
     */
    public OneToOneRelationship<? extends IFontStyle>  getFontStyleRelationship ();
    /**
     * @see ITextLabelWidget#getFontStyle()
     */
    public void setFontStyle (IFontStyle fontStyle);
    
    /**
     * @see ITextLabelWidget#getFontStyle()
     */
    public void addFontStyleListener (EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    
    /**
     * @see ITextLabelWidget#getFontStyle()
     */
    public void removeFontStyleListener (EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    
    
    /** {@link #getTextColorStyle} */
    public IColorStyle getTextColorStyle ();
    
    /** {@link #getTextColorStyle} */
    public OneToOneRelationship<? extends IColorStyle> getTextColorStyleRelationship ();
    
    /** {@link #getTextColorStyle} */
    public void setTextColorStyle (IColorStyle textColorStyle);
    
    /** {@link #getTextColorStyle} */
    public void addTextColorStyleListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /** {@link #getTextColorStyle} */
    public void removeTextColorStyleListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    
    /** {@link #getTextColor} */
    public Color getTextColor ();
    
    /** {@link #getTextColor} */
    public void setTextColor (Color textColor);
    /** {@link #getTextColor} */
    public ColorAttribute getTextColorAttribute ();
    
    /** {@link #getTextColor} */
    public void addTextColorListener (EventListener<? super ValueChangedEvent<Color>> listener);
    
    /** {@link #getTextColor} */
    public void removeTextColorListener (EventListener<? super ValueChangedEvent<Color>> listener);
    
    
}
