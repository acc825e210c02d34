/*
 * Builds panel styles from a widget theme. create makes a bare instance, fills its description and
 * theme-derived colors, borders and fonts through initPanelStyle, then runs afterConstruction and
 * checks the invariant when assertions are enabled. The two named factories wrap create, and the
 * strokeless one replaces both border slots after creation.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IPanelStyle;

public class
PanelStyle
    extends PanelStyleBase
    implements IPanelStyle
{
    public static PanelStyle
    create(String description, WidgetTheme widgetTheme)
    {
        final PanelStyle panelStyle = new PanelStyle();
        
        panelStyle.initPanelStyle(description, widgetTheme);
        
        // Runs after every field has been filled, so afterConstruction and the invariant check see
        // the theme values.
        panelStyle.afterConstruction();
        
        assert GuiToolkitCoreProject.nick(panelStyle.isInvariantValid());
        
        return panelStyle;
    }
    
    public static PanelStyle
    createMainPanelStyle(WidgetTheme widgetTheme)
    {
        return PanelStyle.create("Main Panel", widgetTheme);
    }
    
    public static PanelStyle
    createStrokelessPanelStyle(WidgetTheme widgetTheme)
    {
        final PanelStyle panelStyle = PanelStyle.create("Strokeless Panel", widgetTheme);
        // Normal and focused borders both get the strokeless border, so focus leaves the frame
        // unchanged, unlike the default focused border taken from FOCUSED_MAIN_PANEL.
        panelStyle.setBorder(widgetTheme.getBorderTheme().getStrokelessMainPanel());
        panelStyle.setFocusedBorder(widgetTheme.getBorderTheme().getStrokelessMainPanel());
        return panelStyle;
    }
    
    protected
    PanelStyle()
    {
        super();
    }
    
    protected final void
    initPanelStyle(String description, WidgetTheme widgetTheme)
    {
        // Both calls run before the theme lookups, so the fields assigned below take the theme
        // values whatever these calls set.
        super.initAreaStyle(description);
        initPanelStyleProperties();
        
        final BorderTheme borderTheme = widgetTheme.getBorderTheme();
        final ColorStyles colorTheme = widgetTheme.getColorStyles();
        final FontTheme fontTheme = widgetTheme.getFontTheme();
        
        mBackgroundColor = colorTheme.getStyleWithName(ColorStyles.LIGHT_HOLE);
        mBorder = borderTheme.getBorderByName(BorderTheme.MAIN_PANEL);
        mSubPanelBorder = borderTheme.getBorderByName(BorderTheme.PANEL_SINK);
        
        mSubPanelBackgroundColor = colorTheme.getMediumHoleColor();
        
        // Same LIGHT_HOLE style as the normal background, so under focus only the border changes.
        mFocusedBackgroundColor = colorTheme.getStyleWithName(ColorStyles.LIGHT_HOLE);
        mFocusedBorder = borderTheme.getBorderByName(BorderTheme.FOCUSED_MAIN_PANEL);
        
        mTextColor = colorTheme.getStyleWithName(ColorStyles.LIGHT_TEXT);
        mSectionTitleFont = fontTheme.getFontByName(FontTheme.BOLD);
        mNormalFont = fontTheme.getFontByName(FontTheme.DEFAULT);
    }
}
