/*
 * Holds a list of styles with count, index and positional lookup on top of the list and its
 * relationship.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IStylesBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends IStyles> getDefinition ();


    public List<? extends IStyle> getStyles ();

    public OneToManyRelationship<? extends IStyle> getStylesRelationship ();

    public int getStyleCount ();

    /**
     * Subtypes narrow getStyles to their own style type, but this method still returns plain
     * IStyle.
     */
    public IStyle getStyleAt (int index);

    public int getStyleIndex (final IStyle style);

}
