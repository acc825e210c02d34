/*
 * Holds the shared state of a toolbar style model object: three one-to-one subobject references
 * (background color, button style, push button style) and five margin and gap integers stored as
 * shorts. Every property follows one path: a public setter asserts the type or clamps the value, a
 * protected doSet method skips unchanged values, asks the model to approve the change, stores it,
 * runs an overridable change hook and then notifies listeners. Listener lists live in static maps
 * keyed by instance, created on first add and cleared per instance on dispose or when the last
 * listener goes. The button style subobject is built through the abstract createButtonStyle
 * factory, both in createChildren and again after a read that left it absent.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.IToolbarStyleBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * Abstract so that subclasses supply createButtonStyle; getDefinition and clone both work in terms
 * of the concrete ToolbarStyle type.
 */
public abstract class ToolbarStyleBase extends ModelObject implements IToolbarStyleBase {

    /**
     * All fields keep their defaults here: the three references are null and the margins and gap
     * are 0 until initToolbarStyleProperties or a setter assigns them.
     */
    protected ToolbarStyleBase() {}

    /**
     * Assigns every property straight to its field, bypassing the doSet methods: no approval call,
     * no change hook, no listener event, and no parent link is set on the two subobjects. The ints
     * are narrowed with a plain cast rather than clamped, so callers must pass values inside the
     * short range; 40000, for example, would be stored as -25536.
     */
    protected final void initToolbarStyleProperties(
                        final ColorStyle backgroundColor,
                        final PushButtonStyle pushButtonStyle,
                        final int leftMargin,
                        final int rightMargin,
                        final int topMargin,
                        final int bottomMargin,
                        final int gap) {

        // Both subobject references must be non-null; like all checks written as assertions, this
        // one only runs when assertions are enabled.
        assert WidgetThemeModule.check(backgroundColor != null);
        mBackgroundColor = backgroundColor;
        assert WidgetThemeModule.check(pushButtonStyle != null);
        mPushButtonStyle = pushButtonStyle;
        mLeftMargin = (short) leftMargin;
        mRightMargin = (short) rightMargin;
        mTopMargin = (short) topMargin;
        mBottomMargin = (short) bottomMargin;
        mGap = (short) gap;
    }


