/*
 * Shows a single icon that reflects a NotificationsView and flips whether that view is shown.
 * initNotificationsIndicatorWidget binds the widget's attributes to the view's values, and the
 * change callbacks then keep the icon's name, color and opacity in step. Errors turn the icon red,
 * and notifications or an active task turn it mint. An active task while the widget is shown
 * installs a paint hook that pulses the opacity. Releasing a mouse button over the widget flips
 * the view's shown flag.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.notification.NotificationsView;
import com.drarovan.base.values.adapt.BoolFunctionValue;
import com.drarovan.base.values.adapt.string.ChoiceStringValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.notification.iface.INotificationsIndicatorWidget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * 
 * <p>The notifications indicator shows whether there are any messages for the user in the notifications overlay. Clicking
 * the indicator shows the notification overlay.</p>
 * <ul>
 * <li>Exchange Data "notifications": Connect to a @ref de::drarovan::base::notification::NotificationsView. For example, for
 * the GUI of the application, this would be set to GUIApplication.getNotificationsView().</li>
 * </ul>
 * 
 * 
 */
public class NotificationsIndicatorWidget extends NotificationsIndicatorWidgetBase implements INotificationsIndicatorWidget {
	
	/**
	 * Factory for creating a NotificationsIndicatorWidget.
	 * 
	 * 
	 * @return A new NotificationsIndicatorWidget
	 */
	public static NotificationsIndicatorWidget create() {
		// Uses the application's own notifications view, so GUIApplication must already have an
		// instance.
		return create(GUIApplication.getInstance().getNotificationsView());
	}
	
	
	public static NotificationsIndicatorWidget create(NotificationsView notifications) {
	    NotificationsIndicatorWidget result = new NotificationsIndicatorWidget();
		result.initNotificationsIndicatorWidget(notifications);
		result.afterConstruction();
		assert GuiToolkitCoreProject.nick(result.isInvariantValid());
		return result;
	}
	
	protected NotificationsIndicatorWidget() {
		super();
	}
	
