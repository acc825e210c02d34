/*
 * A link button whose content is text. The public create builds the default content widget with
 * the default configurer and the link location, then sets the text. Its default style is the
 * theme's push button style named "Text link".
 */
package com.drarovan.widget.button;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.ITextLinkButtonWidget;
import com.drarovan.widget.theme.PushButtonStyle;

public class TextLinkButtonWidget
   extends              TextLinkButtonWidgetBase
   implements           ITextLinkButtonWidget
{
/**
 * Private full factory. It runs init and then afterConstruction, so the public create receives a
 * fully built button.
 */
private static TextLinkButtonWidget               create (Widget contentWidget, ButtonContentConfigurer contentConfigurer, String linkLocation)
{
   TextLinkButtonWidget object;
   object = new TextLinkButtonWidget ();
   object.initTextLinkButtonWidget (contentWidget, contentConfigurer, linkLocation);
   object.afterConstruction ();
   assert GuiToolkitCoreProject.nick(object.isInvariantValid());
   return object;
}
public static TextLinkButtonWidget                create (String text, String linkLocation)
{
   TextLinkButtonWidget button;
   button = create(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER, linkLocation);
   // The text is set only after construction has finished, on the finished widget.
   button.setText(text);
   return button;
}
protected                                         TextLinkButtonWidget ()
{
}
protected final void                              initTextLinkButtonWidget (Widget contentWidget, ButtonContentConfigurer contentConfigurer, String linkLocation)
{
   super.initLinkButtonWidget (contentWidget, contentConfigurer, linkLocation);
   initTextLinkButtonWidgetProperties ();
}
@Override     public PushButtonStyle            getDefaultStyle ()
{
   // Looks the style up by name among the theme's push button styles.
   return getWidgetTheme().getPushButtonStyles().getStyleWithName("Text link");
}
}
