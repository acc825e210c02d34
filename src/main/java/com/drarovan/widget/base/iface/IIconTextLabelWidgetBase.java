/*
 * Extends a truncating text label with icon settings: an icon name, icon and frame colors, the
 * icon's position relative to the text, an alignment value and a gap. Plain values are exposed as
 * typed attributes (StringAttribute, EnumAttribute, FloatAttribute, Int32Attribute). The two
 * colors are style objects reached through OneToOneRelationship. Every property also has a setter
 * and methods to add and remove listeners for its ValueChangedEvent.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * An icon label with some text next to, above or below the icon.
 * 
 */
public interface IIconTextLabelWidgetBase extends com.drarovan.widget.base.iface.ITruncatingTextLabelWidget {
  /**
   * Narrows getDefinition to IIconTextLabelWidget definitions.
   */
  @Override
	public ObjectClassDefinition<? extends IIconTextLabelWidget> getDefinition();

  public String getIconName();

  public void setIconName(String newValue);

  public StringAttribute getIconNameAttribute();

  public void addIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  /**
   * Unlike IIconWidgetBase, where getIconColor returns a Color, here the same name returns an
   * IColorStyle.
   */
  public IColorStyle getIconColor();

  public OneToOneRelationship<? extends IColorStyle> getIconColorRelationship();

  public void setIconColor(IColorStyle newValue);

  public void addIconColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public void removeIconColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public IColorStyle getIconFrameColor();

  public OneToOneRelationship<? extends IColorStyle> getIconFrameColorRelationship();

  public void setIconFrameColor(IColorStyle newValue);

  public void addIconFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public void removeIconFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  /**
   * Uses the RelativePosition enum, so the icon's placement is one of that enum's constants rather
   * than a free value.
   */
  public RelativePosition getIconPosition();

  public void setIconPosition(RelativePosition newValue);

  public EnumAttribute<RelativePosition> getIconPositionAttribute();

  public void addIconPositionListener(EventListener<? super ValueChangedEvent<RelativePosition>> listener);

  public void removeIconPositionListener(EventListener<? super ValueChangedEvent<RelativePosition>> listener);

  /**
   * Declared as a float, with no range stated in this interface.
   */
  public float getIconAlignment();

  public void setIconAlignment(float newValue);

  public FloatAttribute getIconAlignmentAttribute();

  public void addIconAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  public void removeIconAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

  /**
   * Gap is an int; no unit or lower bound is declared here.
   */
  public int getGap();

  public void setGap(int newValue);

  public Int32Attribute getGapAttribute();

  public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);

  public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
