/*
 * Builds a cell that wraps a content widget and lets the user rename some target through a popup
 * text editor. Every create overload ends in create(boolean, Supplier), which constructs,
 * initializes, runs afterConstruction and asserts the invariant; overloads that take a content
 * widget attach it afterwards. The StringValue overloads wrap the value in a Renamable, and some
 * also build a default truncating label. Clicks, double-clicks and touches all lead to
 * doShowRenamePopup. It gets the Renamable fresh from the supplier, checks that renaming is
 * allowed, and opens a single- or multi-line editor whose text goes through the optional validator
 * before rename is called.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.SimpleNotification;
import com.drarovan.base.util.Renamable;
import com.drarovan.base.util.RenameNotAllowedException;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IRenamableCellWidget;
import com.drarovan.widget.menu.MultiLineTextEditPopupWidget;
import com.drarovan.widget.menu.TextEditPopupTarget;
import com.drarovan.widget.menu.TextEditPopupWidget;
import com.drarovan.widget.menu.TextValidator;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.function.Supplier;

public class RenamableCellWidget extends RenamableCellWidgetBase implements IRenamableCellWidget {

	/**
	 * Applied to the committed text just before rename; when null, the text is passed through
	 * unchanged.
	 */
	private TextValidator mLabelValidator;
	/**
	 * Queried each time the popup opens, so the rename target can change over the widget's life.
	 */
	private Supplier<Renamable> mRenamableSupplier;

	/**
	 * The widget is fully constructed and initialized before the child is attached.
	 */
	public static RenamableCellWidget create(Supplier<Renamable> renamableSupplier, Widget contentWidget, boolean isVertical) {
		final RenamableCellWidget widget = create(isVertical, renamableSupplier);
		widget.setChildWidget(contentWidget);
		return widget;
	}

	public static RenamableCellWidget create(Supplier<Renamable> renamable, Widget contentWidget) {
		return create(renamable, contentWidget, false);
	}

	public static RenamableCellWidget create(Renamable renamable, Widget contentWidget, boolean isVertical) {
		return create(() -> renamable, contentWidget, isVertical);
	}

	public static RenamableCellWidget create(Renamable renamable, Widget contentWidget) {
		return create(renamable, contentWidget, false);
	}

	/**
	 * The editor starts from renamedText's current value and writes back to the same value; the
	 * cell is always horizontal.
	 */
	public static RenamableCellWidget create(StringValue renamedText, Widget contentWidget) {
		return create(new Renamable() {
			public void rename(String newName) {
				renamedText.setValue(newName);
			}

			public String getInitialTextForRenaming() {
				return renamedText.getValue();
			}

		}, contentWidget, false);
	}

	/**
	 * Initialization comes before afterConstruction, so the supplier and orientation are set by
	 * then; the invariant check runs only when assertions are enabled.
	 */
	public static RenamableCellWidget create(boolean isVertical, Supplier<Renamable> renamable) {
		final RenamableCellWidget object = new RenamableCellWidget();
		object.initRenamableCellWidget(isVertical, renamable);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	/**
	 * The same value is both shown in the label and renamed.
	 */
	public static RenamableCellWidget create(StringValue text, boolean isVertical) {
		return create(text, text, isVertical);
	}

	public static RenamableCellWidget create(StringValue text) {
		return create(text, false);
	}

	public static RenamableCellWidget create(StringValue renamedText, StringValue displayedText) {
		return create(renamedText, displayedText, false);
	}

	/**
	 * displayedText feeds both the label and the editor's starting text, while the committed text
	 * goes to renamedText.
	 */
	public static RenamableCellWidget create(StringValue renamedText, StringValue displayedText, boolean isVertical) {
		final TruncatingTextLabelWidget contentWidget = createDefaultContentWidget(displayedText, isVertical);
		return create(new Renamable() {
			public void rename(String newName) {
				renamedText.setValue(newName);
			}

			public String getInitialTextForRenaming() {
				return displayedText.getValue();
			}

		}, contentWidget, isVertical);
	}

	/**
	 * Either branch yields a TruncatingTextLabelWidget configured the same way: truncated on the
	 * right, at least 5 characters visible, vertically centred, with its text attribute tied to
	 * displayedText.
	 */
	public static TruncatingTextLabelWidget createDefaultContentWidget(StringValue displayedText, boolean isVertical) {
		final TruncatingTextLabelWidget labelWidget;
		if (isVertical) {
			labelWidget = VerticalTextLabelWidget.create();
		} else {
			labelWidget = TruncatingTextLabelWidget.create();
		}
		labelWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
		labelWidget.automateWhenShown(labelWidget.getTextAttribute(), displayedText);
		labelWidget.setMinVisibleChars(5);
		labelWidget.setVertAlignment(0.5F);
		return labelWidget;
	}

	protected RenamableCellWidget() {
	}

	/**
	 * The cell becomes expandable only along its own orientation: vertical cells vertically,
	 * horizontal cells horizontally.
	 */
	protected final void initRenamableCellWidget(final boolean isVertical, final Supplier<Renamable> renamableSupplier) {
		super.initExpandableCellWidget();
		assert GuiToolkitCoreProject.nick(renamableSupplier != null);
		this.mRenamableSupplier = renamableSupplier;
		initRenamableCellWidgetProperties(isVertical);
		if (isVertical) {
			this.mIsVertExpandable = true;
		} else {
			this.mIsHorizExpandable = true;
		}
	}

	protected void doShowRenamePopup() {
		// Fetched at popup time rather than stored, so the current target is used.
		final Renamable renamable = this.mRenamableSupplier.get();

		// When renaming is refused, the user gets an error notification carrying the exception's
		// message and no editor opens.
		try {
			renamable.checkRenameIsAllowed();
		} catch (RenameNotAllowedException e) {
			SimpleNotification.error(Notification.desc(GuiToolkitCoreProject.INSTANCE, "error_renaming", e.getMessage()), 5);
			return;
		}

		// Both branches build the same target and differ only in the editor widget that is shown.
		if (isMultiLine()) {
			MultiLineTextEditPopupWidget.show(new TextEditPopupTarget() {
				public void setEditedText(String text) {
					// The validator field is read at commit time, so a validator set while the
					// popup is open still applies.
					final String validText = mLabelValidator == null ? text : mLabelValidator.getValidText(text);
					renamable.rename(validText);
				}

				public Widget getOwningWidget() {
					return RenamableCellWidget.this;
				}

				public String getInitialTextValue() {
					return renamable.getInitialTextForRenaming();
				}

				public LongRectangle getEditRectangle() {
					return RenamableCellWidget.this.getEditRectangle();
				}

			});
		} else {
			TextEditPopupWidget.show(new TextEditPopupTarget() {
				public void setEditedText(String text) {
					final String validText = mLabelValidator == null ? text : mLabelValidator.getValidText(text);
					renamable.rename(validText);
				}

				public Widget getOwningWidget() {
					return RenamableCellWidget.this;
				}

				public String getInitialTextValue() {
					return renamable.getInitialTextForRenaming();
				}

				public LongRectangle getEditRectangle() {
					return RenamableCellWidget.this.getEditRectangle();
				}

			});
		}
	}

	public LongRectangle getEditRectangle() {
		// Vertical cells swap width and height, so the rectangle follows the text direction: a
		// cell 20 wide and 100 high gives a 100 by 20 rectangle.
		return isVertical() ? new LongRectangle(0L, 0L, getHeight(), getWidth()) : new LongRectangle(0L, 0L, getWidth(), getHeight());
	}

	public void showRenamePopup() {
		doShowRenamePopup();
	}

	/**
	 * Returns null when rename on double-click is off, leaving no double-click action.
	 */
	protected DoubleClickAction getDoubleClickAction(final double x, final double y, final Modifiers modifiers, final InputDevice inputDevice) {
		if (getRenameOnDoubleclick()) {
			return new DoubleClickAction(GUIApplication.i18n("mouse.rename.desc"), (e) -> {
				doShowRenamePopup();
			});
		}
		return null;
	}

	protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y, final Modifiers modifiers, final int priorClickCount) {
		// Holding exactly the platform's drag-alternate modifier set triggers rename wherever the
		// click lands.
		boolean isRenamePressed = modifiers.equals(getDisplay().getDisplay().getOSType().getDragAlternateModifiers());
		if (getRenameOnClick() && !isRenamePressed) {
			final Widget childWidget = getChildWidget();
			// very narrow cells accept clicks near the left edge, otherwise the click has to hit the content widget
			double RENAME_X_THRESHOLD = 20;
			// For cells narrower than 10, any x below 20 counts. Otherwise x must fall in the
			// child's half-open span: with a child from 4 to 60, x = 4 renames and x = 60 does
			// not.
			isRenamePressed = (getWidth() < 10) ? x < RENAME_X_THRESHOLD : x >= childWidget.getX() && x < childWidget.getX2();
		}
		// Only the selection button renames; every other case goes to the superclass.
		if (isRenamePressed && button.equals(MouseButton.SELECTION)) {
			return new MouseInteraction() {

				@Override
				protected void interactionStarted() {
					super.interactionStarted();
					// Ends the interaction as soon as it starts, so the press only opens the
					// popup.
					stop();
					showRenamePopup();
				}

				public String getClickDescription(double x, double y, Modifiers modifiers) {
					return GUIApplication.i18n("mouse.rename.desc");
				}

				public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
					return GUIApplication.TEXT_CURSOR;
				}

			};

		}
		return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
	}

	public TouchInteraction getTouchInteraction(final double x, final double y, final Modifiers modifiers, final DoubleRectangle contactArea, final int priorClickCount) {
		// Touch reuses the mouse rules as a selection click with no prior clicks, and wraps any
		// result for touch.
		final MouseInteraction mouseInteraction = determineMouseInteraction(MouseButton.SELECTION, x, y, modifiers, 0);
		if (mouseInteraction != null) {
			return new MouseToTouchInteraction(this, mouseInteraction, x, y, modifiers);
		}
		return super.getTouchInteraction(x, y, modifiers, contactArea, priorClickCount);
	}

	public TextValidator getLabelValidator() {
		return this.mLabelValidator;
	}

	public void setLabelValidator(TextValidator aLabelValidator) {
		this.mLabelValidator = aLabelValidator;
	}

	/**
	 * Returns null when the child is some other widget, such as a custom content widget passed to
	 * create.
	 */
	public TruncatingTextLabelWidget getLabelWidget() {
		if (this.mChildWidget instanceof TruncatingTextLabelWidget) {
			return (TruncatingTextLabelWidget) this.mChildWidget;
		}
		return null;
	}

}
