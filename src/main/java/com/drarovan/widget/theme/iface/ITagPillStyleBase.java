/*
 * Extends an area style with a settable, observable delete button style, declared the same way as
 * in the shortcut pill style.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITagPillStyleBase extends IAreaStyle
{
    @Override
    public ObjectClassDefinition<? extends ITagPillStyle> getDefinition ();


    /**
     * Reachable as a value or as a relationship typed to any IPushButtonStyle subtype, while the
     * setter takes an IPushButtonStyle.
     */
    public IPushButtonStyle getDeleteButtonStyle ();

    public OneToOneRelationship<? extends IPushButtonStyle> getDeleteButtonStyleRelationship ();

    public void setDeleteButtonStyle (final IPushButtonStyle deleteButtonStyle);

    public void addDeleteButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeDeleteButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

}
