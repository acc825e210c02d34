package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.iface.IPanelWidget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappings;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.PanelStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A {@link Widget} that maintains a 'focused widget' among its descendants. Key events are dispatched along the focus
 * chain starting at the focused widget. When the focused widget is hidden or removed, focus moves to a focusable
 * ancestor or to the default focused widget.
 */

public class PanelWidget extends PanelWidgetBase implements IPanelWidget, SelectionOwner<Object> {
    /**
     * Set only inside addFocusProxyAction(); addAction() asserts that a FocusProxyAction is added
     * exactly when this flag is set.
     */
    private boolean mIsAddingFocusProxyAction;

    /**
     * True while changeFocusedWidget() requests the window focus, so that the resulting focus gained/lost
     * notifications don't update the branch focus state a second time.
     */
    private boolean mIgnoreFocusStateChange;

    /**
     * Created lazily on the first proxy and only ever appended to here, so a non-null list is
     * never empty.
     */
    private List<FocusProxyAction> mFocusProxyActions;

    /**
     * Creates a PanelWidget.
     */
    public static PanelWidget create() {
        PanelWidget object = new PanelWidget();
        object.initPanelWidget();
        object.afterConstruction();
        // The invariant is checked only after initialization and afterConstruction() have both
        // run.
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Constructs a panel widget that contains the given widget.
     */
    public static PanelWidget create(Widget content) {
        PanelWidget panelWidget = create();
        panelWidget.setChildWidget(content);
        return panelWidget;
    }

    protected PanelWidget() {
    }

    /**
     * Calls the superclass init methods as well as initPanelWidgetProperties.
     */
    protected final void initPanelWidget() {
        super.initBorderedCellWidget();

        initPanelWidgetProperties();
    }

    /**
     * Sends the event to any of this panel's descendant widgets that are in the focus chain and then to this widget if
     * none of the descendant widgets consume the event. Also invokes the action corresponding to the keyboard event if
     * there is one and it belongs to one of the descendant widgets in the focus chain, or if one exists on the widget
     * itself. Returns the Widget that consumed the event or was invoked with the keyboard shortcut or null.
     */
    protected Widget dispatchKeyPressedEvent(KeyPressedEvent event) {
        return dispatchKeyPressedEvent(event, true);
    }

    /**
     * Sends the event to any of this panel's descendant widgets that are in the focus chain and to this widget last if
     * none of the descendant widgets consume the event. Also invokes the action corresponding to the keyboard event if
     * there is one and it belongs to one of the descendant widgets in the focus chain, or if one exists on the widget
     * itself and the invokeActions parameter is specified as true. Note that the invokeActions parameter is basically
     * only false when this method is being reentrantly invoked on a PanelWidget.
     * <p>
     * Returns the Widget that consumed the event or was invoked with the keyboard shortcut, otherwise null.
     */
    private Widget dispatchKeyPressedEvent(KeyPressedEvent event, boolean invokeActions) {
        assert GuiToolkitCoreProject.nick(isShown());

        boolean shouldDispatchToFocusWidget = shouldKeyEventsGoToFocusedWidget();
        Widget focusWidget = shouldDispatchToFocusWidget ? getFocusedWidget() : null;

        // The panel receives the event directly only when there is no focused widget; otherwise it
        // gets it as the last step of the focus-chain walk, so it never sees the same press twice.
        if (focusWidget == null) {
            boolean consumed = keyPressed(event);
            if (consumed)
                return this; // if the panel itself consumes we're done
        }

        if (focusWidget != null) {
            // dispatch along the focus chain
            Widget widget = dispatchKeyPressedEvent(event, focusWidget);
            if (widget != null)
                return widget;
        }

        // Actions are only tried at the outermost dispatch; nested panels are called with
        // invokeActions false, and mDeepestFocusedWidget already reaches into them, so the
        // shortcut lookup runs once per key press.
        if (invokeActions && event.getKey() != null && !event.getKey().isModifier()) {
            // We try the action system if we haven't found an interested widget in the focus chain and we know that the
            // key that was pressed isn't a modifier key.
            KeyboardShortcutMappings shortcutMappings = GUIApplication.getInstance().getCurrentKeyboardShortcutMappings();
            // When key events stay on the panel, the panel itself supplies the shortcut contexts.
            Widget deepestFocusedWidget = shouldDispatchToFocusWidget ? mDeepestFocusedWidget : this;

            if (deepestFocusedWidget == null)
                deepestFocusedWidget = this; // There is no focused widget.

            assert GuiToolkitCoreProject.nick(deepestFocusedWidget != null);
            assert GuiToolkitCoreProject.nick(deepestFocusedWidget.isShown());

            // Only if the deepest focused widget is still attached.
            if (deepestFocusedWidget.isAttachedToADisplay()) {
                List<ShortcutContext> contexts = new ArrayList<>();
                deepestFocusedWidget.listShortcutContexts(contexts);
                List<ActionType> actionTypes = shortcutMappings
                    .getActionTypesForKeyEventWithContexts(event, contexts);
                Widget widgetThatInvokedAction = deepestFocusedWidget.invokeAction(actionTypes);
                if (widgetThatInvokedAction != null)
                    return widgetThatInvokedAction;
            }
        }
        return null;
    }

    /**
     * If this method returns true then the key events are sent to whatever widget has the focus otherwise they're sent
     * to this panel widget (which is then also used as the deepest focused widget for invoking actions).
     */
    protected boolean shouldKeyEventsGoToFocusedWidget() {
        return true;
    }

    /**
     * Sends the event to the given descendant widget and then to each ancestor widget until reaching this Widget. This
     * stops at the first widget to return true when receiving this keyPressed(). This panel will receive the event last
     * (unless one of the preceding widgets consumes it).
     * <p>
     * Returns null if the event was not consumed or the Widget that consumed it.
     */
    private Widget dispatchKeyPressedEvent(KeyPressedEvent event, Widget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(this));
        assert GuiToolkitCoreProject.nick(widget.isShown());

        Widget currentWidget = widget;
        // A nested panel handles its own subtree without invoking actions; the walk then continues
        // from that panel's parent.
        if (widget instanceof PanelWidget) {
            Widget target = ((PanelWidget)widget).dispatchKeyPressedEvent(event, false);
            if (target != null)
                return target;
            // Let that panel deal with everything below it and continue with the parent.
            currentWidget = widget.getParentWidget();
        }

        for (;;) {
            // The focused widget's panel is this one, so no other PanelWidget sits between it and
            // this panel.
            assert GuiToolkitCoreProject.nick(currentWidget == this || !(currentWidget instanceof PanelWidget));
            if (currentWidget == null)
                break;

            boolean consumedEvent = currentWidget.keyPressed(event);
            if (consumedEvent)
                return currentWidget;

            assert GuiToolkitCoreProject.nick(currentWidget != null);
            // The walk stops at this panel; ancestors above it belong to the outer panel, which
            // walks them itself.
            if (currentWidget == this)
                break;

            if (currentWidget == null)
                break;
            currentWidget = currentWidget.getParentWidget();
        }

        return null;
    }

