package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.widget.base.iface.IDialogWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.TabBarWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.InputEvent;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

/**
 * Implementation of `IDialogWidget`.
 *
 * Use the `create` method to create and initialize a DialogWidget instance
 * with invariants checked.
 */
public class DialogWidget extends DialogWidgetBase implements IDialogWidget {

    //-----------------------------------
    // METHOD pairs to hide/show dialogs
    //-----------------------------------

    private static final List<DialogWidget> SHOWN_DIALOGS
            = new ArrayList<DialogWidget>(5);

    private static List<DialogWidget> TEMPORARILY_HIDDEN_DIALOGS
            = null;

    /**
     * Temporarily hide all dialogs that are shown.
     * See `DialogWidget.reshowAllTemporarilyHiddenDialogs`
     */
    static public void temporarilyHideAllDialogs() {
        assert nick(GUIApplication.getInstance().isEventDispatchThread());
        // Calls must be paired with reshowAllTemporarilyHiddenDialogs. A second hide before the
        // reshow would overwrite the saved list and lose those dialogs.
        assert nick(TEMPORARILY_HIDDEN_DIALOGS == null);

        // Copy the list rather than iterating SHOWN_DIALOGS itself. Each hideDialog ends in
        // aboutToHideWidget, which removes the dialog from SHOWN_DIALOGS, so iterating it directly
        // would modify it during iteration.
        TEMPORARILY_HIDDEN_DIALOGS
                = new ArrayList<DialogWidget>(SHOWN_DIALOGS);

        for (DialogWidget dialog : TEMPORARILY_HIDDEN_DIALOGS) {
            assert nick(dialog.isShown());

            dialog.hideDialog();

            assert nick(!dialog.isShown());
            assert nick(dialog.getParentWidget() == null);
        }
    }

    /**
     * Re-show all the dialogs that have been hidden via
     * `DialogWidget.temporarilyHideAllDialogs`
     */
    static public void reshowAllTemporarilyHiddenDialogs() {
        assert nick(GUIApplication.getInstance().isEventDispatchThread());
        assert nick(TEMPORARILY_HIDDEN_DIALOGS != null);

        // Guards the loop when assertions are disabled, so an unpaired reshow does nothing.
        if (TEMPORARILY_HIDDEN_DIALOGS != null) {
            for (DialogWidget dialog : TEMPORARILY_HIDDEN_DIALOGS) {
                assert nick(!dialog.isShown());

                // A dialog disposed while it was hidden is skipped and stays out of SHOWN_DIALOGS.
                if (!dialog.hasBeenDisposed()) {
                    // Re-shown with a null owner, so the default displayer for a null owner is
                    // used, not the one it had before.
                    dialog.show(null);

                    assert nick(dialog.isShown());
                }
            }

            // Reset so that the next temporarilyHideAllDialogs passes its null check.
            TEMPORARILY_HIDDEN_DIALOGS = null;
        }
    }

    //---------------------------------
    // CONSTRUCTOR and INITIALIZATION
    //---------------------------------

    /**
     * main method to create a dialog and check its invariants
     */
    public static DialogWidget create() {
        // Step 0. Create a new instance
        DialogWidget object = new DialogWidget();

        // Step 1. Initialize instance
        object.initDialogWidget();

        // Step 2. Make sure to initialize virtual method result caches
        object.afterConstruction();

        // Step 3. Make sure initial state is valid and return
        assert nick(object.isInvariantValid());
        return object;
    }

    /** protected since you should subclass */
    protected DialogWidget() {
    }

    /**
     * Panel initialization must run before the dialog properties are set. Final so subclasses
     * cannot reorder it.
     */
    protected final void initDialogWidget() {
        super.initPanelWidget();

        //----------------
        // DIALOG WIDGET
        //----------------

        initDialogWidgetProperties();
    }

    @Override
    public void dispose() {
        // Must be hidden first, see closeDialog.
        assert nick(getParentWidget() == null);

        // The button area has no parent (asserted below), so it is not disposed with the dialog's
        // children and must be disposed explicitly here.
        Widget buttonAreaWidget = getButtonAreaWidget();

        if (buttonAreaWidget != null) {
            assert nick(buttonAreaWidget.getParentWidget() == null);

            buttonAreaWidget.dispose();
        }

        // The title controls are detached on hide like the button area, so they are disposed here.
        Widget titleControlsWidget = getTitleControlsWidget();
        if (titleControlsWidget != null) {
            titleControlsWidget.dispose();
        }

        super.dispose();
    }

