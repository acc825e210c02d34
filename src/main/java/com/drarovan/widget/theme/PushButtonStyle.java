/*
 * Concrete push-button style: create builds and checks a new instance, and setMargins sets all
 * four inherited margins in one call.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

public class PushButtonStyle
extends PushButtonStyleBase
implements IPushButtonStyle
{
	/**
	 * The order is allocate, initialize name and theme, run afterConstruction, then assert the
	 * invariant on the finished object.
	 */
	public static PushButtonStyle create(String _name, WidgetTheme _theme)
	{
    PushButtonStyle object = new PushButtonStyle();
		object.initPushButtonStyle (_name, _theme);
    object.afterConstruction();
		assert GuiToolkitCoreProject.nick (object.isInvariantValid());
    return object;
	}
  
  protected PushButtonStyle()
  {
  }
  
  protected final void initPushButtonStyle (String _name, WidgetTheme _theme)
  {
    super.initButtonStyle (_name, _theme);
    initPushButtonStyleProperties();
  }
  
  /**
   * Each setter notifies on its own, so listeners see one event per changed margin; from the
   * defaults 5,5,1,1, setMargins(5,5,3,1) fires only the top margin event.
   */
  public void setMargins (int _left, int _right, int _top, int _bottom )
  {
  	setLeftMargin (_left);
  	setRightMargin (_right);
  	setTopMargin (_top);
  	setBottomMargin (_bottom);
  }
}
