/*
 * Decides which child widgets a container lays out, and redoes the layout when the reserve-space
 * flag changes; the container paints nothing itself.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IContainerWidget;

public abstract class ContainerWidget extends ContainerWidgetBase implements IContainerWidget {
    protected ContainerWidget() {
    }

    protected void initContainerWidget() {
        this.initWidget();
        // Widget setup runs before the container properties.
        this.initContainerWidgetProperties();
    }

    @Override
    protected boolean wantsToPaintWidget() {
        return false;
    }

    @Override
    protected void shouldReserveSpaceForInvisibleWidgetsChanged(boolean oldValue) {
        super.shouldReserveSpaceForInvisibleWidgetsChanged(oldValue);
        // shouldLayout reads this flag for invisible children, so any change must invalidate the
        // current layout.
        this.invalidateLayout();
    }

    @Override
    public boolean shouldLayout(Widget widget) {
        assert GuiToolkitCoreProject.nick(this.isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(this.mChildWidgets.contains(widget));
        // Spacing widgets ignore the reserve flag: an invisible one is never laid out.
        if (widget instanceof SpacingWidget) {
            return widget.isVisible();
        } else if (!widget.isVisible() && !this.mShouldReserveSpaceForInvisibleWidgets) {
            return false;
        } else {
            LongSize maxSize = widget.getMaximumSize();
            // Both dimensions must be positive; a child with maximum size 0 by 50 is not laid out.
            return maxSize.getWidth() > 0L && maxSize.getHeight() > 0L;
        }
    }
}