    //--------------------------------
    // LOCALIZATION
    //--------------------------------

    @Override
    public void localize(Object context) {
        super.localize(context);

        // The title is localized after the base content, from the localized name in the same
        // context.
        localizeTitle(context);
    }

    public void localizeTitle(Object context) {
        localize(getTitleAttribute(), () -> getLocalizedName(context), true);
    }

    //--------------------------------
    // WINDOW HEADER CUSTOMIZATION
    //--------------------------------

    /**
     * The margins of the custom window header.
     */
    protected Margins getCustomWindowHeaderMargins() {
        return Margins.create(6);
    }

    /**
     * Should the header display the full screen toggle button
     */
    public boolean shouldCreateFullscreenButton() {
        return true;
    }

    /**
     * Called when creating the WindowControlsWidget for the window header.
     * If the result is false, no 'restore-size' button will created.
     *
     * When the window may not be resized and thus cannot be maximized,
     * this should return false.
     */
    protected boolean shouldCreateRestoreButton() {
        return true;
    }

    /**
     * Called when creating the WindowControlsWidget for the window header.
     * If the result is false, no 'maximize' button will created.
     *
     * To display a fullscreen button, you should return false, since
     * maximized windows cannot be in fullscreen mode.
     *
     * When the window may not be resized and thus cannot be maximized,
     * this should return false.
     */
    protected boolean shouldCreateMaximizeButton() {
        return true;
    }

    /**
     * Called when creating the WindowControlsWidget for the window header.
     * If the result is false, no 'close' button will created.
     */
    protected boolean shouldCreateCloseButton() {
        return true;
    }

    protected PushButtonStyle getCloseButtonStyle() {
        return getWidgetTheme().getPushButtonStyles().getStyleWithName(
                "Win32 Window close button");
    }

    /**
     * The appearance of the minimize, maximize & restore buttons in the
     * window header.
     */
    protected PushButtonStyle getTitleBarButtonStyle() {
        return getWidgetTheme().getPushButtonStyles()
                .getStyleWithName("Hover Icon button");
    }

    protected ColorStyle getTitleBarIconColor() {
        return null;
    }

    /**
     * @return the background color for the top title bar
     */
    public IColorStyle getTitleBarBackgroundColor() {
        return null;
    }

    /**
     * The font of the WindowHeaderWidget's titleBarLabel
     */
    protected FontStyle getTitleFontStyle() {
        return getDialogStyle().getDialogTitleFont();
    }

    /**
     * The ColorStyle of the WindowHeaderWidget's titleBarLabel's
     * labelColorStyle. This can be overriden to add highlight colors.
     */
    protected ColorStyle getTitleBarTextColorStyle() {
        return getColorTheme().getLightTextColor();
    }

    //------------------------
    // DEFAULTS AND PROVIDERS
    //------------------------

    /**
     * The DEFAULT width policy for the ButtonPane of DialogWidgets.
     *
     * This defaults to BUTTON_WIDTH_DIALOG. If you want to specify
     * a different width for the ButtonPane of a DialogWidget, override
     * getButtonWidthPolicy and return what you want.
     */
    static public final ResizePolicy DEFAULT_BUTTON_WIDTH_POLICY
            = CommonLengths.BUTTON_WIDTH_DIALOG;

    /**
     * Counterpart of DEFAULT_BUTTON_WIDTH_POLICY, returned by getButtonHeightPolicy unless
     * overridden.
     */
    static public final ResizePolicy DEFAULT_BUTTON_HEIGHT_POLICY
            = CommonLengths.BUTTON_HEIGHT_DIALOG;

    protected ResizePolicy getButtonWidthPolicy() {
        return DEFAULT_BUTTON_WIDTH_POLICY;
    }

    public ResizePolicy getButtonHeightPolicy() {
        return DEFAULT_BUTTON_HEIGHT_POLICY;
    }

    //-------------------------
    // SHOWING AND HIDING
    //-------------------------

    public void setShouldDisposeWhenClosed(boolean shouldDisposeWhenClosed) {
        mShouldDisposeWhenClosed = shouldDisposeWhenClosed;
    }