    @Override
    protected void createChildren() {
        // The base class creates its children first, then this class adds the button style
        // subobject.
        super.createChildren();

        // create the one-to-one subobject that is marked as 'created'
        mButtonStyle = createButtonStyle();
        // The new button style is assigned to the field directly, not through doSetButtonStyle, so
        // no approval call, change hook or listener event happens while children are created.
        mButtonStyle.setParentRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this);
    }
    
    /**
     * Must return a non-null instance, because both createChildren and afterRead call
     * setParentRelationship on the result straight away.
     */
    protected abstract ButtonStyle createButtonStyle();

    
    @Override
    public void afterRead(ReadOptions options) throws IOException, SerializationException {
        // Base reading completes first, so mButtonStyle already holds whatever the read restored
        // before it is tested.
        super.afterRead(options);
        // ensure that subobjects that are marked as 'created' really do exist
        if (mButtonStyle == null) {
            // Rebuilt the same way as in createChildren, so once afterRead returns a button style
            // is present even if the read data had none.
            mButtonStyle = createButtonStyle();
            mButtonStyle.setParentRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this);
        }
    }
    
    
    @Override
    public void dispose() {
        // Disposing the same object twice fails this assertion.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        
        // cleanup listeners lists
        if (gBackgroundColorListenersMap != null) {
            gBackgroundColorListenersMap.remove(this);
        }
        if (gButtonStyleListenersMap != null) {
            gButtonStyleListenersMap.remove(this);
        }
        if (gPushButtonStyleListenersMap != null) {
            gPushButtonStyleListenersMap.remove(this);
        }
        if (gLeftMarginListenersMap != null) {
            gLeftMarginListenersMap.remove(this);
        }
        if (gRightMarginListenersMap != null) {
            gRightMarginListenersMap.remove(this);
        }
        if (gTopMarginListenersMap != null) {
            gTopMarginListenersMap.remove(this);
        }
        if (gBottomMarginListenersMap != null) {
            gBottomMarginListenersMap.remove(this);
        }
        if (gGapListenersMap != null) {
            gGapListenersMap.remove(this);
        }

        // Base disposal runs only after the listener entries are gone.
        super.dispose();

    }
    
    
    @Override
    public ToolbarStyle clone() {
        // The copy is made by ObjectCloner; the cast only succeeds when the concrete object is a
        // ToolbarStyle, and throws ClassCastException otherwise.
        return new ObjectCloner().cloneObject((ToolbarStyle)this);
    }
    
    
    @Override
    public ToolbarStyleClass<? extends ToolbarStyle> getDefinition() {
        // Returns the single shared class definition, which supplies every relationship and
        // attribute definition used by the setters, events and parent links in this class.
        return ToolbarStyleClass.CLASS_DEFINITION;
    }
    
    
    ////////////////////////////
    // One-to-one subobject backgroundColor
    
    protected ColorStyle mBackgroundColor;
    /**
     * Created on the first add for any instance and never set back to null afterwards; only
     * entries come and go. It holds its keys strongly, so an entry remains until
     * removeBackgroundColorListener empties the list or dispose runs. No synchronization of its
     * own: the methods assert they run on the object manager thread.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
    
    @Override
    public ColorStyle getBackgroundColor() {
        assert checkIsObjectManagerThread();
        return mBackgroundColor;
    }
    
    @Override
    public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship() {
        assert checkIsObjectManagerThread();
        // A new relationship handle is built on every call, pairing this object with the
        // background color relationship definition.
        return new OneToOneRelationship<>(this, getDefinition().getBackgroundColorRelationshipDefinition());        
    }
    
    @Override
    public void setBackgroundColor(final IColorStyle value) {
        assert checkIsObjectManagerThread();
        // A null value fails this check too, since instanceof is false for null; with assertions
        // off, a wrong type throws ClassCastException at the cast below, and a null passes the
        // cast and reaches value.equals in doSetBackgroundColor, which throws
        // NullPointerException.
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetBackgroundColor((ColorStyle)value);
    }
    
    
    /**
     * Order of steps is approve, store, link, hook, notify, unlink. That order lets the hook and
     * listeners read the new value from the field while the old value is still linked to this
     * object.
     */
    protected void doSetBackgroundColor(final ColorStyle value) {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();

        // Parent links are managed only when the relationship owns its target; for any other
        // ownership the field just holds a reference, and neither the new nor the old value is
        // linked or unlinked.
        boolean _isStrong = (getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG);
        // Equality is tested with the new value's equals, so assigning an equal object does
        // nothing at all: no approval, hook or event. When the field is still null the change
        // proceeds, since equals(null) returns false under the Object.equals contract.
        if (!value.equals(mBackgroundColor)) {
            // check that preconditions for the change are still OK
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);
            
            // change the value
            ColorStyle _oldValue = mBackgroundColor;
            // Nothing has been modified before this assignment, so if the approval call above
            // throws, the object keeps its old value.
            mBackgroundColor = value;
            if ((value != null) && _isStrong) {
                // Linking and descendantAdded both happen before the hook and listeners run, so
                // they see the new value already attached.
                value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);  
                descendantAdded(value);
            }

            // do change-related action
            backgroundColorChanged(_oldValue);

            // fire value changed events
            if (gBackgroundColorListenersMap != null) {
                // Only this instance's list is looked up; listeners registered on other toolbar
                // styles are not called.
                ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
                if (_listeners != null) {
                    // The relationship handle is built only when there is at least a list to
                    // notify.
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getBackgroundColorRelationshipDefinition());        
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if ((_oldValue != null) && _isStrong) {
                // Unlinked last, after the hook and listeners, so during notification the old
                // value's parent relationship still points at this object.
                _oldValue.setParentRelationship(null, null);                
            }
        }
    }


    /**
     * Empty hook for subclasses. It runs after the field holds the new value and before listeners
     * fire; oldValue is null when the field had never been assigned.
     */
    protected void backgroundColorChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Lazy creation keeps objects that never get listeners from costing any map at all.
        if (gBackgroundColorListenersMap == null) {
            gBackgroundColorListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
        // The first background color listener for this instance creates its list.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gBackgroundColorListenersMap.put(this, _listeners);
        }
        
        // Raw cast: the list is typed for ColorStyle values while the listener accepts IColorStyle
        // events, and the unchecked cast bridges the two.
        _listeners.addListener((EventListener) listener);
    }


    @Override
    public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();        
        // Removing before any add, for any instance, fails this assertion; with assertions off the
        // null check below turns it into a no-op.
        assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);

        if (gBackgroundColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // An emptied list is dropped from the map so the map no longer holds this instance
                // as a key.
                if (_listeners.getListenerCount() == 0) {
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }
    

    ////////////////////////////
    // One-to-one subobject buttonStyle
    
    protected ButtonStyle mButtonStyle;
    /**
     * Same lazy per-instance scheme as the background color map, for button style listeners;
     * dispose removes this instance's entry.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<ButtonStyle>> gButtonStyleListenersMap;
    
    @Override
    public ButtonStyle getButtonStyle() {
        assert checkIsObjectManagerThread();
        return mButtonStyle;
    }
    
    @Override
    public OneToOneRelationship<? extends ButtonStyle> getButtonStyleRelationship() {
        assert checkIsObjectManagerThread();
        // A new handle on every call, for the button style relationship definition.
        return new OneToOneRelationship<>(this, getDefinition().getButtonStyleRelationshipDefinition());        
    }
    
    @Override
    public void setButtonStyle(final IButtonStyle value) {
        assert checkIsObjectManagerThread();
        // Same type check as setBackgroundColor; null or a wrong type behaves the same way with
        // assertions off.
        assert WidgetThemeModule.check(value instanceof ButtonStyle);
        assert checkIsObjectManagerThread();
        doSetButtonStyle((ButtonStyle)value);
    }
    
    
    /**
     * Unlike the other two subobjects, the button style is always linked and unlinked regardless
     * of ownership, consistent with it being created as a child in createChildren; the approval
     * call also passes true here where the other two setters pass false.
     */
    protected void doSetButtonStyle(final ButtonStyle value) {
        assert value != null;
        assert value instanceof ButtonStyle;
        assert checkIsObjectManagerThread();

        // Assigning an object equal to the current button style is a no-op with no approval, hook
        // or event.
        if (!value.equals(mButtonStyle)) {
            // check that preconditions for the change are still OK
            aboutToChangeOneToOneRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this, value, true);
            
            // change the value
            ButtonStyle _oldValue = mButtonStyle;
            mButtonStyle = value;
            if (value != null) {
                // The new value is linked and reported through descendantAdded before the hook and
                // listeners run.
                value.setParentRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this);  
                descendantAdded(value);
            }

            // do change-related action
            buttonStyleChanged(_oldValue);

            // fire value changed events
            if (gButtonStyleListenersMap != null) {
                // Only listeners registered on this instance are notified.
                ValueChangedEventListenerList<ButtonStyle> _listeners = gButtonStyleListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getButtonStyleRelationshipDefinition());        
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null) {
                // The replaced button style is unlinked only after listeners have run.
                _oldValue.setParentRelationship(null, null);                
            }
        }
    }


    /**
     * Empty hook; runs with the new button style already stored and before listeners fire.
     */
    protected void buttonStyleChanged(ButtonStyle oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addButtonStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gButtonStyleListenersMap == null) {
            gButtonStyleListenersMap = new HashMap<>();
        }
        
        // The first button style listener for this instance creates its list.
        ValueChangedEventListenerList<ButtonStyle> _listeners = gButtonStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gButtonStyleListenersMap.put(this, _listeners);
        }
        
        // Raw cast, for the same reason as in addBackgroundColorListener.
        _listeners.addListener((EventListener) listener);
    }


    @Override
    public void removeButtonStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gButtonStyleListenersMap != null);

        if (gButtonStyleListenersMap != null) {
            ValueChangedEventListenerList<ButtonStyle> _listeners = gButtonStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // The emptied list is removed so this instance is no longer a key.
                if (_listeners.getListenerCount() == 0) {
                    gButtonStyleListenersMap.remove(this);
                }
            }
        }
    }
    

    ////////////////////////////
    // One-to-one subobject pushButtonStyle
    
    protected PushButtonStyle mPushButtonStyle;
    /**
     * Lazy static per-instance map for push button style listeners, cleared per instance by
     * dispose or by removing the last listener.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gPushButtonStyleListenersMap;
    
    @Override
    public PushButtonStyle getPushButtonStyle() {
        assert checkIsObjectManagerThread();
        return mPushButtonStyle;
    }
    
    @Override
    public OneToOneRelationship<? extends PushButtonStyle> getPushButtonStyleRelationship() {
        assert checkIsObjectManagerThread();
        // A new handle on every call, for the push button style relationship definition.
        return new OneToOneRelationship<>(this, getDefinition().getPushButtonStyleRelationshipDefinition());        
    }
    
    @Override
    public void setPushButtonStyle(final IPushButtonStyle value) {
        assert checkIsObjectManagerThread();
        // Same type check and null behaviour as the other two subobject setters.
        assert WidgetThemeModule.check(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        doSetPushButtonStyle((PushButtonStyle)value);
    }
    
    
    /**
     * Mirrors doSetBackgroundColor step for step, including the ownership test and passing false
     * to the approval call.
     */
    protected void doSetPushButtonStyle(final PushButtonStyle value) {
        assert value != null;
        assert value instanceof PushButtonStyle;
        assert checkIsObjectManagerThread();

        // Ownership is read from the class definition on every call; only a strong relationship
        // links the new value and unlinks the old one.
        boolean _isStrong = (getDefinition().getPushButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
        if (!value.equals(mPushButtonStyle)) {
            // check that preconditions for the change are still OK
            aboutToChangeOneToOneRelationship(getDefinition().getPushButtonStyleRelationshipDefinition(), this, value, false);
            
            // change the value
            PushButtonStyle _oldValue = mPushButtonStyle;
            // Stored only after approval, so a throwing approval leaves the previous push button
            // style in place.
            mPushButtonStyle = value;
            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition().getPushButtonStyleRelationshipDefinition(), this);  
                descendantAdded(value);
            }

            // do change-related action
            pushButtonStyleChanged(_oldValue);

            // fire value changed events
            if (gPushButtonStyleListenersMap != null) {
                // Only listeners on this instance are looked up.
                ValueChangedEventListenerList<PushButtonStyle> _listeners = gPushButtonStyleListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getPushButtonStyleRelationshipDefinition());        
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if ((_oldValue != null) && _isStrong) {
                // Unlinked after notification, and only when the relationship is strong.
                _oldValue.setParentRelationship(null, null);                
            }
        }
    }


    /**
     * Empty hook; receives the previous push button style, possibly null on a first assignment.
     */
    protected void pushButtonStyleChanged(PushButtonStyle oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addPushButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gPushButtonStyleListenersMap == null) {
            gPushButtonStyleListenersMap = new HashMap<>();
        }
        
        // The first push button style listener for this instance creates its list.
        ValueChangedEventListenerList<PushButtonStyle> _listeners = gPushButtonStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gPushButtonStyleListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener((EventListener) listener);
    }


    @Override
    public void removePushButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gPushButtonStyleListenersMap != null);

        if (gPushButtonStyleListenersMap != null) {
            ValueChangedEventListenerList<PushButtonStyle> _listeners = gPushButtonStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // The emptied list is removed from the map.
                if (_listeners.getListenerCount() == 0) {
                    gPushButtonStyleListenersMap.remove(this);
                }
            }
        }
    }
    

    ////////////////////////////
    // Signed 32 bit integer attribute leftMargin
    
    @Override
    public Int32Attribute getLeftMarginAttribute() {
        assert checkIsObjectManagerThread();
        // A new Int32Attribute wrapper is built on every call; doSetLeftMargin builds one only
        // when there is a list to notify.
        return new Int32Attribute(this, getDefinition().getLeftMarginAttributeDefinition());
    }
    
    @Override
    public int getLeftMargin() {
        assert checkIsObjectManagerThread();
        // The short field widens to int, so the result always lies in -32768..32767.
        return mLeftMargin;
    }
    
    
    @Override
    public void setLeftMargin(final int value) {
        assert checkIsObjectManagerThread();
        
        // enforce storage (signed 16 bit integer) range limits    
        int _validValue = Math.max(value, -32768);
        // Clamps to the short range before storing: setLeftMargin(40000) gives max(40000, -32768)
        // = 40000, then min(40000, 32767) = 32767; setLeftMargin(-50000) gives -32768; in-range
        // values pass unchanged.
        _validValue = Math.min(_validValue, 32767);
        
        doSetLeftMargin(_validValue);
    }
    
    
    /**
     * Expects a value already inside the short range, as the assertions state; setLeftMargin
     * guarantees this by clamping.
     */
    protected void doSetLeftMargin(final int value) {
        assert WidgetThemeModule.check(value >= -32768);
        assert WidgetThemeModule.check(value <= 32767);
        assert checkIsObjectManagerThread();

        // Compares against the widened field, so re-setting the current value fires nothing; with
        // 32767 stored, setLeftMargin(40000) clamps to 32767 and is a no-op.
        if (value != mLeftMargin) {
        
            // check that preconditions for the change are still OK
            aboutToChangeAttributeValue(getDefinition().getLeftMarginAttributeDefinition(), this, value);
            
            // change the value
            int _oldValue = mLeftMargin;
            // The cast loses nothing here because value is already within the short range.
            mLeftMargin = (short) value;

            // do change-related action
            leftMarginChanged(_oldValue);

            // fire value changed events
            if (gLeftMarginListenersMap != null) {
                // value and _oldValue are ints and are boxed to Integer for the event.
                ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getLeftMarginAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    
    /**
     * Empty hook; the field already holds the new margin when it runs, and it runs before
     * listeners fire.
     */
    protected void leftMarginChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Created on the first margin listener added for any instance.
        if (gLeftMarginListenersMap == null) {
            gLeftMarginListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gLeftMarginListenersMap.put(this, _listeners);
        }
        
        // No raw cast is needed, since both the list and the event carry Integer values.
        _listeners.addListener(listener);
    }


    @Override
    public void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off the null check
        // below makes it a no-op.
        assert WidgetThemeModule.check(gLeftMarginListenersMap != null);

        if (gLeftMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Dropping the emptied list frees this instance from the map.
                    gLeftMarginListenersMap.remove(this);
                }
            }
        }
    }
    

    /**
     * Stored as a short, matching the range the setter clamps to; starts at 0.
     */
    protected short mLeftMargin = 0;
    /**
     * Lazy static map of left margin listener lists per instance; dispose removes this instance's
     * entry.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;
    


    ////////////////////////////
    // Signed 32 bit integer attribute rightMargin
    
    @Override
    public Int32Attribute getRightMarginAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper on every call, for the right margin attribute definition.
        return new Int32Attribute(this, getDefinition().getRightMarginAttributeDefinition());
    }
    
    @Override
    public int getRightMargin() {
        assert checkIsObjectManagerThread();
        return mRightMargin;
    }
    
    
    @Override
    public void setRightMargin(final int value) {
        assert checkIsObjectManagerThread();
        
        // enforce storage (signed 16 bit integer) range limits    
        int _validValue = Math.max(value, -32768);
        // Same clamping as setLeftMargin: -40000 becomes -32768, 32767 stays 32767.
        _validValue = Math.min(_validValue, 32767);
        
        doSetRightMargin(_validValue);
    }
    
    
    /**
     * Precondition: value is already inside the short range.
     */
    protected void doSetRightMargin(final int value) {
        assert WidgetThemeModule.check(value >= -32768);
        assert WidgetThemeModule.check(value <= 32767);
        assert checkIsObjectManagerThread();

        // An unchanged value skips approval, hook and events.
        if (value != mRightMargin) {
        
            // check that preconditions for the change are still OK
            aboutToChangeAttributeValue(getDefinition().getRightMarginAttributeDefinition(), this, value);
            
            // change the value
            int _oldValue = mRightMargin;
            // Stored only after approval; the cast is lossless within the asserted range.
            mRightMargin = (short) value;

            // do change-related action
            rightMarginChanged(_oldValue);

            // fire value changed events
            if (gRightMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getRightMarginAttribute();
                    // The event carries the new and old margins as boxed Integers.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    
    /**
     * Empty hook, called with the previous right margin before listeners fire.
     */
    protected void rightMarginChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Created on the first right margin listener for any instance.
        if (gRightMarginListenersMap == null) {
            gRightMarginListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gRightMarginListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }


    @Override
    public void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gRightMarginListenersMap != null);

        if (gRightMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // The emptied list is removed from the map.
                    gRightMarginListenersMap.remove(this);
                }
            }
        }
    }
    

    /**
     * Short storage with initial value 0.
     */
    protected short mRightMargin = 0;
    /**
     * Lazy static map of right margin listener lists, keyed by instance.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;
    


    ////////////////////////////
    // Signed 32 bit integer attribute topMargin
    
    @Override
    public Int32Attribute getTopMarginAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper on every call, for the top margin attribute definition.
        return new Int32Attribute(this, getDefinition().getTopMarginAttributeDefinition());
    }
    
    @Override
    public int getTopMargin() {
        assert checkIsObjectManagerThread();
        return mTopMargin;
    }
    
    
    @Override
    public void setTopMargin(final int value) {
        assert checkIsObjectManagerThread();
        
        // enforce storage (signed 16 bit integer) range limits    
        int _validValue = Math.max(value, -32768);
        // Same clamping: 12 passes unchanged, 70000 becomes 32767.
        _validValue = Math.min(_validValue, 32767);
        
        doSetTopMargin(_validValue);
    }
    
    
    /**
     * Precondition: value is already inside the short range.
     */
    protected void doSetTopMargin(final int value) {
        assert WidgetThemeModule.check(value >= -32768);
        assert WidgetThemeModule.check(value <= 32767);
        assert checkIsObjectManagerThread();

        // With 12 stored, setTopMargin(12) returns here without approval, hook or event.
        if (value != mTopMargin) {
        
            // check that preconditions for the change are still OK
            aboutToChangeAttributeValue(getDefinition().getTopMarginAttributeDefinition(), this, value);
            
            // change the value
            int _oldValue = mTopMargin;
            // Stored only after approval succeeds.
            mTopMargin = (short) value;

            // do change-related action
            topMarginChanged(_oldValue);

            // fire value changed events
            if (gTopMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getTopMarginAttribute();
                    // Listeners receive the new and old top margins as boxed Integers.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    
    /**
     * Empty hook, called with the previous top margin before listeners fire.
     */
    protected void topMarginChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Created on the first top margin listener for any instance.
        if (gTopMarginListenersMap == null) {
            gTopMarginListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gTopMarginListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }


    @Override
    public void removeTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gTopMarginListenersMap != null);

        if (gTopMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // The emptied list is removed from the map.
                    gTopMarginListenersMap.remove(this);
                }
            }
        }
    }
    

    /**
     * Short storage with initial value 0.
     */
    protected short mTopMargin = 0;
    /**
     * Lazy static map of top margin listener lists, keyed by instance.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<Integer>> gTopMarginListenersMap;
    


    ////////////////////////////
    // Signed 32 bit integer attribute bottomMargin
    
    @Override
    public Int32Attribute getBottomMarginAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper on every call, for the bottom margin attribute definition.
        return new Int32Attribute(this, getDefinition().getBottomMarginAttributeDefinition());
    }
    
    @Override
    public int getBottomMargin() {
        assert checkIsObjectManagerThread();
        return mBottomMargin;
    }
    
    
    @Override
    public void setBottomMargin(final int value) {
        assert checkIsObjectManagerThread();
        
        // enforce storage (signed 16 bit integer) range limits    
        int _validValue = Math.max(value, -32768);
        // Same clamping: -32768 stays, -32769 becomes -32768.
        _validValue = Math.min(_validValue, 32767);
        
        doSetBottomMargin(_validValue);
    }
    
    
    /**
     * Precondition: value is already inside the short range.
     */
    protected void doSetBottomMargin(final int value) {
        assert WidgetThemeModule.check(value >= -32768);
        assert WidgetThemeModule.check(value <= 32767);
        assert checkIsObjectManagerThread();

        // Unchanged values return without any side effect.
        if (value != mBottomMargin) {
        
            // check that preconditions for the change are still OK
            aboutToChangeAttributeValue(getDefinition().getBottomMarginAttributeDefinition(), this, value);
            
            // change the value
            int _oldValue = mBottomMargin;
            // Stored only after approval succeeds.
            mBottomMargin = (short) value;

            // do change-related action
            bottomMarginChanged(_oldValue);

            // fire value changed events
            if (gBottomMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getBottomMarginAttribute();
                    // Listeners receive the new and old bottom margins as boxed Integers.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    
    /**
     * Empty hook, called with the previous bottom margin before listeners fire.
     */
    protected void bottomMarginChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Created on the first bottom margin listener for any instance.
        if (gBottomMarginListenersMap == null) {
            gBottomMarginListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gBottomMarginListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }


    @Override
    public void removeBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gBottomMarginListenersMap != null);

        if (gBottomMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // The emptied list is removed from the map.
                    gBottomMarginListenersMap.remove(this);
                }
            }
        }
    }
    

    /**
     * Short storage with initial value 0.
     */
    protected short mBottomMargin = 0;
    /**
     * Lazy static map of bottom margin listener lists, keyed by instance.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<Integer>> gBottomMarginListenersMap;
    


    ////////////////////////////
    // Signed 32 bit integer attribute gap
    
    @Override
    public Int32Attribute getGapAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper on every call, for the gap attribute definition.
        return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
    }
    
    @Override
    public int getGap() {
        assert checkIsObjectManagerThread();
        return mGap;
    }
    
    
    @Override
    public void setGap(final int value) {
        assert checkIsObjectManagerThread();
        
        // enforce storage (signed 16 bit integer) range limits    
        int _validValue = Math.max(value, -32768);
        // Same clamping as the margins: 100000 becomes 32767, -100000 becomes -32768.
        _validValue = Math.min(_validValue, 32767);
        
        doSetGap(_validValue);
    }
    
    
    /**
     * Precondition: value is already inside the short range.
     */
    protected void doSetGap(final int value) {
        assert WidgetThemeModule.check(value >= -32768);
        assert WidgetThemeModule.check(value <= 32767);
        assert checkIsObjectManagerThread();

        // Setting the current gap again returns without approval, hook or event.
        if (value != mGap) {
        
            // check that preconditions for the change are still OK
            aboutToChangeAttributeValue(getDefinition().getGapAttributeDefinition(), this, value);
            
            // change the value
            int _oldValue = mGap;
            // Stored only after approval succeeds; the cast is lossless within the asserted range.
            mGap = (short) value;

            // do change-related action
            gapChanged(_oldValue);

            // fire value changed events
            if (gGapListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getGapAttribute();
                    // Listeners receive the new and old gap as boxed Integers.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    
    /**
     * Empty hook, called with the previous gap before listeners fire.
     */
    protected void gapChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // Created on the first gap listener for any instance.
        if (gGapListenersMap == null) {
            gGapListenersMap = new HashMap<>();
        }
        
        ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gGapListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }


    @Override
    public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();        
        // Removal without a prior add fails this assertion; with assertions off it is a no-op.
        assert WidgetThemeModule.check(gGapListenersMap != null);

        if (gGapListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // The emptied list is removed so the map stops holding this instance.
                    gGapListenersMap.remove(this);
                }
            }
        }
    }
    

    /**
     * Short storage with initial value 0, like the four margins.
     */
    protected short mGap = 0;
    /**
     * Lazy static map of gap listener lists, keyed by instance; dispose removes this instance's
     * entry.
     */
    private static HashMap<ToolbarStyleBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;
    

}
