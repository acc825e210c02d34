/*
 * Describes a standalone icon widget with an icon name, a scale factor, and icon and frame colors.
 * The colors can be given two ways: as IColorStyle objects held through OneToOneRelationship, and
 * as direct Color values held in a ColorAttribute. Each property has a getter, a setter, an
 * accessor for its attribute or relationship, and methods to add and remove listeners for its
 * ValueChangedEvent.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IIconWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  /**
   * Narrows getDefinition to IIconWidget definitions.
   */
  @Override
	public ObjectClassDefinition<? extends IIconWidget> getDefinition();

  public String getIconName();

  public void setIconName(String newValue);

  public StringAttribute getIconNameAttribute();

  public void addIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  /**
   * Style-based icon color; its direct Color counterpart is getIconColor further down, and this
   * interface does not say which one applies when both are set.
   */
  public IColorStyle getIconColorStyle();

  public OneToOneRelationship<? extends IColorStyle> getIconColorStyleRelationship();

  public void setIconColorStyle(IColorStyle newValue);

  public void addIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public void removeIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  /**
   * The frame color mirrors the icon color pair: this style form here, and the Color form from
   * getIconFrameColor.
   */
  public IColorStyle getIconFrameColorStyle();

  public OneToOneRelationship<? extends IColorStyle> getIconFrameColorStyleRelationship();

  public void setIconFrameColorStyle(IColorStyle newValue);

  public void addIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  public void removeIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

  /**
   * Direct color value held in a ColorAttribute, separate from the IColorStyle relationship
   * returned by getIconColorStyle.
   */
  public Color getIconColor();

  public void setIconColor(Color newValue);

  public ColorAttribute getIconColorAttribute();

  public void addIconColorListener(EventListener<? super ValueChangedEvent<Color>> listener);

  public void removeIconColorListener(EventListener<? super ValueChangedEvent<Color>> listener);

  public Color getIconFrameColor();

  public void setIconFrameColor(Color newValue);

  public ColorAttribute getIconFrameColorAttribute();

  public void addIconFrameColorListener(EventListener<? super ValueChangedEvent<Color>> listener);

  public void removeIconFrameColorListener(EventListener<? super ValueChangedEvent<Color>> listener);

  /**
   * Scale is a double with no range declared here.
   */
  public double getIconScale();

  public void setIconScale(double newValue);

  public DoubleAttribute getIconScaleAttribute();

  public void addIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);

  public void removeIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);
}