    public final void show(Widget owningWidget) {
        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        DialogDisplayer dialogDisplayer
                = GUIApplication.getInstance()
                .getDefaultDialogDisplayer(owningWidget, this);

        assert nick(dialogDisplayer != null);
        // The displayer must be non-null and valid before any state is changed.
        assert nick(dialogDisplayer.isValid());

        show(owningWidget, dialogDisplayer);
    }

    public void show(
            Widget owningWidget,
            DialogDisplayer dialogDisplayer) {

        assert nick(dialogDisplayer != null);
        assert nick(dialogDisplayer.isValid());

        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        if (isShown()) {
            assert nick(mCurrentDialogDisplayer != null);

            // Re-showing with the same displayer does nothing. A different displayer means hiding
            // from the current one and re-entering the not-shown branch below.
            if (dialogDisplayer != mCurrentDialogDisplayer) {
                mCurrentDialogDisplayer.hideDialog(this);
                // Cleared so the recursive call passes the mCurrentDialogDisplayer == null check.
                mCurrentDialogDisplayer = null;

                // must be in valid state in order to re-show!
                assert nick(!isAttachedToADisplay());
                assert nick(getParentWidget() == null);
                assert nick(!isShown());

                show(owningWidget, dialogDisplayer);
            }
        } else {
            assert nick(mCurrentDialogDisplayer == null);

            // The given displayer may hand back another one. The returned displayer is the one
            // stored and used for hiding later.
            mCurrentDialogDisplayer
                    = dialogDisplayer.getActualDialogDisplayer(
                    owningWidget, this);
            assert nick(mCurrentDialogDisplayer != null);

            DialogStyle dialogStyle
                    = mCurrentDialogDisplayer.getActualDialogStyle(
                    getDialogStyle());
            assert nick(dialogStyle != null);

            configureDialogForDisplay(dialogStyle);

            assert nick(mCurrentDialogDisplayer != null);

            // Record how the dialog was shown so reshowDialog can repeat it after a hideDialog.
            mDialogDisplayerWhenHidden = null;
            mOwningWidgetWhenShown = owningWidget;

            mCurrentDialogDisplayer.showDialog(owningWidget, this);

            // The dialog is only expected to be shown right away when the
            // owning widget is shown.
            assert nick(owningWidget != null && owningWidget.isShown()
            ? isShown() : true);
        }
    }

    /**
     * Hook called before showDialog, with the style chosen by the actual displayer rather than
     * getDialogStyle.
     */
    protected void configureDialogForDisplay(DialogStyle dialogStyle) {
        // by default do nothing
    }

    public boolean canBeClosedImmediately() {
        return false;
    }

    public void requestClose() {
        // Action code 0 is what the validator and close listeners see for this request.
        closeDialog(0);
    }

    @Override
    public void closeDialog(int actionCode) {
        // If the validator refuses, the dialog stays shown and no closed event fires.
        if (shouldAllowDialogClose(actionCode)) {
            // Hide must come before dispose, because dispose asserts the dialog has no parent.
            hideDialog();

            if (mShouldDisposeWhenClosed) {
                dispose();
            }

            // Fires after dispose, so with mShouldDisposeWhenClosed listeners receive an already
            // disposed dialog.
            fireDialogClosed(actionCode);
        }
    }

    public void hideDialog() {
        // Does nothing when not shown, so repeated calls are harmless. The displayer is kept for
        // reshowDialog, and mOwningWidgetWhenShown is left as it was.
        if (mCurrentDialogDisplayer != null) {
            mCurrentDialogDisplayer.hideDialog(this);
            mDialogDisplayerWhenHidden = mCurrentDialogDisplayer;
            mCurrentDialogDisplayer = null;
        }

        // Must not be added to any parent
        assert nick(getParentWidget() == null);

        // Must not be disposed
        assert nick(!hasBeenDisposed());

        // ButtonAreaWidget must not be added to parent
        assert nick(getButtonAreaWidget() != null
                ? getButtonAreaWidget().getParentWidget() == null : true);
    }

