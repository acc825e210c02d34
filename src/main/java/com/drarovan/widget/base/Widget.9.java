package com.drarovan.widget.base;
import com.drarovan.base.descriptions.DescribableHints;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.dnd.DropLocationHandler;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import java.util.List;
import java.util.function.Supplier;

public abstract class Widget extends WidgetBase
    implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {
    /**
     * Bit 0x10 marks that expressions and scripts are connected. Bit 0x100 is read on child
     * widgets when choosing their evaluation context.
     */
    private int mFlags;

    /**
     * Identity key for the actions list stored among the client properties.
     */
    private static final Object ACTIONS_CLIENT_PROPERTY_KEY = new Object();

    public boolean focusWidgetAbove() {
        return false;
    }

    public boolean focusWidgetBelow() {
        return false;
    }

    public boolean focusWidgetToRight() {
        return false;
    }

    /**
     * Finds the deepest widget under (x, y) that yields a drop location. The filter decides
     * whether the search goes inside a widget. Callers must be on the event dispatch thread, pass
     * a point inside this widget, and supply non-empty drag data.
     */
    public final DropLocation getDeepestDropLocation(final double x, final double y,
                                                     final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        final WidgetValueRetriever<DropLocation> dropLocationRetriever = new
            WidgetValueRetriever<DropLocation>() {

                @Override
                public DropLocation getValueFromWidget(final Widget widget, final double x, final
                double y) {
                    return widget.getDropLocation(x, y, dragData);
                }
            };
        final WidgetValueRetriever<DropLocation> dropLocationForHierarchyRetriever = new
            WidgetValueRetriever<DropLocation>() {

                @Override
                public DropLocation getValueFromWidget(final Widget widget, final double x,
                                                       final double y) {
                    return widget.getDropLocationForHierarchy(x, y, dragData);
                }
            };
        // Both the per-widget lookup and the hierarchy-level lookup are passed in; the
        // drag-and-hover search below passes only the first.
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            dropLocationRetriever,
            dropLocationForHierarchyRetriever,
            SHOULD_LOOK_FOR_DROP_LOCATION_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_DROP_LOCATION_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForDropLocationInsideWidget();
            }
        };

    /**
     * By default a widget offers no drop location on behalf of its hierarchy.
     */
    public DropLocation getDropLocationForHierarchy(final double x, final double y,
                                                    final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        return null;
    }

    /**
     * By default the search goes inside a widget unless that widget blocks events for its
     * hierarchy. The same rule applies to the other search filters below.
     */
    protected boolean shouldLookForDropLocationInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    public DropLocation getDropLocation(final double x, final double y,
                                        final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        // The default drop location comes from the handlers registered for this widget and drag
        // data.
        return DropLocationHandler.createDropLocationFromRegisteredHandlers(this, dragData);
    }

    public final DragAndHoverLocation getDeepestDragAndHoverLocation(final double x,
                                                                     final double y,
                                                                     final ClipboardContents
                                                                         dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        final WidgetValueRetriever<DragAndHoverLocation> widgetValueRetriever = new
            WidgetValueRetriever<DragAndHoverLocation>() {

                @Override
                public DragAndHoverLocation getValueFromWidget(final Widget widget, final double x,
                                                               final double y) {
                    return widget.getDragAndHoverLocation(x, y, dragData);
                }
            };
        // No hierarchy-level lookup is passed, so only each widget's own getDragAndHoverLocation
        // is consulted.
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_DRAG_AND_HOVER_LOCATION_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_DRAG_AND_HOVER_LOCATION_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForDragAndHoverLocationInsideWidget();
            }
        };

    public DragAndHoverLocation getDragAndHoverLocation(final double x, final double y,
                                                        final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        return null;
    }

    protected boolean shouldLookForDragAndHoverLocationInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected void showTooltip(final Widget tooltip, final PopupAlignment horizPosition,
                               final PopupAlignment vertPosition, final long gap) {
        // The same gap is used for both the horizontal and the vertical offset.
        getDisplay().showTooltip(tooltip, new WidgetRelativePopupPositioner(this,
            horizPosition,
            vertPosition,
            gap,
            gap));
    }

    protected void showTooltip(final Widget tooltip) {
        // Places the tooltip AFTER this widget on both axes with no gap.
        showTooltip(tooltip, PopupAlignment.AFTER, PopupAlignment.AFTER, 0);
    }

    /**
     * Shows a tooltip whose text wraps if it doesn't fit on a single line.
     *
     * @param preferredCharWidth the preferred maximum width of the tooltip specified as a
     *                           number of characters
     */
    protected final void showTooltip(final String tooltip, final int preferredCharWidth,
                                     final PopupAlignment horizPosition,
                                     final PopupAlignment vertPosition, final long gap) {
        getDisplay().showTooltip(tooltip, preferredCharWidth, new WidgetRelativePopupPositioner(
            this,
            horizPosition,
            vertPosition,
            gap,
            gap));
    }

    /**
     * Shows a multiline tooltip whose text wraps if it doesn't fit on a single line.
     */
    protected final void showTooltip(final String tooltip, final PopupAlignment horizPosition,
                                     final PopupAlignment vertPosition, final long gap) {
        // Wraps at the default width of 80 characters.
        getDisplay().showTooltip(tooltip,
            80,
            new WidgetRelativePopupPositioner(this, horizPosition, vertPosition, gap, gap));
    }

    /**
     * Shows a single line tooltip whose text doesn't wrap.
     */
    protected final void showSingleLineTooltip(final String tooltip,
                                               final PopupAlignment horizPosition,
                                               final PopupAlignment vertPosition, final long gap) {
        // The preferred width equals the text length, so a 25-character tip gets a width of 25 and
        // never wraps. A null tooltip throws when length() is called.
        getDisplay().showTooltip(tooltip,
            tooltip.length(),
            new WidgetRelativePopupPositioner(this, horizPosition, vertPosition, gap, gap));
    }

    /**
     * Displays a tooltip whose text wraps if it doesn't fit on a single line.
     * The tooltip is not allowed to be wider than the specified number of characters.
     * The position of the tooltip is relative to the bounds of this widget.
     *
     * @param preferredCharWidth the preferred maximum width of the tooltip specified as a
     *                           number of characters
     */
    protected final void showTooltip(final String tooltip, final int preferredCharWidth) {
        showTooltip(tooltip, preferredCharWidth, PopupAlignment.AFTER, PopupAlignment.AFTER, 0);
    }

    /**
     * Displays a tooltip whose text wraps if it doesn't fit in a single line.
     * The tooltip is not allowed to be wider than 80 characters.
     * The position of the tooltip is relative to the bounds of this widget.
     */
    protected final void showTooltip(final String tooltip) {
        showTooltip(tooltip, 80);
    }

    /**
     * Displays a single line tooltip that doesn't wrap.
     * The position of the tooltip is relative to the bounds of this widget.
     */
    protected final void showSingleLineTooltip(final String tooltip) {
        // Width equals the text length, as in the positioned overload.
        showTooltip(tooltip, tooltip.length());
    }

    protected final void hideTooltip() {
        getDisplay().hideTooltip();
    }

    public boolean hasHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final String tooltipText = getTooltipText();
        // Null or empty tooltip text means there is no hover tooltip.
        return tooltipText != null && !tooltipText.isEmpty();
    }

    public void showHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        // Callers must check hasHoverTooltip first. The text is shown with the default
        // 80-character wrapping.
        assert GuiToolkitCoreProject.nick(hasHoverTooltip(x, y));
        final String text = getTooltipText();
        showTooltip(text);
    }

    /**
     * Default hover delay shared by all widgets; subclasses override it per widget.
     */
    public int getHoverTooltipDelay() {
        return 800;
    }

    public Object getTarget() {
        final Property<?> dataModelProperty = getDataModelProperty();
        // Returns null when the widget has no data model property.
        if (dataModelProperty != null)
            return dataModelProperty.getValue();
        return null;
    }

    @Override
    public DescriptionProvider getDescriptionProvider() {
        final Object target = getTarget();
        return DescriptionProvider.get(target, false);
    }

    @Override
    public String getWhereHint() {
        // The hint is taken from the outermost ancestor, which falls back to the default hint.
        final Widget parentWidget = getParentWidget();
        if (parentWidget != null)
            return parentWidget.getWhereHint();
        return DescribableHints.getDefaultWhereHint();
    }

    @Override
    protected DescriptionProvider getMemberDescriptionProvider(final Member member) {
        // For a property with an automated value, that value's description wins. The member's own
        // provider is used only when there is no automated value or it yields no provider.
        if (member instanceof Property<?> property) {
            final Value<?> automatedValue = getAutomatedValue(property);
            if (automatedValue != null) {
                final DescriptionProvider desc =
                    DescriptionProvider.get(automatedValue, false);
                if (desc != null)
                    return desc;
            }
        }
        return super.getMemberDescriptionProvider(member);
    }

    public final boolean hasHoverInfo(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        // Hover info is off unless a subclass enables canHaveHoverInfo. The title must also be
        // non-null and non-empty.
        if (!canHaveHoverInfo())
            return false;
        final StringValue hoverTitle = getHoverInfoTitle();
        return hoverTitle != null && !hoverTitle.get().isEmpty();
    }

    protected boolean canHaveHoverInfo() {
        return false;
    }

    @Override
    public StringValue getHoverInfoTitle() {
        return ConstantStringValue.get(getLocalizedName(this, false));
    }

    @Override
    public StringValue getHoverInfoDescription() {
        return ConstantStringValue.EMPTY;
    }

    public Widget getDeepestWidgetWithHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget, final double x,
                                                 final double y) {
                    // Returns the widget itself when it has a hover tooltip, otherwise null.
                    return widget.hasHoverTooltip(x, y) ? widget : null;
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_TOOLTIP_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_TOOLTIP_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetWithHoverTooltipInsideWidget();
            }
        };

    public final Widget getDeepestWidgetWithHoverInfo(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget, final double x,
                                                 final double y) {
                    return widget.hasHoverInfo(x, y) ? widget : null;
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_INFO_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_INFO_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetWithHoverInfoInsideWidget();
            }
        };

    public TopLevelWidget getTopLevelWidget() {
        final TopLevelWidget cachedTopLevelWidget =
            TopLevelWidget.getCurrentTopLevelWidgetOfCallStack();
        if (cachedTopLevelWidget != null) {
            // A top-level widget cached for the current call stack must be this widget's root. It
            // is returned without walking the tree again.
            assert GuiToolkitCoreProject.claes(cachedTopLevelWidget == getRootWidget());
            return cachedTopLevelWidget;
        }
        final Widget rootWidget = getRootWidget();
        // If the root is not a TopLevelWidget, for example in a tree that is not attached, this
        // returns null.
        if (rootWidget instanceof TopLevelWidget) {
            return (TopLevelWidget) rootWidget;
        }
        return null;
    }

    protected boolean shouldLookForWidgetWithHoverTooltipInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected boolean shouldLookForWidgetWithHoverInfoInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    public boolean canBeFocused() {
        // A widget is focusable when it has actions or owns a selection.
        return hasActions() || this instanceof SelectionOwner;
    }

    public void requestFocus() {
        requestFocusInParentPanel();
    }

    public void requestFieldFocus() {
        // By default field focus is the same as ordinary focus.
        requestFocus();
    }

    protected void requestFocusInParentPanel() {
        if (isVisibleInPanel()) {
            final PanelWidget panelWidget = getPanelWidget();
            assert GuiToolkitCoreProject.nick(panelWidget != null);
            // The flag is raised before the focus change runs, so it is already set while
            // changeFocusedWidget executes. A widget that is not visible in its panel ignores the
            // request.
            EventDispatcher.WAS_FOCUS_EXPLICITLY_REQUESTED = true;
            panelWidget.changeFocusedWidget(this, true);
        }
    }

    public void loseFocus() {
        // Does nothing when the widget is not focused at all or has no enclosing panel.
        if (mFocusState != FocusState.NOT_FOCUSED) {
            final PanelWidget panelWidget = getPanelWidget();
            if (panelWidget != null) {
                panelWidget.changeFocusedWidget(null, false);
            }
        }
    }

    public final Widget getDeepestWidgetToFocusOnMouseButtonPress(final MouseButton button,
                                                                  final double x,
                                                                  final double y,
                                                                  final Modifiers modifiers) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget,
                                                 final double x,
                                                 final double y) {
                    final Widget widgetToFocus =
                        widget.getWidgetToFocusOnMouseButtonPress(button, x, y, modifiers);
                    return widgetToFocus;
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_TO_FOCUS_ON_MOUSE_BUTTON_PRESS_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_TO_FOCUS_ON_MOUSE_BUTTON_PRESS_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetToFocusOnMouseButtonPressInsideWidget();
            }
        };

    public Widget getWidgetToFocusOnMouseButtonPress(final MouseButton button, final double x,
                                                     final double y, final Modifiers modifiers) {
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        // Returns null when this widget cannot take focus.
        if (canBeFocused()) {
            return this;
        }
        return null;
    }

    protected boolean shouldLookForWidgetToFocusOnMouseButtonPressInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    @Override
    protected void focusStateChanged(final FocusState oldValue) {
        super.focusStateChanged(oldValue);
        // Leaving FOCUSED always calls focusLost, and entering FOCUSED calls focusGained. A change
        // that neither leaves nor enters FOCUSED calls neither.
        if (oldValue == FocusState.FOCUSED) {
            focusLost();
        } else if (mFocusState == FocusState.FOCUSED) {
            focusGained();
        }
    }

    protected void focusGained() {
        assert GuiToolkitCoreProject.nick(mFocusState == FocusState.FOCUSED);
    }

    protected void focusLost() {
        assert GuiToolkitCoreProject.nick(mFocusState != FocusState.FOCUSED);
    }

    public PanelWidget getPanelWidget() {
        return getAncestorWidgetOfType(PanelWidget.class);
    }

    public boolean wantsToLoseFocusWhenMouseClickedOutside() {
        return false;
    }

    /**
     * Every widget from this one up to, but not including, the first PanelWidget ancestor must be
     * visible. The panel's own visibility is not checked. If this widget is itself a panel, only
     * its ancestors count. Reaching the root without finding a panel gives false.
     */
    public boolean isVisibleInPanel() {
        for (Widget widget = this; widget != null; ) {
            if (!widget.isVisible()) {
                return false;
            }
            widget = widget.getParentWidget();
            if ((widget instanceof PanelWidget)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same walk as isVisibleInPanel, but it stops at the first TopLevelWidget ancestor, which must
     * exist.
     */
    public boolean isVisibleInTopLevelWidget() {
        assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
        for (Widget widget = this; widget != null; ) {
            if (!widget.isVisible()) {
                return false;
            }
            widget = widget.getParentWidget();
            if ((widget instanceof TopLevelWidget)) {
                return true;
            }
        }
        return false;
    }

    protected boolean isEventDispatchThread() {
        return GUIApplication.getInstance().isEventDispatchThread();
    }

    public Property<?> getDataModelProperty() {
        // A subclass whose model defines a "data_model" property must override this method; the
        // base version always returns null.
        assert GuiToolkitCoreProject.nick(getProperty("data_model") == null,
            getClass().getName()
                + " should override getDataModelProperty if it has defined a data_model" + " " +
                "property in the model");
        return null;
    }

    public boolean hasConnectedExpressionsAndScripts() {
        return (mFlags & 0x10) != 0;
    }

    @Override
    public void connectExpressionsAndScripts(final Supplier<EvaluationContext> contextSupplier) {
        // If you need to override this method please make sure to also override
        // disconnectExpressionsAndScripts so that the two methods cancel each other.
        assert GuiToolkitCoreProject.nick(contextSupplier != null);
        assert GuiToolkitCoreProject.nick(!hasConnectedExpressionsAndScripts());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        // The base class connects before this widget's actions and children.
        super.connectExpressionsAndScripts(contextSupplier);
        // The connected bit is set right after the base class connects and before any action or
        // child connects, so a re-entrant call on this widget during that work trips the assert
        // above.
        mFlags |= 0x10;
        final Supplier<EvaluationContext> contextForDescendantsSupplier;
        // A widget that provides variables hands its descendants its own descendant context;
        // otherwise the parent's supplier is passed through unchanged.
        if (providesVariables()) {
            contextForDescendantsSupplier = this::getEvaluationContextForDescendants;
        } else {
            contextForDescendantsSupplier = contextSupplier;
        }
        // Actions are stored as a client property under a private identity key, so no other class
        // can reach that slot by accident. The list is null when no action was ever registered.
        final List<Action> actions =
            (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (final Action action : actions) {
                action.connectExpressionsAndScripts(contextForDescendantsSupplier);
            }
        }
        // mChildWidgets is null when the widget has no children.
        if (mChildWidgets != null) {
            for (final Widget childWidget : mChildWidgets) {
                // Children flagged with 0x100 evaluate in their own context
                if ((childWidget.mFlags & 0x100) != 0) {
                    childWidget.connectExpressionsAndScripts(childWidget::getEvaluationContext);
                } else {
                    childWidget.connectExpressionsAndScripts(contextForDescendantsSupplier);
                }
            }
        }
        assert GuiToolkitCoreProject.nick(hasConnectedExpressionsAndScripts());
    }

    @Override
    public void disconnectExpressionsAndScripts() {
        // If you need to override this method please make sure to also override
        // connectExpressionsAndScripts so that the two methods cancel each other.
        assert GuiToolkitCoreProject.nick(hasConnectedExpressionsAndScripts());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        if (mChildWidgets != null) {
            for (final Widget childWidget : mChildWidgets) {
                // Teardown runs in reverse of connectExpressionsAndScripts: children first, then
                // actions, then the base class, and the bit is cleared last.
                childWidget.disconnectExpressionsAndScripts();
            }
        }
        final List<Action> actions =
            (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (final Action action : actions) {
                action.disconnectExpressionsAndScripts();
            }
        }
        super.disconnectExpressionsAndScripts();
        // Clears only the connected bit; every other bit in mFlags is kept.
        mFlags &= ~0x10;
        assert GuiToolkitCoreProject.nick(!hasConnectedExpressionsAndScripts());
    }
}
