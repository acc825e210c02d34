/*
 * Concrete inline chooser style. It initialises as a push button style, sets its own left and
 * right margins, keeps the owning theme, and supplies the menu style that InlineChooserStyleBase
 * creates and attaches.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.IInlineChooserStyle;

public class InlineChooserStyle extends InlineChooserStyleBase implements IInlineChooserStyle {
    
    
    
    private com.drarovan.widget.theme.WidgetTheme mWidgetTheme;
    
    public static InlineChooserStyle create(String name, WidgetTheme widgetTheme) {
        InlineChooserStyle object = new InlineChooserStyle();
        object.initInlineChooserStyle(name, widgetTheme);
        object.afterConstruction();
        
        assert WidgetThemeModule.check(object.isInvariantValid());
        return object;
    }
    
    protected InlineChooserStyle() {
        super();
    }
    
    /**
     * The theme is stored and the margins are set after the superclass initialisation, so any
     * margins that call set are replaced. createMenuStyle reads the stored theme.
     */
    protected final void initInlineChooserStyle(String name, WidgetTheme widgetTheme) {
        super.initPushButtonStyle(name, widgetTheme);
        mWidgetTheme = widgetTheme;
        setLeftMargin(6);
        setRightMargin(3);
        initInlineChooserStyleProperties();
    }
    
    @Override
    protected MenuStyle createMenuStyle() {
        MenuStyle menuStyle = MenuStyle.create(mWidgetTheme);
        menuStyle.setLeftMargin(7);
        return menuStyle;
    }
}
