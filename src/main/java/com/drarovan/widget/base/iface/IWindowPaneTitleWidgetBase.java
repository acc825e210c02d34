/*
 * Adds a single title string to IBorderedCellWidget, with a getter, a setter, a StringAttribute
 * accessor and a listener pair whose events carry String values.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Window Pane Title Widget
 * 
 * 
 */
public interface IWindowPaneTitleWidgetBase extends IBorderedCellWidget
{
    /**
     * Narrows the definition bound to IWindowPaneTitleWidget, so callers get that type without a
     * cast.
     */
    ObjectClassDefinition<? extends IWindowPaneTitleWidget> getDefinition ();
    /**
     * @see IWindowPaneTitleWidget#getTitle()
     */
    /** {@link #getTitle} */
    public String getTitle ();
    
    /** {@link #getTitle} */
    public void setTitle (String title);
    /** {@link #getTitle} */
    public StringAttribute getTitleAttribute ();
    
    /** {@link #getTitle} */
    public void addTitleListener (final EventListener<? super ValueChangedEvent<String>> listener);
    /** {@link #getTitle} */
    public void removeTitleListener (final EventListener<? super ValueChangedEvent<String>> listener);
    
    
}
