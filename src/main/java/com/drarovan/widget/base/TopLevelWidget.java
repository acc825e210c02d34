/*
 * Defines the abstract root widget of a native window: it owns the layer stack (content cell, any
 * added layers and a glass pane on top), the repaint manager and the native window handle. Showing
 * a window picks a monitor configuration, which also attaches the display, then lays the widget
 * out with sensible bounds and only afterwards creates the native window. Bounds requests are
 * quantized by the window handle or screen unless the OS, a screenshot export or an invisible
 * window supplies them. Changes to the layout scaling factor are routed through the normal or
 * touch scaling factor and then broadcast to listener descendants. Painting sets static
 * per-call-stack state for the duration of each paint and layout pass.
 */
package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.claesCritical;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.DebugLayeredPaintingGraphicsOutput;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.LargeTranslationGraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.iface.ITopLevelWidget;
import com.drarovan.widget.debug.WidgetDebuggerWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.selection.FocusableSelection;
import com.drarovan.widget.selection.PastableSelection;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.util.WidgetOverlayPainter;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetVisitor;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.ClipboardContentsChangedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.WindowChangedScreenEvent;
import com.drarovan.windowing_system.event.WindowHiddenEvent;
import com.drarovan.windowing_system.event.WindowShownEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base for native windows; subclasses supply the window handle, the position policy, the default
 * size provider, native bounds updates and drag-area handling.
 */
public abstract class TopLevelWidget extends TopLevelWidgetBase implements ITopLevelWidget, ScalingFactorRoot
{

    protected TopLevelWidget()
    {
        mIsVisible = false;
    }

    /**
     * Must run after construction: it builds the bordered cell, registers the navigation and GUI
     * scaling actions and global actions, and installs the layer stack as the single child, so
     * createChildWidget's fields must already be initialized.
     */
    protected void initTopLevelWidget()
    {
        initBorderedCellWidget();

        initTopLevelWidgetProperties();

        // Starting stepped layout scaling factor; the scaling actions below step it by one in
        // either direction through setLayoutScalingFactor.
        mLayoutScalingFactor = 4;
        mIsVisible = false;

        addAction(StandardNavigationActionTypes.FOCUS_WIDGET_TO_LEFT, this::focusWidgetToLeft);
        addAction(StandardNavigationActionTypes.FOCUS_WIDGET_TO_RIGHT, this::focusWidgetToRight);
        addAction(StandardNavigationActionTypes.FOCUS_WIDGET_ABOVE, this::focusWidgetAbove);
        addAction(StandardNavigationActionTypes.FOCUS_WIDGET_BELOW, this::focusWidgetBelow);
        addAction(StandardWindowActionTypes.INCREASE_GUI_SCALING, () -> setLayoutScalingFactor(this.getLayoutScalingFactor() + 1));
        addAction(StandardWindowActionTypes.DECREASE_GUI_SCALING, () -> setLayoutScalingFactor(this.getLayoutScalingFactor() - 1));

        GUIApplication.getInstance().addGlobalActions(this);

        setChildWidget(createChildWidget());
    }

    /**
     * The stack starts with exactly two children, the content cell at index 0 and the glass pane
     * at index 1; hasLayersWhichPreventDirectRepaint and listSolidAreasOnTopOfContent depend on
     * this order.
     */
    protected Widget createChildWidget()
    {
        mLayerStack = StackWidget.create();
        mLayerStack.addChildWidget(mContentsCell);
        mLayerStack.addChildWidget(mGlassPane);
        // Keeps the stack from growing to the largest maximum size of any layer.
        mLayerStack.setCanExpandToMaximumChildSize(false);
        return mLayerStack;
    }

    public final void addLayer(final Widget layer)
    {
        addLayer(layer, true);
    }

    /**
     * With beforeGlassPane the layer is inserted at the glass pane's current index, pushing the
     * glass pane up, so [contents, glass] becomes [contents, layer, glass] and the glass pane
     * stays topmost; otherwise the layer is appended above the glass pane.
     */
    public final void addLayer(final Widget layer, final boolean beforeGlassPane)
    {
        if (beforeGlassPane)
        {
            final int insertIndex = mLayerStack.getChildWidgetIndex(mGlassPane);
            assert nick(insertIndex >= 0);
            mLayerStack.addChildWidget(layer, insertIndex);
        }
        else
        {
            mLayerStack.addChildWidget(layer);
        }
    }

    /**
     * True when anything can cover the content: the glass pane has children, or the stack holds
     * more than its two base children. Direct repaints and the overlay painter's skip rule both
     * switch on this.
     */
    protected boolean hasLayersWhichPreventDirectRepaint()
    {
        return mGlassPane.getChildWidgetCount() > 0 || mLayerStack.getChildWidgetCount() > 2;
    }

    /**
     * Tells the event queue which window areas are covered by solid layers so those areas bypass
     * event filtering. When the window is hidden or nothing covers the content, an empty list is
     * passed, which replaces any areas registered earlier.
     */
    private void updateSolidAreasShownOnTopOfContent()
    {
        assert nick(isLayoutValid() || !isVisible());

        ApplicationDisplay display = getDisplay();
        if (display == null)
        {
            // A widget not yet attached to a display still registers with the default display's
            // queue.
            display = GUIApplication.getInstance().getDefaultDisplay();
        }
        final ApplicationEventQueue eventQueue = display.getEventQueue();

        final List<LongRectangle> solidAreas;
        if (isVisible() && hasLayersWhichPreventDirectRepaint())
        {
            solidAreas = calculateSolidAreasOnTopOfContent();
        }
        else
        {
            solidAreas = Collections.emptyList();
        }

        eventQueue.setAreasThatShouldIgnoreEventFiltering(this, solidAreas);
    }

    /**
     * Requires a valid layout because the collected rectangles come from current widget positions
     * and sizes.
     */
    private List<LongRectangle> calculateSolidAreasOnTopOfContent()
    {
        assert nick(isLayoutValid());

        final List<LongRectangle> solidAreas = new ArrayList<>();
        listSolidAreasOnTopOfContent(solidAreas);
        return solidAreas;
    }

    /**
     * Skips index 0 (the content cell) and collects from every visible layer above it, starting
     * each layer's coordinates at the stack's offset plus the layer's offset.
     */
    private void listSolidAreasOnTopOfContent(final List<LongRectangle> solidAreas)
    {
        assert nick(mLayerStack.getChildWidgetCount() > 1);
        assert nick(mContentsCell == mLayerStack.getChildWidgetAt(0));

        for (int i = 1; i < mLayerStack.getChildWidgetCount(); i++)
        {
            final Widget layer = mLayerStack.getChildWidgetAt(i);
            if (layer.isVisible())
            {
                listSolidAreas(layer, solidAreas, mLayerStack.getX() + layer.getX(),
                    mLayerStack.getY() + layer.getY());
            }
        }
    }

    /**
     * Depth-first walk that accumulates window coordinates by adding each child's offset. A solid
     * layer contributes its whole bounds and its children are not visited; other widgets recurse
     * into visible children, so hidden subtrees add nothing.
     */
    private void listSolidAreas(final Widget widget, final List<LongRectangle> areas, final long xInWindow,
        final long yInWindow)
    {
        if (widget.isSolidLayer())
        {
            areas.add(new LongRectangle(xInWindow, yInWindow, widget.getWidth(), widget.getHeight()));
        }
        else
        {
            for (final Widget child : widget.getChildWidgets())
            {
                if (child.isVisible())
                {
                    listSolidAreas(child, areas, xInWindow + child.getX(), yInWindow + child.getY());
                }
            }
        }
    }

