/*
 * Builds a compound control from a toggle button and a popup menu button placed side by side in a
 * horizontal box, which becomes the cell's child. The popup menu is positioned relative to this
 * whole widget rather than to the popup button. The menu provider and close-on-choose accessors
 * forward to the popup button, and extra widgets are inserted into the same box. The three fields
 * are assigned only in initSwitchablePullDownMenuWidget, so the other methods rely on create()
 * having run.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.complex.iface.ISwitchablePullDownMenuWidget;
import com.drarovan.widget.menu.MenuItemProvider;
import com.drarovan.widget.menu.PopupMenuButtonWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.theme.ToggleButtonStyle;

public class SwitchablePullDownMenuWidget extends SwitchablePullDownMenuWidgetBase implements ISwitchablePullDownMenuWidget {

    private PushToggleButtonWidget mToggleButtonWidget;
    private PopupMenuButtonWidget mPopupMenuButtonWidget;
    private HardCornerBoxWidget mBox;
    
    public static SwitchablePullDownMenuWidget create() {
        SwitchablePullDownMenuWidget widget = new SwitchablePullDownMenuWidget();
        widget.initSwitchablePullDownMenuWidget();
        widget.afterConstruction();

        assert GuiToolkitCoreProject.nick(widget.isInvariantValid());
        return widget;
    }
    
    public static SwitchablePullDownMenuWidget create(final String iconName) {
    	// The icon is applied only after the widget is fully built, because the toggle button does
    	// not exist before initialisation.
    	SwitchablePullDownMenuWidget widget = SwitchablePullDownMenuWidget.create();
    	widget.getToggleButtonWidget().setIconName(iconName);
    	return widget;
    	
    }
    
    protected SwitchablePullDownMenuWidget() {
        // non public constructor, used by create() and by the class definition's allocate()
    }
    
    protected final void initSwitchablePullDownMenuWidget() {
        super.initCellWidget();
        initSwitchablePullDownMenuWidgetProperties();
        mToggleButtonWidget = PushToggleButtonWidget.create();
        mPopupMenuButtonWidget = PopupMenuButtonWidget.create();
        // The popup button is held to its preferred width, while the toggle button's width and
        // both buttons' heights use the preferred-to-maximum policy. Both buttons are vertically
        // centred with an alignment of 0.5.
        mPopupMenuButtonWidget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());

        mToggleButtonWidget.setWidthResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
        mPopupMenuButtonWidget.setHeightResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
        mToggleButtonWidget.setHeightResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
        mToggleButtonWidget.setVertAlignment(0.5f);
        mPopupMenuButtonWidget.setVertAlignment(0.5f);

        // The positioner is given this widget, not the popup button, so the menu is placed against
        // the whole compound control using start alignment and the "after" placement.
        mPopupMenuButtonWidget.setPopupMenuPositioner(new WidgetRelativePopupPositioner(this, PopupAlignment.START_ALIGNED,
                PopupAlignment.AFTER, 0l,  -1l));
        
        mBox = HardCornerBoxWidget.createHorizontal();
        
        mBox.addChildWidget(mToggleButtonWidget);
        mBox.addChildWidget(mPopupMenuButtonWidget);
        mBox.setWidthResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
        mBox.setHeightResizePolicy(PreferredToMaximumLengthPolicy.getInstance());

        // The box is this cell's only child, so layout and painting of both buttons and any added
        // widgets go through it.
        setChildWidget(mBox);       
    }
    
	@Override
    protected LongSize calculatePreferredSize() {
    	// The preferred width comes from the superclass, while the height is replaced by the
    	// toggle button's effective preferred height, so a taller popup button or extra widget
    	// does not raise the preferred height.
    	LongSize preferredSize = super.calculatePreferredSize();
    	return new LongSize(preferredSize.getWidth(), mToggleButtonWidget.getEffectivePreferredHeight());
    }    
    /**
     * The style reaches only the toggle button; the popup menu button keeps its own style.
     */
    public void setButtonStyle(final ToggleButtonStyle style) {
         mToggleButtonWidget.setStyle(style);
    }
    
    public PushToggleButtonWidget getToggleButtonWidget() {
		return mToggleButtonWidget;
	}
    
    public PopupMenuButtonWidget getPopupMenuButtonWidget() {
		return mPopupMenuButtonWidget;
	}

	public MenuItemProvider getMenuProvider() {
		return mPopupMenuButtonWidget.getMenuItemProvider();
	}
	
	public void setMenuProvider(final MenuItemProvider menuProvider) {
		mPopupMenuButtonWidget.setMenuItemProvider(menuProvider);
	}
	
    public boolean shouldClosePopupMenuWhenMenuItemChosen()   {
        return mPopupMenuButtonWidget.shouldClosePopupMenuWhenMenuItemChosen();
    }
    
    public void setShouldClosePopupMenuWhenMenuItemChosen(final boolean closePopupMenuWhenMenuItemChosen)    {
    	mPopupMenuButtonWidget.setShouldClosePopupMenuWhenMenuItemChosen(closePopupMenuWhenMenuItemChosen);
    }

    public void addAdditionalWidget(final Widget widget) {
    	// The new widget is placed within the box relative to the popup menu button.
    	mBox.addChildWidget(widget, getPopupMenuButtonWidget());
    }
    
    /**
     * The index counts all of the box's children, including the toggle button and the popup menu
     * button, which the box already holds.
     */
    public void addAdditionalWidgetAtIndex(final Widget widget, final int index) {
    	mBox.addChildWidget(widget, index);
    }

}
