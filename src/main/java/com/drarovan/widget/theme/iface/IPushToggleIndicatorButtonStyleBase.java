/*
 * Adds to a push toggle button style two nested push button styles, one for the selected active
 * state and one for the unselected active state. Each can be read as a plain value, reached as a
 * relationship object, replaced through a setter and observed through change listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPushToggleIndicatorButtonStyleBase extends IPushToggleButtonStyle
{
    @Override
    public ObjectClassDefinition<? extends IPushToggleIndicatorButtonStyle> getDefinition ();


    /**
     * Listeners registered for this property receive events typed to IPushButtonStyle, while the
     * relationship getter allows any subtype of it.
     */
    public IPushButtonStyle getSelectedAndActiveState ();

    public OneToOneRelationship<? extends IPushButtonStyle> getSelectedAndActiveStateRelationship ();

    public void setSelectedAndActiveState (final IPushButtonStyle selectedAndActiveState);

    public void addSelectedAndActiveStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeSelectedAndActiveStateListener (
                    EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);


    /**
     * Declared with the same five methods as the selected active state above, for the unselected
     * active state.
     */
    public IPushButtonStyle getUnselectedAndActiveState ();

    public OneToOneRelationship<? extends IPushButtonStyle> getUnselectedAndActiveStateRelationship ();

    public void setUnselectedAndActiveState (final IPushButtonStyle unselectedAndActiveState);

    public void addUnselectedAndActiveStateListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeUnselectedAndActiveStateListener (
                    EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

}
