/*
 * Extends ICellWidget with four independent boolean attributes, one per corner. Each is exposed
 * through a getter, a setter, its BoolAttribute and add and remove listener methods, and
 * getDefinition is bounded by IHardCornerCellWidget.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * A cell widget which optionally has hard corners.
 */
public interface IHardCornerCellWidgetBase extends ICellWidget {
   // accessors for attribute type: BoolAttribute
   public boolean isTopLeftCornerHard();
   /**
    * There is no combined setter for the corners. Changing all four takes four setter calls, and
    * listeners are added per corner, so code watching every corner must register through each of
    * the four add methods.
    */
   public void setIsTopLeftCornerHard(boolean value_);
   public BoolAttribute getIsTopLeftCornerHardAttribute();
   public void addIsTopLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsTopLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isTopRightCornerHard();
   public void setIsTopRightCornerHard(boolean value_);
   public BoolAttribute getIsTopRightCornerHardAttribute();
   public void addIsTopRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsTopRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isBottomLeftCornerHard();
   public void setIsBottomLeftCornerHard(boolean value_);
   public BoolAttribute getIsBottomLeftCornerHardAttribute();
   public void addIsBottomLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsBottomLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isBottomRightCornerHard();
   /**
    * Getters use the is prefix while setters use setIs; for example, isBottomRightCornerHard pairs
    * with setIsBottomRightCornerHard.
    */
   public void setIsBottomRightCornerHard(boolean value_);
   public BoolAttribute getIsBottomRightCornerHardAttribute();
   public void addIsBottomRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsBottomRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IHardCornerCellWidget> getDefinition();
}
