package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IFocusProxyAction;

/**
 * {@link ProxyAction} used for focus related actions.
 */
public class FocusProxyAction
    extends FocusProxyActionBase
    implements IFocusProxyAction
{
  /**
   * Creates a default {@link FocusProxyAction} for the given type.
   * 
   * @p actionType is the type of the action to be performed.
   */
  public static FocusProxyAction create(ActionType actionType)
  {
    final FocusProxyAction object = new FocusProxyAction();
    // Initialization runs before afterConstruction(), and the invariant is asserted only on the
    // finished object.
    object.initFocusProxyAction(actionType);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  // Protected Constructor for subclasses.
  protected FocusProxyAction()
  {
  }

  /**
   * Initializes this action for the given type.
   */
  protected final void initFocusProxyAction(ActionType actionType)
  {
    // ProxyAction state is set up before this class's own properties.
    super.initProxyAction(actionType);
    initFocusProxyActionProperties();
  }
}
