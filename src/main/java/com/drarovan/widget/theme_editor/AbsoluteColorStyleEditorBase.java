/*
 * Holds the model state of the absolute color editor: one color style relationship, the listeners
 * for it, and an evaluation context handed to descendant widgets. A new style goes through
 * setColorStyle into doSetColorStyle. That method runs the disconnect, connect and
 * colorStyleChanged hooks, then notifies the listeners kept in a static map keyed by editor.
 * Descendants read the style as the variable color_style, and the cached evaluation context lasts
 * only while the editor is attached to a display.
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
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme_editor.iface.IAbsoluteColorStyleEditorBase;

import java.util.HashMap;

public abstract class AbsoluteColorStyleEditorBase
extends CellWidget
 implements IAbsoluteColorStyleEditorBase
{
    
    
    
    
    protected AbsoluteColorStyleEditorBase() {
    
    }
    
    protected final void initAbsoluteColorStyleEditorProperties() {
        
    }
    
    @Override
    public void dispose() {
        assert(WidgetThemeEditorModule.check(!hasBeenDisposed()));
        // Clearing the style runs the normal change path first, so listeners still registered hear
        // the change to null before this editor's entry is dropped from the shared map.
        this.setColorStyle(null);
        if (gColorStyleListenersMap != null) {
            gColorStyleListenersMap.remove(this);
        }
        super.dispose();
    }
    
    @Override
    public AbsoluteColorStyleEditor clone() {
        return new ObjectCloner().cloneObject((AbsoluteColorStyleEditor)this);
    }
    
    @Override
    public AbsoluteColorStyleEditorClass<? extends AbsoluteColorStyleEditor> getDefinition() {
        return AbsoluteColorStyleEditorClass.CLASS_DEFINITION;
    }
    
    @Override
    public Property<?> getDataModelProperty() {
        // The color style relationship is what this widget edits, so it serves as the data model
        // property.
        return this.getColorStyleRelationship();
    }
    
    /**
     * Overridable hook called from doSetColorStyle with the newly assigned non-null style; it is
     * empty here.
     */
    protected void connectToColorStyle(ColorStyle colorStyle) {
        assert(colorStyle != null);
        // Do nothing in this implementation.
    }
    
    protected void disconnectFromColorStyle(ColorStyle colorStyle) {
        assert(colorStyle != null);
        // Do nothing in this implementation.
    }
    
    @Override
    public ColorStyle getColorStyle() {
        assert (checkIsObjectManagerThread());
    
        return this.mColorStyle;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getColorStyleRelationship() {
        assert (checkIsObjectManagerThread());
        // A new relationship object is built on every call, pairing this editor with the class's
        // color style definition.
        return new OneToOneRelationship<>(this, getDefinition().getColorStyleRelationshipDefinition());
    }
    
    @Override
    public void setColorStyle(IColorStyle value) {
        assert (checkIsObjectManagerThread());
        assert(WidgetThemeEditorModule.check(value == null ||
                (value instanceof ColorStyle)));
        assert(checkIsObjectManagerThread());
        doSetColorStyle((ColorStyle)value);
    }
    
    protected void doSetColorStyle(ColorStyle value) {
        assert (value == null ||
            (value instanceof ColorStyle));
        assert (checkIsObjectManagerThread());
        // With the definition built in AbsoluteColorStyleEditorClass the ownership is SHARED, so
        // this is false and both parent-relationship steps below are skipped.
        boolean strongRelationship = (getDefinition().getColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
        
        // The steps below run only on a real change, compared with equals. Null to null, or a
        // style equal to the one held, returns with no hooks or events. For example, setting A
        // while A is held does nothing, but setting B or null runs the whole sequence.
        if ((this.mColorStyle == null && value != null) || (this.mColorStyle != null && !this.mColorStyle.equals(value))) {
            ColorStyle oldValue = this.mColorStyle;
            if (oldValue != null) {
                disconnectFromColorStyle(oldValue);
            }
            mColorStyle = value;
            if (value != null && strongRelationship) {
                value.setParentRelationship(getDefinition().getColorStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            if (value != null) {
                connectToColorStyle(value);
            }
            // colorStyleChanged runs before the listeners fire, so the editor's own reaction is
            // finished by the time outside listeners hear of the change.
            colorStyleChanged(oldValue);
            if (gColorStyleListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> list = gColorStyleListenersMap.get(this);
                if (list != null) {
                    OneToOneRelationship rel = new OneToOneRelationship<>(this, getDefinition().getColorStyleRelationshipDefinition());
                    list.fireValueChanged(rel, value, oldValue);
                }
            }
            // The old style is released from its parent only after listeners have received it as
            // the old value.
            if (oldValue != null && strongRelationship) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    protected void colorStyleChanged(ColorStyle oldValue) {
        // Do nothing in this implementation.
        assert (checkIsObjectManagerThread());
    }
    
    @Override
    public void addColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert(WidgetThemeEditorModule.check(listener != null));
        assert (checkIsObjectManagerThread());
        assert(WidgetThemeEditorModule.check(!hasBeenDisposed()));
        // The map is static, shared by all editors and created lazily, so an editor with no
        // listeners adds no entry; each editor's list is keyed by the editor itself.
        if (gColorStyleListenersMap == null) {
            gColorStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> list = gColorStyleListenersMap.get(this);
        if (list == null) {
            list = new ValueChangedEventListenerList<ColorStyle>();
            gColorStyleListenersMap.put(this, list);
        }
        list.addListener((EventListener) listener);
    }
    
    @Override
    public void removeColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert(WidgetThemeEditorModule.check(listener != null));
        assert (checkIsObjectManagerThread());
        assert(WidgetThemeEditorModule.check(gColorStyleListenersMap != null));
        if (gColorStyleListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> list = gColorStyleListenersMap.get(this);
            if (list != null) {
                list.removeListener((EventListener) listener);
                // When the last listener goes, the editor's entry is removed, so no empty list
                // stays in the shared map.
                if (list.getListenerCount() == 0) {
                    gColorStyleListenersMap.remove(this);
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
        assert(isAttachedToADisplay());
        assert providesVariables();
        
        // The context is built on first request and reused until detaching from the display clears
        // it.
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = this.createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }
    
    @Override
    protected void aboutToDetatchFromDisplay() {
        assert(providesVariables());
        super.aboutToDetatchFromDisplay();
        // Dropping the cache makes a re-attached editor build a new context instead of reusing the
        // one from its previous attachment.
        mEvaluationContextForDescendants = null;
    }
    
    @Override
    protected void addVariables(EvaluationContext evaluationContext) {
        super.addVariables(evaluationContext);
        // Descendant expressions reach the edited style through the local variable color_style.
        evaluationContext.addLocalVariable("color_style", getColorStyleRelationship());
    }
    
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // A shown editor must have a style; a hidden one may have none.
        assert(WidgetThemeEditorModule.check(isShown() ? (getColorStyle() != null) : true));
    }
    
    private static HashMap<AbsoluteColorStyleEditorBase,ValueChangedEventListenerList<ColorStyle>> gColorStyleListenersMap;
    protected ColorStyle mColorStyle;
    private EvaluationContext mEvaluationContextForDescendants;
}
