/*
 * Extends the text label contract with three properties that control truncation: a
 * TextTruncationMode enum, a minimum count of visible characters as an int, and a flag for showing
 * a tooltip when text is truncated. Each has a getter, a setter, a model attribute (EnumAttribute,
 * Int32Attribute or BoolAttribute) and a listener pair typed on the enum or boxed value. The
 * setMinVisibleChars signature puts no bound on its int, so any limits belong to the
 * implementations.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.TextTruncationMode;

/**
 * Extends ITextLabelWidget rather than its base interface, so the text, font style and color
 * properties are inherited unchanged.
 */
public interface ITruncatingTextLabelWidgetBase extends ITextLabelWidget
{
    /**
     * Narrows the definition bound to ITruncatingTextLabelWidget, so callers need no cast.
     */
    ObjectClassDefinition<? extends ITruncatingTextLabelWidget> getDefinition ();
    /**
     * @see ITruncatingTextLabelWidget#getTextTruncationMode()
     */
    public TextTruncationMode getTextTruncationMode ();
    
    /** {@link #getTextTruncationMode} */
    public void setTextTruncationMode (TextTruncationMode textTruncationMode);
    /** {@link #getTextTruncationMode} */
    public EnumAttribute<TextTruncationMode> getTextTruncationModeAttribute ();
    
    /** {@link #getTextTruncationMode} */
    public void addTextTruncationModeListener (final EventListener<? super ValueChangedEvent<TextTruncationMode>> listener);
    /** {@link #getTextTruncationMode} */
    public void removeTextTruncationModeListener (final EventListener<? super ValueChangedEvent<TextTruncationMode>> listener);
    
    
    /**
     * @see ITruncatingTextLabelWidget#getMinVisibleChars()
     */
    public int getMinVisibleChars ();
    
    /** {@link #getMinVisibleChars} */
    public void setMinVisibleChars (int minVisibleChars);
    /** {@link #getMinVisibleChars} */
    public Int32Attribute getMinVisibleCharsAttribute ();
    
    /** {@link #getMinVisibleChars} */
    public void addMinVisibleCharsListener (final EventListener<? super ValueChangedEvent<Integer>> listener);
    /** {@link #getMinVisibleChars} */
    public void removeMinVisibleCharsListener (final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    
    /**
     * @see ITruncatingTextLabelWidget#shouldShowTooltipForTruncatedText()
     */
    public boolean shouldShowTooltipForTruncatedText ();
    
    /** {@link #shouldShowTooltipForTruncatedText} */
    public void setShouldShowTooltipForTruncatedText (boolean shouldShowTooltipForTruncatedText);
    /** {@link #shouldShowTooltipForTruncatedText} */
    public BoolAttribute getShouldShowTooltipForTruncatedTextAttribute ();
    
    /** {@link #shouldShowTooltipForTruncatedText} */
    public void addShouldShowTooltipForTruncatedTextListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #shouldShowTooltipForTruncatedText} */
    public void removeShouldShowTooltipForTruncatedTextListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
}
