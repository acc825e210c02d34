/*
 * Builds a debugger panel that inspects the widget hierarchy of one top-level window. The panel
 * has a toolbar, a tree of widgets with many optional columns, a properties editor, an expression
 * evaluator, a context inspector and a statistics line. show either retargets the debugger already
 * stored on the top-level widget or builds a new one inside its own window; create runs the
 * constructor, initWidgetDebuggerWidget and afterConstruction in that order. Moving the tree
 * cursor calls setWidgetToDebug, which updates the tree selection and the three side panels
 * together and repaints the root window so the selection overlay follows. Position and size cells
 * are string values that poll their widget on a timer only while something listens to them, and
 * the statistics line walks a subtree, reading two private fields by reflection.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.color.Color;
import com.drarovan.base.debug.Sizeof;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.FilterClassification;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.LayoutSettings;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetBase;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.base.WindowPositionProvider;
import com.drarovan.widget.base.WindowSizeProvider;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.button.CheckboxWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.complex.HorizontalPropertiesEditorWidget;
import com.drarovan.widget.complex.PropertiesEditorWidget;
import com.drarovan.widget.debug.iface.IWidgetDebuggerWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.SubMenuItemWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.scroller.ClassicScrollerWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.scroller.ScrollerWidget;
import com.drarovan.widget.splitter.SplitterResizeMode;
import com.drarovan.widget.splitter.SplitterWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.toolbar.ToolbarWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreeContextMenuHandler;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeWidget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetVisitor;
import com.drarovan.windowing_system.event.Modifiers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.function.Function;

/**
 * A GUI form for debugging the GUI toolkit.
 */
public class WidgetDebuggerWidget extends WidgetDebuggerWidgetBase implements IWidgetDebuggerWidget
{
    /**
     * Reflective handle on WidgetBase's private child-widget list, used only by
     * calculateStatistics to measure list sizes; it stays null when the lookup in the static block
     * fails, and the child-list sizes are then skipped.
     */
    private static Field CHILD_WIDGETS_FIELD;
    /**
     * Reflective handle on Automatable's private client-property map; when it is null, the
     * client-property count and size in the statistics stay at zero.
     */
    private static Field CLIENT_PROPERTIES_FIELD;


    /**
     * Runs once when the class loads. Each lookup has its own try block, so a failure for the
     * first field does not stop the second from resolving. Errors are only logged, which lets the
     * class load even when the fields cannot be found.
     */
    static
    {
        try
        {
            CHILD_WIDGETS_FIELD = WidgetBase.class.getDeclaredField("mChildWidgets");
            // setAccessible lets the later reads in calculateStatistics get past the private
            // modifier on a field declared in another class.
            CHILD_WIDGETS_FIELD.setAccessible(true);
        }
        catch (final SecurityException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }
        catch (final NoSuchFieldException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }

        try
        {
            // Same lookup as above, on Automatable rather than WidgetBase; the resulting field is
            // read per widget in calculateStatistics.
            CLIENT_PROPERTIES_FIELD = Automatable.class.getDeclaredField("mClientProperties");
            CLIENT_PROPERTIES_FIELD.setAccessible(true);
        }
        catch (final SecurityException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }
        catch (final NoSuchFieldException e)
        {
            GuiToolkitCoreProject.LOG.error(e);
        }
    }


    /**
     * Factory for the debugger. initWidgetDebuggerWidget builds the toolbar, tree, columns and
     * panels and stores root and state. afterConstruction and the invariant assertion run only
     * after that, so they see a fully populated widget.
     */
    public static WidgetDebuggerWidget create(final TopLevelWidget root, final WidgetDebuggerState state)
    {
        final WidgetDebuggerWidget object = new WidgetDebuggerWidget();
        object.initWidgetDebuggerWidget(root, state);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }


    /**
     * Keeps at most one debugger per top-level widget, stored through setWidgetDebugger. The first
     * call builds a debugger and its window; later calls only retarget the existing one. Closing
     * the window disposes it and clears that slot, so the next call starts over.
     */
    public static void show(final Widget widgetToDebug, final WidgetDebuggerState state)
    {
        final TopLevelWidget topLevelWidget = widgetToDebug.getTopLevelWidget();
        WidgetDebuggerWidget debugger = topLevelWidget.getWidgetDebugger();
        if (debugger == null)
        {
            final ApplicationDisplay display = topLevelWidget.getDisplay();

            // The debugged window's position selects the monitor, so the debugger opens on the
            // same screen as the window it inspects.
            final LongPoint location = topLevelWidget.getPosition();
            final MonitorConfiguration monitorConfiguration = display.getMonitorPreferences()
                                                                     .getMonitorConfigurationClosestToPosition(
                                                                         location.getX(),
                                                                         location.getY());

            // create receives the top-level widget as the root of the hierarchy shown in the tree,
            // not the widget being debugged; that widget is selected further down.
            debugger = WidgetDebuggerWidget.create(topLevelWidget, state);

            // Copies the debugged window theme's main panel background, so the debugger blends
            // with the application it inspects.
            debugger.setBackgroundColor(topLevelWidget.getWidgetTheme().getMainPanelStyle().getBackgroundColor());

            final WindowWidget debuggerWindow = WindowWidget.create();
            debuggerWindow.setCanBlockEvents(false);
            debuggerWindow.setTitle("Widget Debugger");
            debuggerWindow.setMonitorConfiguration(monitorConfiguration);

            // The size is half the monitor width minus 10, by the full height minus 80. For
            // example, a 1920 x 1080 monitor gives a 950 x 1000 window.
            debuggerWindow.setWindowSizeProvider(new WindowSizeProvider()
            {
                public LongSize getDesiredWindowSize(final TopLevelWidget window)
                {
                    final MonitorConfiguration monitorConfig = window.getMonitorConfiguration();
                    final int width = monitorConfig.getWidthInPixels() / 2 - 10;
                    final int height = monitorConfig.getHeightInPixels() - 80;
                    return new LongSize(width, height);
                }
            });
            // The position is the right half of the monitor, 80 pixels below its top. For a
            // monitor at (0, 0) that is 1920 wide this gives (960, 80); with the size above, the
            // window ends at x = 1910, 10 pixels short of the edge.
            debuggerWindow.setWindowPositionProvider(new WindowPositionProvider()
            {
                @Override
                public LongPoint getInitialWindowPosition(
                    final WindowWidget window,
                    final LongSize expectedWindowSize)
                {
                    final MonitorConfiguration monitorConfig = window.getMonitorConfiguration();
                    return new LongPoint(
                        monitorConfig.getX() + monitorConfig.getWidthInPixels() / 2,
                        monitorConfig.getY() + 80);
                }
            });

            debuggerWindow.setMargins(0);
            debuggerWindow.setDisplay(display);
            debuggerWindow.setContentWidget(debugger);
            // Focus starts in the search field, so typing filters the tree at once.
            debuggerWindow.setDefaultFocusedWidget(debugger.mSearchEntryField);

            // debugger is assigned twice in this method and so is not effectively final; this
            // final copy is the reference that gets registered and targeted below.
            final WidgetDebuggerWidget resultDebugger = debugger;
            // Closing disposes the window and clears the top-level widget's debugger slot. Because
            // of that, a later show builds a new debugger instead of retargeting a disposed one.
            debuggerWindow.addCloseRequestedListener(new EventListener<Object>()
            {
                @Override
                public void eventOccurred(final Object ignore)
                {
                    debuggerWindow.dispose();
                    topLevelWidget.setWidgetDebugger(null);
                }
            });

            // Registered before the first setWidgetToDebug call and before the window becomes
            // visible, so the top-level widget already knows its debugger when the first selection
            // repaints it.
            topLevelWidget.setWidgetDebugger(resultDebugger);
            resultDebugger.setWidgetToDebug(widgetToDebug);
            debuggerWindow.setIsVisible(true);
            debuggerWindow.getWindowHandle().setIcon(
                GUIApplication.getInstance().getIconsFileSystem().getFileForPath(
                    FilePath.parse("window/widget_debugger.svg")));
        }
        else
        {
            // Only the target changes; the existing window keeps its size, position and monitor.
            debugger.setWidgetToDebug(widgetToDebug);
        }
    }
    

