package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IToolbarStyle;

/**
 * Style for a toolbar showing a sequence of buttons.
 */
public class ToolbarStyle extends ToolbarStyleBase implements IToolbarStyle {
  
  
  /**
   * Creates a new toolbar style object.
   * @param theme                    The parent theme object.
   * @return                         The new toolbar style object.
   * @precondition                   theme != null
   */
  public static ToolbarStyle create(WidgetTheme theme) {
    // Note! Since create is a static member function, polymorphism doesn't work here;
    // it always constructs an object of this class, never of a derived class.
    ToolbarStyle object = new ToolbarStyle();
    // Properties are initialized before afterConstruction runs, so lifecycle code sees a fully set
    // up style.
    object.initToolbarStyle(theme);
    // Run post construction lifecycle funcs for the new object:
    object.afterConstruction();
    // Everything is initialized:
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }
  
  
  /**
   * Non-public constructor.
   */
  protected ToolbarStyle() {
    super();
  }
  
  
  /**
   * Initializes the new toolbar style object.
   * @param theme                    The theme in use.
   * @precondition                   theme != null
   */
  protected final void initToolbarStyle(WidgetTheme theme) {
    // The theme must already provide its push button and color styles, because both are read here.
    PushButtonStyle pushButtonStyle = theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.TOOLBAR_BUTTON_STYLE_NAME);
    this.initToolbarStyleProperties(theme.getColorStyles().getPanelBodyColor(), pushButtonStyle, 
        2, 2, 2, 2, 6 );
    // createButtonStyle reads mTheme, so it returns a style with no theme if it is called before
    // this assignment.
    mTheme = theme;
  }
  
  
  /**
   * Creates a new ButtonStyle object.
   * @return                         The button style; not null.
   * @postcondition                  returnValue != null
   */
  @Override
  protected ButtonStyle createButtonStyle() {
    // An unnamed button style bound to the stored theme.
    return ButtonStyle.create("", mTheme);
  }
  
  
  /**
   * Factory method for a toolbar style without margins.
   * @param widgetTheme              The theme in use.
   * @return The new toolbar style.
   */
  public static ToolbarStyle createToolbarStyle(final WidgetTheme widgetTheme) {
    ToolbarStyle toolbarStyle = ToolbarStyle.create(widgetTheme);
    ButtonStyle buttonStyle = toolbarStyle.getButtonStyle();
    // Changes the button style owned by this toolbar, then sets it back explicitly.
    buttonStyle.setPreferredHeight(23);
    toolbarStyle.setButtonStyle(buttonStyle );
    // Replaces the margins set in initToolbarStyle with zero on every side; the gap becomes 4.
    toolbarStyle.setTopMargin(0);
    toolbarStyle.setBottomMargin(0);
    toolbarStyle.setLeftMargin(0);
    toolbarStyle.setRightMargin(0);
    toolbarStyle.setGap(4);
    return toolbarStyle;
  }
  
  
  WidgetTheme mTheme;
}
