/*
 * Narrows a style collection so its definition and style list are typed for tag entry styles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ITagEntryStylesBase extends IStyles
{
    @Override
    public ObjectClassDefinition<? extends ITagEntryStyles> getDefinition ();


    @Override
    public List<? extends ITagEntryStyle> getStyles ();

}
