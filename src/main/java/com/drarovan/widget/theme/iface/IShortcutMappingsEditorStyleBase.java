/*
 * Groups the styles used by a shortcut mappings editor: a tree style, a shortcut pill style and a
 * push button style for adding shortcuts. The tree and button styles are settable and observable,
 * while the pill style has only a getter and its relationship.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IShortcutMappingsEditorStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends IShortcutMappingsEditorStyle> getDefinition ();


    public ITreeStyle getTreeStyle ();

    public OneToOneRelationship<? extends ITreeStyle> getTreeStyleRelationship ();

    public void setTreeStyle (final ITreeStyle tree);

    public void addTreeStyleListener (EventListener<? super ValueChangedEvent<ITreeStyle>> listener);

    public void removeTreeStyleListener (EventListener<? super ValueChangedEvent<ITreeStyle>> listener);


    /**
     * No setter or listener methods are declared for this property, so callers can only read it or
     * reach it through its relationship.
     */
    public IShortcutPillStyle getShortcutPillStyle ();

    public OneToOneRelationship<? extends IShortcutPillStyle> getShortcutPillStyleRelationship ();


    public IPushButtonStyle getAddShortcutButtonStyle ();

    public OneToOneRelationship<? extends IPushButtonStyle> getAddShortcutButtonStyleRelationship ();

    public void setAddShortcutButtonStyle (final IPushButtonStyle addShortcutButtonStyle);

    public void addAddShortcutButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeAddShortcutButtonStyleListener (
                    EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

}
