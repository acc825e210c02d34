/*
 * Extends ISingleChildWidget with seventeen observable settings: a float handle width, four 64-bit
 * sizes, ten boolean flags and two enum modes. The sizes give width and height, each in both
 * pixels and dips. The flags cover per-axis enabling, quantizing and clipping. Every setting
 * follows the same five-method pattern: getter, setter, typed attribute object, and add and remove
 * methods for listeners of a ValueChangedEvent carrying the boxed value. getDefinition is bounded
 * by IResizableCellWidget.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ISingleChildWidget;
import com.drarovan.widget.structure.HorizResizeMode;
import com.drarovan.widget.structure.VertResizeMode;

public interface IResizableCellWidgetBase extends ISingleChildWidget {
   // accessors for attribute type: FloatAttribute
   public float getResizeHandleWidth();
   /**
    * The handle width is a float, unlike the 64-bit integer width and height attributes that
    * follow.
    */
   public void setResizeHandleWidth(float value_);
   public FloatAttribute getResizeHandleWidthAttribute();
   public void addResizeHandleWidthListener(EventListener<? super ValueChangedEvent<Float>> listener_);
   public void removeResizeHandleWidthListener(EventListener<? super ValueChangedEvent<Float>> listener_);

   // accessors for attribute type: Int64Attribute
   public long getUserDefinedPixelWidth();
   /**
    * Width is held twice, in pixels and in dips, as separate Int64Attribute objects. Nothing
    * declared here converts between the two, so callers decide which one to read and write.
    */
   public void setUserDefinedPixelWidth(long value_);
   public Int64Attribute getUserDefinedPixelWidthAttribute();
   /**
    * Listeners on a long attribute receive ValueChangedEvent<Long>. Because the setter takes a
    * primitive, a null Long fails on unboxing at the call site.
    */
   public void addUserDefinedPixelWidthListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeUserDefinedPixelWidthListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: Int64Attribute
   public long getUserDefinedDipWidth();
   public void setUserDefinedDipWidth(long value_);
   public Int64Attribute getUserDefinedDipWidthAttribute();
   public void addUserDefinedDipWidthListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeUserDefinedDipWidthListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: Int64Attribute
   public long getUserDefinedPixelHeight();
   /**
    * Height mirrors width: the pixel and dip values are again separate attributes with their own
    * listener methods.
    */
   public void setUserDefinedPixelHeight(long value_);
   public Int64Attribute getUserDefinedPixelHeightAttribute();
   public void addUserDefinedPixelHeightListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeUserDefinedPixelHeightListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: Int64Attribute
   public long getUserDefinedDipHeight();
   /**
    * As long values, these sizes accept the full 64-bit range, which is wider than the int used by
    * the gap attributes of the layout interfaces.
    */
   public void setUserDefinedDipHeight(long value_);
   public Int64Attribute getUserDefinedDipHeightAttribute();
   public void addUserDefinedDipHeightListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeUserDefinedDipHeightListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isHorizResizingEnabled();
   /**
    * Horizontal behaviour is split over three booleans: this enable flag and the two after it.
    * Each has its own listener methods, so code reacting to any horizontal change must register on
    * all three.
    */
   public void setIsHorizResizingEnabled(boolean value_);
   public BoolAttribute getIsHorizResizingEnabledAttribute();
   public void addIsHorizResizingEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsHorizResizingEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldEnableHorizResizingWhenUserResizes();
   /**
    * This should-prefixed getter pairs with a setShould setter, whereas the enable flag above
    * pairs isHorizResizingEnabled with setIsHorizResizingEnabled.
    */
   public void setShouldEnableHorizResizingWhenUserResizes(boolean value_);
   public BoolAttribute getShouldEnableHorizResizingWhenUserResizesAttribute();
   public void addShouldEnableHorizResizingWhenUserResizesListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldEnableHorizResizingWhenUserResizesListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldUseResizedWidthWhenResizingDisabled();
   public void setShouldUseResizedWidthWhenResizingDisabled(boolean value_);
   public BoolAttribute getShouldUseResizedWidthWhenResizingDisabledAttribute();
   public void addShouldUseResizedWidthWhenResizingDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldUseResizedWidthWhenResizingDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isVertResizingEnabled();
   /**
    * The vertical booleans repeat the horizontal three one for one, with Vert in place of Horiz
    * and Height in place of Width.
    */
   public void setIsVertResizingEnabled(boolean value_);
   public BoolAttribute getIsVertResizingEnabledAttribute();
   public void addIsVertResizingEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsVertResizingEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldEnableVertResizingWhenUserResizes();
   public void setShouldEnableVertResizingWhenUserResizes(boolean value_);
   public BoolAttribute getShouldEnableVertResizingWhenUserResizesAttribute();
   public void addShouldEnableVertResizingWhenUserResizesListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldEnableVertResizingWhenUserResizesListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldUseResizedHeightWhenResizingDisabled();
   public void setShouldUseResizedHeightWhenResizingDisabled(boolean value_);
   public BoolAttribute getShouldUseResizedHeightWhenResizingDisabledAttribute();
   public void addShouldUseResizedHeightWhenResizingDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldUseResizedHeightWhenResizingDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: EnumAttribute
   public VertResizeMode getVerticalResizeMode();
   /**
    * The two modes use distinct enum types, VertResizeMode and HorizResizeMode, so the compiler
    * rejects passing one axis's mode to the other axis's setter.
    */
   public void setVerticalResizeMode(VertResizeMode value_);
   /**
    * EnumAttribute is parameterised by the enum type, and its listeners receive a
    * ValueChangedEvent of that same enum.
    */
   public EnumAttribute<VertResizeMode> getVerticalResizeModeAttribute();
   public void addVerticalResizeModeListener(EventListener<? super ValueChangedEvent<VertResizeMode>> listener_);
   public void removeVerticalResizeModeListener(EventListener<? super ValueChangedEvent<VertResizeMode>> listener_);

   // accessors for attribute type: EnumAttribute
   public HorizResizeMode getHorizontalResizeMode();
   /**
    * The horizontal mode is declared after the vertical one, the reverse of the order used for the
    * enable flags above.
    */
   public void setHorizontalResizeMode(HorizResizeMode value_);
   public EnumAttribute<HorizResizeMode> getHorizontalResizeModeAttribute();
   public void addHorizontalResizeModeListener(EventListener<? super ValueChangedEvent<HorizResizeMode>> listener_);
   public void removeHorizontalResizeModeListener(EventListener<? super ValueChangedEvent<HorizResizeMode>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldQuantizeWidth();
   /**
    * The quantize and clip flags come as width and height pairs and horizontal and vertical pairs.
    * They are four independent booleans following the same five-method pattern.
    */
   public void setShouldQuantizeWidth(boolean value_);
   public BoolAttribute getShouldQuantizeWidthAttribute();
   public void addShouldQuantizeWidthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldQuantizeWidthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldQuantizeHeight();
   public void setShouldQuantizeHeight(boolean value_);
   public BoolAttribute getShouldQuantizeHeightAttribute();
   public void addShouldQuantizeHeightListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldQuantizeHeightListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldClipHorizontally();
   /**
    * Clipping is set per axis, and each of the two clip attributes has its own listener methods.
    */
   public void setShouldClipHorizontally(boolean value_);
   public BoolAttribute getShouldClipHorizontallyAttribute();
   public void addShouldClipHorizontallyListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldClipHorizontallyListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldClipVertically();
   public void setShouldClipVertically(boolean value_);
   public BoolAttribute getShouldClipVerticallyAttribute();
   public void addShouldClipVerticallyListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldClipVerticallyListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IResizableCellWidget> getDefinition();
}
