/*
 * Adds one boolean property, topToBottom, to the truncating text label, with a getter, a setter, a
 * BoolAttribute accessor and a listener pair. The truncation settings are inherited.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IVerticalTextLabelWidgetBase extends ITruncatingTextLabelWidget
{
    /**
     * Covariant narrowing to IVerticalTextLabelWidget, legal because that type extends
     * ITruncatingTextLabelWidget.
     */
    ObjectClassDefinition<? extends IVerticalTextLabelWidget> getDefinition ();
    /**
     * @see IVerticalTextLabelWidget#getTopToBottom()
     */
    public boolean getTopToBottom ();
    
    /** {@link #getTopToBottom} */
    public void setTopToBottom (boolean topToBottom);
    /** {@link #getTopToBottom} */
    public BoolAttribute getTopToBottomAttribute ();
    
    /** {@link #getTopToBottom} */
    public void addTopToBottomListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #getTopToBottom} */
    public void removeTopToBottomListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
}
