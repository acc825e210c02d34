/*
 * Creates a button group chooser style by naming it and seeding its properties from the parent
 * theme's default push toggle button style. create runs the init method, then afterConstruction,
 * then the invariant check when assertions are enabled.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyle;

public class ButtonGroupChooserStyle
  extends ButtonGroupChooserStyleBase
  implements IButtonGroupChooserStyle
{
  public static ButtonGroupChooserStyle create(String name, WidgetTheme parentTheme)
  {
    ButtonGroupChooserStyle object = new ButtonGroupChooserStyle();
    object.initButtonGroupChooserStyle(name, parentTheme);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected ButtonGroupChooserStyle()
  {
  }

  protected final void initButtonGroupChooserStyle(String name, WidgetTheme parentTheme)
  {
    super.initStyle(name);

    // parentTheme must hold a push toggle button style under DEFAULT_STYLE_NAME; it is passed on
    // together with -1 as the second argument.
    PushToggleButtonStyle buttonStyle = parentTheme.getPushToggleButtonStyles().getStyleWithName(
      PushToggleButtonStyles.DEFAULT_STYLE_NAME);
    initButtonGroupChooserStyleProperties(
      buttonStyle, 
      -1);
  }
}