    /**
     * Sends the event to any of this panel's descendant widgets that are in the focus chain and then to this widget if
     * none of the descendant widgets consume the event. Returns the Widget that consumed the event or null.
     */
    protected Widget dispatchKeyReleasedEvent(KeyReleasedEvent event) {
        // Unlike key presses, releases follow the focused widget whether or not
        // shouldKeyEventsGoToFocusedWidget() is true, and no actions are invoked.
        Widget focusWidget = getFocusedWidget();
        if (focusWidget == null) {
            boolean consumed = keyReleased(event);
            return consumed ? this : null; // if the panel itself consumes we're done
        }

        if (focusWidget != null) {
            // dispatch along the focus chain
            Widget widget = dispatchKeyReleasedEvent(event, focusWidget);
            if (widget != null)
                return widget;
        }
        return null;
    }

    /**
     * Sends the event to the given descendant widget and then to each ancestor widget until reaching this Widget. This
     * stops at the first widget to return true when receiving this keyReleased(). This panel will receive the event
     * last (unless one of the preceding widgets consumes it).
     * <p>
     * Returns null if the event was not consumed or the Widget that consumed it.
     */
    private Widget dispatchKeyReleasedEvent(KeyReleasedEvent event, Widget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(this));
        assert GuiToolkitCoreProject.nick(widget.isShown());

