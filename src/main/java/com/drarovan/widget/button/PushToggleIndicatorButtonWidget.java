/*
 * Makes a push toggle button that also has an indicator-active flag. Together with the selection,
 * this flag chooses one of four push button styles from a PushToggleIndicatorButtonStyle.
 * Construction runs the default push toggle init and then this class's own property init. When the
 * indicator flag changes, the widget is reconfigured from its style.
 */
package com.drarovan.widget.button;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.iface.IPushToggleIndicatorButtonWidget;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushToggleIndicatorButtonStyle;

public class PushToggleIndicatorButtonWidget extends PushToggleIndicatorButtonWidgetBase implements IPushToggleIndicatorButtonWidget {

	public static PushToggleIndicatorButtonWidget create() {
		final PushToggleIndicatorButtonWidget object = new PushToggleIndicatorButtonWidget();
		object.initPushToggleIndicatorButtonWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	protected PushToggleIndicatorButtonWidget() {
	}
	
	public PushToggleIndicatorButtonStyle getDefaultStyle() {
		// Takes the theme's single indicator button style instead of looking one up by name.
		return getWidgetTheme().getPushToggleIndicatorButtonStyle();
	};
	
	public PushToggleIndicatorButtonStyle getStyle() {
		return super.getStyle();
	};
	
	protected final void initPushToggleIndicatorButtonWidget() {
		super.initPushToggleButtonWidget();
		initPushToggleIndicatorButtonWidgetProperties();
	}
	
	/**
	 * Reconfigures after the parent has handled the change, so the newly chosen state style takes
	 * effect.
	 */
	protected void isIndicatorActiveChanged(boolean oldValue) {
		super.isIndicatorActiveChanged(oldValue);
		configureFromStyle();
	}
	
	
	/**
	 * Four cases: active and selected, active and unselected, inactive and selected, inactive and
	 * unselected. Unlike the parent, a mixed selection isn't checked, so a mixed but unselected
	 * button uses an unselected style.
	 */
	public PushButtonStyle getButtonStyle() {
		if (isIndicatorActive()) {
			if (isSelected()) {
				return getStyle().getSelectedAndActiveState();
			} else {
				return getStyle().getUnselectedAndActiveState();
			}
		} else {
			if (isSelected()) {
				return getStyle().getSelectedState();
			} else {
				return getStyle().getUnselectedState();
			}
		}
	}
	
	
}
