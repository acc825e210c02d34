package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A topmost invisible panel that can be made visible at some point
 * due to either a configuration change or some user shortcut,
 * etc..., the glass pane should react on a click and hide itself upon
 * click.
 * 
 */
public interface IGlassPaneWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  /**
   * The hide-on-click behaviour described above has no member here; only the definition type is
   * narrowed.
   */
  @Override
	public ObjectClassDefinition<? extends IGlassPaneWidget> getDefinition();
}
