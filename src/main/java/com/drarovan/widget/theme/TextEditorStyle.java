/*
 * Builds ready-to-use text editor styles: a name and a theme go through the text input style
 * setup, then the text editor properties are set, and then the framework's post-construction step
 * runs.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITextEditorStyle;

public class TextEditorStyle
  extends TextEditorStyleBase
  implements ITextEditorStyle
{
  // Constructs a new TextEditorStyle object.
  public static TextEditorStyle create(final String p_name, final WidgetTheme p_theme)
  {
    TextEditorStyle result = new TextEditorStyle();

    // Initialisation must come before afterConstruction, and the invariant is checked only after
    // both have run.
    result.initTextEditorStyle(p_name, p_theme);

    result.afterConstruction();

    assert GuiToolkitCoreProject.nick(result.isInvariantValid());

    return result;
  } // create(...)


  protected TextEditorStyle()
  {
    // Empty
  }


  protected final void initTextEditorStyle(final String p_name, final WidgetTheme p_theme)
  {
    super.initTextInputStyle(p_name, p_theme);
    initTextEditorStyleProperties();
  }
}
