/*
 * Builds a text field style through the create factory, which runs initialization, then
 * afterConstruction, then checks the invariant.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITextFieldStyle;

public class TextFieldStyle extends TextFieldStyleBase implements ITextFieldStyle {

    public static TextFieldStyle create(String name, WidgetTheme theme) {
        TextFieldStyle object = new TextFieldStyle();
        object.initTextFieldStyle(name, theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected TextFieldStyle() {
    }

    /**
     * Text input setup must run first. Then the empty-text font becomes the theme's italic font
     * style and the empty-text color becomes its subtle light text color; both must be non-null.
     */
    protected final void initTextFieldStyle(final String name, final WidgetTheme theme) {
        super.initTextInputStyle(name, theme);
        initTextFieldStyleProperties(theme.getFontTheme().getItalicFontStyle(),
            theme.getColorStyles().getSubtleLightTextColor());
    }

}
