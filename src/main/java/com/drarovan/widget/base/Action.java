/*
 * Concrete action whose invoke runs an optional Runnable, then fires the Invoked signal, then
 * reports the invocation to a single static telemetry listener. The static create factories all go
 * through create(ActionType): type defaults are copied in, construction completes, and then the
 * factories bind the enabled state, a runnable or an invoke script. An ActionType supplies the
 * default menu text, icon name, short name, name and telemetry flag. Names and menu text set on
 * the action override the type's values, and clearing them falls back to the type.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.constant.ConstantBooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IAction;

import java.util.Comparator;
import java.util.function.Consumer;

public class Action extends ActionBase implements IAction, Runnable {

    /**
     * Compares getName() ignoring case, so actions with no name of their own sort by their type's
     * name.
     */
    public static final Comparator<Action> ACTION_NAME_COMPARATOR = (o1, o2) -> o1.getName()
            .compareToIgnoreCase(o2.getName());

    /**
     * Shared by every Action; a null value means no telemetry is reported.
     */
    private static Consumer<Action> TELEMETRY_INVOKE_LISTENER = null;

    public static void setTelemetryInvokeListener(final Consumer<Action> listener) {
        // A non-null listener may only be installed while none is set; passing null is always
        // allowed and clears it, so replacing a listener takes a null call first.
        assert GuiToolkitCoreProject.alex(listener != null ? TELEMETRY_INVOKE_LISTENER == null : true);

        TELEMETRY_INVOKE_LISTENER = listener;
    }

    public static Action create(final ActionType type) {
        final Action object = new Action();
        // Type defaults are copied before afterConstruction runs, and the invariant is asserted
        // only after both steps.
        object.initAction(type);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static Action create(final ActionType type, final BooleanValue enabledValue) {
        final Action action = create(type);
        if (enabledValue != null) {
            // An observable value is bound so that enabled keeps following it, while a plain value
            // is read once; a null value leaves the default of enabled (true).
            if (enabledValue.isObservable()) {
                action.automateProperty(action.getIsEnabledAttribute(), enabledValue);
            } else {
                action.setIsEnabled(enabledValue.getValue());
            }
        }
        return action;
    }

    public static Action create(final ActionType type, final Runnable runnable, final boolean enabled) {
        return create(type, runnable, ConstantBooleanValue.get(enabled));
    }

    public static Action create(final ActionType type, final Runnable runnable, final BooleanValue enabledValue) {
        final Action action = create(type);
        action.setRunnable(runnable);
        if (enabledValue != null) {
            if (enabledValue.isObservable()) {
                action.automateProperty(action.getIsEnabledAttribute(), enabledValue);
            } else {
                action.setIsEnabled(enabledValue.getValue());
            }
        }
        return action;
    }

    public static Action create(final ActionType type, final Runnable runnable, final String enabledExpression) {
        final Action action = create(type);
        action.setRunnable(runnable);
        // The expression string is handed to automateProperty to drive the enabled state.
        action.automateProperty(action.getIsEnabledAttribute(), enabledExpression);
        return action;
    }

    public static Action create(final ActionType type, final Runnable runnable) {
        return create(type, runnable, (BooleanValue) null);
    }

    public static Action create(final Runnable runnable) {
        return create(null, runnable, (BooleanValue) null);
    }

    public static Action create(final ActionType actionType, final String invokeScript, final String enabledExpression) {
        final Action action = create(actionType);
        // The script is attached to the Invoked signal, so it runs when invoke fires that signal.
        action.onSignal(action.getInvokedSignal(), invokeScript);
        action.automateProperty(action.getIsEnabledAttribute(), enabledExpression);
        return action;
    }

    public static Action create(final ActionType actionType, final String invokeScript) {
        final Action action = create(actionType);
        action.onSignal(action.getInvokedSignal(), invokeScript);
        return action;
    }

    protected Action() {
    }

    protected final void initAction(final ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);
        initActionProperties(actionType.getMenuItemText(), actionType.getIconName(), actionType.getShortName());
        mActionType = actionType;
    }

    @Override
    public void setMenuItemText(String value) {

        // Null or empty text restores the type's menu item text; this also keeps null out of
        // doSetMenuItemText, which asserts a non-null value.
        if (value == null || value.isEmpty()) {
            value = getActionType().getMenuItemText();
        }

        super.setMenuItemText(value);
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public void invoke() {
        // Order matters: the runnable runs first, then the Invoked listeners and signal, then
        // telemetry. Telemetry fires only when a listener is set, the type enables telemetry, and
        // this is not a ProxyAction.
        if (mRunnable != null) {
            mRunnable.run();
        }
        fireInvoked();
        if (TELEMETRY_INVOKE_LISTENER != null
        && mActionType.isTelemetryEnabled() && !(this instanceof ProxyAction)) {

            TELEMETRY_INVOKE_LISTENER.accept(this);
        }
    }

    public ActionType getActionType() {
        return mActionType;
    }

    public Runnable getRunnable() {
        return mRunnable;
    }

    public void setRunnable(final Runnable runnable) {
        mRunnable = runnable;
    }

    public String getName() {
        // An empty name counts as unset, so "" falls back to the type's name.
        return mName != null && !mName.isEmpty() ? mName : mActionType.getName();
    }

    public void setName(final String name) {
        mName = name;
    }

    public Object getSelection() {
        return mSelection;
    }

    public void setSelection(final Object selection) {
        mSelection = selection;
    }

    @Override
    public String toString() {
        // Unlike getName, an empty mName is returned as is, and the fallback is the menu item
        // text, not the type's name.
        return mName != null ? mName : mMenuItemText;
    }

    private Runnable mRunnable;
    private ActionType mActionType;
    private String mName;
    private Object mSelection;
}