    @SuppressWarnings("unused")
    public void reshowDialog() {
        assert nick(!isShown());

        // Runtime guard for when assertions are disabled.
        if (isShown()) {
            return;
        }

        // Re-shows only through the remembered displayer, and only while it is still valid and the
        // owner is known.
        if (mDialogDisplayerWhenHidden != null
                && mDialogDisplayerWhenHidden.isValid()
                && mOwningWidgetWhenShown != null
        ) {
            show(mOwningWidgetWhenShown, mDialogDisplayerWhenHidden);
        } else {
            // Otherwise both are forgotten, so later reshowDialog calls do nothing until the next
            // show.
            mDialogDisplayerWhenHidden = null;
            mOwningWidgetWhenShown = null;
        }
    }

    @Override
    protected void shouldBlockInputInOtherWindowsChanged(boolean oldValue) {
        super.shouldBlockInputInOtherWindowsChanged(oldValue);

        // The filter is only touched while shown. When not shown, widgetShown and
        // aboutToHideWidget add or remove it according to the flag.
        if (isShown()) {
            if (mShouldBlockInputInOtherWindows) {
                getDisplay().addEventFilter(mEventBlocker);
            } else {
                getDisplay().removeEventFilter(mEventBlocker);
            }
        }
    }

    @Override
    protected void widgetShown() {
        assert nick(mCurrentDialogDisplayer != null);

        // A dialog appears at most once in SHOWN_DIALOGS. widgetShown and aboutToHideWidget must
        // alternate.
        assert nick(!SHOWN_DIALOGS.contains(this));

        super.widgetShown();

        // called after super so that this has a TopLevelWidget
        mTopLevelWidget = getTopLevelWidget();

        // The top level widget is cached here. aboutToHideWidget relies on it, so it assumes
        // widgetShown ran first.
        mTopLevelWidget.addShownDialog(this);

        SHOWN_DIALOGS.add(this);

        assert nick(mTopLevelWidget != null);

        if (mShouldBlockInputInOtherWindows) {
            getDisplay().addEventFilter(mEventBlocker);
        }

        // Open menus are closed whenever a dialog appears.
        getDisplay().deactivateAllMenus();
    }

    @Override
    protected void aboutToHideWidget() {
        // The filter is removed under the same flag that added it. If the flag changed while the
        // dialog was shown, shouldBlockInputInOtherWindowsChanged has already kept the two in
        // step.
        if (mShouldBlockInputInOtherWindows) {
            getDisplay().removeEventFilter(mEventBlocker);
        }

        mTopLevelWidget.removeShownDialog(this);
        // Cleared so the event filter lets all events through if it is still installed.
        mTopLevelWidget = null;

        // Removal happens before super.aboutToHideWidget, mirroring widgetShown, which adds after
        // super.
        assert nick(SHOWN_DIALOGS.contains(this));
        SHOWN_DIALOGS.remove(this);

        super.aboutToHideWidget();
    }

    //------------------
    // EVENT HANDLING
    //------------------

    protected boolean shouldBlockEventsToWindow(TopLevelWidget window) {
        // Popup windows are never blocked, so popups keep receiving input while the dialog is
        // shown. Other windows are blocked only if they report canBlockEvents.
        return !(window instanceof PopupWindowWidget) && window.canBlockEvents();
    }

    /**
     * An eventFilter that blocks input events to other windows than the
     * shown dialog's window, unless they should not be blocked.
     */
    private final DisplayEventFilter mEventBlocker = new DisplayEventFilter() {
        @Override
        public DisplayEvent getFilteredEvent(DisplayEvent event) {
            // Non-input events, and all events while the dialog has no top level widget, pass
            // through unchanged.
            if (event instanceof InputEvent && mTopLevelWidget != null) {
                final TopLevelWindowHandle inputWindow
                        = ((InputEvent) event).getWindowHandle();

                // Input to the dialog's own window always passes.
                if (inputWindow == mTopLevelWidget.getWindowHandle()) {
                    return event;
                } else {
                    TopLevelWidget topLevelWidget
                            = GUIApplication.getInstance()
                            .getTopLevelWidget(inputWindow);

                    // Input for a window with no known TopLevelWidget is dropped.
                    if (topLevelWidget == null) {
                        return null;
                    } else if (shouldBlockEventsToWindow(topLevelWidget)) {
                        return null;
                    } else {
                        return event;
                    }
                }
            } else {
                return event;
            }
        }

        @Override
        public boolean intersectWithOtherFilters() {
            return false;
        }
    };

    private TopLevelWidget mTopLevelWidget;

    //--------------------------------
    // DETAIL MEMBER VARIABLES
    //--------------------------------

