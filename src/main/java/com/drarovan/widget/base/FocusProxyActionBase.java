package com.drarovan.widget.base;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IFocusProxyActionBase;

/**
 * Base class of {@link FocusProxyAction}.
 */
public abstract class FocusProxyActionBase
    extends ProxyAction
    implements IFocusProxyActionBase
{
  protected FocusProxyActionBase()
  {
  }

  /**
   * Initializes the properties of this action.
   */
  protected final void initFocusProxyActionProperties()
  {
    // No property initialization at creation time.
  }

  /** {@inheritDoc} */
  @Override
  public FocusProxyAction clone()
  {
    // The cast requires every concrete subclass to be a FocusProxyAction, otherwise it throws
    // ClassCastException.
    return new ObjectCloner().cloneObject((FocusProxyAction)this);
  }

  /** {@inheritDoc} */
  @Override
  public FocusProxyActionClass<? extends FocusProxyAction> getDefinition()
  {
    // Subclasses report this shared definition unless they override the method.
    return FocusProxyActionClass.CLASS_DEFINITION;
  }

}
