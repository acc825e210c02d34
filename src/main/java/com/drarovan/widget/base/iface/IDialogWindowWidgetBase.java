/*
 * Adds nothing to IWindowWidget except narrowing getDefinition's return type to
 * IDialogWindowWidget definitions.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDialogWindowWidgetBase extends com.drarovan.widget.base.iface.IWindowWidget {
  @Override
	public ObjectClassDefinition<? extends IDialogWindowWidget> getDefinition();
}
