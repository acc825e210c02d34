/*
 * Marks a cell widget's area as a region of the native window header that can be dragged to move
 * the window. While attached to a display, it registers itself with its top-level WindowWidget and
 * unregisters just before detaching. It receives native coordinates through
 * addOrUpdateDragAreaOnNativeWindow, which remembers the last handle and rectangle it sent so that
 * unchanged data is not resent. removeDragAreaOnNativeWindow clears that memory so the next update
 * sends again. A double-click offers a maximize action, and a shared debug flag paints a
 * translucent overlay.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ICustomWindowDragAreaWidget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;

/**
 *  Registers its area with the enclosing window as a custom header drag area, so that
 *  the native window treats it as a draggable region for moving the window.
 */
public class CustomWindowDragAreaWidget extends CustomWindowDragAreaWidgetBase implements ICustomWindowDragAreaWidget {


    /**
     * Builds an empty drag area: the cell init runs first, then afterConstruction, then the
     * invariant assertion.
     */
    public static CustomWindowDragAreaWidget create() {

        CustomWindowDragAreaWidget object = new CustomWindowDragAreaWidget();
        object.initCustomWindowDragAreaWidget();

        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }


    protected CustomWindowDragAreaWidget() {}


    /**
     * Convenience factory that wraps an existing widget as the drag area's single child, after
     * full construction.
     */
    public static CustomWindowDragAreaWidget create(final Widget childWidget) {


        final CustomWindowDragAreaWidget w = create();
        w.setChildWidget(childWidget);

        return w;
    }


    protected final void initCustomWindowDragAreaWidget() {

        super.initCellWidget();

        initCustomWindowDragAreaWidgetProperties();
    }


    /**
     * Registration comes after super so the widget is attached and getTopLevelWidget can reach the
     * window, which is asserted non-null and cast to WindowWidget.
     */
    @Override
    protected void attachedToDisplay(ApplicationDisplay display) {
        super.attachedToDisplay(display);

        final WindowWidget window = (WindowWidget) this.getTopLevelWidget();
        assert GuiToolkitCoreProject.nick(window != null);
        window.addCustomWindowHeaderDragArea(CustomWindowDragAreaWidget.this);
    }


    /**
     * Unregisters before calling super, while getTopLevelWidget still reaches the window.
     */
    @Override
    protected void aboutToDetatchFromDisplay() {
        final WindowWidget window = (WindowWidget) this.getTopLevelWidget();
        assert GuiToolkitCoreProject.nick(window != null);
        window.removeCustomWindowHeaderDragArea(CustomWindowDragAreaWidget.this);
        super.aboutToDetatchFromDisplay();
    }


    @Override
    protected boolean wantsToPaintForeground() {
        // render foreground always in debug mode
        return SHOULD_PAINT_DEBUG_LAYER.getBoolValue();
    }


    /**
     * Paints a fill over the whole bounds using Color.GREEN passed through alphaBlend(0.2f), only
     * while SHOULD_PAINT_DEBUG_LAYER is true.
     */
    @Override
    protected void paintForeground(GraphicsOutput g) {

        super.paintForeground(g);

        if (SHOULD_PAINT_DEBUG_LAYER.getBoolValue()) {
            g.setColor(Color.GREEN.alphaBlend(0.2f));
            g.rectangle(0, 0, this.getWidth(), this.getHeight());
            g.fill();
        }

    }


    /**
     * Sends the rectangle to the native window only when nothing has been sent since the last
     * removal, or when the handle or any coordinate differs from the last send. For example, two
     * calls with (10, 0, 200, 30) send once, and a following call with (10, 0, 210, 30) sends
     * again. The area is identified by this widget's hashCode.
     */
    void addOrUpdateDragAreaOnNativeWindow(TitledWindowHandle windowHandle, int x, int y, int width, int height) {

        assert GuiToolkitCoreProject.nick(windowHandle != null);

        if (!mHasAddedOrUpdatedDragAreaOnNativeWindow
                || windowHandle != mWindowHandleStateSentTo
                || x != mSentX
                || y != mSentY
                || width != mSentWidth
                || height != mSentHeight) {

            mWindowHandleStateSentTo = windowHandle;
            mSentX = x;
            mSentY = y;
            mSentWidth = width;
            mSentHeight = height;

            // The cache is updated before the native call, so the next call compares against these
            // values.
            mHasAddedOrUpdatedDragAreaOnNativeWindow = true;

            windowHandle.addOrUpdateCustomWindowHeaderDragArea(this.hashCode(), x, y, width, height);
        }

    }


    /**
     * Sends a removal if an area was added, or if the handle differs from the last one. It then
     * clears the flag, so a second removal on the same handle is skipped, and the next add always
     * resends.
     */
    void removeDragAreaOnNativeWindow(TitledWindowHandle windowHandle) {

        if ( (mHasAddedOrUpdatedDragAreaOnNativeWindow || windowHandle != mWindowHandleStateSentTo)) {
            mWindowHandleStateSentTo = windowHandle;
            mHasAddedOrUpdatedDragAreaOnNativeWindow = false;

            windowHandle.removeCustomWindowHeaderDragArea(this.hashCode());
        }
    }


    /**
     * Ignores the position, modifiers and input device: a double-click anywhere in the area offers
     * a localized maximize action on the top-level WindowWidget.
     */
    @Override
    protected DoubleClickAction getDoubleClickAction(double x, double y, Modifiers modifiers, InputDevice inputDevice) {
        return new DoubleClickAction(GUIApplication.i18n("action.Maximize window.name"), e -> {
            WindowWidget windowWidget = (WindowWidget) getTopLevelWidget();
            windowWidget.maximize();
        });
    }

    /**
     * Cache of the last state sent to the native window; it is true between a send and the next
     * removal.
     */
    private boolean mHasAddedOrUpdatedDragAreaOnNativeWindow;
    private TitledWindowHandle mWindowHandleStateSentTo;
    private int mSentX;
    private int mSentY;
    private int mSentWidth;
    private int mSentHeight;

    /**
     * A public static mutable flag shared by all drag areas; changing it does not repaint them by
     * itself.
     */
    public static BooleanValue SHOULD_PAINT_DEBUG_LAYER = new SimpleBooleanValue(false);
}
