/*
 * Describes one axis of a grid as a model object with a gap, a same-length flag and a default
 * child alignment, each observable through listeners. Its children are further IGridRowsOrColumns
 * objects, so instances can nest into a tree. The children can be read as a list, by count and
 * position, or through a OneToManyRelationship.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IGridRowsOrColumnsBase extends IModelObject {
   // accessors for attribute type: Int32Attribute
   public int getGap();
   public void setGap(int value_);
   public Int32Attribute getGapAttribute();
   public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);
   public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldKeepSameLength();
   /**
    * The getter is shouldKeepSameLength while the setter is setShouldKeepSameLength, the same
    * naming as the flow layout's flag.
    */
   public void setShouldKeepSameLength(boolean value_);
   public BoolAttribute getShouldKeepSameLengthAttribute();
   public void addShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // references to abstract children
   public List<? extends IGridRowsOrColumns> getSlaves();
   /**
    * Because of the wildcard element type of the list returned above, callers can read children
    * through it but cannot add any non-null element.
    */
   public OneToManyRelationship<? extends IGridRowsOrColumns> getSlavesRelationship();
   public int getSlaveCount();
   public IGridRowsOrColumns getSlaveAt(int index);
   public int getSlaveIndex(IGridRowsOrColumns child);

   // accessors for attribute type: FloatAttribute
   public float getDefaultChildWidgetAlignment();
   /**
    * The default alignment is a float whose listeners receive ValueChangedEvent<Float>, like the
    * flow layout's alignment attribute.
    */
   public void setDefaultChildWidgetAlignment(float value_);
   public FloatAttribute getDefaultChildWidgetAlignmentAttribute();
   public void addDefaultChildWidgetAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener_);
   public void removeDefaultChildWidgetAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IGridRowsOrColumns> getDefinition();
}
