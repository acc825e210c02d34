package com.drarovan.widget.base;
import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.nickCritical;

import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.QuantizationMode;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.Value;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.LocalVariable;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.effects.Effect;

import java.util.ArrayList;
import java.util.List;

public abstract class Widget extends WidgetBase
    implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {

    /**
     * Each key is a distinct private Object. Keys compare by identity, so no other code can read
     * or overwrite these client properties by accident.
     */
    private static final Object EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY = new Object();
    private static final Object VARIABLES_CLIENT_PROPERTY_KEY = new Object();
    private static final Object PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY = new Object();

    private static class PropertyToAutomateWhenShown {

        private final Property<?> mProperty;
        private final Value<?> mAutomatedValue;

        public PropertyToAutomateWhenShown(Property<?> property, Value<?> automatedValue) {
            mProperty = property;
            mAutomatedValue = automatedValue;
        }

        public void automate(Widget widget) {
            // Valid only between doSetIsShown(true) in widgetShown() and doSetIsShown(false) in
            // aboutToHideWidget().
            assert nick(widget.isShown());
            widget.automateProperty(mProperty, mAutomatedValue);
        }

        public void unautomate(Widget widget) {
            assert nick(widget.isShown());
            widget.removePropertyAutomation(mProperty);
        }

    }

    // --------  Flag bits  ----------
    private int mFlags;
    /**
     * All these flags share the single int mFlags, so every bit must be distinct.
     */
    private static final int LAYOUT_IS_VALID_BIT = 0x00000001;
    private static final int IS_PERFORMING_LAYOUT_BIT = 0x00000002;
    private static final int LAYOUT_INVALIDATED_DURING_LAYOUT_BIT = 0x00000004;
    private static final int HAS_LOCAL_VARIABLES_BIT = 0x00000100;
    private static final int WIDTH_QUANTIZATION_GRID_BIT = 0x00020000;
    private static final int HEIGHT_QUANTIZATION_GRID_BIT = 0x00040000;
    private static final int AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT = 0x00200000;

    // -------- Layout fields -------------
    // mX, mY, mWidth and mHeight hold this widget's bounds.
    private long mX;
    private long mY;
    private long mWidth;
    private long mHeight;

    // -------- Layout methods -------------

    /**
     * Sizes the visible children that are not laid out to their preferred size,
     * lays out the children, then lays out each child that is not a layout root.
     * Stops early if the layout gets invalidated meanwhile; otherwise marks the
     * layout valid.
     */
    protected void performLayout() {
        assert nick(isPerformingLayout());
        assert nick(isEventDispatchThread());
        // Clears the flag left by an earlier pass, so that wasLayoutInvalidated() reports only
        // invalidations that happen during this pass.
        mFlags &= ~LAYOUT_INVALIDATED_DURING_LAYOUT_BIT;
        assert nick(!wasLayoutInvalidated());
        if (null != mChildWidgets) {
            for (Widget widget : mChildWidgets) {
                // A visible child fails shouldLayout() only when it is attached and its effective
                // maximum width or height is not positive. It is then not laid out, but it still
                // gets its preferred size.
                if (widget.isVisible() && !shouldLayout(widget)) {
                    assert nick(
                        0 == widget.getEffectiveMaximumWidth() || 0 == widget.getEffectiveMaximumHeight());
                    widget.setSize(widget.getEffectivePreferredSize());
                }
            }
            layoutChildren();
        }
        // If laying out the children invalidated the layout, stop without setting
        // LAYOUT_IS_VALID_BIT. The widget stays invalid, so a later pass redoes it.
        if (wasLayoutInvalidated()) {
            return;
        }
        for (Widget child : getChildWidgets()) {
            // Layout roots are not laid out from here. Each child laid out here is followed by a
            // check, so that an invalidation it causes stops the pass at once.
            if (shouldLayout(child) && !child.isLayoutRoot()) {
                assert nick(!wasLayoutInvalidated());
                child.layout();
                if (wasLayoutInvalidated()) {
                    return;
                }
            }
        }
        assert nick(!wasLayoutInvalidated());
        // Reached only when nothing invalidated the layout during the whole pass.
        mFlags |= LAYOUT_IS_VALID_BIT;
    }

    /**
     * When overriding this method, don't forget to call the method of the
     * parent, even if you "know" that your implementation does nothing.
     */
    protected void layoutChildren() {
        assert nick(isEventDispatchThread());
    }

    protected boolean shouldLayout(Widget widget) {
        assert nick(isEventDispatchThread());
        assert nick(null != widget);
        // The membership check scans the child list, so its cost grows with the number of
        // children.
        assert nick(mChildWidgets.contains(widget));
        if (!widget.isVisible()) {
            return false;
        }
        // A widget that is not attached is laid out whatever its maximum size.
        if (widget.isAttachedToADisplay()) {
            final LongSize maxSize = widget.getEffectiveMaximumSize();
            return maxSize.getWidth() > 0 && maxSize.getHeight() > 0;
        }
        return true;
    }

    public final boolean wasLayoutInvalidated() {
        // Meaningful only while a layout pass is running.
        assert nick(isPerformingLayout());
        return (mFlags & LAYOUT_INVALIDATED_DURING_LAYOUT_BIT) != 0;
    }

    public boolean isPerformingLayout() {
        assert nick(isEventDispatchThread());
        return (mFlags & IS_PERFORMING_LAYOUT_BIT) != 0;
    }

    public final boolean isLayoutValid() {
        assert nick(isEventDispatchThread());
        return (mFlags & LAYOUT_IS_VALID_BIT) != 0;
    }

    /**
     * This returns false if this widget or any ancestor has an invalid layout.
     */
    public final boolean isLayoutValidForAllAncestors() {
        if (!isLayoutValid()) {
            return false;
        }
        if (null != mParentWidget) {
            return mParentWidget.isLayoutValidForAllAncestors();
        }
        return true;
    }

    // -------- Hierarchy methods -------------
    protected void descendantScrolled() {
        // The call is forwarded up to the root.
        assert nick(isShown());
        if (null != mParentWidget) {
            mParentWidget.descendantScrolled();
        }
    }

    // -------- Various -------------
    public boolean isGap() {
        return false;
    }

    public void addChildWidget(Widget widget, Widget before) {
        assert nick(isEventDispatchThread());
        addChildWidget(widget, getChildWidgetIndex(before));
    }

    @Override
    public void doAddChildWidget(Widget childWidget, int index) {
        assert nick(isEventDispatchThread());
        assert nick(null == childWidget.getParentWidget());
        assert nick(!childWidget.hasBeenDisposed());
        super.doAddChildWidget(childWidget, index);
        childWidget.setParentWidget(this);
        ApplicationDisplay display = getDisplay();
        if (null != display) {
            childWidget.attachedToDisplay(display);
            if (hasConnectedExpressionsAndScripts()) {
                // The method reference makes the evaluation context be fetched by the connection,
                // not built here.
                childWidget.connectExpressionsAndScripts(childWidget::getEvaluationContext);
            }
            // The child is shown only when this widget is shown and the child is visible.
            // Otherwise it is shown later, when an ancestor becomes shown.
            if (isShown() && childWidget.isVisible()) {
                childWidget.callWidgetShown();
            }
        }
        childWidget.repaint();
        invalidateLayout();
    }

    /**
     * Returns an EvaluationContext that can be used by scripts and actions in
     * {@code this} Widget.
     *
     * <p>
     * The context comes from the parent: its
     * {@link #getEvaluationContextForDescendants()} if it provides variables,
     * otherwise its {@link #getEvaluationContext()}. If variables were added to
     * {@code this} Widget, a cached context adding them on top of the parent's
     * one is returned instead.
     */
    public EvaluationContext getEvaluationContext() {
        assert nick(isAttachedToADisplay());
        assert nickCritical(null != mParentWidget);
        EvaluationContext contextFromParent =
            mParentWidget.providesVariables() ? mParentWidget.getEvaluationContextForDescendants()
                : mParentWidget.getEvaluationContext();
        // HAS_LOCAL_VARIABLES_BIT is set only by addVariable(). Without it, the parent's context
        // is returned as is.
        if ((mFlags & HAS_LOCAL_VARIABLES_BIT) != 0) {
            EvaluationContext context =
                (EvaluationContext)getClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY);
            // Built lazily on the first call and cached in a client property. Later calls return
            // the same context, built on the parent context found at that first call.
            if (null == context) {
                context = new EvaluationContext(contextFromParent);
                setClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY, context);
                List<LocalVariable> variables =
                    (List<LocalVariable>)getClientProperty(VARIABLES_CLIENT_PROPERTY_KEY);
                assert nick(null != variables);
                if (null != variables) {
                    for (LocalVariable variable : variables) {
                        context.addLocalVariable(variable);
                    }
                }
                // Made immutable once all variables are in, so no variable can be added to the
                // cached context afterwards.
                context.makeImmutable();
            }
            return context;
        }
        return contextFromParent;
    }

    /**
     * Returns the evaluation context for descendants of {@code this} Widget.
     *
     * <p>
     * The descendants will not call this method unless
     * {@link #providesVariables()} returns {@code true}. A widget that provides
     * variables must override both {@link #providesVariables()} and this
     * method; this implementation only throws.
     */
    public EvaluationContext getEvaluationContextForDescendants() {
        assert nick(providesVariables());
        assert nick(isAttachedToADisplay());
        // This always throws. A widget reaches here only if providesVariables() returns true
        // without this method being overridden.
        throw new IllegalStateException(
            getClass().getName() + " should have overridden getEvaluationContextForDescendants: "
                + "did you forget to add provides_variables : true to the settings for "
                + getDefinition().getFullName() + "?");
    }

    protected EvaluationContext createEvaluationContextForDescendants() {
        assert nick(providesVariables());
        assert nick(isAttachedToADisplay());
        assert nick(hasConnectedExpressionsAndScripts());
        final EvaluationContext parentContext = getEvaluationContext();
        assert nick(null != parentContext);
        final EvaluationContext context = new EvaluationContext(parentContext);
        addVariables(context);
        // A widget that claims to provide variables must add at least one in addVariables().
        assert nick(context.getLocalVariableCount() > 0,
            getClass().getName() + " says it provides variables but didn't provide any");
        context.makeImmutable();
        assert nick(context.isImmutable());
        return context;
    }

    public void addVariable(LocalVariable variable) {
        assert nick(null != variable);
        // Variables may be added only before attaching. The cached context is built once, on first
        // use, and it needs an attached widget, so a later variable would never reach it.
        assert nick(!isAttachedToADisplay());
        List<LocalVariable> variables =
            (List<LocalVariable>)getClientProperty(VARIABLES_CLIENT_PROPERTY_KEY);
        if (null == variables) {
            variables = new ArrayList<>(3);
            setClientProperty(VARIABLES_CLIENT_PROPERTY_KEY, variables);
        }
        // Duplicates are rejected only when assertions are enabled. Otherwise the same variable is
        // added twice.
        assert nick(!variables.contains(variable));
        variables.add(variable);
        mFlags |= HAS_LOCAL_VARIABLES_BIT;
    }

    public final void addVariable(String name, com.drarovan.ramona.type.Type type, Object value) {
        addVariable(new LocalVariable(name, type, value));
    }

    public final void addVariable(String name, ModelObject value) {
        // The type comes from the value's definition, so value must not be null.
        addVariable(new LocalVariable(name, value.getDefinition().getType(), value));
    }

    protected boolean providesVariables() {
        return false;
    }

    protected void addVariables(EvaluationContext context) {
        assert nick(null != context);
        assert nick(!context.isImmutable());
        assert nick(isAttachedToADisplay());
    }

    // -------- Child widget methods -------------
    @Override
    protected void doClearChildWidgets() {
        assert nick(isEventDispatchThread());
        if (null != mChildWidgets) {
            for (Widget childWidget : mChildWidgets) {
                // Each child gets the full removal sequence before the base class empties the
                // list.
                removeChildWidgetImpl(childWidget);
            }
        }
        super.doClearChildWidgets();
        repaint();
        invalidateLayout();
    }

    @Override
    protected void doRemoveChildWidget(Widget childWidget, int index) {
        assert nick(isEventDispatchThread());
        assert nick(null != childWidget);
        assert nick(childWidget.getParentWidget() == this);
        // The bounds are captured before removal, so that the area the child covered can be
        // repainted once it is gone.
        final LongRectangle bounds = childWidget.getBounds();
        removeChildWidgetImpl(childWidget);
        super.doRemoveChildWidget(childWidget, index);
        repaint(bounds);
        invalidateLayout();
    }

    /**
     * The order matters. Hide notifications run while the child is still shown and parented.
     * Expressions are disconnected before the child detaches from the display. The parent link is
     * cleared before any dispose.
     */
    private void removeChildWidgetImpl(Widget childWidget) {
        if (childWidget.isShown()) {
            aboutToHideOrRemoveDescendantWidget(childWidget);
            childWidget.callAboutToHideWidget();
        }
        if (isAttachedToADisplay()) {
            if (hasConnectedExpressionsAndScripts()) {
                childWidget.disconnectExpressionsAndScripts();
            }
            childWidget.aboutToDetatchFromDisplay();
        }
        childWidget.setParentWidget(null);
        if (childWidget.shouldDisposeOnRemove()) {
            childWidget.dispose();
        }
    }

    /**
     * This is called on a {@code descendant} of {@code this} Widget, giving a
     * chance to {@code this} Widget to, well, do something. Oh, and just
     * <strong>before</strong> the descendant really hides or is removed.
     *
     * <p>
     * The {@code descendant} is probably really a <em>direct</em> child of
     * {@code this} Widget, but that is not necessarily the case.
     */
    protected void aboutToHideOrRemoveDescendantWidget(Widget descendant) {
        assert nick(null != descendant);
        assert nick(descendant.hasAncestorWidget(this));
        assert nick(descendant.isVisible());
        assert nick(descendant.isShown());
        assert nick(isVisible());
        assert nick(isShown());
        // Propagation stops at the first invisible ancestor, and at the root.
        if (null != mParentWidget && mParentWidget.isVisible()) {
            mParentWidget.aboutToHideOrRemoveDescendantWidget(descendant);
        }
    }

    /**
     * This is called on a {@code descendant} of {@code this} Widget, giving a
     * chance to {@code this} Widget to, well, do something. Oh, and just
     * <strong>after</strong> the descendant really shows.
     *
     * <p>
     * The {@code descendant} is probably really a <em>direct</em> child of
     * {@code this} Widget, but that is not necessarily the case.
     */
    protected void descendantWidgetShown(Widget descendant) {
        assert nick(null != descendant);
        assert nick(descendant.hasAncestorWidget(this));
        assert nick(descendant.isVisible());
        assert nick(descendant.isShown());
        assert nick(isVisible());
        assert nick(isShown());
        if (null != mParentWidget && mParentWidget.isVisible()) {
            mParentWidget.descendantWidgetShown(descendant);
        }
    }

    // -------- Quantization methods -------------
    private static final Object WIDTH_QUANTIZATION_GRID = new Object();

    public final Grid getWidthQuantizationGrid() {
        // The flag bit mirrors whether a grid is stored. Setting a null grid clears it, so this
        // returns null without a client-property lookup.
        if ((mFlags & WIDTH_QUANTIZATION_GRID_BIT) == 0) {
            return null;
        }
        Grid grid = (Grid)getClientProperty(WIDTH_QUANTIZATION_GRID);
        return grid;
    }

    /**
     * Ignores the width. An override can pick a different grid for each width.
     */
    public Grid getWidthQuantizationGrid(long width) {
        return getWidthQuantizationGrid();
    }

    public void setWidthQuantizationGrid(Grid grid) {
        setClientProperty(WIDTH_QUANTIZATION_GRID, grid);
        if (null != grid) {
            mFlags |= WIDTH_QUANTIZATION_GRID_BIT;
        } else {
            mFlags &= ~WIDTH_QUANTIZATION_GRID_BIT;
        }
        invalidateLayout();
        // The flag bit and the stored grid must agree.
        assert nick(getWidthQuantizationGrid() == grid);
    }

    private static final Object HEIGHT_QUANTIZATION_GRID = new Object();

    public final Grid getHeightQuantizationGrid() {
        if ((mFlags & HEIGHT_QUANTIZATION_GRID_BIT) == 0) {
            return null;
        }
        Grid grid = (Grid)getClientProperty(HEIGHT_QUANTIZATION_GRID);
        return grid;
    }

    public Grid getHeightQuantizationGrid(long height) {
        return getHeightQuantizationGrid();
    }

    public void setHeightQuantizationGrid(Grid grid) {
        setClientProperty(HEIGHT_QUANTIZATION_GRID, grid);
        if (null != grid) {
            mFlags |= HEIGHT_QUANTIZATION_GRID_BIT;
        } else {
            mFlags &= ~HEIGHT_QUANTIZATION_GRID_BIT;
        }
        invalidateLayout();
        assert nick(getHeightQuantizationGrid() == grid);
    }

    public final long getQuantizedWidth(long width, QuantizationMode mode) {
        assert nick(width >= 0);
        assert nick(isEventDispatchThread());
        assert nick(null != mode);
        Grid grid = getWidthQuantizationGrid(width);
        if (null == grid) {
            return width;
        }
        // Any fraction in the grid value is dropped by the cast. The result is then pinned to the
        // effective minimum and maximum width. With a grid value of 47.8, min 50 and max 200, the
        // cast gives 47 and the pin gives 50.
        long quantizedWidth = MathUtils.pinToRange((long)grid.getGridValue(width, mode),
            getEffectiveMinimumWidth(), getEffectiveMaximumWidth());
        assert alex(quantizedWidth >= 0);
        return quantizedWidth;
    }

    public final Grid getQuantizationGrid(Orientation orientation) {
        assert nick(isEventDispatchThread());
        return orientation.isHorizontal() ? getWidthQuantizationGrid() : getHeightQuantizationGrid();
    }

    public final long getQuantizedHeight(long height, QuantizationMode mode) {
        assert nick(height >= 0);
        assert nick(isEventDispatchThread());
        assert nick(null != mode);
        Grid grid = getHeightQuantizationGrid(height);
        if (null == grid) {
            return height;
        }
        return MathUtils.pinToRange((long)grid.getGridValue(height, mode),
            getEffectiveMinimumHeight(), getEffectiveMaximumHeight());
    }

    public final long getQuantizedLength(long length, QuantizationMode mode,
                                         Orientation orientation) {
        assert nick(isEventDispatchThread());
        return orientation.isHorizontal() ? getQuantizedWidth(length, mode)
            : getQuantizedHeight(length, mode);
    }

    // -------- Various -------------
    public void ensureValidSize() {
        assert nick(isEventDispatchThread());
        // With width 300 and an effective maximum of 250, the width becomes 250. setSize() is
        // called only if pinning changed either dimension.
        long newWidth =
            MathUtils.pinToRange(getWidth(), getEffectiveMinimumWidth(), getEffectiveMaximumWidth());
        long newHeight =
            MathUtils.pinToRange(getHeight(), getEffectiveMinimumHeight(),
                getEffectiveMaximumHeight());
        if (newWidth != mWidth || newHeight != mHeight) {
            setSize(newWidth, newHeight);
        }
    }

    // -------- Visibility methods -------------
    @Override
    protected void doSetIsVisible(boolean value) {
        // Setting the current value again does nothing.
        if (value != mIsVisible) {
            // Hide notifications run before the flag changes, because aboutToHideWidget() asserts
            // that the widget is still visible.
            if (!value && isShown()) {
                if (null != mParentWidget) {
                    mParentWidget.aboutToHideOrRemoveDescendantWidget(this);
                }
                callAboutToHideWidget();
            }
            super.doSetIsVisible(value);
            if (value) {
                // A top-level widget has no parent to be shown first, so becoming visible is
                // enough to show it.
                if (this instanceof TopLevelWidget
                    || (null != mParentWidget && mParentWidget.isShown())) {
                    callWidgetShown();
                }
                // Ancestors are told only after this widget is really shown.
                if (null != mParentWidget && isShown()) {
                    mParentWidget.descendantWidgetShown(this);
                }
            }
        }
    }

    @Override
    protected void isVisibleChanged(boolean oldValue) {
        assert nick(isEventDispatchThread());
        super.isVisibleChanged(oldValue);
        final Widget parent = getParentWidget();
        if (null != parent) {
            parent.invalidateLayout();
            // The parent repaints the area that this widget occupies.
            parent.repaint(mX, mY, mWidth, mHeight);
        }
    }

    // -------- Shown effects methods -------------
    private static final Object WIDGET_SHOWN_EFFECT_CLIENT_KEY = new Object();

    public Effect getShownEffect() {
        return (Effect)getClientProperty(WIDGET_SHOWN_EFFECT_CLIENT_KEY);
    }

    public void setShownEffect(Effect effect) {
        setClientProperty(WIDGET_SHOWN_EFFECT_CLIENT_KEY, effect);
        assert nick(getShownEffect() == effect);
    }

    // -------- Hidden effects methods -------------
    private static final Object WIDGET_HIDDEN_EFFECT_CLIENT_KEY = new Object();
    public static final float MOVE_AS_LITTLE_AS_POSSIBLE_TO_MAKE_VISIBLE = -1.0F;
    public static final float DONT_MAKE_VISIBLE = -2.0F;

    public Effect getHiddenEffect() {
        return (Effect)getClientProperty(WIDGET_HIDDEN_EFFECT_CLIENT_KEY);
    }

    public void setHiddenEffect(Effect effect) {
        setClientProperty(WIDGET_HIDDEN_EFFECT_CLIENT_KEY, effect);
        assert nick(getHiddenEffect() == effect);
    }

    // -------- Showing and hiding methods -------------
    /**
     * Marks {@code this} Widget as shown, automates the properties registered
     * for while it is shown, shows its visible children and, if it wants to,
     * registers it for painting in every frame.
     *
     * <p>
     * Overrides must call the super implementation.
     */
    protected void widgetShown() {
        // The shown flag is set first, because PropertyToAutomateWhenShown.automate() asserts it.
        assert nick(!isShown());
        assert nick(isVisible());
        assert nick(isAttachedToADisplay());
        doSetIsShown(true);
        if ((mFlags & AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT) != 0) {
            final List<PropertyToAutomateWhenShown> propertiesToAutomate =
                (List<PropertyToAutomateWhenShown>)getClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(null != propertiesToAutomate);
            assert nick(!propertiesToAutomate.isEmpty());
            for (PropertyToAutomateWhenShown propertyToAutomateWhenVisible : propertiesToAutomate) {
                propertyToAutomateWhenVisible.automate(this);
            }
        }
        for (final Widget child : getChildWidgets()) {
            if (child.isVisible()) {
                assert nick(!child.isShown());
                // Children go through widgetShown(), not callWidgetShown(). A shown effect
                // therefore starts only on the widget where showing began.
                child.widgetShown();
                assert nick(child.isShown());
            }
        }

        if (wantsToPaintInEveryFrameWhenShown()) {
            getTopLevelWidget().addWidgetToPaintInEveryFrame(this);
        }
    }

    private void callWidgetShown() {
        widgetShown();
        final Effect shownEffect = getShownEffect();
        if (null != shownEffect) {
            // The shown effect starts only after layout is valid, and it is skipped if the widget
            // was hidden before then.
            GUIApplication.getInstance().runAfterLayoutValidated(new Runnable() {
                @Override
                public void run() {
                    if (isShown()) {
                        shownEffect.start(Widget.this);
                    }
                }
            });
        }
    }

    @Override
    protected void isShownChanged(boolean oldValue) {
        super.isShownChanged(oldValue);
        // Linkers that link only visible widgets must re-lay out the other linked widgets when
        // this one shows or hides.
        final WidthLinker widthLinker = getWidthLinker();
        if (null != widthLinker && widthLinker.shouldLinkVisibleWidgetsOnly()) {
            widthLinker.invalidateOtherWidgetLayouts(this);
        }
        final HeightLinker heightLinker = getHeightLinker();
        if (null != heightLinker && heightLinker.shouldLinkVisibleWidgetsOnly()) {
            heightLinker.invalidateOtherWidgetLayouts(this);
        }
    }

    /**
     * Counterpart of {@link #widgetShown()}: stops painting in every frame,
     * removes the automation of the properties registered for while shown,
     * hides the visible children and marks {@code this} Widget as not shown.
     *
     * <p>
     * Overrides must call the super implementation.
     */
    protected void aboutToHideWidget() {
        // This mirrors widgetShown() in reverse. Properties are unautomated while the widget is
        // still shown, as unautomate() asserts. Children are hidden before this widget's shown
        // flag is cleared.
        assert nick(isShown());
        assert nick(isVisible());
        assert nick(isAttachedToADisplay());
        if (wantsToPaintInEveryFrameWhenShown()) {
            getTopLevelWidget().removeWidgetToPaintInEveryFrame(this);
        }
        if ((mFlags & AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT) != 0) {
            final List<PropertyToAutomateWhenShown> propertiesToAutomate =
                (List<PropertyToAutomateWhenShown>)getClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(null != propertiesToAutomate);
            assert nick(!propertiesToAutomate.isEmpty());
            for (PropertyToAutomateWhenShown propertyToAutomateWhenVisible : propertiesToAutomate) {
                propertyToAutomateWhenVisible.unautomate(this);
            }
        }
        if (null != mChildWidgets) {
            for (final Widget child : mChildWidgets) {
                if (child.isVisible()) {
                    child.aboutToHideWidget();
                }
            }
        }
        doSetIsShown(false);
    }

    /**
     * The hidden effect starts before the hide teardown runs.
     */
    private void callAboutToHideWidget() {
        final Effect hiddenEffect = getHiddenEffect();
        if (null != hiddenEffect) {
            hiddenEffect.start(this);
        }
        aboutToHideWidget();
    }

    // -------- Painting methods -------------
    @Override
    protected void opacityChanged(double oldValue) {
        assert nick(isEventDispatchThread());
        super.opacityChanged(oldValue);
        repaint();
    }

}
