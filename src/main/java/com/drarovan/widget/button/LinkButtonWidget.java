/*
 * Turns a push button into a link. Initialization stores the link location and derives the tooltip
 * from it. A click first runs the normal button click and then asks the application to open the
 * stored location. The button prefers its preferred width when resized and shows the application's
 * follow-link cursor.
 */
package com.drarovan.widget.button;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.ILinkButtonWidget;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;

public abstract class LinkButtonWidget extends LinkButtonWidgetBase implements ILinkButtonWidget {

	protected LinkButtonWidget() {
	}
	
	protected final void initLinkButtonWidget(Widget contentWidget, ButtonContentConfigurer contentConfigurer, String linkLocation) {
		super.initPushButtonWidget(contentWidget, contentConfigurer);
		initLinkButtonWidgetProperties(linkLocation);
		// Only "%20" is decoded for the tooltip, so "my%20file.png" shows as "my file.png" while
		// other escapes remain. A null linkLocation fails here.
		mTooltipText  = linkLocation.replace("%20", " ");
	}
	
	@Override
	public ResizePolicy getRecommendedWidthResizePolicy() {
		return PreferredLengthPolicy.getInstance();
	}
	
	@Override
	public void click() {
		// The inherited click behaviour runs before the link is opened, and this widget is passed
		// along with the stored location.
		super.click();
		GUIApplication.getInstance().openURI(this, mLinkLocation);
	}

	@Override
	public MouseCursorStyle getClickMouseCursorStyle(Modifiers modifiers) {
		return GUIApplication.FOLLOW_LINK_CURSOR;
	}
}
