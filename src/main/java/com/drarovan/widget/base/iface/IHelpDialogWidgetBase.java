/*
 * A dialog type that adds only a narrowed getDefinition returning IHelpDialogWidget definitions.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IHelpDialogWidgetBase extends com.drarovan.widget.base.iface.IDialogWidget {
  @Override
	public ObjectClassDefinition<? extends IHelpDialogWidget> getDefinition();
}
