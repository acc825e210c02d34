/*
 * Adds an owned menu style to push button styles. The subclass's createMenuStyle makes it,
 * createChildren attaches it through the menu style relationship, and afterRead recreates it when
 * reading left it null. doSetMenuStyle swaps it in, links and unlinks parents, and notifies
 * listeners. Listeners are kept per instance in a static map created on the first registration. An
 * instance's entry is removed on dispose or when its last listener is removed.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IInlineChooserStyleBase;
import com.drarovan.widget.theme.iface.IMenuStyle;

import java.io.IOException;
import java.util.HashMap;

public abstract class InlineChooserStyleBase extends PushButtonStyle implements IInlineChooserStyleBase {
    
    
    
    /**
     * The current menu style. Its parent relationship points back at this object while it is held
     * here.
     */
    protected com.drarovan.widget.theme.MenuStyle mMenuStyle;
    
    /**
     * Shared by all instances and keyed by instance, so a style with registered listeners stays
     * reachable from this map until its entry is removed. Styles that never register listeners
     * have no entry.
     */
    private static HashMap<InlineChooserStyleBase, ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> > gMenuStyleListenersMap = null;
    
    
    protected InlineChooserStyleBase() {
        super();
    }
    
    protected final void initInlineChooserStyleProperties() {}
    
    @Override
    protected void createChildren() {
        super.createChildren();
        mMenuStyle = createMenuStyle();
        mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
    }
    
    protected abstract MenuStyle createMenuStyle();
    
    /**
     * Handles objects read without a menu style: one is created and attached after the parent's
     * afterRead, so the field is not left null.
     */
    public void afterRead(ReadOptions options)  throws IOException,SerializationException{
        super.afterRead(options);
        if(mMenuStyle == null) {
            mMenuStyle = createMenuStyle();
            mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
        }
    }
    
    /**
     * Drops this instance's listener entry before the parent's dispose, so the static map no
     * longer refers to it.
     */
    public void dispose() {
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gMenuStyleListenersMap !=null)
            gMenuStyleListenersMap.remove(this);
        
        super.dispose();
    }
    
    public InlineChooserStyle clone() {
        return new ObjectCloner().cloneObject((InlineChooserStyle)this);
    }
    
    public InlineChooserStyleClass<? extends InlineChooserStyle>
        getDefinition() {
        return InlineChooserStyleClass.CLASS_DEFINITION;
    }
    
    public com.drarovan.widget.theme.MenuStyle getMenuStyle() {
        assert checkIsObjectManagerThread();
        return mMenuStyle;
    }
    
    /**
     * Each call returns a new relationship wrapper over this object and the menu style definition.
     */
    public OneToOneRelationship<? extends com.drarovan.widget.theme.MenuStyle> getMenuStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, 
                getDefinition().getMenuStyleRelationshipDefinition());
    }
    
    /**
     * Accepts the interface type but casts to MenuStyle, so any other IMenuStyle implementation
     * throws ClassCastException. The work happens in doSetMenuStyle.
     */
    public void setMenuStyle(IMenuStyle arg) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(arg instanceof com.drarovan.widget.theme.MenuStyle);
        assert checkIsObjectManagerThread();
        final com.drarovan.widget.theme.MenuStyle value = (com.drarovan.widget.theme.MenuStyle)arg;
        doSetMenuStyle(value);
    }
    
    /**
     * Does nothing if the value equals the current one. Otherwise it announces the change, swaps
     * the field, attaches the new value as a child, runs the menuStyleChanged hook and fires
     * listeners with the new and old values. Only then is the old value detached, so the hook and
     * listeners still see the old style attached.
     */
    protected void doSetMenuStyle(com.drarovan.widget.theme.MenuStyle value) {
        assert value != null;
        assert value instanceof MenuStyle;
        assert checkIsObjectManagerThread();
        if (!value.equals(mMenuStyle)) {
            aboutToChangeOneToOneRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this, value, true);
            MenuStyle _oldValue = mMenuStyle;
            mMenuStyle = value;
            if (value != null) {
                value.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            menuStyleChanged(_oldValue);
            
            if (gMenuStyleListenersMap != null) {
                ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getMenuStyleRelationshipDefinition());
                    
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null)
                _oldValue.setParentRelationship(null, null);
        }
    }
    
    
    /**
     * Empty hook that runs after the swap and before listeners fire, receiving the previous style.
     * Subclasses can override it to react to the change.
     */
    protected void menuStyleChanged(com.drarovan.widget.theme.MenuStyle oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Creates the map and this instance's listener list on first use. Adding is asserted not to
     * happen after disposal.
     */
    public void addMenuStyleListener(EventListener<? super ValueChangedEvent<IMenuStyle> > listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gMenuStyleListenersMap == null)
            gMenuStyleListenersMap = new HashMap<InlineChooserStyleBase, ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> >();
        
        ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle>();
            gMenuStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Removing the last listener deletes this instance's entry, so an instance without listeners
     * leaves nothing in the map.
     */
    public void removeMenuStyleListener(EventListener<? super ValueChangedEvent<IMenuStyle> > listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        
        assert WidgetThemeModule.check(gMenuStyleListenersMap != null);
        if (gMenuStyleListenersMap != null) {
            ValueChangedEventListenerList<com.drarovan.widget.theme.MenuStyle> _listeners = gMenuStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                    gMenuStyleListenersMap.remove(this);
            }
        }
    }
}
