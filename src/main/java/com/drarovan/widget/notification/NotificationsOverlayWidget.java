/*
 * Builds the notifications overlay as a chain of wrappers around a NotificationsListWidget. The
 * list goes in a vertical box fixed at width 256 and marked as a solid layer. That box is bordered
 * and then placed in a viewport that scrolls only vertically and aligns top right. The viewport is
 * wrapped in a cell that expands both ways and becomes this widget's child. create runs
 * initialization, afterConstruction and then the invariant assertion, in that order.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.notification.NotificationsView;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.notification.iface.INotificationsOverlayWidget;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.widget.structure.BoxWidget;

public class NotificationsOverlayWidget extends NotificationsOverlayWidgetBase implements INotificationsOverlayWidget
{

    /**
     * create the widget
     */
    public static NotificationsOverlayWidget create(final NotificationsView notifications)
    {
        // Same construction sequence as the list widget: allocate, init, afterConstruction, then
        // assert.
        NotificationsOverlayWidget object = new NotificationsOverlayWidget();
        object.initNotificationsOverlayWidget(notifications);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected NotificationsOverlayWidget()
    {
    }

    protected final void initNotificationsOverlayWidget(final NotificationsView notifications)
    {
        // Base cell setup comes before any child is built.
        super.initCellWidget();

        initNotificationsOverlayWidgetProperties();

        // The view is passed straight through, so the overlay shows whatever the list widget binds
        // to.
        NotificationsListWidget notificationsListWidget = NotificationsListWidget.create(notifications);

        BoxWidget contentBox = BoxWidget.createVertical(-2);
        contentBox.addChildWidget(notificationsListWidget);

        // The content width stays at 256 whatever the rows contain.
        contentBox.setWidthResizePolicy(new FixedLengthPolicy(256L));

        contentBox.setIsSolidLayer(true);

        BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(contentBox, 0, 2, 2, 0);

        // Only vertical scrolling is enabled; the width is already fixed by the policy above, so
        // long lists scroll down instead.
        ViewportWidget viewport = ViewportWidget.create(borderedCellWidget);
        viewport.setIsHorizScrollable(false);
        viewport.setIsVertScrollable(true);
        // Content sits against the top right corner of the viewport.
        viewport.setAlignment(CornerEdgeOrCenter.TOP_RIGHT);

        // expands the viewport in both width and height
        ExpandableCellWidget expandable = ExpandableCellWidget.create(viewport, true, true);

        // The expandable wrapper is the overlay's only direct child.
        setChildWidget(expandable);
    }
}