    /**
     * Protected, so instances come from create or from subclasses, which must also run
     * initWidgetDebuggerWidget and then afterConstruction.
     */
    protected WidgetDebuggerWidget()
    {
    }


    /**
     * Maps a width/height of Long.MAX_VALUE to "inf" and returns the
     * string representation.
     */
    private static final String sizeToString(final LongSize size)
    {
        // The ternary mixes a String and a long, so each half is an Object that string
        // concatenation then renders. For example, a width of Long.MAX_VALUE and a height of 300
        // give "inf x 300".
        return (size.getWidth() == Long.MAX_VALUE ? "inf" : size.getWidth()) +
            " x " + (size.getHeight() == Long.MAX_VALUE ? "inf" : size.getHeight());
    }


    private static final String posToString(final LongPoint pos)
    {
        // Formats a point as "x, y"; for example, (12, -4) becomes "12, -4".
        return pos.getX() + ", " + pos.getY();
    }


    /**
     * A string value that represents the position or size of
     * a widget.  If the widget isn't attached to a display
     * then "Not Available" will be returned.
     */
    private abstract static class WidgetPosOrSizeStringValue extends SimpleStringValue
    {
        /**
         * The value starts as an empty string and is filled straight away, so a cell has text
         * before any timer tick.
         */
        public WidgetPosOrSizeStringValue(final Widget widget)
        {
            super("");
            mWidget = widget;
            updateTextValue();
        }

        /**
         * Recomputes the text from the live widget. It runs once from the constructor and then
         * from the timer task. A widget that is not attached to a display yields "Not Available"
         * instead of its geometry.
         */
        private void updateTextValue()
        {
            if (mWidget.isAttachedToADisplay())
            {
                final String string = getSizeTextValue();
                setValue(string);
            }
            else
            {
                setValue("Not Available");
            }
        }

        /**
         * Supplies the text for an attached widget; subclasses choose the position or one of the
         * size measures.
         */
        protected abstract String getSizeTextValue();

        /**
         * Polling begins when the count reaches one, so a cell that nothing observes, such as one
         * in a hidden column or an unrendered row, starts no timer task.
         */
        @Override
        public void addListener(final EventListener<? super ValueChangedEvent<String>> listener)
        {
            super.addListener(listener);
            if (getListenerCount() == 1)
            {
                startUpdateTimer();
            }
        }

        /**
         * Polling ends once the last listener is gone. stopUpdateTimer asserts that a task exists,
         * which holds only if the listener count went through one on the way up.
         */
        @Override
        public void removeListener(final EventListener<? super ValueChangedEvent<String>> listener)
        {
            super.removeListener(listener);
            if (!hasListeners())
            {
                stopUpdateTimer();
            }
        }

        private void startUpdateTimer()
        {
            assert GuiToolkitCoreProject.nick(mTimerTask == null);

            // The task runs updateTextValue through the application's timer with the arguments 0
            // and 200; the returned handle is kept so that stopUpdateTimer can cancel it.
            mTimerTask = GUIApplication.getInstance().scheduleTimerTask(this::updateTextValue, 0, 200);
        }

        private void stopUpdateTimer()
        {
            assert GuiToolkitCoreProject.nick(mTimerTask != null);

            // Cancelling and then clearing the handle lets a later first listener start a new task
            // without tripping the null assertion in startUpdateTimer.
            mTimerTask.cancel();
            mTimerTask = null;
        }

        /**
         * The widget whose geometry the cell reports; subclasses read it in their overrides.
         */
        protected final Widget mWidget;
        /**
         * Non-null only between a startUpdateTimer call and the matching stopUpdateTimer call.
         */
        private TimerTask mTimerTask;
    }

    /**
     * Position cell that formats the widget's getPosition result through posToString.
     */
    private static class WidgetPosStringValue extends WidgetPosOrSizeStringValue
    {
        public WidgetPosStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected String getSizeTextValue()
        {
            return WidgetDebuggerWidget.posToString(mWidget.getPosition());
        }
    }

    /**
     * Base for the size cells: they share the sizeToString formatting, including "inf" for
     * unbounded sides, and each subclass only chooses which size to read.
     */
    private abstract static class WidgetSizeStringValue extends WidgetPosOrSizeStringValue
    {
        public WidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected String getSizeTextValue()
        {
            return WidgetDebuggerWidget.sizeToString(getSize());
        }

        protected abstract LongSize getSize();
    }

