package com.drarovan.widget.complex;

import com.drarovan.base.geom.Corner;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.iface.IPullDownMenuPanelWidget;
import com.drarovan.widget.theme.PanelStyle;

import java.util.EnumSet;

/**
 * A panel with the main panel style's border and background color, so the widgets placed in it have something to rest on.
 * <p/>
*/
public class PullDownMenuPanelWidget extends PullDownMenuPanelWidgetBase implements IPullDownMenuPanelWidget {
    /**
     * Builds a fully initialised panel. Initialisation runs before afterConstruction, and the
     * invariant check runs only when assertions are enabled.
     */
    public static PullDownMenuPanelWidget create() {
        PullDownMenuPanelWidget object = new PullDownMenuPanelWidget();
        object.initPullDownMenuPanelWidget();
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected PullDownMenuPanelWidget() {
        // non public constructor, used by create() and by the class definition's allocate()
    }
    
    /**
     * The base cell init must run first so the style and margins set here are not overwritten.
     * Border and background come from the theme's main panel style, with 3 units of margin on
     * every side.
     */
    protected final void initPullDownMenuPanelWidget() {
        super.initBorderedCellWidget();
        initPullDownMenuPanelWidgetProperties();
        PanelStyle style = getWidgetTheme().getMainPanelStyle();
        // Passes an empty corner set to the style's border.
        setBorder(style.getBorder().getBorder(EnumSet.noneOf(Corner.class)));
        setBackgroundColor(style.getBackgroundColor());
        setTopMargin(3);
        setBottomMargin(3);
        setLeftMargin(3);
        setRightMargin(3);
    }
}
