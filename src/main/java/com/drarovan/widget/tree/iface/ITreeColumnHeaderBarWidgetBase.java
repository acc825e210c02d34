package com.drarovan.widget.tree.iface;

import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

/**
 * Holds the header widgets in an ordered one-to-many relationship with no setter declared here.
 * getTreeColumnHeaderAt and getTreeColumnHeaderIndex use the same positions as the list from
 * getTreeColumnHeaders.
 */
public interface ITreeColumnHeaderBarWidgetBase extends IWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeColumnHeaderBarWidget> getDefinition();


    /** Returns the target of the relation stored in the attribute. */
    public List<? extends ITreeColumnHeaderWidget> getTreeColumnHeaders();

    /** Returns the internal relationship object for this relation. */
    public OneToManyRelationship<? extends ITreeColumnHeaderWidget> getTreeColumnHeadersRelationship();

    /** Return the number of items targeted by the relationship. */
    public int getTreeColumnHeaderCount();

    /** Returns the item of the target relation at the given index. */
    public ITreeColumnHeaderWidget getTreeColumnHeaderAt(int index);

    /** Returns the index of the target object in the relationship. */
    public int getTreeColumnHeaderIndex(ITreeColumnHeaderWidget object);

}