    private boolean mShouldDisposeWhenClosed;

    private Widget mOwningWidgetWhenShown;
    private DialogDisplayer mCurrentDialogDisplayer;
    private DialogDisplayer mDialogDisplayerWhenHidden;

    //--------------------------------
    // RESIZER MEMBER VARIABLES
    //--------------------------------

    // PopupOverlay: the resizer
    private PopupOverlayResizer mPopupOverlayResizer;

    public DialogDisplayer getCurrentDialogDisplayer() {
        return mCurrentDialogDisplayer;
    }

    public PopupOverlayResizer getPopupOverlayResizer() {
        return mPopupOverlayResizer;
    }

    public void setPopupOverlayResizer(PopupOverlayResizer popupOverlayResizer) {
        mPopupOverlayResizer = popupOverlayResizer;
    }

    //-------------------------
    // STYLE PROVIDERS
    //-------------------------

    public Widget getTitleControlsWidget() {
        return getTitleControlsTabBarWidget();
    }

    public Widget getMenuControlsWidget() {
        return null;
    }

    public Widget getButtonAreaWidget() {
        return null;
    }

    public TabBarWidget getTitleControlsTabBarWidget() {
        return null;
    }

    public DialogStyle getDialogStyle() {
        return getWidgetTheme().getDialogStyles().getDefaultDialogStyle();
    }

    //-------------------------
    // VALIDATOR
    //-------------------------

    private DialogValidator mDialogValidator;

    public DialogValidator getDialogValidator() {
        return mDialogValidator;
    }

    public void setDialogValidator(DialogValidator dialogValidator) {
        mDialogValidator = dialogValidator;
    }

    /**
     * With no validator set, every close is allowed.
     */
    protected boolean shouldAllowDialogClose(int exitCode) {
        if (mDialogValidator != null) {
            return mDialogValidator.shouldAllowDialogClose(this, exitCode);
        } else {
            return true;
        }
    }

    public BooleanValue getWantsToShowDialogTitleValue() {
        return null;
    }

    public boolean shouldShowGenericCloseButton() {
        return false;
    }

    public boolean shouldActivateWhenShown() {
        return true;
    }

    public boolean shouldShowSeparatorLines() {
        return true;
    }

    public Widget getDefaultWidgetToFocus() {
        return null;
    }

    public DialogDisplayer getWindowDialogDisplayer() {
        // The displayer used when the dialog is shown in its own window.
        return WindowDialogDisplayer.INSTANCE;
    }

    public void addLeftAlignedCustomWindowHeaderControls(BoxWidget hbox) {
        // To customize header, see descendant overrides
    }

    public void addRightAlignedCustomWindowHeaderControls(BoxWidget hbox) {
        // To customize header, see descendant overrides
    }

    //----------------------------------------------------------------------
    // OVERRIDABLE PROPERTIES for  WindowDialogDisplayer (display in window)
    //----------------------------------------------------------------------

    protected MonitorConfiguration getMonitorToShowOn() {
        return null;
    }

    protected WindowPositionProvider getWindowPositionProvider() {
        return null;
    }

    protected WindowSizeProvider getWindowSizeProvider() {
        return null;
    }

    //----------------------------------------------------
    // EVENTS WITHIN WINDOW (display in window)
    //----------------------------------------------------

    protected void dialogWindowShown(DialogWindowWidget window) {
        // The dialogWindow hooks below only check their preconditions here: they run on the event
        // thread, the dialog is shown, and it sits in the given window.
        assert nick(window != null);

        assert nick(isEventDispatchThread());
        assert nick(getTopLevelWidget() == window);
        assert nick(isShown());
    }

    protected void dialogWindowHidden(DialogWindowWidget window) {
        assert nick(window != null);

        assert nick(isEventDispatchThread());
        assert nick(getTopLevelWidget() == window);
        assert nick(isShown());
    }

    protected void dialogWindowMoved(WindowWidget window) {
        assert nick(window != null);

        assert nick(isEventDispatchThread());
        assert nick(getTopLevelWidget() == window);
        assert nick(isShown());
    }

    protected void dialogWindowResized(WindowWidget window) {
        assert nick(window != null);

        assert nick(isEventDispatchThread());
        assert nick(getTopLevelWidget() == window);
        assert nick(isShown());
    }
}
