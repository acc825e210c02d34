/*
 * Builds the popup view for one notification. A horizontal box holds a vertical column with a
 * title row, an optional message and an actions row, all wrapped in a padded panel that slides in
 * and out on the right. create runs the constructor, then initNotificationWidget, then
 * afterConstruction and an invariant check. The actions row stays hidden until
 * addAcknowledgeAction adds a button, and each button marks the notification acknowledged before
 * it runs its own runnable.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ValueToPreferredLengthPolicy;
import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.NotificationAcknowledgeAction;
import com.drarovan.base.notification.NotificationType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.effects.WidgetSlideInEffect;
import com.drarovan.widget.effects.WidgetSlideOutEffect;
import com.drarovan.widget.notification.iface.INotificationWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.MultiLineTextWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * 
 * <p>A NotificationWidget widget. This widget displays a single
 * notification.</p>
 * 
 * 
 */
public class NotificationWidget extends NotificationWidgetBase implements INotificationWidget {
	
	/**
	 * Factory for creating a NotificationWidget.
	 * 
	 * 
	 * @param notification This property is final and must be set using the factory method.
	 *                     The property is of type @ref de::drarovan::base::notification::Notification. 
	 * @return A new NotificationWidget
	 */
	public static NotificationWidget create(Notification notification) {
		NotificationWidget result = new NotificationWidget();
		result.initNotificationWidget(notification);
		result.afterConstruction();
		assert GuiToolkitCoreProject.nick(result.isInvariantValid());
		return result;
	}
	
	protected NotificationWidget() {
		super();
	}
	
	/**
	 * Runs once, before afterConstruction. It can use mActionsBox because field initializers have
	 * already run during construction.
	 */
	protected final void initNotificationWidget(Notification notification) {
		super.initCellWidget();
		mNotification = notification;
		initNotificationWidgetProperties();

		final BoxWidget mainBox = BoxWidget.createHorizontal(7);
		{
			// Only the ERROR type selects the error color style for the title; every other type
			// uses the normal style.
			final boolean isError = notification.getNotificationType() == NotificationType.ERROR;
			final ColorStyle notificationTypeColor = getColorTheme()
					.getStyleWithName(isError ? "Notification Error" : "Notification Normal");

			final BoxWidget titleAndMessageBox = BoxWidget.createVertical();
			mainBox.addChildWidget(titleAndMessageBox);
			{
				final BoxWidget titleBox = BoxWidget.createHorizontal();
				titleAndMessageBox.addChildWidget(titleBox);
				{
					final TruncatingTextLabelWidget title = TruncatingTextLabelWidget.create();
					// localize receives the getter itself, not the title as read at this moment.
					localize(title.getTextAttribute(), notification::getTitle);
					title.setTextColorStyle(notificationTypeColor);
					title.setFontStyle(getWidgetTheme().getFontTheme().getBoldFontStyle());
					titleBox.addChildWidget(title);

					titleBox.addElasticGap();

					// The close button exists only for notifications that can be dismissed, so a
					// BackgroundTaskNotification gets none. Clicking it calls dismiss on the
					// notification.
					if (notification.canBeDismissed()) {
						final PushButtonWidget closeButton = PushButtonWidget.create();
						closeButton.setVertAlignment(0.5f);
						closeButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
						closeButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
						closeButton.setClickedRunnable(notification::dismiss);
						closeButton.setStyle("Close button on white");
						titleBox.addChildWidget(closeButton);
					}
				}

				final String message = notification.getMessage();
				// A null or empty message adds no message widget, so the column then holds only
				// the title row and the actions row.
				if (message != null && !message.isEmpty()) {
					final MultiLineTextWidget messageWidget = MultiLineTextWidget.create();
					localize(messageWidget.getTextAttribute(), notification::getMessage);
					messageWidget.setTextColorStyle(getColorTheme().getSubtleDarkTextColor());
					titleAndMessageBox.addChildWidget(messageWidget);
				}
				// The actions box is wrapped in a bordered cell before it is added to the column.
				// It is hidden here and shown by addAcknowledgeAction when the first button
				// arrives.
				final BorderedCellWidget actionBoxBorder = BorderedCellWidget
						.create(mActionsBox, 0, 4, 0, 0);
				actionBoxBorder.setHorizAlignment(1);
				titleAndMessageBox.addChildWidget(actionBoxBorder);
				mActionsBox.setIsVisible(false);
			}
		}

		final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(mainBox, 15, 7,
				11, 11);
		borderedCellWidget.setBorder(getBorderTheme().getStrokelessMainPanel().getBorder());
		borderedCellWidget
				.setBackgroundColor(getColorTheme().getStyleWithName("Notification Background"));
		
		// Popup widget
		{

			setShownEffect(WidgetSlideInEffect.RIGHT);
			setHiddenEffect(WidgetSlideOutEffect.RIGHT);
		}
		setChildWidget(borderedCellWidget);
		// The orientation must be set before the loop below, because addAcknowledgeAction picks
		// each button's width policy from the box orientation at the moment the button is added.
		if (notification.shouldStackAcknowledgeActionsVertically()) {
			mActionsBox.setOrientation(Orientation.VERTICAL);
			mActionsBox.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
		}

		List<NotificationAcknowledgeAction> acknowledgeActions = notification.getAcknowledgeActions();
		for (NotificationAcknowledgeAction acknowledgeAction : acknowledgeActions) {
			// Each action serves as its own description, and its runnable runs after the
			// notification has been flagged as acknowledged.
			addAcknowledgeAction(acknowledgeAction, acknowledgeAction.getRunnable());
		}		
	}
	
	/**
	 * Gets the Notification.
	 * 
	 * @return The Notification.
	 */
	public Notification getNotification() {
		return mNotification;
	}
	
	
	/**
	 * Adds an acknowledge action to the notification widget.
	 * 
	 * @param description The description
	 * @param runnable Runnable to be called when the action has been acknowledged
	 */
	public void addAcknowledgeAction(Describable description, Runnable runnable) {
		// Both arguments are required; these checks run only when assertions are enabled.
		assert GuiToolkitCoreProject.nick(description != null);
		assert GuiToolkitCoreProject.nick(runnable != null);
		
		PushButtonWidget actionButton = PushButtonWidget.createLocalized(description);
		// On click, open menus are closed first, then the acknowledged flag is set to true, then
		// the caller's runnable runs, so the runnable already sees the notification as
		// acknowledged.
		actionButton.setClickedRunnable(() -> {
		    getDisplay().deactivateAllMenus();
			mNotification.getHasBeenAcknowledgedValue().setBoolValue(true);
			runnable.run();
		});
		actionButton.setStyle("Notification");
		// The policy is chosen from the orientation at call time, so changing the orientation
		// later does not change buttons that were already added.
		actionButton.setWidthResizePolicy(mActionsBox.isHorizontal() 
				? new ValueToPreferredLengthPolicy(60)
				: MinimumToMaximumLengthPolicy.getInstance());
		actionButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_LARGE);
		mActionsBox.addChildWidget(actionButton);
		// Any added button makes the row visible; nothing in this class hides it again.
		mActionsBox.setIsVisible(true);
	}
	
	
	private Notification mNotification;
	
	/**
	 * Created with spacing 3 as a field so it exists before initNotificationWidget runs. It stays
	 * horizontal unless the notification asks for vertical stacking.
	 */
	private final BoxWidget mActionsBox = BoxWidget.createHorizontal(3);
}