	protected final void initNotificationsIndicatorWidget(NotificationsView notifications) {
		super.initCellWidget();
		mNotifications = notifications;
		initNotificationsIndicatorWidgetProperties();

		mIconWidget.setAlignment(CornerEdgeOrCenter.CENTER);
		// Each automate call makes a widget attribute follow a view value, and the matching change
		// callback below then updates the icon.
		automate(getNotificationCountAttribute(), notifications.getNumNotificationsValue());

		automate(getIsShowingNotificationsAttribute(), notifications.getIsShownValue());
		automate(getHasActiveBackgroundTaskAttribute(), notifications.getHasTasksIndicatingActivityValue());

		// hasErrors is derived from the error count: any nonzero count, such as 2, gives true, and
		// zero gives false.
		automate(getHasErrorsAttribute(), new BoolFunctionValue<>(notifications.getNumErrorsValue(), v -> v.intValue() != 0));

		automateProperty(getTooltipTextAttribute(), 
				new ChoiceStringValue(
						notifications.getIsShownValue(),
						"Notifications (hidden)",
						"Notifications (shown)"));

		final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(mIconWidget, 3);
		borderedCellWidget.setIsHorizExpandable(true);
		borderedCellWidget.setIsVertExpandable(true);
		borderedCellWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_LARGE);
		borderedCellWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_LARGE);

		setChildWidget(borderedCellWidget);

		// Applies the current values once, so the icon is correct from the start whether or not
		// the bound values report a change.
		updateNotificationCount();
		updateColor();
		updateIcon();
	}

	@Override
	protected void isShowingNotificationsChanged(boolean oldValue) {
		super.isShowingNotificationsChanged(oldValue);
		updateIcon();
	}

	@Override
	protected void hasErrorsChanged(boolean oldValue) {
		super.hasErrorsChanged(oldValue);
		updateColor();
	}

	@Override
	protected void hasNotificationsChanged(boolean oldValue) {
		super.hasNotificationsChanged(oldValue);
		updateColor();
	}

	void updateColor() {
		// Errors take priority over notifications and active tasks. Only when none of these are
		// present does the color follow the hover state.
		if (getHasErrors()) {
			mIconWidget.setIconColorStyle(getColorTheme().getDrarovanRedColor());
		} else if (getHasNotifications() || getHasActiveBackgroundTask()) {
			mIconWidget.setIconColorStyle(getColorTheme().getDrarovanMintColor());
		} else {
			mIconWidget.setIconColorStyle(mIsMouseOver
					? getColorTheme().getLightTextColor()
					: getColorTheme().getButtonBackgroundColor());
		}
	}

	void updateIcon() {
		// The icon name follows the view's shown state, not the notification count.
		mIconWidget.setIconName(isShowingNotifications() 
				? "notifications/indicator.svg"
				: "notifications/indicator_off.svg");
	}
	
	/**
	 * Gets the Notifications.
	 * 
	 * @return The Notifications.
	 */
	public NotificationsView getNotifications() {
		return mNotifications;
	}
	
	@Override
    protected void aboutToHideWidget() {
        super.aboutToHideWidget();
    }

    @Override
	protected void notificationCountChanged(int oldValue) {
		super.notificationCountChanged(oldValue);
		updateNotificationCount();
	}

	private void updateNotificationCount()
	{
		// A count of 0 sets hasNotifications to false, and any positive count, for example 3, sets
		// it to true; only the sign of the count matters.
		final int notificationCount = mNotificationCount;
		setHasNotifications(notificationCount > 0);
	}

	@Override
	protected boolean wantsToPaintForeground() {
		return super.wantsToPaintForeground();
	}
	
	@Override
	protected void paintForeground(GraphicsOutput g) {
		super.paintForeground(g);
	}
	
	@Override
	protected void isShownChanged(boolean oldValue) {
		super.isShownChanged(oldValue);
		// Whether this widget is shown controls the pulse animation, so hiding it removes the
		// paint hook.
		updateBlinkTimerTask();
	}

	@Override
	protected MouseInteraction determineMouseInteraction(
	              MouseButton button, 
				  double x, double y,
	              Modifiers modifiers, 
	              int priorClickCount) {
		return new MouseInteraction() {
			@Override
			public String getClickDescription(double x, double y, Modifiers modifiers) {
				// Read when the description is requested, so the text names the action that a
				// release would take.
				boolean value = mNotifications.getIsShownValue().getBoolValue();
				return value ? "Hide notifications" : "Show notifications";
			}
			
			@Override
			public void mouseButtonReleased(MouseButtonReleasedEvent event) {
				super.mouseButtonReleased(event);
				boolean value = mNotifications.getIsShownValue().getBoolValue();
				// Flips the view's shown flag; the isShowingNotifications binding then swaps the
				// icon.
				mNotifications.getIsShownValue().setBoolValue(!value);
			}
		};
	}
	
	@Override
	protected boolean wantsSingleClick(double x, double y, Modifiers modifiers) {
		return true;
	}

	@Override
	protected void mouseSingleClicked(MouseButtonPressedEvent event) {
		toggleNotifications();
	}

	private void toggleNotifications() {
	}

	@Override
	protected boolean wantsTouchTap(double x, double y, Modifiers modifiers, DoubleRectangle contactArea) {
		return true;
	}

	@Override
	protected void touchTapped(PointerReleasedEvent event) {
		toggleNotifications();
	}

	@Override
	public boolean wantsMouseEnterExitEvents() {
		return true;
	}
	@Override
    protected void mouseEntered(MouseEnteredEvent event) {
        super.mouseEntered(event);
        // Hover changes the color only in the idle state, when there are no errors, no
        // notifications and no active task.
        mIsMouseOver = true;
        updateColor();
    }

    @Override
    protected void mouseExited(MouseExitedEvent event) {
        super.mouseExited(event);
        mIsMouseOver = false;
        updateColor();
    }

    @Override
	protected void hasActiveBackgroundTaskChanged(boolean oldValue) {
		super.hasActiveBackgroundTaskChanged(oldValue);
		// Starts or stops the pulse, repaints, and switches between mint and the idle colors.
		updateBlinkTimerTask();
		repaint();
		updateColor();
	}
	
	private void updateAnimation(FramePaintContext context) {

		final long paintTime = context.getSystemMsTime();
		// A last paint time of 0 means no frame has been seen yet. The first call only records the
		// time and requests a repaint, without changing the opacity.
		if (mLastPaintTime == 0) {
			mLastPaintTime = paintTime;
			repaint();
		} else {
			final int increment = (int)(paintTime - mLastPaintTime);
			// Frames with no elapsed time, or with a clock that went backwards, leave the phase
			// unchanged.
			if (increment > 0) {
				// The phase advances by 0.0015 per millisecond, which gives one full cycle in
				// about 667 ms, and the opacity swings between 0.5 and 1. For example, 100 ms adds
				// 0.15, and at phase 0.15 the opacity is 0.75 + 0.25·cos(0.3π) ≈ 0.897.
				mPhase += 0.0015*increment;
				mLastPaintTime = paintTime;
				mIconWidget.setOpacity(0.75 + 0.25*Math.cos(mPhase*Math.PI*2));
				// Subtracting 1 keeps the phase small. The cosine has a period of 1 in phase, so
				// the opacity is unaffected.
				if (mPhase > 1) {
					mPhase -= 1;
				}
			}
		}
	}
	
	private void updateBlinkTimerTask() {
		// The hook exists only while the widget is shown and a background task is active, and at
		// most one hook is installed.
		if (isShown() && getHasActiveBackgroundTask()) {
			if (mAboutToPaintHook == null) {
				mAboutToPaintHook = InstalledPaintHook.installWindowHook(this::updateAnimation, this);
			}
		} else {
			if (mAboutToPaintHook != null) {
				mAboutToPaintHook.uninstall();
				mAboutToPaintHook = null;
			}
			// Restores full opacity so that a stopped pulse does not leave the icon dimmed.
			mIconWidget.setOpacity(1);
		}
	}
	
	private final IconWidget mIconWidget = IconWidget.create();
	
	/**
	 * Non-null exactly while the pulse animation is installed.
	 */
	private InstalledPaintHook mAboutToPaintHook;

	private long mLastPaintTime;
	private double mPhase;

	private boolean mIsMouseOver;

	private NotificationsView mNotifications;
	
}
