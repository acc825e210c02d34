/*
 * Makes an action that mirrors another Action. Once a target is set, the proxy listens for changes
 * to the target's enabled, applicable, menu text and short name values and copies them onto
 * itself, and invoke forwards to the target. Without a target it is disabled and not applicable,
 * and takes its texts and name from its ActionType.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IProxyAction;

public class ProxyAction
    extends ProxyActionBase
    implements IProxyAction
{
    public static ProxyAction create(ActionType actionType)
    {
        final ProxyAction object = new ProxyAction();
        object.initProxyAction(actionType);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Creates the proxy from the target's type and then calls setAction, which reaches
     * actionChanged through doSetAction and so connects the listeners and copies the target's
     * state.
     */
    public static ProxyAction create(Action action)
    {
        final ProxyAction proxyAction = ProxyAction.create(action.getActionType());
        proxyAction.setAction(action);
        return proxyAction;
    }

    protected final void initProxyAction(ActionType actionType)
    {
        initAction(actionType);
        initProxyActionProperties();
        // Starts disabled and not applicable, the same state updateState produces when there is no
        // target.
        mIsEnabled = false;
        mIsApplicable = false;
    }

    protected ProxyAction()
    {
    }

    public void dispose()
    {
        // Disconnects before super.dispose, so the target stops holding this proxy's listener.
        if (mAction != null) {
            disconnectFromAction(mAction);
            mAction = null;
        }
        super.dispose();
    }

    /**
     * The old target is disconnected before the new one is connected, so a proxy never stays
     * subscribed to a target it no longer points at.
     */
    protected void actionChanged(Action oldAction)
    {
        super.actionChanged(oldAction);
        if (oldAction != null) {
            disconnectFromAction(oldAction);
        }
        if (mAction != null) {
            connectToAction(mAction);
        }
        updateState();
    }

    protected void connectToAction(Action action)
    {
        assert GuiToolkitCoreProject.nick(action != null);
        action.addIsEnabledListener(mActionChangedListener);
        action.addMenuItemTextListener(mActionChangedListener);
        action.addShortNameListener(mActionChangedListener);
        action.addIsApplicableListener(mActionChangedListener);
    }

    protected void disconnectFromAction(Action action)
    {
        assert GuiToolkitCoreProject.nick(action != null);
        action.removeIsEnabledListener(mActionChangedListener);
        action.removeMenuItemTextListener(mActionChangedListener);
        action.removeShortNameListener(mActionChangedListener);
        action.removeIsApplicableListener(mActionChangedListener);
    }

    /**
     * Example: with no target, enabled and applicable become false and both texts come from
     * getActionType(). When an enabled target's text changes, the listener reruns this method and
     * copies the new text.
     */
    private void updateState()
    {
        setIsEnabled(mAction != null && mAction.isEnabled());
        setIsApplicable(mAction != null && mAction.isApplicable());
        setMenuItemText(
            mAction != null ? mAction.getMenuItemText() : getActionType().getMenuItemText());
        setShortName(
            mAction != null ? mAction.getShortName() : getActionType().getShortName());
    }

    public String getName()
    {
        return mAction != null ? mAction.getName() : getActionType().getName();
    }

    @Override
    public void invoke()
    {
        assert GuiToolkitCoreProject.nick(isEnabled());
        assert GuiToolkitCoreProject.nick(mAction != null);
        if (mAction != null) {
            mAction.invoke();
        }
        super.invoke();
    }

    /**
     * One listener instance per proxy, so disconnectFromAction removes exactly the object that
     * connectToAction added.
     */
    private final EventListener<Object> mActionChangedListener =  event -> updateState();
}
