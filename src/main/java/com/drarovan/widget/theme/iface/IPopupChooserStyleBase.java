/*
 * Popup chooser style: an IPushButtonStyle plus a reference to an IMenuStyle and a boolean flag
 * for showing a dropdown icon. The menu style is reached through a OneToOneRelationship and the
 * flag through a BoolAttribute. Both have a getter, a setter, and add and remove listener methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupChooserStyleBase extends IPushButtonStyle
{
    ObjectClassDefinition<? extends IPopupChooserStyle> getDefinition ();

    IMenuStyle getMenuStyle ();

    OneToOneRelationship<? extends IMenuStyle> getMenuStyleRelationship ();

    void setMenuStyle (IMenuStyle value);

    void addMenuStyleListener (EventListener<? super ValueChangedEvent<IMenuStyle>> eventListener);

    void removeMenuStyleListener (EventListener<? super ValueChangedEvent<IMenuStyle>> eventListener);


    /**
     * The getter uses the get prefix rather than is, and listener events carry a boxed Boolean.
     */
    boolean getShowDropdownIcon ();

    void setShowDropdownIcon (boolean value);

    BoolAttribute getShowDropdownIconAttribute ();

    void addShowDropdownIconListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowDropdownIconListener (EventListener<? super ValueChangedEvent<Boolean>> eventListener);

}
