/*
 * Supplies the generic plumbing for the native memory usage widget: cloning, the link to its
 * shared class definition and the invariant check.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.debug.iface.INativeMemoryUsageWidgetBase;

public abstract class NativeMemoryUsageWidgetBase
    extends CellWidget
    implements INativeMemoryUsageWidgetBase
{
  protected NativeMemoryUsageWidgetBase()
  {
  }

  /**
   * This empty hook exists so the concrete widget's init can call it.
   */
  protected final void initNativeMemoryUsageWidgetProperties()
  {
  }

  @Override
  public NativeMemoryUsageWidget clone()
  {
    // The cast gives the cloner the concrete widget type, so the clone comes back as a
    // NativeMemoryUsageWidget.
    return new ObjectCloner().cloneObject( (NativeMemoryUsageWidget) this );
  }

  @Override
  public NativeMemoryUsageWidgetClass< ? extends NativeMemoryUsageWidget > getDefinition()
  {
    return NativeMemoryUsageWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    // No checks are added beyond those of CellWidget.
    super.checkInvariant();
  }

}
