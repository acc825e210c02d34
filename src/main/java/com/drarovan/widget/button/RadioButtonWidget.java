/*
 * A toggle button that stands for one choice of a ChooserWidget. A click asks the chooser to
 * select this button's choice, or to clear the selection when the button is already selected and
 * the chooser allows no choice. The button owns an icon child, and isSelectedChanged switches it
 * between the selected and unselected images. Layout puts the icon centred in a column one style
 * button-size wide, then the content widget after the style gap. The minimum, maximum and
 * preferred sizes are all the preferred size. Instances come from create, which runs
 * initRadioButtonWidget and then afterConstruction.
 */
package com.drarovan.widget.button;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.IRadioButtonWidget;
import com.drarovan.widget.chooser.ChooserWidget;
import com.drarovan.widget.theme.RadioButtonStyle;

public class RadioButtonWidget
   extends            RadioButtonWidgetBase
   implements         IRadioButtonWidget
{
public static RadioButtonWidget                   create(ChooserWidget chooserWidget, Object choice)
{
  RadioButtonWidget        object;
  object = new RadioButtonWidget ();
  // Initialization must finish before afterConstruction. click dereferences chooserWidget, so a
  // non-null chooser is needed for clicks.
  object.initRadioButtonWidget (chooserWidget, choice);
  object.afterConstruction ();
  assert GuiToolkitCoreProject.nick(object.isInvariantValid());
  return object;
}
protected final void                              initRadioButtonWidget (ChooserWidget chooserWidget, Object choice)
{
  // The toggle-button setup runs first, then the chooser and choice are stored. The icon starts
  // with the unselected image, and isSelectedChanged keeps it in step afterwards.
  initToggleButtonWidget();
  mChooserWidget = chooserWidget;
  mChoice = choice;
  initRadioButtonWidgetProperties();

  mRadioIconWidget = IconWidget.create();
  mRadioIconWidget.setIconName(UNSELECTED_ICON_RESOURCE_PATH);
  addChildWidget (mRadioIconWidget);
}
protected                                         RadioButtonWidget()
{
}
@Override    public void                          click()
{
  // The button does not flip its own state here; it only changes the chooser's selection. Selected
  // with allowNoChoice true clears the choice to null. In every other case, including already
  // selected, it selects mChoice.
  if (isSelected() && mChooserWidget.getAllowNoChoice())
  {
    mChooserWidget.setSelectedChoice(null);
  }
  else
  {
    mChooserWidget.setSelectedChoice(mChoice);
  }
}
@Override    public LongSize                      calculateMaximumSize()
{
  return calculatePreferredSize();
}
@Override    public LongSize                      calculateMinimumSize()
{
  return calculatePreferredSize();
}
@Override    public LongSize                      calculatePreferredSize()
{
  RadioButtonStyle         style;
  float                    textWidth;
  int                      width;
  style = getStyle();
  textWidth = getContentWidget().getPreferredWidth();
  width = style.getButtonSize();
  // An empty content widget (width 0) leaves just the button size. With button size 16, gap 4 and
  // text width 50.7, width becomes 16 + 4 + 50.7, which the compound += truncates to the int 70.
  if (textWidth > 0.0f)
  {
    width += style.getGap();
    width += textWidth;
  }
  return new LongSize(width, style.getHeight());
}
@Override    protected void                       layoutChildren()
{
  RadioButtonStyle         style;
  long                     height;
  int                      buttonSize;
  Widget                   contentWidget;
  style = getStyle();
  height = getHeight();
  buttonSize = style.getButtonSize();
  mRadioIconWidget.setSize(mRadioIconWidget.getPreferredSize());
  // Centres the icon in the button column and the full height. With button size 16, a 12x12 icon
  // and height 24, x = (16 - 12) / 2 = 2 and y = (24 - 12) / 2 = 6.
  mRadioIconWidget.setPosition((buttonSize - mRadioIconWidget.getWidth()) / 2L, (height - mRadioIconWidget.getHeight()) / 2L);

  contentWidget = getContentWidget();
  contentWidget.setSize(contentWidget.getPreferredSize());
  // The content keeps its preferred size rather than filling the remaining width, starts at
  // buttonSize + gap and is centred vertically.
  contentWidget.setPosition(buttonSize + style.getGap(), (height - contentWidget.getHeight()) / 2L);
}
@Override    public RadioButtonStyle              getDefaultStyle()
{
  return      getWidgetTheme().getRadioButtonStyle();
}
@Override    public ResizePolicy                  getRecommendedWidthResizePolicy()
{
  return      PreferredLengthPolicy.getInstance();
}
@Override    protected void                       isSelectedChanged(boolean oldValue)
{
  super.isSelectedChanged(oldValue);
  // Reads mIsSelected after the super call, which already holds the new state, then repaints so
  // the new icon shows.
  String iconPath = mIsSelected ? SELECTED_ICON_RESOURCE_PATH : UNSELECTED_ICON_RESOURCE_PATH;
  mRadioIconWidget.setIconName(iconPath);
  repaint();
}
private IconWidget                                mRadioIconWidget;
private ChooserWidget                             mChooserWidget;
private Object                                    mChoice;
/**
 * Passed to IconWidget.setIconName as icon resource names.
 */
public static final String                        SELECTED_ICON_RESOURCE_PATH   = "radio_menu_item_on.svg";
public static final String                        UNSELECTED_ICON_RESOURCE_PATH = "radio_menu_item_off.svg";
}
