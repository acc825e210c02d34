/*
 * Adds two push-button states to IPushToggleButtonStyle, a modulated on state and a modulated off
 * state. Both are IPushButtonStyle references with the same five methods: a getter, a setter, a
 * OneToOneRelationship accessor, and add and remove methods for ValueChangedEvent listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IModulatablePushToggleButtonStyleBase extends IPushToggleButtonStyle
{
    /**
     * Narrows the return type of the inherited getDefinition to IModulatablePushToggleButtonStyle
     * or a subtype.
     */
    ObjectClassDefinition<? extends IModulatablePushToggleButtonStyle> getDefinition ();

    IPushButtonStyle getModulatedOnState ();

    OneToOneRelationship<? extends IPushButtonStyle> getModulatedOnStateRelationship ();

    void setModulatedOnState (IPushButtonStyle value);

    void addModulatedOnStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);

    void removeModulatedOnStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);


    IPushButtonStyle getModulatedOffState ();

    OneToOneRelationship<? extends IPushButtonStyle> getModulatedOffStateRelationship ();

    void setModulatedOffState (IPushButtonStyle value);

    void addModulatedOffStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);

    void removeModulatedOffStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);

}
