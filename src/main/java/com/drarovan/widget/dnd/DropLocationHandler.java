package com.drarovan.widget.dnd;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

import java.util.ArrayList;
import java.util.List;

public abstract class DropLocationHandler {
  /**
   * Handlers are consulted in registration order, so the handler registered in the static block is
   * always tried first.
   */
  private static final List<DropLocationHandler> HANDLERS = new ArrayList<>();
  static {
    register(new DataSourceDropLocationHandler());
  }
  public static void register(DropLocationHandler handler) {
    assert GuiToolkitCoreProject.nick(handler != null);
    // Registering the same handler twice or registering null is caught only by assertions.
    assert GuiToolkitCoreProject.nick(!HANDLERS.contains(handler));
    HANDLERS.add(handler);
  }

  public static DropLocation createDropLocationFromRegisteredHandlers(Widget widget, ClipboardContents dragData) {
    for (DropLocationHandler handler : HANDLERS) {
      final DropLocation dropLocation = handler.createDropLocation(widget, dragData);
      if (dropLocation != null) {
        return dropLocation;
      }
    }
    // Null means no registered handler accepts this widget and drag data.
    return null;
  }

  /** Called to create a DropLocation for a Widget on a drag.  Returning a non-null DropLocation
   * ends the search among the registered handlers; returning null lets the next handler try.
   */
  protected abstract DropLocation createDropLocation(Widget widget, ClipboardContents dragData);
}
