/*
 * Adds to a text field style two tag pill styles, for unselected and selected tags.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITagEntryStyleBase extends ITextFieldStyle
{
    @Override
    public ObjectClassDefinition<? extends ITagEntryStyle> getDefinition ();


    public ITagPillStyle getUnselectedTagPillStyle ();

    public OneToOneRelationship<? extends ITagPillStyle> getUnselectedTagPillStyleRelationship ();


    /**
     * Like the unselected style, offers only a getter and a relationship, with no setter or
     * listeners.
     */
    public ITagPillStyle getSelectedTagPillStyle ();

    public OneToOneRelationship<? extends ITagPillStyle> getSelectedTagPillStyleRelationship ();

}