    /**
     * Walks from the deepest focused widget up the parent chain, stopping before this widget, and
     * returns true at the first widget that moves focus; false if none does or nothing is focused.
     * The three methods below follow the same pattern for other directions.
     */
    @Override
    public boolean focusWidgetToLeft()
    {
        for (Widget currentWidget = getDeepestFocusedWidget(); currentWidget != null && currentWidget != this; currentWidget = currentWidget.getParentWidget())
        {
            if (currentWidget.focusWidgetToLeft())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean focusWidgetToRight()
    {
        for (Widget currentWidget = getDeepestFocusedWidget(); currentWidget != null && currentWidget != this; currentWidget = currentWidget.getParentWidget())
        {
            if (currentWidget.focusWidgetToRight())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean focusWidgetAbove()
    {
        for (Widget currentWidget = getDeepestFocusedWidget(); currentWidget != null && currentWidget != this; currentWidget = currentWidget.getParentWidget())
        {
            if (currentWidget.focusWidgetAbove())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean focusWidgetBelow()
    {
        for (Widget currentWidget = getDeepestFocusedWidget(); currentWidget != null && currentWidget != this; currentWidget = currentWidget.getParentWidget())
        {
            if (currentWidget.focusWidgetBelow())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public TopLevelWidget getTopLevelWidget()
    {
        return this;
    }

    /**
     * Adds the application's global shortcut contexts after the ones collected by the base class,
     * so widget-level contexts come first in the list.
     */
    @Override
    public void listShortcutContexts(List<ShortcutContext> contexts)
    {
        super.listShortcutContexts(contexts);

        GUIApplication.getInstance().listGlobalShortcutContexts(contexts);
    }

    public GlassPaneWidget getGlassPane()
    {
        return mGlassPane;
    }

    @Override
    public AnimationManager getAnimationManager()
    {
        return mAnimationManager;
    }

    public final Widget getContentWidget()
    {
        return mContentsCell.getChildWidget();
    }

    /**
     * Replaces the child of the content cell at stack index 0; layers and the glass pane are not
     * affected.
     */
    public final void setContentWidget(final Widget widget)
    {
        mContentsCell.setChildWidget(widget);
    }

    protected void startedLayoutPhase()
    {
        assert nick(GUIApplication.getInstance().isPerformingLayout());
    }

    protected void finishedLayoutPhase()
    {
        assert nick(!GUIApplication.getInstance().isPerformingLayout());
    }

    /**
     * Only releases the native window; visibility and display attachment are left unchanged,
     * unlike dispose.
     */
    protected void shutdown()
    {
        destroyNativeWindowHandle();
    }

    @Override
    public ApplicationDisplay getDisplay()
    {
        return mDisplay;
    }

    /**
     * Hiding first destroys the native window and clears focus, then detaching the display
     * disconnects expressions and scripts before the base class disposes the tree.
     */
    @Override
    public void dispose()
    {
        setIsVisible(false);
        setDisplay(null);
        super.dispose();
    }

    /**
     * No-op when the display is unchanged. Order matters: scripts are disconnected and the old
     * display notified while it is still set, the native window is destroyed because it belongs to
     * the old display, and after switching the new display is attached, scaling listeners are
     * told, scripts are reconnected, and a native window is recreated only if one existed before.
     */
    public void setDisplay(final ApplicationDisplay display)
    {
        if (display != mDisplay)
        {
            final boolean hadWindowHandle = mWindowHandle != null;
            if (mDisplay != null)
            {
                disconnectExpressionsAndScripts();
                aboutToDetatchFromDisplay();
            }
            if (hadWindowHandle)
            {
                destroyNativeWindowHandle();
            }
            mDisplay = display;
            if (mDisplay != null)
            {
                attachedToDisplay(mDisplay);
                notifyLayoutScalingFactorChangedListeners();
                connectExpressionsAndScripts(this::getEvaluationContext);
                if (hadWindowHandle)
                {
                    createAndShowNativeWindow();
                }
            }
        }
    }

    /**
     * Unregisters from the application and hides the handle before disposing it; nulling the field
     * makes repeat calls harmless and lets setIsVisible and setDisplay test for an existing
     * window.
     */
    private void destroyNativeWindowHandle()
    {
        if (mWindowHandle != null)
        {
            GUIApplication.getInstance().removeTopLevelWidget(this);
            mWindowHandle.setIsVisible(false);
            mWindowHandle.dispose();
            mWindowHandle = null;
        }
    }

    /**
     * Preconditions: no existing handle, a valid layout and an attached display. Pending native
     * bounds flags are cleared first so layoutChanged does not push stale updates to the newly
     * created window.
     */
    protected void createAndShowNativeWindow()
    {
        assert nick(mWindowHandle == null);
        assert nick(isLayoutValid());
        assert nick(isAttachedToADisplay());

        GUIApplication.getInstance().ensureValidStateForEvent();

        mNeedsToUpdateNativeWindowPositionWhenLayoutValid = false;
        mNeedsToUpdateNativeWindowSizeWhenLayoutValid = false;

        mWindowHandle = createWindowHandle();

        assert nick(mWindowHandle != null);

        final ColorStyle backgroundColor = getBackgroundColor();
        if (backgroundColor != null)
        {
            // The window background comes from the style resolved for this widget, so the native
            // window shows that color before the first paint.
            mWindowHandle.setBackgroundColor(backgroundColor.getColor(this));
        }

        GUIApplication.getInstance().addTopLevelWidget(this);

        if (getWidth() > 0l && getHeight() > 0l)
        {
            // Queues the whole window as damaged so the first paint covers every pixel; a
            // zero-sized window queues nothing.
            mRepaintManager.addDamagedArea(new LongRectangle(0l, 0l, getWidth(), getHeight()));
        }
        if (mWindowHandle != null)
        {
            assert nick(isLayoutValid());
            mWindowHandle.setIsVisible(true);
        }
    }

    /**
     * Lets the display and the application drop any references to the descendant (such as focus or
     * hover state) before it disappears.
     */
    @Override
    protected void aboutToHideOrRemoveDescendantWidget(final Widget descendant)
    {
        super.aboutToHideOrRemoveDescendantWidget(descendant);

        assert nick(mDisplay != null);
        mDisplay.aboutToHideOrRemoveWidget(descendant);
        GUIApplication.getInstance().aboutToHideOrRemoveWidget(descendant);
    }

    @Override
    protected void aboutToHideWidget()
    {
        mDisplay.aboutToHideOrRemoveWidget(this);

        super.aboutToHideWidget();
    }

    /**
     * Only records damage; actual drawing happens later in paint when the window processes a paint
     * event, and it must not be requested while painting is in progress.
     */
    @Override
    protected void doRepaint(final LongRectangle rectangle)
    {
        assert nick(isShown());
        assert nick(rectangle != null);
        assert nick(isEventDispatchThread());
        assert nick(!GUIApplication.getInstance().isPainting());

        mRepaintManager.addDamagedArea(rectangle);
    }

    /**
     * A descendant may be painted on its own only if no glass pane child overlaps the area;
     * otherwise the area is queued as ordinary damage so the overlapping layer is redrawn on top
     * of it.
     */
    @Override
    protected void doRepaintDirectly(final Widget descendant, final LongRectangle visibleDescendantArea)
    {
        for (final Widget childWidget : mGlassPane.getChildWidgets())
        {
            if (WidgetUtilities.convertBounds(childWidget, this).intersects(visibleDescendantArea))
            {
                // Can't paint directly if the repainted area is overlapped by a layer on top
                doRepaint(visibleDescendantArea);
                return;
            }
        }

        mRepaintManager.addWidgetToPaintDirectly(descendant, visibleDescendantArea);
    }

    /**
     * Entry point for a native paint event, chosen between debug layered drawing and normal
     * damaged-area painting by an application setting, followed by frame-rate accounting.
     */
    void paint(final PaintEvent paintEvent)
    {
        assert nick(mWindowHandle != null);
        assert nick(isEventDispatchThread());
        assert nick(isLayoutValid());
        assert nick(!isPainting());
        final GUIApplication application = GUIApplication.getInstance();
        assert nick(application.isPainting());

        if (application.getShouldShowLayeredDrawingValue().getBoolValue())
        {
            paintWithDebugLayeredDrawing(paintEvent);
        }
        else
        {
            paintDamagedAreas(paintEvent);
        }

        // The first paint only starts the measurement window. Later paints count frames, and once
        // more than a second has passed the rate is published, e.g. 90 frames over 1500 ms gives
        // 90 * 1000 / 1500 = 60. The readout is set through runLater so the value changes outside
        // the paint pass, and it is blank when the FPS setting is off.
        if (mTimeAtLastFPSUpdate == 0)
        {
            mTimeAtLastFPSUpdate = System.currentTimeMillis();
            mFramesSinceFPSUpdate = 0;
        }
        else
        {
            mFramesSinceFPSUpdate++;
            final long timeSinceLastFPSUpdate = System.currentTimeMillis() - mTimeAtLastFPSUpdate;
            if (timeSinceLastFPSUpdate > 1000)
            {
                final boolean showFPS = GUIApplication.getInstance().getShowFpsValue().getBoolValue();
                final float FPS = mFramesSinceFPSUpdate * 1000f / Math.max(1, timeSinceLastFPSUpdate);
                runLater(() -> mFramerateReadout.setValue(showFPS ? "" + (int) FPS : ""));
                mTimeAtLastFPSUpdate = System.currentTimeMillis();
                mFramesSinceFPSUpdate = 0;
            }
        }
    }

    /**
     * Non-null only while paintDamagedAreas is running on this thread for some window.
     */
    public static TopLevelWidget getCurrentTopLevelWidgetOfCallStack()
    {
        return CURRENT_PAINTING_TOP_LEVEL_WIDGET;
    }

    boolean needsToPaint()
    {
        return mRepaintManager.needsToPaint();
    }

    /**
     * Brackets the repaint with static state: the painting window and the layout scaling factor
     * are published for code called during painting and reset to null and zero afterwards, and the
     * assertions require that no other paint is nested inside.
     */
    protected void paintDamagedAreas(final PaintEvent paintEvent)
    {
        assert nick(isEventDispatchThread());
        assert nick(paintEvent != null);
        assert nick(mDamagedAreas.isEmpty());
        assert claesCritical(CURRENT_PAINTING_TOP_LEVEL_WIDGET == null);
        assert claesCritical(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == 0);
        assert nick(needsToPaint());

        CURRENT_PAINTING_TOP_LEVEL_WIDGET = this;
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(getLayoutScalingFactor());

        // Each graphics output handed out by the renderer gets the monitor settings, this window's
        // pixels per DIP and the display's default font before any widget draws into it.
        final GraphicsOutputConfigurer configurer = new GraphicsOutputConfigurer()
        {

            @Override
            public GraphicsOutput initGraphicsOutput(final GraphicsOutput g)
            {
                configureGraphicsOutputFromMonitorSettings(g);
                g.setPixelsPerDIP(getPixelsPerDIP());
                g.setScaledFont(getDisplay().getDefaultScaledFont(TopLevelWidget.this));
                return g;
            }

            @Override
            public void disposeGraphicsOutput(final GraphicsOutput g)
            {
                g.dispose();
            }
        };

        final DamagedAreaRenderer damagedAreaRenderer = mWindowHandle.getDamagedAreaRenderer(configurer);

        // mDamagedAreas is a reused scratch list; it is filled by the repaint manager, handed to
        // the paint event and emptied again so it is empty between paints.
        mDamagedAreas.clear();

        assert nick(GUIApplication.getInstance().isPainting());

        // Direct repaints of single widgets are only allowed when no layer can cover the content.
        final boolean canRepaintDirectly = !hasLayersWhichPreventDirectRepaint();
        mRepaintManager.paint(this, damagedAreaRenderer, mDamagedAreas, canRepaintDirectly);

        paintEvent.addWindowDamagedAreas(mWindowHandle, mDamagedAreas);
        mDamagedAreas.clear();

        assert claesCritical(CURRENT_PAINTING_TOP_LEVEL_WIDGET == this);
        assert claesCritical(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == getLayoutScalingFactor());
        CURRENT_PAINTING_TOP_LEVEL_WIDGET = null;
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(0);
    }

    /**
     * Debug path that ignores recorded damage and repaints the whole window: the output is cleared
     * to black and wrapped in a layered debug output, and the full area is always reported as
     * damaged, even if painting throws.
     */
    private void paintWithDebugLayeredDrawing(final PaintEvent paintEvent)
    {
        final LongRectangle area = new LongRectangle(0l, 0l, (int)getWidth(), (int)getHeight());

        final GraphicsOutputConfigurer configurer = new GraphicsOutputConfigurer()
        {

            @Override
            public GraphicsOutput initGraphicsOutput(GraphicsOutput g)
            {
                g.setPixelsPerDIP(getPixelsPerDIP());
                g.setColor(Color.BLACK);
                g.rectangle(area);
                g.fill();

                g = new DebugLayeredPaintingGraphicsOutput(g, true);
                g.setScaledFont(getDisplay().getDefaultScaledFont(TopLevelWidget.this));
                return g;
            }

            @Override
            public void disposeGraphicsOutput(final GraphicsOutput g)
            {
                g.dispose();
            }
        };
        final DamagedAreaRenderer renderer = mWindowHandle.getDamagedAreaRenderer(configurer);
        try
        {
            final GraphicsOutput g = renderer.beginRenderDamagedArea(area);
            g.setScaledFont(getDisplay().getDefaultScaledFont(this));
            paint(g);
            renderer.endRenderDamagedArea();
            renderer.finishedRenderingAllDamagedAreas();
        }
        finally
        {
            paintEvent.addWindowDamagedAreas(mWindowHandle, Collections.singletonList(area));
        }
    }

    /**
     * Exports the current content of this top-level widget to a ppm file. The scaling factor is the absolute scaling
     * factor of the screenshot which means that it is not multiplied with the current gui scaling factor of the widget.
     *
     * @param outputFile file in which the screenshot image will be stored in ppm format
     * @param scalingFactor the scaling factor of the screenshot image
     */
    public void exportScreenshot(final File outputFile, final int scalingFactor)
    {
        assert nick(scalingFactor >= 1);
        final int oldScalingFactor = getLayoutScalingFactor();
        final long oldWidth = getWidth();
        final long oldHeight = getHeight();

        final int newScalingFactor = DIP.convertScalingFactorToSteppedScalingFactor(scalingFactor);
        final int newWidth = (int)(getWidth() * newScalingFactor / mLayoutScalingFactor);
        final int newHeight = (int)(getHeight() * newScalingFactor / mLayoutScalingFactor);

        mIsExportingScreenshot = true;
        setSize(newWidth, newHeight);
        doSetLayoutScalingFactor(newScalingFactor);
        // Forces an immediate layout at the new size and factor so the asserted size and valid
        // layout hold before painting.
        GUIApplication.getInstance().ensureValidLayout();

        assert nick(getWidth() == newWidth);
        assert nick(getHeight() == newHeight);
        assert nick(isLayoutValid());

        // The image is painted in horizontal strips of at most 1024 rows using one off-screen
        // image of full width, so very tall exports need only one strip-sized buffer.
        final int heightStep = 1024;
        final OffScreenImage offScreenImage = mDisplay.getDisplay().getGraphicsSystem()
                .createOffScreenImage(newWidth, heightStep, BitmapFormat.RGB24_32);
        try
        {
            final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            final OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
            // Binary PPM header: magic, width and height, and the maximum channel value, flushed
            // through the writer before raw pixel bytes go to the underlying stream.
            writer.write("P6\n");
            writer.write(newWidth + " " + newHeight + "\n");
            writer.write("255\n");
            writer.flush();

            for (int y = 0; y < newHeight; y += heightStep)
            {
                // The last strip may be shorter, e.g. a height of 2500 gives strips starting at 0,
                // 1024 and 2048 with the last one 452 rows high; the output is translated by -y so
                // the strip's rows land at the top of the image.
                final int h = Math.min(heightStep, newHeight - y);
                final int pixelCount = newWidth * h;
                final GraphicsOutput graphicsOutput = offScreenImage.createGraphicsOutput();
                GraphicsOutput g = new LargeTranslationGraphicsOutput(graphicsOutput, 0, -y, true);
                g.setScaledFont(getDisplay().getDefaultScaledFont(this));
                paint(g);
                g.dispose();
                final CairoBitmap cairoBitmap = (CairoBitmap)offScreenImage;
                final ByteBuffer buffer = cairoBitmap.createByteBuffer();
                // Each pixel occupies four bytes in the buffer, read as B, G, R and an ignored
                // fourth byte, and is written to the file in R, G, B order as PPM requires; only
                // the rows of the current strip are read.
                for (int i = 0; i < pixelCount; i++)
                {
                    final int B = buffer.get();
                    final int G = buffer.get();
                    final int R = buffer.get();
                    buffer.get();
                    outputStream.write(R);
                    outputStream.write(G);
                    outputStream.write(B);
                }
            }
            outputStream.close();
        }
        catch (final IOException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }
        finally
        {
            doSetLayoutScalingFactor(oldScalingFactor);
            setSize(oldWidth, oldHeight);
            mIsExportingScreenshot = false;
            offScreenImage.dispose();
        }
    }

    public boolean isExportingScreenshot()
    {
        return mIsExportingScreenshot;
    }

    /**
     * A newly shown native window is queued for a full repaint.
     */
    protected void windowShown(final WindowShownEvent event)
    {
        assert nick(event != null);
        assert nick(event.getWindowHandle() == mWindowHandle);

        repaint();
    }

    protected void windowHidden(final WindowHiddenEvent event)
    {
        assert nick(event != null);
        assert nick(event.getWindowHandle() == mWindowHandle);

        assert nick(!isVisible());
    }

    protected void windowStateChanged(final WindowStateChangedEvent event)
    {
        assert nick(event != null);
        assert nick(event.getWindowHandle() == mWindowHandle);
    }

    /**
     * Applies native quantization to the current size and pins it to the effective minimum and
     * maximum, resizing only when the result differs. The flag stops scaling factor callbacks from
     * recomputing the factor while this resize is in progress.
     */
    @Override
    public void ensureValidSize()
    {
        mIsEnsuringValidSize = true;

        assert nick(isEventDispatchThread());

        final LongSize size = getValidNativeWindowSize(getSize());
        final long newWidth = MathUtils.pinToRange(size.getWidth(), getEffectiveMinimumWidth(),
                getEffectiveMaximumWidth());
        final long newHeight = MathUtils.pinToRange(size.getHeight(), getEffectiveMinimumHeight(),
                getEffectiveMaximumHeight());
        if (newWidth != getWidth() || newHeight != getHeight())
        {
            setSize(newWidth, newHeight);
        }

        mIsEnsuringValidSize = false;
    }

    /**
     * Chooses the bounds actually applied. Screenshot export and invisible windows take the
     * request as given; bounds reported by the OS are also accepted unchanged; otherwise the
     * window handle, the monitor's screen, or the display's nearest screen quantizes them, in that
     * order of preference.
     */
    @Override
    public void setBounds(final long x, final long y, final long width, final long height)
    {
        if (mIsExportingScreenshot)
        {
            super.setBounds(x, y, width, height);
            return;
        }

        final boolean isInvisibleTopLevelWidget = this instanceof InvisibleTopLevelWidget;
        assert nick(!isInvisibleTopLevelWidget
                ? mMonitorConfiguration != null && mMonitorConfiguration.getScreen() != null : true,
                "Set the monitor configuration before setting the pos. and size of a top level widget");
        assert nick(isAllowedToSetBounds(),
                "Don't set the pos. and size of a window directly. Instead use a WindowSizeProvider, WindowPositionProvider or PopupPositioner");

        long validX;
        long validY;
        long validWidth;
        long validHeight;

        if (isInvisibleTopLevelWidget)
        {
            validX = x;
            validY = y;
            validWidth = width;
            validHeight = height;
        }
        else
        {
            if (mIsOSSettingWindowBounds)
            {
                assert nick(isShown());
                validX = x;
                validY = y;
                validWidth = width;
                validHeight = height;
            }
            else if (mWindowHandle != null && mWindowHandle.wantsToQuantizeSizeOrBounds())
            {
                final LongRectangle validBounds = mWindowHandle.getQuantizedBounds(x, y, width, height);
                validX = validBounds.getX();
                validY = validBounds.getY();
                validWidth = validBounds.getWidth();
                validHeight = validBounds.getHeight();
            }
            else if (mMonitorConfiguration != null && mMonitorConfiguration.getScreen() != null)
            {
                final Screen screen = mMonitorConfiguration.getScreen();
                final LongRectangle validBounds = screen.getQuantizedWindowBounds(x, y, width, height);
                validX = validBounds.getX();
                validY = validBounds.getY();
                validWidth = validBounds.getWidth();
                validHeight = validBounds.getHeight();
            }
            else if (mDisplay != null)
            {
                final Display display = mDisplay.getDisplay();
                final Screen screen = display.getScreenClosestToPosition((int)x, (int)y);
                final LongRectangle validBounds = screen.getQuantizedWindowBounds(x, y, width, height);
                validX = validBounds.getX();
                validY = validBounds.getY();
                validWidth = validBounds.getWidth();
                validHeight = validBounds.getHeight();
            }
            else
            {
                assert nick(false);
                validX = x;
                validY = y;
                validWidth = width;
                validHeight = height;
            }
        }

        // From here all paths continue with the chosen bounds; when neither position nor size
        // changes nothing is stored, repainted or sent to the native window.
        assert nick(validWidth >= 0 && validHeight >= 0);

        final long oldX = getX();
        final long oldY = getY();
        final long oldWidth = getWidth();
        final long oldHeight = getHeight();

        final boolean positionChanged = validX != oldX || validY != oldY;
        final boolean sizeChanged = validWidth != oldWidth || validHeight != oldHeight;

        if (!positionChanged && !sizeChanged)
        {
            return;
        }

        super.setBounds(validX, validY, validWidth, validHeight);

        // A new size makes any recorded damage meaningless, so it is replaced by one rectangle
        // covering the whole new size.
        if (sizeChanged)
        {
            mRepaintManager.clearDamagedAreas();
            mRepaintManager.addDamagedArea(new LongRectangle(0l, 0l, validWidth, validHeight));
        }

        // Native bounds can only be pushed once layout is valid; otherwise the change is
        // remembered in the two flags and sent by layoutChanged after the next successful layout.
        if (isShown() && mWindowHandle != null)
        {
            assert nick(mWindowHandle != null);
            if (isLayoutValid())
            {
                updateNativeWindowBounds(sizeChanged, positionChanged);
            }
            else
            {
                if (positionChanged)
                {
                    mNeedsToUpdateNativeWindowPositionWhenLayoutValid = true;
                }
                if (sizeChanged)
                {
                    mNeedsToUpdateNativeWindowSizeWhenLayoutValid = true;
                }
            }
        }
    }

    protected abstract void updateNativeWindowBounds(boolean sizeChanged, boolean positionChanged);

    /**
     * Bounds may be set only during layout, when the OS reports new bounds, while setting initial
     * bounds before showing, or while resizing after a scaling factor change; each of the last
     * three is a flag set just around the setBounds call.
     */
    protected boolean isAllowedToSetBounds()
    {
        return isPerformingLayout() || mIsOSSettingWindowBounds || mIsSettingInitialWindowBounds
                || mIsUpdatingSizeDueToScalingFactorChange;
    }

    /**
     * The flag makes setBounds accept the OS bounds without quantization; screen configuration
     * hooks run first so subclasses see the new screens before the bounds change.
     */
    public void nativeScreenChanged(final WindowChangedScreenEvent event)
    {
        screenConfigurationsChanged();

        mIsOSSettingWindowBounds = true;
        setBounds(event.getX(), event.getY(), event.getWidth(), event.getHeight());
        mIsOSSettingWindowBounds = false;
    }

    protected void screenConfigurationsChanged()
    {
    }

    /**
     * On macOS the monitor is taken from the screen the native window is on, returning null if
     * there is no window or screen; elsewhere it is the configuration that best fits the current
     * bounds.
     */
    protected MonitorConfiguration findMostAppropriateScreenForWindowPositionAndSize()
    {
        assert nick(mDisplay != null);

        if (MiscUtilities.isMac())
        {
            final TopLevelWindowHandle windowHandle = getWindowHandle();
            if (windowHandle != null)
            {
                final Screen screen = windowHandle.getScreen();
                if (screen != null)
                {
                    return mDisplay.getMonitorPreferences().getMonitorConfigurationForScreen(screen);
                }
            }
            return null;
        }
        else
        {
            return mDisplay.getMonitorPreferences()
                    .getMostAppropriateMonitorConfigurationForArea((int)getX(), (int)getY(), (int)getWidth(),
                            (int)getHeight());
        }
    }

    /**
     * Binds the normal and touch scaling factor attributes to the new monitor's mouse and touch
     * factors, or unbinds them (and touch mode) when the monitor is cleared. If that changes the
     * layout factor while the window is shown, the display does not resize windows itself and no
     * export is running, the window is resized by the ratio of the converted factors.
     */
    @Override
    protected void monitorConfigurationChanged(final MonitorConfiguration oldValue)
    {
        super.monitorConfigurationChanged(oldValue);

        final int oldLayoutScalingFactor = getLayoutScalingFactor();

        if (mMonitorConfiguration != null)
        {
            final Screen screen = mMonitorConfiguration.getScreen();
            assert nick(screen != null);

            automate(getNormalScalingFactorAttribute(),
                    mMonitorConfiguration.getMouseScalingFactor().getScalingFactorAttribute(), true);
            automate(getTouchScalingFactorAttribute(),
                    mMonitorConfiguration.getTouchScalingFactor().getScalingFactorAttribute(), true);

            notifyMonitorConfigurationChangedListeners();

            // Screens that quantize window bounds may need different bounds after the change, so
            // layout is invalidated to recompute them.
            if (screen != null && screen.wantsToQuantizeWindowBounds())
            {
                invalidateLayout();
            }
        }
        else
        {
            unautomate(getNormalScalingFactorAttribute());
            unautomate(getTouchScalingFactorAttribute());
            unautomate(getIsInTouchModeAttribute());
        }

        final int newLayoutScalingFactor = getLayoutScalingFactor();
        if (newLayoutScalingFactor != oldLayoutScalingFactor)
        {

            final ApplicationDisplay display = getDisplay();
            if (isAttachedToADisplay() && isShown()
                    && !display.getDisplay().updatesSizeForWindowsWhenTheyMoveToDifferentScreens()
                    && !mIsExportingScreenshot)
            {
                // e.g. if the old and new stepped factors convert to 1.0 and 1.5, a 1000 x 700
                // window becomes 1500 x 1050, each side pinned to the monitor's pixel size; the
                // flag allows setBounds and stops updateLayoutScalingFactor from reacting to the
                // resize.
                final double scaleFactorChange = DIP.convertSteppedScalingFactorToScalingFactor(
                        newLayoutScalingFactor)
                        / DIP.convertSteppedScalingFactorToScalingFactor(oldLayoutScalingFactor);
                mIsUpdatingSizeDueToScalingFactorChange = true;
                final long newWidth = MathUtils.pinToRange(Math.round(getWidth() * scaleFactorChange), 0,
                        mMonitorConfiguration.getWidthInPixels());
                final long newHeight = MathUtils.pinToRange(Math.round(getHeight() * scaleFactorChange), 0,
                        mMonitorConfiguration.getHeightInPixels());
                setSize(newWidth, newHeight);
                mIsUpdatingSizeDueToScalingFactorChange = false;
            }
        }
    }

    /**
     * Visits every descendant implementing the listener interface, descending into all subtrees,
     * and passes the current monitor configuration.
     */
    private void notifyMonitorConfigurationChangedListeners()
    {
        WidgetUtilities.walkDescendantWidgetTreeForType(this, MonitorConfigurationChangedListener.class,
            new WidgetVisitor<MonitorConfigurationChangedListener>()
            {

                @Override
                public void visitWidget(final MonitorConfigurationChangedListener widget)
                {
                    widget.monitorConfigurationChanged(mMonitorConfiguration);
                }

                @Override
                public boolean shouldDescendInto(final Widget widget)
                {
                    return true;
                }
            });
    }

    /**
     * Only the factor for the active mode drives the layout factor: normal factor changes matter
     * outside touch mode, touch factor changes only in touch mode, and switching mode always
     * recomputes it.
     */
    @Override
    protected void normalScalingFactorChanged(final double oldValue)
    {
        super.normalScalingFactorChanged(oldValue);

        if (!isInTouchMode())
        {
            updateLayoutScalingFactor();
        }
    }

    @Override
    protected void touchScalingFactorChanged(final double oldValue)
    {
        super.touchScalingFactorChanged(oldValue);

        if (isInTouchMode())
        {
            updateLayoutScalingFactor();
        }
    }

    @Override
    protected void isInTouchModeChanged(final boolean oldValue)
    {
        super.isInTouchModeChanged(oldValue);

        updateLayoutScalingFactor();
    }

    /**
     * Does not set the layout factor directly: the stepped value is converted to a factor of at
     * least 1.0 and stored as the touch or normal factor, whose change handler then recomputes the
     * layout factor.
     */
    @Override
    public void setLayoutScalingFactor(final int value)
    {
        final double factor = Math.max(1.0, DIP.convertSteppedScalingFactorToScalingFactor(value));
        if (mIsInTouchMode)
        {
            setTouchScalingFactor(factor);
        }
        else
        {
            setNormalScalingFactor(factor);
        }
    }

    /**
     * Listener descendants are told before the base class applies a different value; setting the
     * same value does nothing and sends no notification.
     */
    @Override
    protected void doSetLayoutScalingFactor(final int value)
    {
        if (value != mLayoutScalingFactor)
        {
            WidgetUtilities.walkDescendantWidgetTreeForType(this, LayoutScalingFactorListener.class,
                    new WidgetVisitor<LayoutScalingFactorListener>()
                    {

                        @Override
                        public void visitWidget(final LayoutScalingFactorListener widget)
                        {
                            widget.aboutToChangeLayoutScalingFactor();
                        }

                        @Override
                        public boolean shouldDescendInto(final Widget widget)
                        {
                            return true;
                        }
                    });

            super.doSetLayoutScalingFactor(value);
        }
    }

    /**
     * Listeners are only notified while attached, since setDisplay notifies them on attach anyway.
     */
    @Override
    protected void layoutScalingFactorChanged(final int oldValue)
    {
        super.layoutScalingFactorChanged(oldValue);

        if (isAttachedToADisplay())
        {
            notifyLayoutScalingFactorChangedListeners();
        }
    }

    /**
     * After notifying listeners the whole tree's layout is marked invalid, because sizes in pixels
     * depend on the factor.
     */
    private void notifyLayoutScalingFactorChangedListeners()
    {
        WidgetUtilities.walkDescendantWidgetTreeForType(this, LayoutScalingFactorListener.class,
            new WidgetVisitor<LayoutScalingFactorListener>()
            {

                @Override
                public void visitWidget(final LayoutScalingFactorListener widget)
                {
                    widget.layoutScalingFactorChanged(TopLevelWidget.this);
                }

                @Override
                public boolean shouldDescendInto(final Widget widget)
                {
                    return true;
                }
            });
        markLayoutAsInvalidRecursively();
    }

    public double getCompositeScalingFactor()
    {
        return DIP.convertSteppedScalingFactorToScalingFactor(mLayoutScalingFactor);
    }

    /**
     * Converts the active mode's factor to a stepped factor and applies it, except while the size
     * is being changed by ensureValidSize or by a scaling factor change, which would otherwise
     * feed back into itself.
     */
    private void updateLayoutScalingFactor()
    {
        if (!mIsUpdatingSizeDueToScalingFactorChange && !mIsEnsuringValidSize)
        {
            final int intScalingFactor = DIP.convertScalingFactorToSteppedScalingFactor(
                    mIsInTouchMode ? mTouchScalingFactor : mNormalScalingFactor);
            doSetLayoutScalingFactor(intScalingFactor);
        }
    }

    /**
     * Showing requires no native window and no layout in progress. A monitor is picked and set
     * (which attaches its display), the widget is given sensible bounds and laid out, and only
     * with a non-zero size is it marked visible, laid out again and given a native window. A
     * zero-sized widget therefore stays invisible. Hiding clears window focus and destroys the
     * native window.
     */
    @Override
    public void setIsVisible(final boolean value)
    {
        if (value == isVisible())
        {
            return;
        }

        if (value)
        {
            assert nick(mWindowHandle == null);
            assert nick(!isPerformingLayout());

            final MonitorConfiguration monitorToShowOn = determineSensibleMonitorConfiguration();
            assert nick(monitorToShowOn != null);
            assert nick(monitorToShowOn.getScreen() != null);
            assert nick(monitorToShowOn.isConnected());
            assert nick(monitorToShowOn.getDisplay() != null);

            setMonitorConfiguration(monitorToShowOn);
            ensureSensibleBoundsAndLaidOut();

            if (getWidth() > 0l && getHeight() > 0l)
            {
                assert nick(isLayoutValid());

                doSetIsVisible(true);
                // Becoming visible can change the layout, so bounds and layout are established
                // again before the native window reads them.
                ensureSensibleBoundsAndLaidOut();

                assert nick(monitorToShowOn.getMonitorPreferences()
                        .getMostAppropriateMonitorConfigurationForArea(getBounds()) == monitorToShowOn);

                createAndShowNativeWindow();
            }
        }
        else
        {
            doSetIsVisible(false);

            if (getFocusState() == FocusState.FOCUSED)
            {
                doSetFocusState(FocusState.NOT_FOCUSED);
            }

            if (mWindowHandle != null)
            {
                destroyNativeWindowHandle();
            }
        }

        // Solid areas are updated only when they can be computed: the hidden case registers an
        // empty list, the visible case needs a valid layout.
        if (!isVisible() || isLayoutValid())
        {
            updateSolidAreasShownOnTopOfContent();
        }

        assert nick(!value ? !isVisible() : true);
        assert nick(value && getWidth() > 0l && getHeight() > 0l ? isVisible() : true);
    }

    /**
     * Repeats bounds selection and layout up to 10 times, since laying out at new bounds can
     * change the size constraints and thus the sensible bounds; it returns once the layout is
     * valid and the bounds equal the bounds just chosen.
     */
    protected void ensureSensibleBoundsAndLaidOut()
    {
        final MonitorConfiguration monitorToShowOn = getMonitorConfiguration();
        assert nick(monitorToShowOn != null);
        assert nick(monitorToShowOn.isConnected());
        assert nick(!isPerformingLayout());

        final int MAX_LAYOUT_ATTEMPTS_TO_DETERMINE_BOUNDS = 10;

        for (int i = 0; i < MAX_LAYOUT_ATTEMPTS_TO_DETERMINE_BOUNDS; i++)
        {
            final LongRectangle sensibleBounds = determineSensibleBounds();

            assert nick(sensibleBounds.getWidth() >= 0);
            assert nick(sensibleBounds.getHeight() >= 0);

            assert nick(monitorToShowOn.getMonitorPreferences()
                    .getMostAppropriateMonitorConfigurationForArea(sensibleBounds) == monitorToShowOn);
            assert nick(monitorToShowOn.getScreen().getQuantizedWindowBounds(sensibleBounds).equals(sensibleBounds));

            assert nick(!mIsSettingInitialWindowBounds);
            // The flag satisfies isAllowedToSetBounds for this call only; the assertion before it
            // rules out nesting.
            mIsSettingInitialWindowBounds = true;
            setBounds(sensibleBounds);
            mIsSettingInitialWindowBounds = false;

            GUIApplication.getInstance().ensureValidStateForEvent();

            if (isLayoutValid() && getBounds().equals(sensibleBounds))
            {
                return;
            }
        }
        assert nick(false);
    }

    /**
     * A non-null monitor configuration attaches its display before the base class stores it; a
     * null configuration leaves the display attached.
     */
    @Override
    protected void doSetMonitorConfiguration(final MonitorConfiguration value)
    {
        if (value != null)
        {
            final ApplicationDisplay display = value.getDisplay();
            assert nick(display != null);
            setDisplay(display);
        }
        super.doSetMonitorConfiguration(value);
    }

    /**
     * Keeps the current configuration if it is still connected; otherwise uses the default
     * display's primary connected configuration, or the first connected one when none is primary.
     */
    protected MonitorConfiguration determineSensibleMonitorConfiguration()
    {
        if (mMonitorConfiguration != null && mMonitorConfiguration.isConnected())
        {
            return mMonitorConfiguration;
        }
        else
        {
            final ApplicationDisplay display = GUIApplication.getInstance().getDefaultDisplay();
            assert nick(display != null);

            final MonitorPreferences monitorPreferences = display.getMonitorPreferences();

            assert nick(monitorPreferences.getConnectedMonitorConfigurationCount() > 0);

            for (final MonitorConfiguration monitorConfiguration : monitorPreferences
                    .getConnectedMonitorConfigurations())
            {
                if (monitorConfiguration.isPrimary())
                {
                    return monitorConfiguration;
                }
            }

            return monitorPreferences.getConnectedMonitorConfigurationAt(0);
        }
    }

    /**
     * Size comes from the size provider, quantized for the screen and pinned between the effective
     * minimum and the smaller of screen and effective maximum. The upper bound is raised to the
     * minimum when the minimum is larger, e.g. a 1920-pixel screen with minimum 2000 gives a range
     * of 2000 to 2000. The position is kept at or beyond the monitor's top-left corner and the
     * bounds are quantized again.
     */
    protected LongRectangle determineSensibleBounds()
    {
        assert nick(getMonitorConfiguration() != null);
        final MonitorConfiguration monitorConfiguration = getMonitorConfiguration();
        assert nick(monitorConfiguration != null);
        assert nick(monitorConfiguration.isConnected());
        final Screen screen = monitorConfiguration.getScreen();
        assert nick(screen != null);

        final LongSize initialSize = screen.getQuantizedWindowSize(determineSensibleSize());

        final LongSize effectiveMinimumSize = getEffectiveMinimumSize();
        final LongSize effectiveMaximumSize = getEffectiveMaximumSize();

        final int screenWidth = monitorConfiguration.getWidthInPixels();
        final int screenHeight = monitorConfiguration.getHeightInPixels();

        final long maxWidth = Math.max(Math.min(screenWidth, effectiveMaximumSize.getWidth()),
                effectiveMinimumSize.getWidth());
        final long maxHeight = Math.max(Math.min(screenHeight, effectiveMaximumSize.getHeight()),
                effectiveMinimumSize.getHeight());

        final long width = MathUtils.pinToRange(initialSize.getWidth(), effectiveMinimumSize.getWidth(), maxWidth);
        final long height = MathUtils.pinToRange(initialSize.getHeight(), effectiveMinimumSize.getHeight(), maxHeight);

        assert nick(width >= 0);
        assert nick(height >= 0);

        final LongPoint initialPosition = determineSensiblePosition(new LongSize(width, height));
        final long x = Math.max(monitorConfiguration.getX(), initialPosition.getX());
        final long y = Math.max(monitorConfiguration.getY(), initialPosition.getY());

        return screen.getQuantizedWindowBounds(x, y, width, height);
    }

    /**
     * Falls back to the preferred size when no size provider is set.
     */
    protected LongSize determineSensibleSize()
    {
        assert nick(mWindowSizeProvider != null);
        if (mWindowSizeProvider != null)
        {
            return mWindowSizeProvider.getDesiredWindowSize(this);
        }
        else
        {
            assert nick(false);
            return getEffectivePreferredSize();
        }
    }

    protected abstract LongPoint determineSensiblePosition(LongSize size);

    protected abstract TopLevelWindowHandle createWindowHandle();

    public TopLevelWindowHandle getWindowHandle()
    {
        return mWindowHandle;
    }

    /**
     * A selection that can take focus is told so whenever the selection changes.
     */
    @Override
    protected void selectionChanged(final Object oldValue)
    {
        super.selectionChanged(oldValue);

        if (mSelection instanceof FocusableSelection)
        {
            ((FocusableSelection)mSelection).focusGained();
        }
    }

    /**
     * Only selections that support pasting are told the clipboard changed; other selections ignore
     * it.
     */
    protected void clipboardContentsChanged(final ClipboardContentsChangedEvent event)
    {
        if (mSelection instanceof PastableSelection)
        {
            ((PastableSelection)mSelection).clipboardContentsChanged();
        }
    }

    /**
     * Paints a translucent green box over each widget with editable localization keys. While
     * layers can cover the content, nothing is painted inside the content cell, so boxes do not
     * show through the layers on top.
     */
    private final class LocalizableWidgetsOverlayPainter extends WidgetOverlayPainter
    {

        private Widget mWidgetToNotPaintInside;

        @Override
        protected void startPaintingOverlays()
        {
            super.startPaintingOverlays();

            if (TopLevelWidget.this.hasLayersWhichPreventDirectRepaint())
            {
                mWidgetToNotPaintInside = TopLevelWidget.this.mLayerStack.getChildWidgetAt(0);
            }
        }

        @Override
        protected void endPaintingOverlays()
        {
            super.endPaintingOverlays();

            mWidgetToNotPaintInside = null;
        }

        @Override
        protected boolean shouldPaintOverlay(final Widget widget)
        {
            return widget.hasEditableLocalizationKeys();
        }

        @Override
        protected void paintOverlay(final GraphicsOutput g, final WidgetOverlayPainter overlayPainter,
            final Widget widget, final LongRectangle clipBounds)
        {
            g.setColor(new Color(0.0, 1.0, 0.0, 0.4));
            g.rectangle(clipBounds);
            g.fill();
        }

        @Override
        protected boolean shouldPaintOverlaysInsideWidget(final Widget widget)
        {
            if (widget == mWidgetToNotPaintInside)
            {
                return false;
            }
            return true;
        }
    }

    /**
     * Mouse interaction that opens the widget debugger. In pick mode it borrows the cursor of the
     * interaction that would otherwise handle the press; mIsPickingWidget makes
     * determineMouseInteractionForHierarchy skip the debugger branch during that lookup.
     */
    class ShowWidgetDebugger extends MouseInteraction
    {
        private MouseCursorStyle mMouseCursorStyle;

        protected ShowWidgetDebugger(final MouseButton button, final double x, final double y,
                final Modifiers modifiers)
        {
            if (mDebugger != null && mDebugger.getPickWidgetWithMouseInteraction())
            {
                mIsPickingWidget = true;
                final MouseInteraction mouseInteraction = getDeepestMouseInteraction(button, x, y, modifiers, 0);
                mIsPickingWidget = false;

                if (mouseInteraction != null)
                {
                    mMouseCursorStyle = mouseInteraction.getMouseCursorStyle(x, y, modifiers);
                }
            }
        }

        @Override
        public String getClickDescription(final double x, final double y, final Modifiers modifiers)
        {
            return "Show Widget Debugger";
        }

        @Override
        public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifiers)
        {
            return mMouseCursorStyle;
        }

        /**
         * In pick mode the widget owning the underlying interaction is chosen. Otherwise the
         * deepest widget with a data model property is the starting point, replaced by the deepest
         * widget with a selection-button interaction, or failing that the deepest focusable
         * widget, when that widget lies inside it or nothing was found. The deepest widget at the
         * position is the last fallback.
         */
        @Override
        public void mouseButtonPressed(final MouseButtonPressedEvent event)
        {
            Widget widgetToDebug = null;
            if (mDebugger != null && mDebugger.getPickWidgetWithMouseInteraction())
            {
                mIsPickingWidget = true;
                final MouseInteraction mouseInteraction = getDeepestMouseInteraction(event.getButton(), event.getX(),
                        event.getY(), event.getModifiers(), 0);
                mIsPickingWidget = false;

                if (mouseInteraction != null)
                {
                    widgetToDebug = mouseInteraction.getWidget();
                }
            }
            else
            {
                // Start with the deepest widget at the position that uses the data model
                widgetToDebug = WidgetUtilities.findDeepestWidgetAtPositionMatching(TopLevelWidget.this, event.getX(),
                    event.getY(),
                    new Filter<Widget>()
                    {
                        @Override
                        public boolean accepts(final Widget widget)
                        {
                            return widget.getDataModelProperty() != null;
                        }
                    });

                final MouseInteraction mouseInteraction = getDeepestMouseInteraction(MouseButton.SELECTION,
                        event.getX(), event.getY(), Modifiers.NONE, 0);
                if (mouseInteraction != null)
                {
                    final Widget deepestWidgetWithMouseInteraction = mouseInteraction.getWidget();
                    if (widgetToDebug == null || deepestWidgetWithMouseInteraction.hasAncestorWidget(widgetToDebug))
                    {
                        widgetToDebug = deepestWidgetWithMouseInteraction;
                    }
                }
                else
                {
                    final Widget deepestFocusWidget = getDeepestWidgetToFocusOnMouseButtonPress(MouseButton.SELECTION,
                            event.getX(), event.getY(), Modifiers.NONE);
                    if (deepestFocusWidget != null && (widgetToDebug == null
                            || deepestFocusWidget.hasAncestorWidget(widgetToDebug)))
                    {
                        widgetToDebug = deepestFocusWidget;
                    }
                }
            }

            if (widgetToDebug == null)
            {
                widgetToDebug = WidgetUtilities.findDeepestWidgetAtPosition(TopLevelWidget.this, event.getX(),
                    event.getY());
            }

            if (widgetToDebug != null)
            {
                GUIApplication.getInstance().showWidgetDebugger(widgetToDebug);
            }
        }

    }

    /**
     * The foreground is always painted, so the debug, localization and touch overlays appear above
     * all content.
     */
    @Override
    protected boolean wantsToPaintForeground()
    {
        return true;
    }

    @Override
    protected void paintForeground(final GraphicsOutput g)
    {
        super.paintForeground(g);

        if (mDebugger != null && mDebugger.shouldPaintOverlayOnSelectedWidget())
        {
            paintWidgetDebugOverlays(g);
        }

        if (GUIApplication.getInstance().getIsEditingLocalizationValue().getBoolValue())
        {
            paintLocalizableWidgetOverlays(g);
        }

        paintActiveTouches(g);
    }

    private void paintLocalizableWidgetOverlays(final GraphicsOutput g)
    {
        mLocalizableWidgetsOverlayPainter.paintOverlays(g, this);
    }

    /**
     * Fills the debugged widget's visible area, translated to window coordinates, with translucent
     * red; save and restore keep the color change from leaking into later painting.
     */
    private void paintWidgetDebugOverlays(final GraphicsOutput g)
    {
        final Widget widgetToDebug = mDebugger.getWidgetToDebug();
        if (widgetToDebug != null && widgetToDebug.isShown())
        {
            final LongPoint positionInRoot = widgetToDebug.getPositionInRoot();
            final LongRectangle area = widgetToDebug.getVisibleArea();
            if (!area.isEmpty())
            {
                g.save();
                area.translate(positionInRoot);
                g.setColor(new Color(1.0f, 0.0f, 0.0f, 0.1f));
                g.rectangle(area);
                g.fill();
                g.restore();
            }
        }
    }

    /**
     * Several touches can share one interaction, so each interaction is painted once, with the
     * output translated to its widget's position in the window.
     */
    private void paintActiveTouches(final GraphicsOutput g)
    {
        final boolean PAINT_ACTIVE_TOUCHES_FOR_DEBUGGING = false;
        final Collection<Touch> activeTouches = getDisplay().getActiveTouches().values();
        if (!activeTouches.isEmpty())
        {
            final Collection<TouchInteraction> paintedTouches = new ArrayList<>();

            for (final Touch touch : activeTouches)
            {
                final TouchInteraction touchInteraction = touch.getTouchInteraction();
                if (touchInteraction != null && !paintedTouches.contains(touchInteraction))
                {
                    paintedTouches.add(touchInteraction);

                    final Widget widget = touchInteraction.getWidget();
                    if (widget != null)
                    {
                        final LongPoint positionInRoot = widget.getPositionInRoot();
                        final LargeTranslationGraphicsOutput largeTranslationGraphicsOutput = new LargeTranslationGraphicsOutput(
                                g, positionInRoot.getX(), positionInRoot.getY(), false);
                        touchInteraction.paint(largeTranslationGraphicsOutput);
                        largeTranslationGraphicsOutput.dispose();
                    }
                }
            }
        }
    }

    /**
     * Ctrl+Shift+Alt with the selection button, or the debugger's pick mode, opens the debugger
     * when one is available. While editing localization, Shift asks for a key list and Alt asks
     * for the complete list if new keys may be added; otherwise null leaves the press to the
     * widget tree.
     */
    @Override
    public MouseInteraction determineMouseInteractionForHierarchy(final MouseButton button, final double x,
            final double y, final Modifiers modifiers, final int priorClickCount)
    {
        if (GUIApplication.getInstance().hasWidgetDebugger() && !mIsPickingWidget && (modifiers.isControlPressed()
                && modifiers.isShiftPressed() && modifiers.isAltPressed() && button.equals(MouseButton.SELECTION)
                || mDebugger != null && mDebugger.getPickWidgetWithMouseInteraction()))
        {
            return new ShowWidgetDebugger(button, x, y, modifiers);
        }

        if (GUIApplication.getInstance().getIsEditingLocalizationValue().getBoolValue())
        {
            final boolean wantsList = modifiers.isShiftPressed();
            final boolean wantsCompleteList = modifiers.isAltPressed()
                    && GUIApplication.getInstance().canAddNewLocalizationKeys();
            if (wantsList || wantsCompleteList)
            {
                return createEditLocalizationMouseInteraction(wantsCompleteList, x, y);
            }
        }

        return null;
    }

    /**
     * Returns null when no widget with editable localization keys lies under the point.
     */
    private MouseInteraction createEditLocalizationMouseInteraction(final boolean wantsCompleteList, final double x,
            final double y)
    {
        final Widget localizableWidget = WidgetUtilities.findDeepestWidgetAtPositionMatching(this, x, y,
                Widget::hasEditableLocalizationKeys);
        if (localizableWidget != null)
        {
            return LocalizationEditor.createEditLocalizationMouseInteraction(this, localizableWidget, x, y,
                    wantsCompleteList);
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean isLayoutRoot()
    {
        return true;
    }

    @Override
    protected void doInvalidateLayout()
    {
        assert nick(GUIApplication.getInstance().isAllowedToChangeLayout());

        super.doInvalidateLayout();
    }

    /**
     * Publishes the layout scaling factor in static state for the pass and resets it to zero
     * afterwards; the size is made valid before the base layout, and layoutChanged runs only when
     * the layout goes from invalid to valid.
     */
    @Override
    public void performLayout()
    {
        assert claesCritical(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == 0);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(getLayoutScalingFactor());

        ensureValidSize();

        final boolean wasLayoutValid = isLayoutValid();
        super.performLayout();
        if (!wasLayoutValid && isLayoutValid())
        {
            layoutChanged();
        }

        assert claesCritical(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == getLayoutScalingFactor());
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(0);
    }

    /**
     * Scrolling moves widgets without invalidating layout, so positions derived in layoutChanged
     * are refreshed here.
     */
    @Override
    protected void descendantScrolled()
    {
        super.descendantScrolled();

        if (isLayoutValid())
        {
            layoutChanged();
        }
    }

    /**
     * Sends native bounds changes deferred by setBounds, notifies layout listeners and the
     * display, then recomputes solid areas and moves each low-latency input area to its widget's
     * visible area in window coordinates.
     */
    protected void layoutChanged()
    {
        assert nick(isLayoutValid());
        if (mNeedsToUpdateNativeWindowPositionWhenLayoutValid || mNeedsToUpdateNativeWindowSizeWhenLayoutValid)
        {
            if (mWindowHandle != null && isLayoutValid())
            {
                updateNativeWindowBounds(mNeedsToUpdateNativeWindowSizeWhenLayoutValid,
                        mNeedsToUpdateNativeWindowPositionWhenLayoutValid);
            }
            mNeedsToUpdateNativeWindowPositionWhenLayoutValid = false;
            mNeedsToUpdateNativeWindowSizeWhenLayoutValid = false;
        }

        fireLayoutChanged();
        mDisplay.topLevelWidgetLayoutChanged(this);

        if (isLayoutValid())
        {
            updateSolidAreasShownOnTopOfContent();
            for (final LowLatencyInputArea area : mLowLatencyInputAreas)
            {
                final Widget widget = area.getWidget();
                final LongRectangle visibleArea = widget.getVisibleArea();
                final LongPoint positionInWindow = WidgetUtilities.convertPosition(widget, 0, 0, this);
                visibleArea.setX(visibleArea.getX() + positionInWindow.getX());
                visibleArea.setY(visibleArea.getY() + positionInWindow.getY());
                area.updateBoundsInWindow(visibleArea);
            }
        }
    }

    protected abstract void addCustomWindowHeaderDragArea(final CustomWindowDragAreaWidget dragArea);

    protected abstract void removeCustomWindowHeaderDragArea(final CustomWindowDragAreaWidget dragArea);

    public WidgetDebuggerWidget getWidgetDebugger()
    {
        return mDebugger;
    }

    /**
     * Repaints so the debug overlay reflects the new debugger.
     */
    public void setWidgetDebugger(final WidgetDebuggerWidget debugger)
    {
        mDebugger = debugger;
        repaint();
    }

    @Override
    public EvaluationContext getEvaluationContext()
    {
        assert nick(isAttachedToADisplay());
        return getDisplay().getEvaluationContext();
    }

    /**
     * Exposes this window to expressions under the name window.
     */
    @Override
    protected void addVariables(final EvaluationContext context)
    {
        super.addVariables(context);
        context.addLocalVariable("window", this);
    }

    /**
     * Selection focus follows window focus: only while the window is focused is the old owner
     * unfocused, unless it was disposed, and the new owner focused.
     */
    @Override
    protected void selectionOwnerChanged(final Widget oldWidget)
    {
        super.selectionOwnerChanged(oldWidget);

        if (mFocusState == FocusState.FOCUSED)
        {
            final SelectionOwner<?> oldSelectionOwner = (SelectionOwner) oldWidget;
            if (oldSelectionOwner != null && !oldWidget.hasBeenDisposed())
            {
                oldSelectionOwner.setIsSelectionFocused(false);
            }
            final SelectionOwner<?> newSelectionOwner = (SelectionOwner) mSelectionOwner;
            if (newSelectionOwner != null)
            {
                newSelectionOwner.setIsSelectionFocused(true);
            }
        }
    }

    @Override
    protected void focusGained()
    {
        super.focusGained();

        final SelectionOwner<?> selectionOwner = (SelectionOwner) mSelectionOwner;
        if (selectionOwner != null)
        {
            selectionOwner.setIsSelectionFocused(true);
        }
    }

    @Override
    protected void focusLost()
    {
        super.focusLost();

        final SelectionOwner<?> selectionOwner = (SelectionOwner) mSelectionOwner;
        if (selectionOwner != null)
        {
            selectionOwner.setIsSelectionFocused(false);
        }
    }

    /**
     * Dialogs are kept in the order shown; the list is created on first use.
     */
    protected void addShownDialog(final DialogWidget dialogWidget)
    {
        assert nick(dialogWidget != null);
        assert nick(dialogWidget.isShown());
        assert nick(mShownDialogs == null || !mShownDialogs.contains(dialogWidget));
        if (mShownDialogs == null)
        {
            mShownDialogs = new ArrayList<>(3);
        }
        mShownDialogs.add(dialogWidget);
    }

    protected void removeShownDialog(final DialogWidget dialogWidget)
    {
        assert nick(dialogWidget != null);
        assert nick(dialogWidget.isShown());
        assert nick(mShownDialogs != null && mShownDialogs.contains(dialogWidget));
        mShownDialogs.remove(dialogWidget);
    }

    /**
     * Actions not found on this widget fall back to the most recently added dialog that is still
     * shown.
     */
    @Override
    public Action getAction(final ActionType actionType)
    {
        Action action = super.getAction(actionType);
        if (action == null && mShownDialogs != null && !mShownDialogs.isEmpty())
        {
            action = mShownDialogs.get(mShownDialogs.size() - 1).getAction(actionType);
        }
        return action;
    }

    /**
     * The four size calculations below pass the base result through native quantization so layout
     * only produces sizes the window system accepts.
     */
    @Override
    protected LongSize calculateMinimumSize()
    {
        return getValidNativeWindowSize(super.calculateMinimumSize());
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        return getValidNativeWindowSize(super.calculateMaximumSize());
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        return getValidNativeWindowSize(super.calculatePreferredSize());
    }

    @Override
    public LongSize calculateUsefulMaximumSize()
    {
        return getValidNativeWindowSize(super.calculateUsefulMaximumSize());
    }

    /**
     * Quantization is taken from the window handle if it wants to quantize, else from the
     * monitor's screen; without either the size is returned unchanged.
     */
    protected LongSize getValidNativeWindowSize(final LongSize size)
    {
        assert nick(mMonitorConfiguration != null && mMonitorConfiguration.getScreen() != null);

        if (mWindowHandle != null && mWindowHandle.wantsToQuantizeSizeOrBounds())
        {
            return mWindowHandle.getQuantizedSize(size);
        }
        else if (mMonitorConfiguration != null)
        {
            final Screen screen = mMonitorConfiguration.getScreen();
            if (screen != null)
            {
                return screen.getQuantizedWindowSize(size);
            }
        }
        return size;
    }

    /**
     * The area must belong to a shown widget of this window outside the glass pane. It is
     * registered as an incoming event filter on the display's queue, and layoutChanged keeps its
     * window bounds current.
     */
    public void addLowLatencyInputArea(final LowLatencyInputArea area)
    {
        assert nick(area != null);
        assert nick(area.getWidget().hasAncestorWidget(this));
        assert nick(area.getWidget().isShown());
        assert nick(!area.getWidget().hasAncestorWidget(getGlassPane()));
        assert nick(!mLowLatencyInputAreas.contains(area));
        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        mLowLatencyInputAreas.add(area);
        getDisplay().getEventQueue().addIncomingEventFilter(area);
    }

    public void removeLowLatencyInputArea(final LowLatencyInputArea area)
    {
        assert nick(area != null);
        assert nick(area.getWidget().hasAncestorWidget(this));
        assert nick(area.getWidget().isShown());
        assert nick(mLowLatencyInputAreas.contains(area));
        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        mLowLatencyInputAreas.remove(area);
        getDisplay().getEventQueue().removeIncomingEventFilter(area);
    }

    protected void otherTopLevelWidgetMoved(final TopLevelWidget topLevelWidget)
    {
        assert nick(topLevelWidget != null);
        assert nick(topLevelWidget != this);
    }

    public WindowSizeProvider getWindowSizeProvider()
    {
        return mWindowSizeProvider;
    }

    public void setWindowSizeProvider(final WindowSizeProvider windowSizeProvider)
    {
        assert nick(windowSizeProvider != null);
        mWindowSizeProvider = windowSizeProvider;
    }

    protected abstract WindowSizeProvider getDefaultWindowSizeProvider();

    /**
     * Runs the about-to-paint hooks with the frame time, then queues a repaint of every widget
     * registered to paint in each frame.
     */
    protected void prepareNextFrameForPainting(final long systemNanoTime)
    {
        if (mAboutToPaintHookHandler != null)
        {
            mAboutToPaintHookHandler.callHooks(systemNanoTime);
        }

        if (mWidgetsToPaintInEventFrame != null)
        {
            for (final Widget widget : mWidgetsToPaintInEventFrame)
            {
                assert nick(widget != null);
                assert nick(widget.getTopLevelWidget() == this);
                assert nick(widget.isShown());
                widget.repaint();
            }
        }
    }

    /**
     * The list is created on first use; a widget may be registered only once and must belong to
     * this shown window.
     */
    final void addWidgetToPaintInEveryFrame(final Widget widget)
    {
        assert nick(isEventDispatchThread());
        assert nick(isShown());
        assert nick(widget != null);
        assert nick(widget.getTopLevelWidget() == this);

        if (mWidgetsToPaintInEventFrame == null)
        {
            mWidgetsToPaintInEventFrame = new ArrayList<>(4);
        }

        assert nick(!mWidgetsToPaintInEventFrame.contains(widget));
        mWidgetsToPaintInEventFrame.add(widget);
    }

    final void removeWidgetToPaintInEveryFrame(final Widget widget)
    {
        assert nick(isEventDispatchThread());
        assert nick(isShown());
        assert nick(widget != null);
        assert nick(widget.getTopLevelWidget() == this);
        assert nick(mWidgetsToPaintInEventFrame != null && mWidgetsToPaintInEventFrame.contains(widget));

        if (mWidgetsToPaintInEventFrame != null)
        {
            mWidgetsToPaintInEventFrame.remove(widget);
        }
    }

    final WindowPaintHookHandler getAboutToPaintHookHandler()
    {
        return mAboutToPaintHookHandler;
    }

    public SimpleStringValue getFramerateReadout()
    {
        return mFramerateReadout;
    }

    /**
     * Checks that this is a parentless root that is shown exactly when visible, has a native
     * window when visible, has a monitor configuration exactly when attached to a display, has a
     * size provider, and has no transient flag left set.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();

        assert nick(getParentWidget() == null);
        assert nick(isShown() == isVisible());
        assert nick(getFocusState() != FocusState.FOCUSED_IN_PANEL);
        assert nick(isVisible() ? mWindowHandle != null : true);
        assert nick(getDisplay() != null ? mMonitorConfiguration != null : true);
        assert nick(getDisplay() == null ? mMonitorConfiguration == null : true);
        assert nick(!mIsUpdatingSizeDueToScalingFactorChange);
        assert nick(!mIsEnsuringValidSize);
        assert nick(!mIsExportingScreenshot);
        assert nick(getWindowSizeProvider() != null);

    }

    /**
     * Repaint manager that highlights repainted areas when the application setting is on.
     */
    protected final RepaintManager mRepaintManager = new RepaintManager()
    {

        @Override
        public boolean shouldHighlightRepaintAreas()
        {
            return GUIApplication.getInstance().getShouldHighlightRepaintedAreasValue().getBoolValue();
        }
    };
    private final CellWidget mContentsCell = CellWidget.create();
    private final GlassPaneWidget mGlassPane = GlassPaneWidget.create();
    /**
     * Set only around setBounds calls that carry bounds reported by the OS.
     */
    protected boolean mIsOSSettingWindowBounds = false;
    /**
     * Native position and size changes deferred until layout becomes valid; cleared by
     * layoutChanged and createAndShowNativeWindow.
     */
    private boolean mNeedsToUpdateNativeWindowPositionWhenLayoutValid;
    private boolean mNeedsToUpdateNativeWindowSizeWhenLayoutValid;
    private WidgetDebuggerWidget mDebugger;
    /**
     * True only during the debugger's own lookup of the underlying mouse interaction.
     */
    private boolean mIsPickingWidget;
    private final AnimationManager mAnimationManager = new AnimationManager(this);
    /**
     * Scratch list for damaged areas of one paint; empty between paints.
     */
    private final List<LongRectangle> mDamagedAreas = new ArrayList<>();
    /**
     * Dialogs shown in this window in order of showing; null until the first one is added.
     */
    private List<DialogWidget> mShownDialogs;
    private final List<LowLatencyInputArea> mLowLatencyInputAreas = new ArrayList<>(3);
    protected boolean mIsUpdatingSizeDueToScalingFactorChange;
    private boolean mIsEnsuringValidSize;
    private boolean mIsExportingScreenshot;
    private boolean mIsSettingInitialWindowBounds;
    /**
     * Initialized from the subclass's default during field initialization.
     */
    private WindowSizeProvider mWindowSizeProvider = getDefaultWindowSizeProvider();
    private StackWidget mLayerStack;
    private final WidgetOverlayPainter mLocalizableWidgetsOverlayPainter = new LocalizableWidgetsOverlayPainter();
    private final WindowPaintHookHandler mAboutToPaintHookHandler = new WindowPaintHookHandler(this);
    /**
     * Widgets repainted in each frame; null until the first registration.
     */
    private List<Widget> mWidgetsToPaintInEventFrame;
    private final SimpleStringValue mFramerateReadout = new SimpleStringValue("");
    /**
     * Frame count and start time of the current frame-rate measurement window; a start time of
     * zero means no measurement has begun.
     */
    private int mFramesSinceFPSUpdate;
    private long mTimeAtLastFPSUpdate;

    private ApplicationDisplay mDisplay;

    protected TopLevelWindowHandle mWindowHandle;
    /**
     * Window currently inside paintDamagedAreas, or null outside painting.
     */
    private static TopLevelWidget CURRENT_PAINTING_TOP_LEVEL_WIDGET = null;

}