    /**
     * Current-size cell; it overrides the formatting so that a size outside the widget's own
     * bounds stands out.
     */
    private static class CurrentWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public CurrentWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getSize();
        }

        @Override
        protected String getSizeTextValue()
        {
            final LongSize size = mWidget.getSize();
            String text = WidgetDebuggerWidget.sizeToString(size);
            // The text is starred if any of the four bounds is broken. For example, a width of 50
            // against a minimum width of 80 shows "*50 x 20*". This override reads getSize
            // directly, so the getSize method above is not used for the text.
            if (size.getWidth() < mWidget.getMinimumWidth() || size.getWidth() > mWidget.getMaximumWidth() ||
                size.getHeight() < mWidget.getMinimumHeight() || size.getHeight() > mWidget.getMaximumHeight())
            {
                text = "*" + text + "*";
            }

            return text;
        }
    }

    private static class MinimumWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public MinimumWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getMinimumSize();
        }
    }

    private static class MaximumWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public MaximumWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getMaximumSize();
        }
    }

    /**
     * Reads getUsefulMaximumSize, shown in the "umax." column.
     */
    private static class UsefulMaximumWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public UsefulMaximumWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getUsefulMaximumSize();
        }
    }

    private static class PreferredWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public PreferredWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getPreferredSize();
        }
    }

    /**
     * The three effective-size cells read getEffectiveMinimumSize, getEffectiveMaximumSize and
     * getEffectivePreferredSize, the same queries this debugger's own calculate methods forward to
     * its container.
     */
    private static class EffectiveMinimumWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public EffectiveMinimumWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getEffectiveMinimumSize();
        }
    }

    private static class EffectiveMaximumWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public EffectiveMaximumWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getEffectiveMaximumSize();
        }
    }

    private static class EffectivePreferredWidgetSizeStringValue extends WidgetSizeStringValue
    {
        public EffectivePreferredWidgetSizeStringValue(final Widget widget)
        {
            super(widget);
        }

        @Override
        protected LongSize getSize()
        {
            return mWidget.getEffectivePreferredSize();
        }
    }

    /**
     * Builds the whole panel. The base initWidget runs first, then the state-driven properties,
     * then mRoot is stored before the tree model or any handler can read it. All columns are added
     * before the tree gets its data model, and mContainer becomes the only child at the very end.
     */
    protected final void initWidgetDebuggerWidget(final TopLevelWidget root, final WidgetDebuggerState state)
    {
        assert GuiToolkitCoreProject.nick(root != null);
        assert GuiToolkitCoreProject.nick(state != null);

        super.initWidget();
        
        initWidgetDebuggerWidgetProperties(state);

        mRoot = root;

        // Outer padding, in pixels, used around the toolbar, the splitter and the statistics row.
        final int MARGINS = 4;

        final ToolbarWidget toolbar = ToolbarWidget.create();
        mContainer.addChildWidget(BorderedCellWidget.create(toolbar, MARGINS));


        final PushToggleButtonWidget pickButton = PushToggleButtonWidget.create();
        pickButton.setText("Pick");
        pickButton.setTooltipText(
            "When on then clicking in the interface will reveal the widget under the mouse in the debugger");
        pickButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // The toggle's selected state is bound to the base's pick attribute, so pressing the
        // button and changing the attribute elsewhere stay in step.
        pickButton.automateProperty(pickButton.getIsSelectedAttribute(), getPickWidgetWithMouseInteractionAttribute());
        toolbar.addItem(pickButton);

        final PushToggleButtonWidget paintOverlayToggle = PushToggleButtonWidget.create();
        paintOverlayToggle.setText("Paint Overlay");
        paintOverlayToggle.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // The toggle is bound to the overlay flag, and its click handler flips that flag and
        // repaints the root at once, so the overlay appears or disappears without waiting for
        // another repaint.
        paintOverlayToggle.automateProperty(paintOverlayToggle.getIsSelectedAttribute(),
            mShouldPaintSelectedWidgetOverlay);
        paintOverlayToggle.setClickedRunnable(() ->
        {
            mShouldPaintSelectedWidgetOverlay.setValue(!mShouldPaintSelectedWidgetOverlay.getValue());
            mRoot.repaint();
        });
        toolbar.addItem(paintOverlayToggle);

        final PushButtonWidget expandButton = PushButtonWidget.create("Expand all");
        expandButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // Expands every node of the whole hierarchy, in contrast with the context menu item, which
        // expands only the clicked subtree.
        expandButton.setClickedRunnable(mTreeWidget::expandAll);
        toolbar.addItem(expandButton);

        final PushButtonWidget findCursorButton = PushButtonWidget.create("Find Cursor");
        findCursorButton.setTooltipText("Scrolls the cursor into view");
        findCursorButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        findCursorButton.setClickedRunnable(() ->
        {
            // Nothing happens when the tree has no cursor.
            final TreePath itemAtCursor = mTreeWidget.getSelection().getItemAtCursor();
            if (itemAtCursor != null)
            {
                mTreeWidget.makePathVisible(itemAtCursor);
            }
        });
        toolbar.addItem(findCursorButton);

        final PushButtonWidget findFocusedWidgetButton = PushButtonWidget.create("Find Focus");
        findFocusedWidgetButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        findFocusedWidgetButton.setClickedRunnable(() ->
        {
            // Debugs the innermost focused widget of the inspected window; nothing happens when no
            // widget there has focus.
            final Widget focusedWidget = mRoot.getDeepestFocusedWidget();
            if (focusedWidget != null)
            {
                setWidgetToDebug(focusedWidget);
            }
        });
        toolbar.addItem(findFocusedWidgetButton);

        final PushButtonWidget makeVisibleButton = PushButtonWidget.create("Make Visible");
        makeVisibleButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        makeVisibleButton.setClickedRunnable(() ->
        {
            // mWidgetToDebug comes from the base class and is null while nothing is selected.
            if (mWidgetToDebug != null)
            {
                mWidgetToDebug.makeVisible();
            }
        });
        toolbar.addItem(makeVisibleButton);

        mSearchEntryField = SearchEntryFieldWidget.create();
        // Each search text builds a new WidgetNameFilter over the whole hierarchy under mRoot, and
        // the tree uses it to hide rows.
        mSearchEntryField.setFilterable(mTreeWidget);
        mSearchEntryField.setFilterFactory(text -> new WidgetNameFilter(text, mRoot));
        toolbar.addItem(mSearchEntryField);

        // The first column shows the model class name, with the orientation added when the
        // widget's Java class has a public getOrientation method, found by reflection.
        final TreeColumn nameColumn = TreeColumn.create("Widget class", true);
        nameColumn.setLabelProvider(
            (LabelProvider<Widget>)widget ->
            {
                String className = widget.getDefinition().getName();
                try
                {
                    // getMethod finds only public methods. A widget without such a method, a null
                    // orientation or a result that is not an Orientation all throw, and the catch
                    // keeps the plain name; otherwise the label reads, for example, "name
                    // (vertical)".
                    final Method getOrientationMethod = widget.getClass().getMethod("getOrientation");
                    final Orientation orientation = (Orientation)getOrientationMethod.invoke(widget);
                    className += " " + (orientation.isHorizontal() ? "(horizontal)" : "(vertical)");
                }
                catch (final Throwable ignore)
                {
                }
                return new ConstantStringValue(className);
            }
        );
        nameColumn.setWeight(10f);

        // Tree items are widgets, typed by the widget class definition.
        mTreeWidget.setItemType(WidgetClass.CLASS_DEFINITION.getType());
        mTreeWidget.addColumn(nameColumn);

        // The checkbox is bound to each widget's own visible attribute, so ticking it changes the
        // live widget.
        addBoolColumn("Visible",
            WidgetBase::getIsVisibleAttribute, state.getShowIsVisibleColumnAttribute());

        addBoolColumn("Enabled",
            WidgetBase::getIsEnabledAttribute, state.getShowIsEnabledColumnAttribute());

        // The Focus column is created from an item key rather than a label provider, and its
        // visibility is tied to the saved state attribute.
        final TreeColumn focusStateColumn = mTreeWidget.addColumn("Focus", "item$focus_state");
        automate(focusStateColumn.getIsVisibleAttribute(), state.getShowFocusStateColumnAttribute());

        final TreeColumn dataModelColumn = TreeColumn.create("Data model");
        automate(dataModelColumn.getIsVisibleAttribute(), state.getShowDataModelColumnAttribute());
        // Shows the data model's simple Java class name. A widget whose data-model property holds
        // no value gets a red "Not connected" label, and a widget without such a property gets no
        // view widget at all.
        dataModelColumn.setViewWidgetFactory((WidgetFactory<Widget>) widget ->
        {
            final Property<?> dataModelProperty = widget.getDataModelProperty();
            if (dataModelProperty != null)
            {
                final Object dataModel = dataModelProperty.getValue();
                if (dataModel != null)
                {
                    final String dataModelClassName = dataModel.getClass().getSimpleName();
                    return TreeWidget.createDefaultViewWidgetForText(dataModelClassName);
                }
                else
                {
                    final TextLabelWidget label = TextLabelWidget.create("Not connected");
                    label.setTextColorStyle(WARNING_COLOR);
                    return label;
                }
            }
            return null;
        });
        mTreeWidget.addColumn(dataModelColumn);

        final TreeColumn backgroundColorColumn = TreeColumn.create("Background");
        // Each row gets a chooser over the theme's colour styles, bound to the widget's background
        // relationship. Allowing no choice lets a background colour be cleared as well as set.
        backgroundColorColumn.setViewWidgetFactory((WidgetFactory<Widget>) widget ->
        {
            final PopupChooserWidget popupChooserWidget =
                PopupChooserWidget.create(widget.getBackgroundColorRelationship(),
                    getWidgetTheme().getColorStyles().getStylesRelationship());
            popupChooserWidget.setAllowNoChoice(true);
            return popupChooserWidget;
        });
        mTreeWidget.addColumn(backgroundColorColumn);
        automate(backgroundColorColumn.getIsVisibleAttribute(), state.getShowBackgroundColorColumnAttribute());

        final TreeColumn hashColumn = TreeColumn.create("hash");
        automate(hashColumn.getIsVisibleAttribute(), state.getShowHashColumnAttribute());
        // Decimal hashCode, the same value the context menu's "Copy widget hash code" item copies.
        hashColumn.setLabelProvider((LabelProvider<Widget>)widget -> new ConstantStringValue(String.valueOf(widget
            .hashCode())));
        mTreeWidget.addColumn(hashColumn);

        final TreeColumn positionColumn = TreeColumn.create("position");
        automate(positionColumn.getIsVisibleAttribute(), state.getShowPositionColumnAttribute());
        // Each row gets its own polling value, which refreshes only while the tree listens to it.
        positionColumn.setLabelProvider(
                (LabelProvider<Widget>)widget -> new WidgetPosStringValue(widget));
        mTreeWidget.addColumn(positionColumn);

        final TreeColumn sizeColumn = TreeColumn.create("size");
        automate(sizeColumn.getIsVisibleAttribute(), state.getShowSizeColumnAttribute());
        sizeColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new CurrentWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(sizeColumn);

        final TreeColumn minColumn = TreeColumn.create("min");
        automate(minColumn.getIsVisibleAttribute(), state.getShowMinSizeColumnAttribute());
        minColumn.setIsVisible(false);
        minColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new MinimumWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(minColumn);

        final TreeColumn maxColumn = TreeColumn.create("max");
        automate(maxColumn.getIsVisibleAttribute(), state.getShowMaxSizeColumnAttribute());
        maxColumn.setIsVisible(false);
        maxColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new MaximumWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(maxColumn);

        final TreeColumn umaxColumn = TreeColumn.create("umax.");
        automate(umaxColumn.getIsVisibleAttribute(), state.getShowMaxSizeColumnAttribute());
        umaxColumn.setIsVisible(false);
        umaxColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new UsefulMaximumWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(umaxColumn);

        final TreeColumn prefColumn = TreeColumn.create("pref");
        automate(prefColumn.getIsVisibleAttribute(), state.getShowPreferredSizeColumnAttribute());
        prefColumn.setIsVisible(false);
        prefColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new PreferredWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(prefColumn);

        final TreeColumn effectiveMinColumn = TreeColumn.create("eff. min");
        automate(effectiveMinColumn.getIsVisibleAttribute(), state.getShowEffectiveMinSizeColumnAttribute());
        effectiveMinColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new EffectiveMinimumWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(effectiveMinColumn);

        final TreeColumn effectiveMaxColumn = TreeColumn.create("eff. max");
        automate(effectiveMaxColumn.getIsVisibleAttribute(), state.getShowEffectiveMaxSizeColumnAttribute());
        effectiveMaxColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new EffectiveMaximumWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(effectiveMaxColumn);

        final TreeColumn effectivePrefColumn = TreeColumn.create("eff. pref");
        automate(effectivePrefColumn.getIsVisibleAttribute(), state.getShowEffectivePreferredSizeColumnAttribute());
        effectivePrefColumn.setLabelProvider(
            (LabelProvider<Widget>)widget -> new EffectivePreferredWidgetSizeStringValue(widget));
        mTreeWidget.addColumn(effectivePrefColumn);

        // Shows the width policy's simple class name with "LengthPolicy" removed, in parentheses
        // when the widget's layout settings do not set a width policy. For example,
        // PreferredLengthPolicy set in the layout settings shows "Preferred", the same policy from
        // elsewhere shows "(Preferred)", and no policy shows "()".
        final TreeColumn widthResize = TreeColumn.create("Width resize");
        automate(widthResize.getIsVisibleAttribute(), state.getShowWidthResizePolicyColumnAttribute());
        widthResize.setLabelProvider((LabelProvider<Widget>)widget->
        {
            final LayoutSettings layoutSettings = widget.getLayoutSettings();
            final boolean isSpecifiedOnWidget = (layoutSettings != null && layoutSettings.getWidthPolicy() != null);
            final ResizePolicy policy = widget.getWidthResizePolicy();
            String policyName = policy != null ? policy.getClass().getSimpleName() : "";
            policyName = policyName.replace("LengthPolicy", "");
            if (!isSpecifiedOnWidget) policyName = "(" + policyName + ")";
            return new ConstantStringValue(policyName);
        });
        mTreeWidget.addColumn(widthResize);

        final TreeColumn heightResize = TreeColumn.create("Height resize");
        automate(heightResize.getIsVisibleAttribute(), state.getShowHeightResizePolicyColumnAttribute());
        // Same rule as the width column, applied to the height policy and the layout settings'
        // height entry.
        heightResize.setLabelProvider((LabelProvider<Widget>)widget->
        {
            final LayoutSettings layoutSettings = widget.getLayoutSettings();
            final boolean isSpecifiedOnWidget = (layoutSettings != null && layoutSettings.getHeightPolicy() != null);
            final ResizePolicy policy = widget.getHeightResizePolicy();
            String policyName = policy != null ? policy.getClass().getSimpleName() : "";
            policyName = policyName.replace("LengthPolicy", "");
            if (!isSpecifiedOnWidget) policyName = "(" + policyName + ")";
            return new ConstantStringValue(policyName);
        });
        mTreeWidget.addColumn(heightResize);


        // The tree shows mWidgetHierarchy rooted at mRoot, including the root row. Cursor moves
        // reach setWidgetToDebug through mCursorMovedListener.
        mTreeWidget.setDataModel(mWidgetHierarchy);
        mTreeWidget.setShowRoot(true);
        mTreeWidget.getSelection().getCursor().addListener(mCursorMovedListener);
        mTreeWidget.setTreeStyle("Widget Debugger");

        // The menu is rebuilt on each request from the path under the mouse; the selected paths
        // and modifiers are ignored.
        mTreeWidget.setContextMenuHandler(new TreeContextMenuHandler()
        {
            @Override
            public void addContextMenuItems(
                final MenuWidget menu,
                final TreePath pathUnderMouse,
                final List<TreePath> selectedPaths,
                final Modifiers modifiers)
            {
                WidgetDebuggerWidget.this.createWidgetContextMenu(menu, pathUnderMouse);
            }
        });

        // Activating a row asks its widget to make itself visible.
        mTreeWidget.addItemActivatedListener(event ->
        {
            final TreePath path = (TreePath)event.getItem();
            final Widget widget = (Widget)path.getLastPathElement();
            widget.makeVisible();
        });

        // The header bar goes above the tree in the same vertical box, which is then wrapped in a
        // scroller below.
        mTreeContainer.addChildWidget(mTreeWidget.getHeaderBarWidget());
        mTreeContainer.addChildWidget(mTreeWidget);

        final BoxWidget treeAndPropertiesBox = BoxWidget.createVertical();

        // The first side of the vertical splitter stacks the tree, the properties editor and the
        // evaluator; the second side holds the context inspector.
        final SplitterWidget splitter = SplitterWidget.create(Orientation.VERTICAL);
        treeAndPropertiesBox.addChildWidget(ClassicScrollerWidget.create(ExpandableCellWidget.create(mTreeContainer, true, true)));

        // The properties editor scrolls only horizontally, so its height follows its content
        // inside the box.
        final ScrollerWidget propertiesScroller = ClassicScrollerWidget.create(mPropertiesEditor);
        propertiesScroller.setIsVertScrollable(false);
        propertiesScroller.setIsHorizScrollable(true);
        treeAndPropertiesBox.addChildWidget(propertiesScroller);

        treeAndPropertiesBox.addChildWidget(mExpressionEvaluator);

        splitter.setFirstWidget(treeAndPropertiesBox);
        splitter.setSecondWidget(ClassicScrollerWidget.create(
            ExpandableCellWidget.create(mContextInspectorWidget,
                true, false)));
        splitter.setResizeMode(SplitterResizeMode.SPLITTER_SETS_SECOND_SIZE);
        splitter.setIsSecondWidgetAutoHideable(true);

        mContainer.addChildWidget(BorderedCellWidget.create(splitter, MARGINS, 4, 0, 0));

        final BoxWidget statisticsBox = BoxWidget.createHorizontal();
        mContainer.addChildWidget(BorderedCellWidget.create(statisticsBox, MARGINS));

        mStatisticsWidget.setTextColorStyle(getWidgetTheme().getColorStyles().getLighterTextColor());
        statisticsBox.addChildWidget(mStatisticsWidget);
        statisticsBox.addElasticGap();
        final PushButtonWidget statisticsButton = PushButtonWidget.create("Calculate Statistics");
        statisticsButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        statisticsBox.addChildWidget(statisticsButton);
        // Statistics are computed only when requested, because they walk the whole subtree of the
        // selected widget.
        statisticsButton.setClickedRunnable(new Runnable()
        {
            public void run()
            {
                WidgetDebuggerWidget.this.calculateStatistics();
            }
        });

        // mContainer is the only child; layoutChildren and the three size calculations delegate to
        // it.
        addChildWidget(mContainer);
    }

    /**
     * Adds a checkbox column. field maps each row's widget to the boolean attribute its checkbox
     * edits, and the checkbox is centred inside a cell that expands in both directions.
     */
    private void addBoolColumn(final String name,
        final Function<Widget, BooleanValue> field, final BooleanValue isVisible)
    {
        final TreeColumn column = TreeColumn.create(name);
        column.setViewWidgetFactory((WidgetFactory<Widget>) widget ->
        {
            final CheckboxWidget checkbox = CheckboxWidget.create(field.apply(widget));
            checkbox.setAlignment(CornerEdgeOrCenter.CENTER);
            return ExpandableCellWidget.create(checkbox, true, true);
        });
        mTreeWidget.addColumn(column);
    }

    /**
     * Accepts widgets whose Java simple class name contains the search text, which is a
     * case-sensitive match, and also every ancestor of such a widget, so matches stay reachable
     * from the root. Results are cached for the life of the filter.
     */
    public static class WidgetNameFilter implements Filter<Widget>
    {
        public WidgetNameFilter(final String name, final Widget rootWidget)
        {
            mName = name;
            // The whole subtree under rootWidget is scanned up front, in the constructor.
            findWidgetsWithName(rootWidget);
        }


        @Override
        public boolean accepts(final Widget object)
        {
            // A widget that the constructor's scan did not reach is scanned here, the first time
            // it is queried.
            if (!mCheckedWidgets.contains(object))
            {
                findWidgetsWithName(object);
            }

            return mWidgets.contains(object);
        }

        /**
         * Compares two widget name filters.  A filter whose name starts
         * with the other filter's name is more restrictive; a null filter
         * counts as less restrictive than this one.
         */
        @Override
        public FilterClassification classifyAgainst(final Filter<?> otherFilter)
        {
            // For example, a new "Box" filter against an old "Bo" filter is MORE_RESTRICTIVE, "Bo"
            // against "Box" is LESS_RESTRICTIVE, and "Box" against "Tree" is
            // MORE_AND_LESS_RESTRICTIVE. Equal names match the first test and count as more
            // restrictive.
            if (otherFilter == null) return FilterClassification.MORE_RESTRICTIVE;

            // The cast assumes the other filter is a WidgetNameFilter too, as the search field's
            // factory in initWidgetDebuggerWidget produces.
            final WidgetNameFilter other = (WidgetNameFilter)otherFilter;
            if (mName.startsWith(other.mName))
            {
                return FilterClassification.MORE_RESTRICTIVE;
            }
            if (other.mName.startsWith(mName))
            {
                return FilterClassification.LESS_RESTRICTIVE;
            }
            return FilterClassification.MORE_AND_LESS_RESTRICTIVE;
        }

        /**
         * Post-order recursion: the children are scanned first, then the widget is kept if its own
         * class name matches or any descendant was kept, and the result tells the caller whether
         * to keep itself. For example, with "Label", a box holding a TextLabelWidget is kept
         * through its child.
         */
        private boolean findWidgetsWithName(final Widget widget)
        {
            final String widgetClass = widget.getClass().getSimpleName();

            mCheckedWidgets.add(widget);

            boolean foundChild = false;
            // The loop visits every child without stopping at the first match, so all matching
            // descendants are recorded.
            for (final Widget child : widget.getChildWidgets())
            {
                if (findWidgetsWithName(child))
                {
                    foundChild = true;
                }
            }

            if (foundChild || widgetClass.contains(mName))
            {
                mWidgets.add(widget);
                return true;
            }

            return false;
        }

        /**
         * Every widget visited so far; accepts uses it to decide whether a lazy scan is needed.
         */
        private final Set<Widget> mCheckedWidgets = new HashSet<>();
        /**
         * The accepted widgets, meaning the matches and all of their ancestors within the scanned
         * trees.
         */
        private final Set<Widget> mWidgets = new HashSet<>();
        private final String mName;
    }

    /**
     * The debugger reports the effective sizes of its single child container as its own.
     */
    protected LongSize calculatePreferredSize()
    {
        return mContainer.getEffectivePreferredSize();
    }

    protected LongSize calculateMinimumSize()
    {
        return mContainer.getEffectiveMinimumSize();
    }

    protected LongSize calculateMaximumSize()
    {
        return mContainer.getEffectiveMaximumSize();
    }

    @Override
    protected void layoutChildren()
    {
        // The container fills the debugger's whole area.
        mContainer.setBounds(0, 0, getWidth(), getHeight());
    }

    /**
     * The base stores the value first. Only a widget attached to a display is then revealed and
     * selected in the tree, and the properties editor, context inspector and evaluator are pointed
     * at it; otherwise all three are cleared. The root repaints in both cases so the overlay
     * follows. Moving the cursor can notify mCursorMovedListener, which calls this method again
     * for the same widget.
     */
    public void setWidgetToDebug(final IWidget value)
    {
        super.setWidgetToDebug(value);

        // The cast assumes that every IWidget passed here is a Widget.
        if (value != null && ((Widget)value).getDisplay() != null)
        {
            final Widget widget = (Widget) value;
            // The path runs from mRoot down to this widget; see getWidgetPath.
            final TreePath widgetPath = getWidgetPath(widget);
            mTreeWidget.makePathVisible(widgetPath);
            mTreeWidget.getSelection().moveCursorTo(widgetPath);
            mTreeWidget.getSelection().selectSingleItemAtCursor();

            mPropertiesEditor.setDataModel(widget);

            final EvaluationContext context = widget.getEvaluationContext();
            mContextInspectorWidget.setDataModel(context);

            // The evaluator gets a new context built from the widget's own context and the widget
            // itself, while the inspector shows the widget's context unchanged.
            final EvaluationContext evaluationContext = new EvaluationContext(context, widget);
            mExpressionEvaluator.setContext(evaluationContext);
        }
        else
        {
            mPropertiesEditor.setDataModel(null);
            mContextInspectorWidget.setDataModel(null);
            mExpressionEvaluator.setContext(null);
        }
        mRoot.repaint();
    }


    /**
     * Shows empty text when nothing is selected; otherwise it fills one line with counts and byte
     * sizes for the selected widget's subtree.
     */
    private void calculateStatistics()
    {
        if (mWidgetToDebug == null)
        {
            mStatisticsWidget.setText("");
        }
        else
        {
            final WidgetStatistics statistics = new WidgetStatistics();
            // The descendant count includes the widget itself, because the recursion counts each
            // node it visits. For example, a widget with two leaf children shows "Num children: 2"
            // and "Num descendants: 3". The total adds object, child-list and client-property
            // sizes.
            calculateStatistics(mWidgetToDebug, statistics);
            mStatisticsWidget.setText("Num children: " + mWidgetToDebug.getChildWidgetCount() +
                " Num descendants: " + statistics.mNumWidgets +
                " Size of child widget lists: " + statistics.mSizeOfChildWidgetLists +
                " Num widgets with client props: " + statistics.mNumWidgetsWithClientProperties +
                " Size of client properties: " + statistics.mSizeOfClientProperties +
                " Size of widgets: " + statistics.mSizeOfWidgetObjects +
                " Total size of tree: " + (statistics.mSizeOfWidgetObjects + statistics.mSizeOfChildWidgetLists +
                    statistics.mSizeOfClientProperties));

        }
    }


    /**
     * Depth-first walk over the subtree. Each widget adds its object size, its child-list size and
     * its client-property map size, the last two only when the reflective fields resolved. A null
     * list or map adds nothing, and a widget counts as having client properties only when its map
     * exists.
     */
    private static void calculateStatistics(final Widget widget, final WidgetStatistics statistics)
    {
        statistics.mNumWidgets++;
        statistics.mSizeOfWidgetObjects += Sizeof.sizeofObject(widget);

        if (CHILD_WIDGETS_FIELD != null)
        {
            try
            {
                @SuppressWarnings("unchecked")
                final ArrayList<Widget> childWidgets = (ArrayList<Widget>)CHILD_WIDGETS_FIELD.get(widget);
                if (childWidgets != null)
                {
                    statistics.mSizeOfChildWidgetLists += Sizeof.sizeofArrayList(childWidgets);
                }
            }
            catch (final IllegalArgumentException e)
            {
                // Read errors are logged for this widget only, and the walk goes on to the
                // remaining widgets.
                GuiToolkitCoreProject.LOG.error(e);
            }
            catch (final IllegalAccessException e)
            {
                GuiToolkitCoreProject.LOG.error(e);
            }
        }

        if (CLIENT_PROPERTIES_FIELD != null)
        {
            try
            {
                @SuppressWarnings("unchecked")
                final HashMap<String, Object> clientProperties = (HashMap<String, Object>)CLIENT_PROPERTIES_FIELD
                    .get(widget);

                if (clientProperties != null)
                {
                    statistics.mNumWidgetsWithClientProperties++;
                    statistics.mSizeOfClientProperties += Sizeof.sizeofHashMap(clientProperties);
                }                
            }
            catch (final IllegalArgumentException e)
            {
                GuiToolkitCoreProject.LOG.error(e);
            }
            catch (final IllegalAccessException e)
            {
                GuiToolkitCoreProject.LOG.error(e);
            }
        }

        for (final Widget child : widget.getChildWidgets())
        {
            calculateStatistics(child, statistics);
        }
    }

    /**
     * Mutable accumulator passed through the recursion, so one instance collects the totals for
     * the whole subtree.
     */
    private static class WidgetStatistics
    {
        int mNumWidgets;
        long mSizeOfWidgetObjects;
        long mSizeOfChildWidgetLists;
        long mSizeOfClientProperties;

        int mNumWidgetsWithClientProperties;
    }


    /**
     * Builds the path recursively by prefixing each widget's parent path. For example, root → box
     * → button gives [root, box, button]. The recursion stops only at mRoot, so the widget must
     * descend from it.
     */
    public TreePath getWidgetPath(final Widget widget)
    {
        if (widget == mRoot)
        {
            return new TreePath(widget);
        }
        else
        {
            return new TreePath(getWidgetPath(widget.getParentWidget()), widget);
        }
    }

    
    /**
     * Resizes every tree column to fit its current content.
     */
    public void resizeColumnsToFitContent()
    {
        mTreeWidget.resizeColumnWidthsToFitContent();    
    }


    /**
     * Builds the row's context menu: subtree expansion, copy actions, alignment, a submenu for
     * each non-widget object reached through a filled one-to-one relationship, the automation list
     * and a descendant count.
     */
    private MenuWidget createWidgetContextMenu(final MenuWidget menu, final TreePath pathUnderMouse)
    {
        final Widget widget = (Widget)pathUnderMouse.getLastPathElement();

        menu.addMenuItem("Expand all", new Runnable()
        {
            public void run()
            {
                // Expands only the subtree under the clicked row.
                mTreeWidget.expandHierarchy(pathUnderMouse);
            }
        });
        menu.addSeparator();
        menu.addMenuItem("Inspect in debugger", () ->
            GUIApplication.getInstance().inspectInDebugger(widget));
        menu.addMenuItem("Copy widget Java class name", new Runnable()
        {
            public void run()
            {
                final String className = widget.getClass().getName();
                // Copies the fully qualified Java class name, unlike the next item, which copies
                // the model definition's full name.
                getDisplay().getClipboard().setText(className);
            }
        });
        menu.addMenuItem("Copy widget class name", new Runnable()
        {
            public void run()
            {
                final String className = widget.getDefinition().getFullName();
                getDisplay().getClipboard().setText(className);
            }
        });
        menu.addMenuItem("Copy widget hash code", new Runnable()
        {
            public void run()
            {
                final int hashCode = widget.hashCode();
                getDisplay().getClipboard().setText(String.valueOf(hashCode));
            }
        });

        menu.addMenuItem("Copy widget path", new Runnable()
        {
            public void run()
            {
                final String path = widget.getWidgetPath();
                getDisplay().getClipboard().setText(path);
            }
        });
        
        menu.addMenuItem("Align", createAlignMenu(widget));

        // Only one-to-one relationships that hold an object get a submenu, and only when that
        // object is not itself a widget.
        final List<Relationship<? extends ModelObject, ?>> relationships = widget.getRelationships();
        for (final Relationship<? extends ModelObject, ?> relationship : relationships)
        {
            if (relationship instanceof OneToOneRelationship && relationship.getCount() != 0)
            {
                assert GuiToolkitCoreProject.nick(relationship.getCount() == 1);
                final ModelObject objectPointedTo = (ModelObject)relationship.getItemAt(0);
                assert GuiToolkitCoreProject.nick(objectPointedTo != null);

                if (!(objectPointedTo instanceof Widget))
                {
                    final MenuWidget subMenu = MenuWidget.create(this);
                    subMenu.addMenuItem("Copy Java class name", new Runnable()
                    {
                        public void run()
                        {
                            final String className = objectPointedTo.getClass().getName();
                            getDisplay().getClipboard().setText(className);
                        }
                    });
                    if (objectPointedTo instanceof ModelObject)
                    {
                        subMenu.addMenuItem("Copy model class name", new Runnable()
                        {
                            public void run()
                            {
                                final String className = objectPointedTo.getDefinition().getFullName();
                                getDisplay().getClipboard().setText(className);
                            }
                        });
                    }
                    subMenu.addMenuItem("Copy hash code", new Runnable()
                    {
                        public void run()
                        {
                            final int hashCode = objectPointedTo.hashCode();
                            getDisplay().getClipboard().setText(String.valueOf(hashCode));
                        }
                    });

                    if (objectPointedTo instanceof ModelElement)
                    {
                        subMenu.addSeparator();
                        subMenu.addMenuItem("Show in document debugger", new Runnable()
                        {
                            public void run()
                            {
                                GUIApplication.getInstance().showDocumentDebugger(
                                    objectPointedTo, getDisplay());
                            }
                        });
                    }

                    if (objectPointedTo instanceof ModelObject)
                    {
                        // Adds the operation items that DebugMenuUtilities supplies for the
                        // related model object.
                        DebugMenuUtilities.addOperationsMenuItems(subMenu, objectPointedTo);
                    }

                    if (objectPointedTo instanceof Automatable)
                    {
                        // Lists the related object's own automations inside its submenu.
                        addAutomatedPropertiesMenuItems((Automatable)objectPointedTo, subMenu);
                    }

                    // The submenu is labelled with the relationship definition's name.
                    menu.addMenuItem(SubMenuItemWidget.create(relationship.getDefinition().getName(),
                        subMenu));
                }
            }
        }

        // Automations of the clicked widget itself go into the top-level menu.
        addAutomatedPropertiesMenuItems(widget, menu);

        // The item is added only when the walk visits at least one widget.
        final int hiearachyWidgetCount = getHiearachyWidgetCount(widget);
        if (hiearachyWidgetCount > 0)
        {
            menu.addMenuItem("Child widgets: " + hiearachyWidgetCount);
        }

        return menu;
    }

    /**
     * The alignment fractions are 0 for left or top, 0.5 for centre or middle and 1 for right or
     * bottom.
     */
    private MenuWidget createAlignMenu(final Widget widget)
    {
        final MenuWidget menuWidget = MenuWidget.create(this);
        menuWidget.addMenuItem("Left", () -> widget.setHorizAlignment(0));
        menuWidget.addMenuItem("Center", () -> widget.setHorizAlignment(0.5f));
        menuWidget.addMenuItem("Right", () -> widget.setHorizAlignment(1));
        menuWidget.addMenuItem("Top", () -> widget.setVertAlignment(0));
        menuWidget.addMenuItem("Middle", () -> widget.setVertAlignment(0.5f));
        menuWidget.addMenuItem("Bottom", () -> widget.setVertAlignment(1));
        return menuWidget;
    }

    private static int getHiearachyWidgetCount(final Widget widget)
    {
        // A mutable holder, because the anonymous visitor cannot assign a captured local variable.
        final SimpleInt32Value childWidgets = new SimpleInt32Value(0);
        WidgetUtilities.walkWidgetTreeForType(widget, Widget.class, new WidgetVisitor<Widget>()
        {
            public void visitWidget(final Widget ignore)
            {
                childWidgets.setValue(childWidgets.getValue() + 1);
            }


            // Returning true for every widget makes the count cover the whole subtree.
            public boolean shouldDescendInto(final Widget ignore)
            {
                return true;
            }
        });
        return childWidgets.getValue();
    }


    /**
     * Lists each automated property under a single "Automations" title that is added only once one
     * is found. Expression automations show the expression with no action. A link to another
     * property adds a navigable item, with one separator before the first such item. Anything else
     * gets a plain note. For example, "text" linked to "value" on an owner whose definition is
     * named Label reads "text ↔ Label / value".
     */
    private void addAutomatedPropertiesMenuItems(
        final Automatable automatable,
        final MenuWidget menu)
    {
        boolean addedAutomatedPropertyMenuItem = false;
        final List<Property<?>> properties = automatable.getProperties();
        boolean hadTitle = false;
        for (final Property<?> property : properties)
        {
            if (automatable.isPropertyAutomated(property))
            {
                if (!hadTitle)
                {
                    menu.addMenuTitleItem("Automations");
                    hadTitle = true;
                }

                final Expression automationExpression = automatable.getPropertyAutomationExpression(property);
                if (automationExpression != null)
                {
                    // The expression's toString is shown as is; the item has no action.
                    menu.addMenuItem(property.getName() + " ↔ exp. " + automationExpression.toString());
                }
                else
                {
                    final Value<?> automatedValue = automatable.getAutomatedValue(property);
                    if (automatedValue instanceof Property)
                    {
                        if (!addedAutomatedPropertyMenuItem)
                        {
                            menu.addSeparator();
                            addedAutomatedPropertyMenuItem = true;
                        }

                        final Property automatedPropertyValue = (Property)automatedValue;
                        final ModelObject automatedPropertyOwner = automatedPropertyValue.getParent();
                        menu.addMenuItem(
                            property.getName() +
                                " ↔ " + automatedPropertyOwner.getDefinition().getName() +
                                " / " + automatedPropertyValue.getName(),
                            () -> navigateTo(automatedPropertyOwner));
                    }
                    else
                    {
                        menu.addMenuItem(property.getName() + " is automated by unknown value");
                    }
                }
            }
        }
    }


    /**
     * A widget opens the widget debugger; any other model object opens the document debugger on
     * this display.
     */
    private void navigateTo(final ModelObject object)
    {
        if (object instanceof Widget)
        {
            final Widget widget = (Widget)object;
            GUIApplication.getInstance().showWidgetDebugger(widget);
        }
        else
        {
            GUIApplication.getInstance().showDocumentDebugger(object, getDisplay());
        }
    }


    /**
     * Exposes the overlay flag that the Paint Overlay toggle flips; it starts as true.
     */
    public boolean shouldPaintOverlayOnSelectedWidget()
    {
        return mShouldPaintSelectedWidgetOverlay.getValue();
    }


    /**
     * Tree model over the live widgets. The root is read from mRoot when the tree asks, so mRoot
     * must be set before the tree queries it, and each node's children come from its child-widgets
     * relationship.
     */
    private final TreeModel<Widget> mWidgetHierarchy = new TreeModel<Widget>()
    {
        public boolean isLeaf(final Widget widget)
        {
            // false for every widget, so even childless widgets appear as expandable nodes.
            return false;
        }

        public Widget getRoot()
        {
            return mRoot;
        }

        public ListValue<? extends Widget> getChildren(final Widget widget)
        {
            return widget.getChildWidgetsRelationship();
        }


        public boolean canContainOnlyLeafs(final Widget object)
        {
            return false;
        }
    };

    /**
     * Set once during initialisation; it is the window whose hierarchy is shown and repainted.
     */
    private TopLevelWidget mRoot;
    /**
     * Created during initialisation; show makes it the debugger window's default focus.
     */
    private SearchEntryFieldWidget mSearchEntryField;
    private final TreeWidget mTreeWidget = TreeWidget.create();
    private final PropertiesEditorWidget mPropertiesEditor = HorizontalPropertiesEditorWidget.create();
    private final ExpressionEvaluatorWidget mExpressionEvaluator = ExpressionEvaluatorWidget.create();
    private final EvaluationContextInspectorWidget mContextInspectorWidget = EvaluationContextInspectorWidget.create();
    private final BoxWidget mTreeContainer = BoxWidget.createVertical();
    private final BoxWidget mContainer = BoxWidget.createVertical();
    private final TextLabelWidget mStatisticsWidget = TextLabelWidget.create();

    /**
     * Red style used for the "Not connected" data-model label.
     */
    private final ColorStyle WARNING_COLOR = ColorStyle.create("Warning", new Color(1f, 0f, 0f));
    
    /**
     * Keeps the debugged widget in step with the tree cursor; a null cursor clears the debugged
     * widget.
     */
    private final ValueChangedListener<TreePath> mCursorMovedListener = new ValueChangedListener<TreePath>()
    {
        public void eventOccurred(final ValueChangedEvent<? extends TreePath> event)
        {
            final TreePath path = event.getNewValue();
            final Widget widget = path != null ? (Widget)path.getLastPathElement() : null;
            setWidgetToDebug(widget);
        }
    };

    /**
     * Starts as true, so the selected widget is outlined until the toggle turns the overlay off.
     */
    private final SimpleBooleanValue mShouldPaintSelectedWidgetOverlay = new SimpleBooleanValue(true);
}
