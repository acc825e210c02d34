/*
 * Holds the state behind a style list widget: the Styles being edited and the currently selected
 * Style. It implements selected-style changes, change notification and cleanup on dispose.
 * Selection listeners are not stored on the widget; they live in a static map keyed by widget
 * instance, which dispose and removal of the last listener keep trimmed. The widget also supplies
 * descendants with an evaluation context exposing "theme_to_edit"; this context is cached while
 * the widget is attached to a display and dropped on detach.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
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
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme.iface.IStyle;
import com.drarovan.widget.theme_editor.iface.IStyleListWidgetBase;

import java.util.HashMap;

public abstract class StyleListWidgetBase extends CellWidget implements IStyleListWidgetBase {
    
    /**
     * Shared by every instance and created lazily on the first listener registration. Entries are
     * keyed by widget, so they must be removed on dispose or when the last listener goes.
     */
    private static HashMap<StyleListWidgetBase, ValueChangedEventListenerList<Style>> gSelectedStyleListenersMap;
    protected Style mSelectedStyle;
    protected Styles mThemeToEdit;
    
    private EvaluationContext mEvaluationContextForDescendants;
    
    protected StyleListWidgetBase() {
    }
    
    protected final void initStyleListWidgetProperties(Styles pThemeToEdit) {
        assert WidgetThemeEditorModule.check(pThemeToEdit != null);
        
        mThemeToEdit = pThemeToEdit;
    }
    
    @Override
    public void afterConstruction() {
        super.afterConstruction();
        // connectToThemeToEdit and disconnectFromThemeToEdit are empty hooks here that only assert
        // a non-null theme.
        if (mThemeToEdit != null) {
            connectToThemeToEdit(mThemeToEdit);
        }
    }
    
    @Override
    public void dispose() {
        // A second dispose trips this assertion; the theme is cleared after disconnecting, so the
        // hook still receives it.
        assert WidgetThemeEditorModule.check(!hasBeenDisposed());
        if (mThemeToEdit != null) {
            disconnectFromThemeToEdit(mThemeToEdit);
            mThemeToEdit = null;
        }
        if (gSelectedStyleListenersMap != null) {
            gSelectedStyleListenersMap.remove(this);
        }
        super.dispose();
    }
    
    @Override
    public StyleListWidget clone() {
        return new ObjectCloner().cloneObject((StyleListWidget) this);
    }
    
    @Override
    public StyleListWidgetClass<? extends StyleListWidget> getDefinition() {
        return StyleListWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public Style getSelectedStyle() {
        assert checkIsObjectManagerThread();
        return mSelectedStyle;
    }
    
    @Override
    public OneToOneRelationship<? extends Style> getSelectedStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getSelectedStyleRelationshipDefinition());
    }
    
    @Override
    public void setSelectedStyle(IStyle pValue) {
        assert checkIsObjectManagerThread();
        // When an automated value is bound to "selected_style", the value is routed there, and a
        // non-settable automated value silently ignores the call.
        Value automatedValue = getAutomatedValue("selected_style");
        if (automatedValue != null) {
            if (automatedValue.isSettable()) {
                automatedValue.setValue(pValue);
            }
        }
        else {
            assert WidgetThemeEditorModule.check((pValue == null) || (pValue instanceof Style));
            assert checkIsObjectManagerThread();
            doSetSelectedStyle((Style) pValue);
        }
    }
    
    protected void doSetSelectedStyle(Style pValue) {
        assert ((pValue == null) || (pValue instanceof Style));
        assert checkIsObjectManagerThread();
        boolean isOwner = (getDefinition().getSelectedStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
        // A change is recognised for null to non-null, or for a non-null old value that does not
        // equal the new one. So null to null and setting an equal style do nothing, while non-null
        // to null normally counts as a change.
        if (((mSelectedStyle == null) && (pValue != null)) || ((mSelectedStyle != null) && !mSelectedStyle.equals(pValue))) {
            Style oldValue = mSelectedStyle;
            mSelectedStyle = pValue;
            // Parenting happens only when the relationship's ownership is STRONG. The new value is
            // attached before the hook and the listeners run.
            if ((pValue != null) && isOwner) {
                pValue.setParentRelationship(getDefinition().getSelectedStyleRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            selectedStyleChanged(oldValue);
            if (gSelectedStyleListenersMap != null) {
                ValueChangedEventListenerList<Style> listeners = gSelectedStyleListenersMap.get(this);
                if (listeners != null) {
                    // The event source is a fresh relationship object for this widget, not the
                    // widget itself.
                    OneToOneRelationship owner = new OneToOneRelationship<>(this, getDefinition().getSelectedStyleRelationshipDefinition());
                    listeners.fireValueChanged(owner, pValue, oldValue);
                }
            }
            // The old value is detached only after the listeners have fired, so they still see it
            // attached to this widget.
            if ((oldValue != null) && isOwner) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty hook called after the field has changed and before listeners are notified.
     */
    protected void selectedStyleChanged(Style pOldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addSelectedStyleListener(EventListener<? super ValueChangedEvent<IStyle>> pListener) {
        assert WidgetThemeEditorModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeEditorModule.check(!hasBeenDisposed());
        if (gSelectedStyleListenersMap == null) {
            gSelectedStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Style> listeners = gSelectedStyleListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gSelectedStyleListenersMap.put(this, listeners);
        }
        // Adding the same listener twice depends on ValueChangedEventListenerList, which this
        // method does not guard against.
        listeners.addListener((EventListener) pListener);
    }
    
    @Override
    public void removeSelectedStyleListener(EventListener<? super ValueChangedEvent<IStyle>> pListener) {
        assert WidgetThemeEditorModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        // Removing a listener before any was ever added trips this assertion; without assertions
        // the call does nothing.
        assert WidgetThemeEditorModule.check(gSelectedStyleListenersMap != null);
        if (gSelectedStyleListenersMap != null) {
            ValueChangedEventListenerList<Style> listeners = gSelectedStyleListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener) pListener);
                // Dropping the empty list removes this widget's key, so the shared static map does
                // not keep holding the widget.
                if (listeners.getListenerCount() == 0) {
                    gSelectedStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public Property<?> getDataModelProperty() {
        // The widget's data model is the theme_to_edit relationship, not the selected style.
        return getThemeToEditRelationship();
    }
    
    protected void connectToThemeToEdit(Styles pThemeToEdit) {
        assert (pThemeToEdit != null);
    }
    
    protected void disconnectFromThemeToEdit(Styles pThemeToEdit) {
        assert (pThemeToEdit != null);
    }
    
    @Override
    public Styles getThemeToEdit() {
        return mThemeToEdit;
    }
    
    @Override
    public OneToOneRelationship<? extends Styles> getThemeToEditRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getThemeToEditRelationshipDefinition());
    }
    
    @Override
    public boolean providesVariables() {
        return true;
    }
    
    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert providesVariables();
        // Built on first request while attached and reused afterwards; aboutToDetatchFromDisplay
        // clears it, so re-attaching builds a new one.
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }
    
    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();
        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }
    
    @Override
    protected void addVariables(EvaluationContext pTarget) {
        super.addVariables(pTarget);
        // Added after the superclass variables, so descendants can refer to the edited Styles as
        // "theme_to_edit".
        pTarget.addLocalVariable("theme_to_edit", getThemeToEditRelationship());
    }
    
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // The theme is required only while the widget is shown; a hidden widget, such as a
        // disposed one whose theme was cleared, passes with null.
        assert WidgetThemeEditorModule.check(isShown() ? getThemeToEdit() != null : true);
    }
}
