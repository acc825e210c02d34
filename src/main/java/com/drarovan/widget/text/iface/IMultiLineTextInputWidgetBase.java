/*
 * Declares the multi-line text input contract. Word wrap, the minimum, preferred and maximum
 * widths in characters, and horizontal text alignment all follow one pattern: a getter, a setter,
 * an attribute object and change listeners. Four cursor moves each come as a direct call plus an
 * Operation object.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.ITextEditorStyle;

public interface IMultiLineTextInputWidgetBase extends ITextInputWidget {
   ObjectClassDefinition<? extends IMultiLineTextInputWidget> getDefinition();

   /**
    * Each property offers both plain access and its attribute; listeners receive a
    * ValueChangedEvent typed to the property's boxed value.
    */
   boolean shouldWordWrap();
   void setShouldWordWrap(boolean value);
   BoolAttribute getShouldWordWrapAttribute();
   void addShouldWordWrapListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
   void removeShouldWordWrapListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   /**
    * Widths are int counts of characters; this interface states no ordering among the minimum,
    * preferred and maximum values.
    */
   int getMinCharWidth();
   void setMinCharWidth(int value);
   Int32Attribute getMinCharWidthAttribute();
   void addMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
   void removeMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

   int getPreferredCharWidth();
   void setPreferredCharWidth(int value);
   Int32Attribute getPreferredCharWidthAttribute();
   void addPreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
   void removePreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

   int getMaxCharWidth();
   void setMaxCharWidth(int value);
   Int32Attribute getMaxCharWidthAttribute();
   void addMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
   void removeMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

   /**
    * Returns a text editor style, the same style type that ITextEditorWidgetBase uses.
    */
   ITextEditorStyle getStyle();

   float getHorizTextAlignemnt();
   void setHorizTextAlignemnt(float value);
   FloatAttribute getHorizTextAlignemntAttribute();
   void addHorizTextAlignemntListener(EventListener<? super ValueChangedEvent<Float>> listener);
   void removeHorizTextAlignemntListener(EventListener<? super ValueChangedEvent<Float>> listener);

   /**
    * Each move exists twice: as a method and as an Operation returned by the matching getter.
    */
   void moveCursorUp();
   Operation getMoveCursorUpOperation();

   void moveCursorDown();
   Operation getMoveCursorDownOperation();

   void moveCursorAndExtendSelectionUp();
   Operation getMoveCursorAndExtendSelectionUpOperation();

   void moveCursorAndExtendSelectionDown();
   Operation getMoveCursorAndExtendSelectionDownOperation();
}
