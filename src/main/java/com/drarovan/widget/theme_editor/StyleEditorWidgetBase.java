/*
 * Holds a widget's one-to-one style relationship and the logic around it. doSetStyle swaps the
 * value, calls the disconnect and connect hooks and styleChanged, and notifies listeners.
 * Listeners live in one static map keyed by widget rather than in per-instance fields. That map is
 * created on the first addStyleListener, and a widget's entry is pruned when its list empties or
 * it is disposed. The widget also provides variables to descendants, exposing its style
 * relationship as "style" in an evaluation context built lazily while attached.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.Style;
import com.drarovan.widget.theme.iface.IStyle;
import com.drarovan.widget.theme_editor.iface.IStyleEditorWidgetBase;

import java.util.HashMap;

/**
 * Widget containing editor for a style.
 */

public abstract class StyleEditorWidgetBase extends CellWidget implements
    IStyleEditorWidgetBase {

    /**
     * Shared by all instances and null until the first listener is added, which is why doSetStyle
     * and dispose check it before use.
     */
    private static HashMap<StyleEditorWidgetBase, ValueChangedEventListenerList<Style>>
            gStyleListenersMap;
    /**
     * The value of the {@link #getStyle() style} relationship.
     */
    protected Style mStyle;

    /**
     * The context for evaluating expressions of descendants; created lazily
     * and cleared when detached from the display.
     */

    private EvaluationContext mEvaluationContextForDescendants;

    protected StyleEditorWidgetBase() {

    }

    /**
     * Called by the initialization of the derived object.
     */
    protected final void initStyleEditorWidgetProperties() {

    }

    @Override
    public void dispose() {
        // Clearing the style first lets disconnectFromStyle run and registered listeners receive a
        // final change to null before this widget's listener entry is dropped.
        assert WidgetThemeEditorModule.check(!hasBeenDisposed());
        setStyle(null);
        if (gStyleListenersMap != null)
            gStyleListenersMap.remove(this);

        super.dispose();
    }

    @Override
    public StyleEditorWidget clone() {
        // The cast requires this object to be a StyleEditorWidget; an instance of any other
        // subclass fails with ClassCastException.
        return new ObjectCloner().cloneObject((StyleEditorWidget) this);
    }

    @Override
    public StyleEditorWidgetClass<? extends StyleEditorWidget> getDefinition() {
        return StyleEditorWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        return getStyleRelationship();
    }

    /**
     * Empty hooks for subclasses to override; doSetStyle calls disconnect on the old value before
     * reassigning and connect on the new value after, and only with non-null values.
     */
    protected void connectToStyle(Style object) {
        assert object != null;
    }


    protected void disconnectFromStyle(Style object) {
        assert object != null;

    }

    @Override
    public Style getStyle() {
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    @Override
    public OneToOneRelationship<? extends Style> getStyleRelationship() {
        assert checkIsObjectManagerThread();
        // Returns a new wrapper on each call; it refers to this widget and the style definition
        // rather than to the current value.
        return new OneToOneRelationship<>(this,
                getDefinition().getStyleRelationshipDefinition());
    }

    @Override
    public void setStyle(IStyle value) {
        assert checkIsObjectManagerThread();
        // Asserts the value is null or a Style; any other IStyle would fail the cast below with
        // ClassCastException.
        assert WidgetThemeEditorModule.check(value == null || value instanceof Style);
        assert checkIsObjectManagerThread();
        doSetStyle((Style)(value));
    }

    protected void doSetStyle(Style value) {
        assert value == null || value instanceof Style;
        assert checkIsObjectManagerThread();
        // Ownership is read from the definition, so the parent link and descendant notice below
        // apply only when that definition is STRONG.
        boolean isStrong =
                getDefinition().
                    getStyleRelationshipDefinition().
                        getOwnership() == Ownership.STRONG;
        // The change test uses equals: null to null, or an old value equal to the new one, does
        // nothing and fires no event; null to a style, a style to null, or a style to an unequal
        // style runs the full sequence.
        if ((mStyle == null && value != null)
                || (mStyle != null && !mStyle.equals(value))) {
            Style oldValue = mStyle;
            if (oldValue != null) {
                disconnectFromStyle(oldValue);
            }
            mStyle = value;
            // For a strong relationship, the new style is parented to this widget before listeners
            // hear of it, and the old style keeps its parent link until after they have been
            // notified.
            if (value != null && isStrong) {
                value.setParentRelationship(getDefinition().
                        getStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            if (value != null)
                connectToStyle(value);
            styleChanged(oldValue);
            // Listeners get a freshly built relationship wrapper along with the new and old
            // values.
            if (gStyleListenersMap != null) {
                ValueChangedEventListenerList<Style> listeners =
                        gStyleListenersMap.get(this);
                if (listeners != null) {
                    OneToOneRelationship relationship =
                            new OneToOneRelationship<>(this,
                                    getDefinition().
                                        getStyleRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            if (oldValue != null && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * This method is called right after the style has been changed,
     * and before any listeners are notified.
     *
     * @param oldValue the value before the change.
     */

    protected void styleChanged(Style oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStyleListener(EventListener<? super ValueChangedEvent<IStyle>>
                    listener) {
        assert WidgetThemeEditorModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeEditorModule.check(!hasBeenDisposed());
        // The map and this widget's list are created on demand; the double cast through
        // EventListener<?> lets an IStyle listener sit in a list typed for Style.
        if (gStyleListenersMap == null)
            gStyleListenersMap = new HashMap<>();
        ValueChangedEventListenerList<Style> listeners =
            gStyleListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Style>();
            gStyleListenersMap.put(this, listeners);
        }
        listeners.addListener((EventListener<? super ValueChangedEvent<Style>>)
                ((EventListener<?>) listener));
    }

    @Override
    public void removeStyleListener(EventListener<? super ValueChangedEvent<IStyle>> listener) {
        assert WidgetThemeEditorModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeEditorModule.check(gStyleListenersMap != null);
        if (gStyleListenersMap != null) {
            ValueChangedEventListenerList<Style> listeners =
                gStyleListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener<? super ValueChangedEvent<Style>>)
                    ((EventListener<?>)(listener)));
                // Dropping an empty list removes the widget key, so the static map holds only
                // widgets that still have listeners.
                if (listeners.getListenerCount() == 0) {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public boolean providesVariables() {
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert this.providesVariables();
        if (mEvaluationContextForDescendants == null)
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        assert this.providesVariables();
        // The inherited detach step runs before the context is dropped, so the next attachment
        // builds a fresh one.
        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(EvaluationContext context) {
        super.addVariables(context);
        // Inherited variables are added first, then "style" bound to a relationship wrapper for
        // this widget.
        context.addLocalVariable("style", getStyleRelationship());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // A shown editor must have a style, while a hidden one may hold null.
        assert WidgetThemeEditorModule.check(isShown() ? getStyle() != null : true);
    }

}
