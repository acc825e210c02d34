/*
 * Extends the container widget with two child objects, rows and columns, plus one observable
 * boolean attribute. Both children have the same IGridRowsOrColumns type, and each is reachable
 * either directly or through its OneToOneRelationship. The boolean follows the usual getter,
 * setter, attribute object and listener pattern.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IGridLayoutWidgetBase extends IContainerWidget {
   // references to abstract children
   public IGridRowsOrColumns getRows();
   public OneToOneRelationship<? extends IGridRowsOrColumns> getRowsRelationship();

   /**
    * Columns share the rows' type, so every setting declared on IGridRowsOrColumns is available
    * for either axis alike.
    */
   public IGridRowsOrColumns getColumns();
   public OneToOneRelationship<? extends IGridRowsOrColumns> getColumnsRelationship();

   // accessors for attribute type: BoolAttribute
   public boolean getInnerChildrenHaveHardCorners();
   public void setInnerChildrenHaveHardCorners(boolean value_);
   public BoolAttribute getInnerChildrenHaveHardCornersAttribute();
   public void addInnerChildrenHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeInnerChildrenHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IGridLayoutWidget> getDefinition();
}