        Widget currentWidget = widget;
        if (widget instanceof PanelWidget) {
            Widget target = ((PanelWidget)widget).dispatchKeyReleasedEvent(event);
            if (target != null)
                return target;
            // Let that panel deal with everything below it and continue with the parent.
            currentWidget = widget.getParentWidget();
        }

        for (;;) {
            assert GuiToolkitCoreProject.nick(currentWidget == this || !(currentWidget instanceof PanelWidget));
            if (currentWidget == null)
                break;

            boolean consumedEvent = currentWidget.keyReleased(event);
            if (consumedEvent)
                return currentWidget;

            assert GuiToolkitCoreProject.nick(currentWidget != null);
            if (currentWidget == this)
                break;

            if (currentWidget == null)
                break;
            currentWidget = currentWidget.getParentWidget();
        }

        return null;
    }

    @Override
    public void setFocusedWidget(IWidget value) {
        // Never requests window focus; it only changes which widget is focused inside the panel.
        changeFocusedWidget((Widget)value, false);
    }

    /**
     * Changes the focused widget of this panel to the given widget. If the given widget is null then the current default
     * focused widget is used.
     * <p>
     * If the requestFocusInWindow parameter is specified as true this also requests the focus for this panel. This
     * is done even if the focused widget is already the given widget.
     * <p>
     * If the requestFocusInWindow parameter is specified as false and the panel already has the same focused widget
     * nothing is done.
     */
    protected void changeFocusedWidget(Widget widget, boolean requestFocusInWindow) {
        assert GuiToolkitCoreProject.nick(widget == null || widget.hasAncestorWidget(this));
        assert GuiToolkitCoreProject.nick(widget == null || widget.isVisible());
        assert GuiToolkitCoreProject.nick(widget == null || widget.getPanelWidget() == this);

        // The default may also be null, which leaves the panel with no focused widget.
        if (widget == null)
            widget = mDefaultFocusedWidget;

        if (mFocusedWidget != widget) {
            // With both an old and a new focused widget, only the old branch below their common
            // ancestor is reset, so the shared ancestors keep their state instead of dropping to
            // NOT_FOCUSED and back.
            if (mFocusedWidget != null && widget != null) {
                Widget commonAncestor = WidgetUtilities.getCommonAncestor(widget, mFocusedWidget, this);
                updateBranchFocusState(FocusState.NOT_FOCUSED, commonAncestor);
            }
            else {
                updateBranchFocusState(FocusState.NOT_FOCUSED);
            }

            // This must come after the old branch is cleared, because updateBranchFocusState()
            // walks up from mFocusedWidget.
            doSetFocusedWidget(widget);

            if (mFocusedWidget != null) {
                updateSelectionOwner();

                // If the panel already has the focus, just update the focus state of the branch.
                if (mFocusState == FocusState.FOCUSED)
                    updateBranchFocusState(FocusState.FOCUSED);
                else if (requestFocusInWindow) {
                    // The flag stops focusGained() and focusLost() from updating the branch while
                    // requestFocus() runs; the branch is then set once below from whatever
                    // mFocusState requestFocus() left behind.
                    mIgnoreFocusStateChange = true;
                    requestFocus();
                    mIgnoreFocusStateChange = false;

                    // requestFocus() may have changed mFocusState.
                    updateBranchFocusState(mFocusState == FocusState.FOCUSED ? FocusState.FOCUSED
                        : FocusState.FOCUSED_IN_PANEL);
                }
                else
                    updateBranchFocusState(FocusState.FOCUSED_IN_PANEL);
            }
            else
                doSetSelectionOwner(null);

            // This runs last because it reads the new mFocusedWidget; the change also propagates
            // to a focused parent panel and retargets the proxy actions.
            updateDeepestFocusedWidget();
        }
        else if (requestFocusInWindow)
            requestFocusInParentPanel();
    }

    /**
     * Update the selection owner to be the first ancestor of the focused widget (below this panel) to implement
     * SelectionOwner. If there isn't one the selection owner is left unchanged.
     */
    private void updateSelectionOwner() {
        // The walk includes the focused widget itself but excludes this panel; it relies on the
        // focused widget being a descendant and has no null check.
        Widget currentWidget = mFocusedWidget;
        while (currentWidget != this) {
            if (currentWidget instanceof SelectionOwner<?>) {
                doSetSelectionOwner(currentWidget);
                break;
            }

            currentWidget = currentWidget.getParentWidget();
        }
    }

    @Override
    protected void selectionOwnerChanged(Widget oldValue) {
        super.selectionOwnerChanged(oldValue);

        // The panel's selection mirrors its owner's selection; checkInvariant() checks that they
        // are equal while the panel is focused.
        if (mSelectionOwner == null)
            doSetSelection(null);
        else {
            Object selection = ((SelectionOwner<?>)mSelectionOwner).getSelection();
            doSetSelection(selection);
        }

        // Only a panel that holds window focus passes its selection owner up, so unfocused panels
        // cannot overwrite the outer panel's owner.
        if (mFocusState == FocusState.FOCUSED)
            updateParentPanelSelectionOwner();
    }

    private void updateParentPanelSelectionOwner() {
        assert GuiToolkitCoreProject.nick(getFocusState() == FocusState.FOCUSED);

        PanelWidget panelWidget = getPanelWidget();
        if (panelWidget != null)
            panelWidget.setSelectionOwner(mSelectionOwner);
    }

    /**
     * Sets focus states of widgets from the current focused widget to the specified parent widget (not inclusive). By
     * default the uptoWidget is null.
     */
    private void updateBranchFocusState(FocusState newState, Widget uptoWidget) {
        Widget focusedWidget = mFocusedWidget;
        // Does nothing when there is no focused widget.
        if (focusedWidget != null) {
            assert GuiToolkitCoreProject.claes(uptoWidget == null || focusedWidget.hasAncestorWidget(uptoWidget));
            assert GuiToolkitCoreProject.claes(focusedWidget.hasAncestorWidget(this));

            Widget currentWidget = focusedWidget;
            // With a null uptoWidget the walk ends at this panel; both this panel and uptoWidget
            // are left unchanged.
            while (currentWidget != this && currentWidget != uptoWidget) {
                currentWidget.doSetFocusState(newState);

                // broken focus chain?
                assert GuiToolkitCoreProject.claes(currentWidget.getParentWidget() != null);

                currentWidget = currentWidget.getParentWidget();
            }
        }
    }

    private void updateBranchFocusState(FocusState newState) {
        updateBranchFocusState(newState, null);
    }

    @Override
    protected void focusGained() {
        super.focusGained();
        // The border and background depend on mFocusState, so the style is reapplied on every
        // focus change.
        configureFromPanelStyle(mStyle);

        if (!mIgnoreFocusStateChange)
            updateBranchFocusState(FocusState.FOCUSED);

        // On gaining window focus, the selection owner and the deepest focused widget are pushed
        // to the outer panel.
        updateParentPanelSelectionOwner();
        updateDeepestFocusedWidget();
    }

    @Override
    protected void focusLost() {
        super.focusLost();
        configureFromPanelStyle(mStyle);

        // Losing window focus leaves the branch FOCUSED_IN_PANEL rather than NOT_FOCUSED, so the
        // focused widget is remembered.
        if (!mIgnoreFocusStateChange)
            updateBranchFocusState(FocusState.FOCUSED_IN_PANEL);
    }

    /**
     * Updates the deepest focused widget from this panel so that it stores the focused widget on this panel, or the
     * focused widget of a panel that is this panel's focused widget.
     */
    private void updateDeepestFocusedWidget() {
        setDeepestFocusedWidget(calculateDeepestFocusedWidget());
    }

    @Override
    protected void deepestFocusedWidgetChanged(Widget oldValue) {
        super.deepestFocusedWidgetChanged(oldValue);
        assert GuiToolkitCoreProject.nick(mDeepestFocusedWidget != null ? mDeepestFocusedWidget.hasAncestorWidget(this)
            : true);

        // Only a panel with window focus reports upward, so the outer panel's deepest widget
        // follows the focused chain alone.
        if (mFocusState == FocusState.FOCUSED) {
            PanelWidget panelWidget = getPanelWidget();
            if (panelWidget != null)
                panelWidget.updateDeepestFocusedWidget();
        }

        if (mFocusProxyActions != null)
            retargetFocusProxyActions();
    }

    @Override
    protected void styleChanged(PanelStyle oldValue) {
        super.styleChanged(oldValue);
        configureFromPanelStyle(mStyle);
    }

    /**
     * Sets the border and background color to either the unfocused ones, the focused ones or nothing depending on
     * what's specified in the given panelStyle and what the current focus state is.
     */
    protected void configureFromPanelStyle(PanelStyle panelStyle) {
        if (panelStyle == null) {
            setBorder(null);
            setBackgroundColor(null);
        }
        else {
            if (mFocusState == FocusState.FOCUSED) {
                BorderStyle focusedBorder = panelStyle.getFocusedBorder();
                setBorder(focusedBorder != null ? focusedBorder.getBorder() : null);
                setBackgroundColor(panelStyle.getFocusedBackgroundColor());
            }
            else {
                BorderStyle border = panelStyle.getBorder();
                setBorder(border != null ? border.getBorder() : null);
                setBackgroundColor(panelStyle.getBackgroundColor());
            }
        }
    }

    /**
     * Overridden to focus the new default focused widget when the current focused widget is null.
     */
    @Override
    protected void defaultFocusedWidgetChanged(Widget oldValue) {
        super.defaultFocusedWidgetChanged(oldValue);
        // A new default is adopted at once only when nothing is focused.
        if (mFocusedWidget == null)
            changeFocusedWidget(mDefaultFocusedWidget, false);
    }

    /**
     * When the panel is shown again, falls back to the default focused widget if the previously focused widget is no
     * longer in this panel or no longer visible in it.
     */
    @Override
    protected void widgetShown() {
        super.widgetShown();
        if (mFocusedWidget != null) {
            // A focused widget that has moved to another panel or is hidden in this one is
            // replaced by the default.
            if (mFocusedWidget.getPanelWidget() != this || !mFocusedWidget.isVisibleInPanel()) {
                // The previous focus widget has been removed or hidden.
                changeFocusedWidget(mDefaultFocusedWidget, false);
            }
        }
    }

    @Override
    protected void aboutToHideOrRemoveDescendantWidget(Widget descendant) {
        super.aboutToHideOrRemoveDescendantWidget(descendant);

        // The default is cleared before refocusing so that the fallback below cannot return a
        // widget inside the subtree that is going away.
        if (mDefaultFocusedWidget != null
            && (descendant == mDefaultFocusedWidget || mDefaultFocusedWidget.hasAncestorWidget(descendant)))
            setDefaultFocusedWidget(null);

        if (mFocusedWidget != null && (descendant == mFocusedWidget || mFocusedWidget.hasAncestorWidget(descendant))) {
            // The search starts above the descendant being hidden, not above the focused widget,
            // because the whole subtree under the descendant is leaving.
            Widget widgetToFocus = getWidgetToFocusForWidgetBeingHiddenOrRemoved(descendant);
            assert GuiToolkitCoreProject.nick(widgetToFocus != null ? widgetToFocus.getPanelWidget() == this : true);
            changeFocusedWidget(widgetToFocus, false);
        }
    }

    /**
     * Returns an ancestor of the widget that is about to be hidden or removed that can be focused by the user.
     * <p>
     * If none can be found the default focused widget is returned.
     */
    private Widget getWidgetToFocusForWidgetBeingHiddenOrRemoved(Widget widgetBeingRemoved) {
        Widget widgetToFocus = getAncestorWidgetThatCanBeFocused(widgetBeingRemoved);
        return widgetToFocus == null ? mDefaultFocusedWidget : widgetToFocus;
    }

    /**
     * Returns the first ancestor of the widget parameter below this panel that can be focused or null if none of this
     * widget's ancestors are focusable--even if this widget itself is focusable.
     */
    private Widget getAncestorWidgetThatCanBeFocused(Widget widget) {
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(this));

        Widget currentWidget = widget.getParentWidget();
        // Stops below this panel, so neither the panel nor the starting widget itself is ever
        // returned.
        while (currentWidget != null && currentWidget != this) {
            if (currentWidget.canBeFocused())
                return currentWidget;

            currentWidget = currentWidget.getParentWidget();
        }
        return null;
    }

    @Override
    public void addAction(Action action) {
        assert GuiToolkitCoreProject.nick(action instanceof FocusProxyAction == mIsAddingFocusProxyAction);
        super.addAction(action);
    }

    /**
     * This adds a FocusProxyAction for the given ActionType to this panel. The proxy is pointed at the first action of
     * that type found on the focus chain from the deepest focused widget up to this panel.
     */
    public FocusProxyAction addFocusProxyAction(ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);
        // Only one action per type is allowed, so a proxy cannot shadow an existing action on this
        // panel.
        assert GuiToolkitCoreProject.nick(getAction(actionType) == null);
        assert GuiToolkitCoreProject.nick(!mIsAddingFocusProxyAction);
        mIsAddingFocusProxyAction = true;

        if (mFocusProxyActions == null)
            mFocusProxyActions = new ArrayList<>();

        FocusProxyAction action = FocusProxyAction.create(actionType);
        mFocusProxyActions.add(action);

        addAction(action);
        // The proxy gets a target right away instead of waiting for the next change of the deepest
        // focused widget.
        retargetFocusProxyAction(action);

        mIsAddingFocusProxyAction = false;
        return action;
    }

    /**
     * Points each focus proxy action at an appropriate widget in the focus chain, or at no action if none is found.
     */
    private void retargetFocusProxyActions() {
        assert GuiToolkitCoreProject.nick(mFocusProxyActions != null);
        assert GuiToolkitCoreProject.nick(!mFocusProxyActions.isEmpty());
        for (FocusProxyAction action : mFocusProxyActions)
            retargetFocusProxyAction(action);
    }

    private void retargetFocusProxyAction(FocusProxyAction proxyAction) {
        ActionType actionType = proxyAction.getActionType();

        if (mDeepestFocusedWidget != null) {
            assert GuiToolkitCoreProject.nick(mDeepestFocusedWidget.hasAncestorWidget(this));
            Widget currentWidget = mDeepestFocusedWidget;
            // The walk stops below this panel because the proxy itself is registered here under
            // the same action type, so looking up this panel would make the proxy point at itself.
            while (currentWidget != this && currentWidget != null) {
                Action action = currentWidget.getAction(actionType);
                if (action != null) {
                    proxyAction.setAction(action);
                    return;
                }
                currentWidget = currentWidget.getParentWidget();
            }
        }
        // Reached when there is no deepest focused widget or no widget in the chain has an action
        // of this type.
        proxyAction.setAction(null);
    }

    @Override
    protected boolean wantsStandardContextMenuItems() {
        return false;
    }

    @Override
    protected boolean wantsPanelViewContextMenu() {
        return true;
    }

    /**
     * Panel widgets should override this method to add additional items to its panel view's context menu.
     * <p>
     * The widget parameter is the widget under the mouse pointer. Implementers of this method should usually use this
     * widget as the basis for the items they're going to add.
     */
    public void addViewContextMenuItems(Widget widget, MenuWidget contextMenu) {
        // Does nothing in the default implementation.
    }

    @Override
    public void setDefaultFocusedWidget(IWidget iwidget) {
        Widget widget = (Widget)iwidget;

        // The widget becomes the default of its own panel, that panel becomes the default of its
        // parent panel, and so on up to this one. For example, with this panel P containing panel
        // Q containing W, Q's default becomes W and P's default becomes Q.
        if (widget != null) {
            assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(this));
            Widget currentWidget = widget;
            PanelWidget parentPanel = currentWidget.getPanelWidget();
            while (parentPanel != null) {
                assert GuiToolkitCoreProject.nick(currentWidget.hasAncestorWidget(this));
                assert GuiToolkitCoreProject.nick(currentWidget.isVisibleInPanel());
                assert GuiToolkitCoreProject.nick(currentWidget.getPanelWidget() == parentPanel);
                parentPanel.doSetDefaultFocusedWidget(currentWidget);
                if (parentPanel == this)
                    break;
                
                currentWidget = parentPanel;
                parentPanel = currentWidget.getPanelWidget();
            }

            assert GuiToolkitCoreProject.nick(mDefaultFocusedWidget != null);
            assert GuiToolkitCoreProject.nick(mDefaultFocusedWidget == widget
                || widget.hasAncestorWidget(mDefaultFocusedWidget));
            assert GuiToolkitCoreProject.nick(widget.getPanelWidget() == this ? mDefaultFocusedWidget == widget : true);
        }
        else {
            // A null value clears only this panel's default; nested panels keep theirs.
            doSetDefaultFocusedWidget(null);
        }

        assert GuiToolkitCoreProject.nick(widget == null ? mDefaultFocusedWidget == null : true);
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // These checks apply only while shown; a hidden panel may still hold stale focus
        // references until widgetShown() repairs them.
        assert GuiToolkitCoreProject.nick(isShown() && mFocusedWidget != null ? mFocusedWidget.getPanelWidget() == this
            : true);
        assert GuiToolkitCoreProject.nick(isShown() && mFocusedWidget != null ? mFocusedWidget.isVisibleInPanel() : true);
        assert GuiToolkitCoreProject.nick(isShown() && mDefaultFocusedWidget != null
            ? mDefaultFocusedWidget.getPanelWidget() == this : true);
        assert GuiToolkitCoreProject.nick(isShown() && mDefaultFocusedWidget != null
            ? mDefaultFocusedWidget.isVisibleInPanel() : true);
        assert GuiToolkitCoreProject.nick(isShown() && mFocusState == FocusState.FOCUSED
            ? mDeepestFocusedWidget == calculateDeepestFocusedWidget() : true);
        assert GuiToolkitCoreProject.nick(isShown() && mFocusState == FocusState.FOCUSED && mSelectionOwner != null
            ? Objects.equals(mSelection, ((SelectionOwner<?>)mSelectionOwner).getSelection()) : true);
    }

    /**
     * Returns the deepest {@link Widget} that is focused in this panel, or null if there is no focused widget.
     */
    private Widget calculateDeepestFocusedWidget() {
        // A focused nested panel that has no focused widget of its own is itself the deepest
        // focused widget.
        if (mFocusedWidget instanceof PanelWidget) {
            Widget deepestFocused = ((PanelWidget)mFocusedWidget).calculateDeepestFocusedWidget();
            if (deepestFocused != null)
                return deepestFocused;
        }

        return mFocusedWidget;
    }
}
