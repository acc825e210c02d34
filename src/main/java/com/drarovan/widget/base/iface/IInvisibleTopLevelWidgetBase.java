/*
 * A top-level widget type that adds only getDefinition, narrowed to IInvisibleTopLevelWidget
 * definitions.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInvisibleTopLevelWidgetBase extends com.drarovan.widget.base.iface.ITopLevelWidget {
  @Override
	public ObjectClassDefinition<? extends IInvisibleTopLevelWidget> getDefinition();
}
