/*
 * Describes an inline chooser style as an IPushButtonStyle plus one reference to an IMenuStyle.
 * That reference has a getter, a setter, a OneToOneRelationship view and add/remove methods for
 * change listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInlineChooserStyleBase extends IPushButtonStyle
{
    /**
     * Narrowed so the class definition describes IInlineChooserStyle objects.
     */
    ObjectClassDefinition< ? extends IInlineChooserStyle> getDefinition();
    
    IMenuStyle getMenuStyle();
    
    /**
     * Exposes the same menu style link as a relationship object instead of a plain value.
     */
    OneToOneRelationship< ? extends IMenuStyle> getMenuStyleRelationship();
    
    void setMenuStyle(final IMenuStyle menuStyle);
    
    void addMenuStyleListener(final EventListener<? super ValueChangedEvent<IMenuStyle>> listener);
    
    void removeMenuStyleListener(final EventListener<? super ValueChangedEvent<IMenuStyle>> listener);
    
}
