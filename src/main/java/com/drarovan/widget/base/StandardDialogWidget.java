/*
 * Builds a dialog with a content cell and a button area holding up to eight push buttons. Buttons
 * are added in an order that depends on the OS, and each one's visibility follows its has-button
 * attribute. A click closes the dialog with the ordinal of an ExitCode. The CANCEL, OK, YES and NO
 * dialog actions route to the same handlers. An optional DialogValidator can enable or disable
 * each button for its exit code. Content must go through setContentWidget, because setChildWidget
 * is blocked.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IStandardDialogWidget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.windowing_system.OSType;

public class StandardDialogWidget extends StandardDialogWidgetBase implements IStandardDialogWidget {
	//region Members
	private final BorderedCellWidget mButtonArea = BorderedCellWidget.create();

	/**
	 * Null until initStandardDialogWidget runs addButtons; the default addButtons sets all eight.
	 */
	protected PushButtonWidget mOkButton;
	protected PushButtonWidget mCancelButton;
	protected PushButtonWidget mYesButton;
	protected PushButtonWidget mNoButton;
	protected PushButtonWidget mApplyButton;
	protected PushButtonWidget mHideButton;
	protected PushButtonWidget mCloseButton;
	protected PushButtonWidget mContinueButton;

	/**
	 * Wraps the caller's content and is the dialog's real child widget.
	 */
	private BorderedCellWidget mContentCellWidget;
	//endregion

	//region types
	public enum ExitCode {
		/**
		 * Only ordinals are passed on as int exit codes, so reordering these constants changes
		 * them: OK is 0, CANCEL is 1, NO is 3.
		 */
		OK, CANCEL, YES, NO, APPLY, HIDE, CLOSE, CONTINUE
	}
	//endregion

	//region Construction
	public static StandardDialogWidget create() {
		final StandardDialogWidget object =
			new StandardDialogWidget();
		// Initialization must finish before afterConstruction, and the invariant is asserted only
		// after both.
		object.initStandardDialogWidget();
		object.afterConstruction();

		assert GuiToolkitCoreProject.nick(object.isInvariantValid());

		return object;
	}

	protected StandardDialogWidget() {
	}

	protected final void initStandardDialogWidget() {
		// The base dialog is set up first, before any child widgets are built.
		super.initDialogWidget();
		initStandardDialogWidgetProperties();

		mContentCellWidget = BorderedCellWidget.create();
		mContentCellWidget.setIsHorizExpandable(true);

		final BoxWidget buttonBox = BoxWidget.createHorizontal(7);
		buttonBox.setDefaultSecondaryAxisAlignment(0.5f);

		mButtonArea.setChildWidget(buttonBox);
		buttonBox.setHeightResizePolicy(getButtonHeightPolicy());
		// Left-aligned buttons are added before the elastic gap and the standard buttons after it,
		// which puts the gap between the two groups.
		addLeftAlignedButtons(buttonBox);
		buttonBox.addElasticGap();
		addButtons(buttonBox);

		// Calls super because this class's own setChildWidget always throws.
		super.setChildWidget(mContentCellWidget);

		// Routes through requestClose, so the exit code depends on which buttons the dialog has.
		addAction(StandardDialogActionTypes.CANCEL, this::requestClose);

		// The action does nothing unless the OK button is enabled by its flag; YES and NO below
		// follow the same rule.
		addAction(StandardDialogActionTypes.OK, () -> {
			if (mHasOkButton) {
				okClicked();
			}
		});

		addAction(StandardDialogActionTypes.YES, () -> {
			if (mHasYesButton) {
				yesClicked();
			}
		});

		addAction(StandardDialogActionTypes.NO, () -> {
			if (mHasNoButton) {
				noClicked();
			}
		});

		setWidthResizePolicy(new FixedHintsPolicy(
			250L,
			400L,
			Integer.MAX_VALUE));
	}

	@Override
	protected void configureDialogForDisplay(DialogStyle dialogStyle) {
		super.configureDialogForDisplay(dialogStyle);

		// Area styles from the dialog style go to the content cell and the button area.
		mContentCellWidget.configureFromAreaStyle(dialogStyle.getContentArea());
		mButtonArea.configureFromAreaStyle(dialogStyle.getButtonArea());

		final PushButtonStyle pushButtonStyle = dialogStyle.getPushButtonStyle();
		// Assumes all eight button fields are set, as the default addButtons ensures; a subclass
		// that skips one would hit a null here.
		if (pushButtonStyle != null) {
			// The OK button gets a named style, while the other seven get the shared push-button
			// style.
			mOkButton.setStyle("OK/Close Button");

			mCancelButton.setStyle(pushButtonStyle);
			mYesButton.setStyle(pushButtonStyle);
			mNoButton.setStyle(pushButtonStyle);
			mApplyButton.setStyle(pushButtonStyle);
			mHideButton.setStyle(pushButtonStyle);
			mCloseButton.setStyle(pushButtonStyle);
			mContinueButton.setStyle(pushButtonStyle);
		}
	}
	//endregion

	@Override
	public void setChildWidget(IWidget value) {
		// Dialog content must go through setContentWidget, which places it inside the content
		// cell.
		throw new IllegalStateException("Use setContentWidget() instead");
	}

	@Override
	public void requestClose() {
		// Chooses the first present button in the order Cancel, No, OK, Close, Hide. For example,
		// a dialog with only Yes and No closes with NO (ordinal 3). Yes, Apply and Continue are
		// never picked, and with none of the five present the base close runs.
		if (mHasCancelButton) {
			cancelClicked();
		} else if (mHasNoButton) {
			noClicked();
		} else if (mHasOkButton) {
			okClicked();
		} else if (mHasCloseButton) {
			closeClicked();
		} else if (mHasHideButton) {
			hideClicked();
		} else {
			super.requestClose();
		}
	}

	public void okClicked() {
		// Each *Clicked method closes with its code's ordinal; here that is 0.
		closeDialog(ExitCode.OK.ordinal());
	}

	public void cancelClicked() {
		closeDialog(ExitCode.CANCEL.ordinal());
	}

	public void yesClicked() {
		closeDialog(ExitCode.YES.ordinal());
	}

	public void noClicked() {
		closeDialog(ExitCode.NO.ordinal());
	}

	public void applyClicked() {
		closeDialog(ExitCode.APPLY.ordinal());
	}

	public void hideClicked() {
		closeDialog(ExitCode.HIDE.ordinal());
	}

	public void closeClicked() {
		closeDialog(ExitCode.CLOSE.ordinal());
	}

	public void continueClicked() {
		closeDialog(ExitCode.CONTINUE.ordinal());
	}

	/**
	 * The order of the add calls sets the order of the buttons in the box. On macOS, Cancel comes
	 * before OK and No before Yes; elsewhere Cancel is added last.
	 */
	protected void addButtons(BoxWidget buttonBox) {
		final OSType osType = getOSType();
		if (osType == OSType.MAC_OSX) {
			addCancelButton(buttonBox);
			addOkButton(buttonBox);

			addNoButton(buttonBox);
			addYesButton(buttonBox);

			addApplyButton(buttonBox);
			addHideButton(buttonBox);
			addContinueButton(buttonBox);
			addCloseButton(buttonBox);
		} else {
			addOkButton(buttonBox);
			addYesButton(buttonBox);
			addNoButton(buttonBox);
			addApplyButton(buttonBox);
			addHideButton(buttonBox);
			addContinueButton(buttonBox);
			addCloseButton(buttonBox);
			addCancelButton(buttonBox);
		}
	}

	/**
	 * Empty hook; buttons a subclass adds here sit before the elastic gap.
	 */
	protected void addLeftAlignedButtons(BoxWidget buttonBox) {
	}

	protected void addCloseButton(BoxWidget buttonBox) {
		// Every add*Button method follows this pattern: create the button, wire its click to the
		// matching *Clicked, tie its visibility to the has-button attribute, then append it.
		mCloseButton = createButton(GUIApplication.i18n("dialog.close"));
		mCloseButton.setClickedRunnable(this::closeClicked);
		automate(mCloseButton.getIsVisibleAttribute(), getHasCloseButtonAttribute());
		buttonBox.addChildWidget(mCloseButton);
	}

	protected void addHideButton(BoxWidget buttonBox) {
		mHideButton = createButton(GUIApplication.i18n("dialog.hide"));
		mHideButton.setClickedRunnable(this::hideClicked);
		automate(mHideButton.getIsVisibleAttribute(), getHasHideButtonAttribute());
		buttonBox.addChildWidget(mHideButton);
	}

	protected void addApplyButton(BoxWidget buttonBox) {
		mApplyButton = createButton(GUIApplication.i18n("dialog.apply"));
		mApplyButton.setClickedRunnable(this::applyClicked);
		automate(mApplyButton.getIsVisibleAttribute(), getHasApplyButtonAttribute());
		buttonBox.addChildWidget(mApplyButton);
	}

	protected void addNoButton(BoxWidget buttonBox) {
		mNoButton = createButton(getNoButtonText());
		mNoButton.setClickedRunnable(this::noClicked);
		automate(mNoButton.getIsVisibleAttribute(), getHasNoButtonAttribute());
		buttonBox.addChildWidget(mNoButton);
	}

	protected String getNoButtonText() {
		return getButtonText("no");
	}

	protected String getButtonText(String buttonLocaleId) {
		// Builds the i18n key from the given id; for example "cancel" becomes "dialog.cancel".
		return GUIApplication.i18n("dialog." + buttonLocaleId);
	}

	protected void addYesButton(BoxWidget buttonBox) {
		mYesButton = createButton(getYesButtonText());
		mYesButton.setClickedRunnable(this::yesClicked);
		automate(mYesButton.getIsVisibleAttribute(), getHasYesButtonAttribute());
		// Also sets the initial visibility from the current flag right after the binding.
		mYesButton.setIsVisible(mHasYesButton);
		buttonBox.addChildWidget(mYesButton);
	}

	protected String getYesButtonText() {
		return getButtonText("yes");
	}

	protected void addCancelButton(BoxWidget buttonBox) {
		mCancelButton = createButton(getCancelButtonText());
		mCancelButton.setClickedRunnable(this::cancelClicked);
		automate(mCancelButton.getIsVisibleAttribute(), getHasCancelButtonAttribute());
		buttonBox.addChildWidget(mCancelButton);
	}

	protected String getCancelButtonText() {
		return getButtonText("cancel");
	}

	protected void addOkButton(BoxWidget buttonBox) {
		mOkButton = createButton(getOkButtonText());
		mOkButton.setClickedRunnable(this::okClicked);
		automate(mOkButton.getIsVisibleAttribute(), getHasOkButtonAttribute());
		buttonBox.addChildWidget(mOkButton);
	}

	protected String getOkButtonText() {
		return getButtonText("ok");
	}

	protected void addContinueButton(BoxWidget buttonBox) {
		mContinueButton = createButton(getContinueButtonText());
		mContinueButton.setClickedRunnable(this::continueClicked);
		automate(mContinueButton.getIsVisibleAttribute(), getHasContinueButtonAttribute());
		buttonBox.addChildWidget(mContinueButton);
	}

	protected String getContinueButtonText() {
		return getButtonText("continue");
	}

	protected PushButtonWidget createButton(String label) {
		final PushButtonWidget pushButtonWidget =
			PushButtonWidget.create(label);

		pushButtonWidget.setWidthResizePolicy(getButtonWidthPolicy());
		pushButtonWidget.setHeightResizePolicy(getButtonHeightPolicy());
		// During initialization getStyle may be null, and then no style is set;
		// configureDialogForDisplay later applies styles to the buttons.
		final PushButtonStyle pushButtonStyle =
			getStyle() != null ? getStyle().getPushButtonStyle() : null;
		if (pushButtonStyle != null) {
			pushButtonWidget.setStyle(pushButtonStyle);
		}
		return pushButtonWidget;
	}

	//region Attribute Listeners
	@Override
	protected void hasOkButtonChanged(boolean value) {
		// Visibility is read from the field after the super call, so the button follows the flag's
		// new state.
		super.hasOkButtonChanged(value);
		mOkButton.setIsVisible(mHasOkButton);
	}

	@Override
	protected void hasCancelButtonChanged(boolean value) {
		super.hasCancelButtonChanged(value);
		mCancelButton.setIsVisible(mHasCancelButton);
	}

	@Override
	protected void hasYesButtonChanged(boolean value) {
		super.hasYesButtonChanged(value);
		mYesButton.setIsVisible(mHasYesButton);
	}

	@Override
	protected void hasNoButtonChanged(boolean value) {
		super.hasNoButtonChanged(value);
		mNoButton.setIsVisible(mHasNoButton);
	}

	@Override
	protected void hasApplyButtonChanged(boolean value) {
		super.hasApplyButtonChanged(value);
		mApplyButton.setIsVisible(mHasApplyButton);
	}

	@Override
	protected void hasCloseButtonChanged(boolean value) {
		super.hasCloseButtonChanged(value);
		mCloseButton.setIsVisible(mHasCloseButton);
	}

	@Override
	protected void hasHideButtonChanged(boolean value) {
		super.hasHideButtonChanged(value);
		mHideButton.setIsVisible(mHasHideButton);
	}

	@Override
	protected void hasContinueButtonChanged(boolean value) {
		super.hasContinueButtonChanged(value);
		mContinueButton.setIsVisible(mHasContinueButton);
	}
	//endregion

	//region Validation
	protected void invalidateDialogValidation() {
		// Re-queries the validator for all eight buttons.
		invalidateDialogValidation(mOkButton, ExitCode.OK);
		invalidateDialogValidation(mCancelButton, ExitCode.CANCEL);
		invalidateDialogValidation(mYesButton, ExitCode.YES);
		invalidateDialogValidation(mNoButton, ExitCode.NO);
		invalidateDialogValidation(mApplyButton, ExitCode.APPLY);
		invalidateDialogValidation(mHideButton, ExitCode.HIDE);
		invalidateDialogValidation(mCloseButton, ExitCode.CLOSE);
		invalidateDialogValidation(mContinueButton, ExitCode.CONTINUE);
	}

	protected void invalidateDialogValidation(PushButtonWidget button,
	                                          ExitCode exitCode) {
		// Without a validator, or for a button that was never created, the enabled state is left
		// as it is.
		final DialogValidator dialogValidator = getDialogValidator();
		if (dialogValidator == null) {
			return;
		}
		if (button == null) {
			return;
		}

		// The button is enabled exactly when the validator allows closing with that code; for
		// example, refusing ordinal 1 disables Cancel.
		final boolean allowDialogClose =
			dialogValidator.shouldAllowDialogClose(this, exitCode.ordinal());
		button.setIsEnabled(allowDialogClose);
	}
	//endregion

	public Widget getContentWidget() {
		// Returns the child of the content cell, not the cell itself.
		return mContentCellWidget.getChildWidget();
	}

	public void setContentWidget(Widget value) {
		mContentCellWidget.setChildWidget(value);
	}

	@Override
	public Widget getButtonAreaWidget() {
		// This is the bordered cell that wraps the horizontal button box.
		return mButtonArea;
	}
}
