/*
 * Holds one monitor's layout and input settings as a model object: screen index, name, primary
 * flag, position, pixel size, pixel density, maximum scaling, and mouse and touch scaling-factor
 * children. The fixed geometry is written once through initMonitorConfigurationProperties, while
 * name, primary flag, position and touch mode change through setter pairs. In each pair, the
 * public setter forwards to a protected doSet method that reports the change to the model, updates
 * the field, runs an overridable hook and then notifies listeners. Listeners live in static maps
 * shared by every instance and keyed by the instance, so dispose must clear this instance's
 * entries.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfigurationBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * Concrete subclasses must supply the two scaling-factor children through the abstract factory
 * methods, and clone additionally requires the runtime instance to be a MonitorConfiguration.
 */
public abstract class MonitorConfigurationBase extends ModelObject implements IMonitorConfigurationBase
{
    protected MonitorConfigurationBase() {}



    /**
     * Assigns the geometry fields directly, so no aboutToChangeAttributeValue call, change hook or
     * listener runs for these values. Screen index, size, density and maximum scaling have no
     * setters, so this is their only write path; X and Y can later be changed with notification
     * through setX and setY.
     */
    protected final void initMonitorConfigurationProperties (int screenIndex, int x, int y, int widthInPixels, int heightInPixels, double pixelsPerInch, double maxScalingFactor)
    {
        mScreenIndex    = screenIndex;
        mX              = x;
        mY              = y;
        mWidthInPixels  = widthInPixels;
        mHeightInPixels = heightInPixels;
        mPixelsPerInch  = pixelsPerInch;
        mMaxScalingFactor = maxScalingFactor;
        
    }



    /**
     * The parent constructor work runs first, then both children are created and linked to this
     * object through their relationship definitions. After this returns, getMouseScalingFactor and
     * getTouchScalingFactor return non-null values.
     */
    @Override
    protected void createChildren()
    {
        super.createChildren();
        mMouseScalingFactor = createMouseScalingFactor ();
        mTouchScalingFactor = createTouchScalingFactor ();
        mMouseScalingFactor.setParentRelationship(getDefinition().getMouseScalingFactorRelationshipDefinition(), this);
        mTouchScalingFactor.setParentRelationship(getDefinition().getTouchScalingFactorRelationshipDefinition(), this);
    }

    /**
     * Each call must return a new child, because createChildren and afterRead attach the result to
     * this object as its parent.
     */
    protected abstract MonitorScalingFactor createMouseScalingFactor ();
    protected abstract MonitorScalingFactor createTouchScalingFactor ();


    /**
     * If the data that was read did not restore a scaling-factor child, a default one is created
     * and attached here. After reading, both children are therefore non-null, just as they are
     * after createChildren.
     */
    @Override
    public void afterRead (ReadOptions options) throws IOException, SerializationException
    {
        super.afterRead (options);
        if (mMouseScalingFactor == null) {
            mMouseScalingFactor = createMouseScalingFactor ();
            mMouseScalingFactor.setParentRelationship(getDefinition().getMouseScalingFactorRelationshipDefinition(), this);
        }
        if (mTouchScalingFactor == null) {
            mTouchScalingFactor = createTouchScalingFactor ();
            mTouchScalingFactor.setParentRelationship(getDefinition().getTouchScalingFactorRelationshipDefinition(), this);
        }
    }



    /**
     * The assertion rejects a second dispose. Each static listener map may still hold this
     * instance as a key, and without these removals its listener lists would stay reachable after
     * disposal. Maps that were never created are skipped.
     */
    @Override
    public void dispose ()
    {
        assert GuiPreferencesModule.check(!hasBeenDisposed ());
        if (gMonitorNameListenersMap != null)
        {
            gMonitorNameListenersMap.remove (this);
        }
        if (gIsPrimaryListenersMap != null)
        {
            gIsPrimaryListenersMap.remove (this);
        }
        if (gXListenersMap != null)
        {
            gXListenersMap.remove (this);
        }
        if (gYListenersMap != null)
        {
            gYListenersMap.remove (this);
        }
        if (gIsInTouchModeListenersMap != null)
        {
            gIsInTouchModeListenersMap.remove (this);
        }
        super.dispose ();
    }



    /**
     * The cast to MonitorConfiguration fails with a ClassCastException if the runtime type is
     * another subclass. The copy itself is made by ObjectCloner.
     */
    @Override
    public MonitorConfiguration clone ()
    {
        return new ObjectCloner ().cloneObject ((MonitorConfiguration) this);
    }



    /**
     * Every instance returns the same shared class definition. The attribute and relationship
     * definitions used in the change notifications below all come from it.
     */
    @Override
    public MonitorConfigurationClass<? extends MonitorConfiguration> getDefinition ()
    {
        return MonitorConfigurationClass.CLASS_DEFINITION;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public Int32Attribute getScreenIndexAttribute ()
    {
        assert checkIsObjectManagerThread ();
        // Builds a new attribute wrapper on each call that pairs this object with the screen-index
        // definition, so callers should not rely on getting the same wrapper instance back.
        return new Int32Attribute (this, getDefinition().getScreenIndexAttributeDefinition ());
    }


    @Override
    public int getScreenIndex ()
    {
        // Unlike the name, primary and position getters, this getter and the other fixed-geometry
        // getters skip the object-manager thread assertion.
        return mScreenIndex;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public StringAttribute getMonitorNameAttribute ()
    {
        assert checkIsObjectManagerThread ();
        // A new wrapper is created on every call. doSetMonitorName builds one only when listeners
        // exist to receive it.
        return new StringAttribute (this, getDefinition().getMonitorNameAttributeDefinition ());
    }


    @Override
    public String getMonitorName ()
    {
        assert checkIsObjectManagerThread ();
        return mMonitorName;
    }


    /**
     * Protected, so only subclasses can rename a monitor. It adds nothing beyond the thread
     * assertion before delegating.
     */
    protected void setMonitorName (String value)
    {
        assert checkIsObjectManagerThread ();
        doSetMonitorName (value);
    }


    protected void doSetMonitorName (String value)
    {
        assert checkIsObjectManagerThread ();
        // Null is only caught by the assertion. With assertions disabled, a null value makes the
        // equals call below throw a NullPointerException.
        assert value != null;
        // Setting the current name again does nothing, so no model notification, hook call or
        // listener event occurs.
        if (!value.equals (mMonitorName)) 
        {
            // The model is told about the new value before the field changes, so anything reacting
            // to that call still sees the old name in mMonitorName.
            aboutToChangeAttributeValue (getDefinition().getMonitorNameAttributeDefinition(), this, value);
            String _oldValue = mMonitorName;
            mMonitorName = value;
            // The hook runs after the field update and before listeners fire. A subclass override
            // therefore sees the new value in the field and the old one as the argument.
            monitorNameChanged (_oldValue);
            if (gMonitorNameListenersMap != null)
            {
                // Listeners are found by this instance in the shared static map. With no map, or
                // no entry for this instance, the attribute wrapper is never built.
                ValueChangedEventListenerList<String> _listeners = gMonitorNameListenersMap.get (this);
                if (_listeners != null)
                {
                    StringAttribute _attribute = getMonitorNameAttribute ();
                    // Each listener receives the attribute wrapper, then the new value, then the
                    // old value.
                    _listeners.fireValueChanged (_attribute, value, _oldValue);
                }
            }
        }
    }


    /** Called when the value of the MonitorName attribute has changed.
     *  @param oldValue the old value of the attribute.  **/
    protected void monitorNameChanged (String oldValue)
    {
        assert checkIsObjectManagerThread ();
    }


    @Override
    public void addMonitorNameListener (EventListener<? super ValueChangedEvent<String>> listener)
    {
        // The checks require a non-null listener, the object-manager thread and an undisposed
        // object. Registering on a disposed object would add an entry that no later dispose
        // removes.
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        // The shared map is created on the first registration by any instance. It is not
        // thread-safe, which is why every access is confined to the object-manager thread.
        if (gMonitorNameListenersMap == null)
        {
            gMonitorNameListenersMap = new HashMap<> ();
        }
        ValueChangedEventListenerList<String> _listeners = gMonitorNameListenersMap.get (this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<> ();
            gMonitorNameListenersMap.put (this, _listeners);
        }
        // Whether adding the same listener twice gives two notifications depends on
        // ValueChangedEventListenerList.
        _listeners.addListener (listener);
    }


    @Override
    public void removeMonitorNameListener (EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread ();
        // Removing before any instance has registered trips the assertion. With assertions off,
        // the null guard below turns that case into a no-op.
        assert GuiPreferencesModule.check(gMonitorNameListenersMap != null);
        if (gMonitorNameListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gMonitorNameListenersMap.get (this);
            if (_listeners != null)
            {
                _listeners.removeListener (listener);
                // Once the last listener is gone, the instance's entry is dropped. A later setter
                // call then skips building an attribute wrapper, and the map holds no reference to
                // this object.
                if (_listeners.getListenerCount () == 0)
                {
                    gMonitorNameListenersMap.remove (this);
                }
            }
        }
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public BoolAttribute getIsPrimaryAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new BoolAttribute (this, getDefinition().getIsPrimaryAttributeDefinition ());
    }


    @Override
    public boolean isPrimary ()
    {
        assert checkIsObjectManagerThread ();
        return mIsPrimary;
    }


    @Override
    public void setIsPrimary (boolean value)
    {
        assert checkIsObjectManagerThread ();
        doSetIsPrimary (value);
    }


    /**
     * Uses the same sequence as doSetMonitorName with a primitive comparison: no notification when
     * the value is unchanged, model notification before the write, then the hook, then listeners
     * with new and old values boxed to Boolean.
     */
    protected void doSetIsPrimary (boolean value)
    {
        assert checkIsObjectManagerThread ();
        if (value != mIsPrimary) 
        {
            aboutToChangeAttributeValue (getDefinition().getIsPrimaryAttributeDefinition(), this, value);
            boolean _oldValue = mIsPrimary;
            mIsPrimary = value;
            // The old value is captured before the assignment, since the hook and listeners both
            // need it and the field already holds the new value by then.
            isPrimaryChanged (_oldValue);
            if (gIsPrimaryListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gIsPrimaryListenersMap.get (this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getIsPrimaryAttribute ();
                    _listeners.fireValueChanged (_attribute, value, _oldValue);
                }
            }
        }
    }


    /** Called when the value of the IsPrimary attribute has changed.
     *  @param oldValue the old value of the attribute.  **/
    protected void isPrimaryChanged (boolean oldValue)
    {
        assert checkIsObjectManagerThread ();
    }


    @Override
    public void addIsPrimaryListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        // Creates the shared map on first use, then the list for this instance, so both the map
        // and the per-instance list appear lazily.
        if (gIsPrimaryListenersMap == null)
        {
            gIsPrimaryListenersMap = new HashMap<> ();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsPrimaryListenersMap.get (this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<> ();
            gIsPrimaryListenersMap.put (this, _listeners);
        }
        _listeners.addListener (listener);
    }


    @Override
    public void removeIsPrimaryListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(gIsPrimaryListenersMap != null);
        if (gIsPrimaryListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gIsPrimaryListenersMap.get (this);
            if (_listeners != null)
            {
                _listeners.removeListener (listener);
                if (_listeners.getListenerCount () == 0)
                {
                    // Dropping the entry when its list becomes empty leaves only instances that
                    // still have listeners in the shared map.
                    gIsPrimaryListenersMap.remove (this);
                }
            }
        }
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public Int32Attribute getXAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new Int32Attribute (this, getDefinition().getXAttributeDefinition ());
    }


    @Override
    public int getX ()
    {
        assert checkIsObjectManagerThread ();
        return mX;
    }


    @Override
    public void setX (int value)
    {
        assert checkIsObjectManagerThread ();


        int _validValue = value;
        // cut the number to the min and max values supported by type Int32
        _validValue = Math.max (_validValue, Integer.MIN_VALUE);
        _validValue = Math.min (_validValue, Integer.MAX_VALUE);
        doSetX(_validValue);
    }


    /**
     * Example: with mX at 10, doSetX(25) reports 25 to the model, stores 25, calls xChanged(10)
     * and sends listeners (attribute, 25, 10). A second doSetX(25) finds the value unchanged and
     * does nothing.
     */
    protected void doSetX (int value)
    {
        assert GuiPreferencesModule.check(value >= Integer.MIN_VALUE);
        assert GuiPreferencesModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread ();
        if (value != mX) 
        {
            aboutToChangeAttributeValue (getDefinition().getXAttributeDefinition(), this, value);
            int _oldValue = mX;
            mX = value;
            // Subclasses can override xChanged to react after the field is updated but before
            // external listeners are notified.
            xChanged (_oldValue);
            if (gXListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gXListenersMap.get (this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getXAttribute ();
                    // The int values are autoboxed to Integer to match the listener list's type
                    // parameter.
                    _listeners.fireValueChanged (_attribute, value, _oldValue);
                }
            }
        }
    }


    /** Called when the value of the X attribute has changed.
     *  @param oldValue the old value of the attribute.  **/
    protected void xChanged (int oldValue)
    {
        assert checkIsObjectManagerThread ();
    }


    @Override
    public void addXListener (EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        // X and Y listeners are kept in separate maps, so a listener registered for X is never
        // called for a Y change, even though both carry Integer values.
        if (gXListenersMap == null)
        {
            gXListenersMap = new HashMap<> ();
        }
        ValueChangedEventListenerList<Integer> _listeners = gXListenersMap.get (this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<> ();
            gXListenersMap.put (this, _listeners);
        }
        _listeners.addListener (listener);
    }


    @Override
    public void removeXListener (EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread ();
        // This asserts that the map exists, not that the listener was ever registered. Removing an
        // unknown listener from an existing list is left to removeListener.
        assert GuiPreferencesModule.check(gXListenersMap != null);
        if (gXListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gXListenersMap.get (this);
            if (_listeners != null)
            {
                _listeners.removeListener (listener);
                if (_listeners.getListenerCount () == 0)
                {
                    gXListenersMap.remove (this);
                }
            }
        }
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public Int32Attribute getYAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new Int32Attribute (this, getDefinition().getYAttributeDefinition ());
    }


    @Override
    public int getY ()
    {
        assert checkIsObjectManagerThread ();
        return mY;
    }


    @Override
    public void setY (int value)
    {
        assert checkIsObjectManagerThread ();


        int _validValue = value;
        // cut the number to the min and max values supported by type Int32
        _validValue = Math.max (_validValue, Integer.MIN_VALUE);
        _validValue = Math.min (_validValue, Integer.MAX_VALUE);
        doSetY(_validValue);
    }


    /**
     * Mirrors doSetX for the vertical position: model notification first, then the write, the
     * yChanged hook and listener notification, all skipped if the value is unchanged.
     */
    protected void doSetY (int value)
    {
        assert GuiPreferencesModule.check(value >= Integer.MIN_VALUE);
        assert GuiPreferencesModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread ();
        if (value != mY) 
        {
            aboutToChangeAttributeValue (getDefinition().getYAttributeDefinition(), this, value);
            int _oldValue = mY;
            mY = value;
            yChanged (_oldValue);
            if (gYListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gYListenersMap.get (this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getYAttribute ();
                    // The wrapper is built only when at least one Y listener is registered for
                    // this instance.
                    _listeners.fireValueChanged (_attribute, value, _oldValue);
                }
            }
        }
    }


    /** Called when the value of the Y attribute has changed.
     *  @param oldValue the old value of the attribute.  **/
    protected void yChanged (int oldValue)
    {
        assert checkIsObjectManagerThread ();
    }


    @Override
    public void addYListener (EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gYListenersMap == null)
        {
            gYListenersMap = new HashMap<> ();
        }
        ValueChangedEventListenerList<Integer> _listeners = gYListenersMap.get (this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<> ();
            gYListenersMap.put (this, _listeners);
        }
        _listeners.addListener (listener);
    }


    @Override
    public void removeYListener (EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread ();
        // When the last Y listener is removed, the entry for this instance is dropped from the
        // shared map.
        assert GuiPreferencesModule.check(gYListenersMap != null);
        if (gYListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners = gYListenersMap.get (this);
            if (_listeners != null)
            {
                _listeners.removeListener (listener);
                if (_listeners.getListenerCount () == 0)
                {
                    gYListenersMap.remove (this);
                }
            }
        }
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public Int32Attribute getWidthInPixelsAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new Int32Attribute (this, getDefinition().getWidthInPixelsAttributeDefinition ());
    }


    @Override
    public int getWidthInPixels ()
    {
        // No setter exists for the width, so it changes only when
        // initMonitorConfigurationProperties runs.
        return mWidthInPixels;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public Int32Attribute getHeightInPixelsAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new Int32Attribute (this, getDefinition().getHeightInPixelsAttributeDefinition ());
    }


    @Override
    public int getHeightInPixels ()
    {
        // Like the width, the height is written only by initMonitorConfigurationProperties and has
        // no change listeners.
        return mHeightInPixels;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public DoubleAttribute getPixelsPerInchAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new DoubleAttribute (this, getDefinition().getPixelsPerInchAttributeDefinition ());
    }


    @Override
    public double getPixelsPerInch ()
    {
        // Returns the density as stored. No unit conversion or validation is applied here or in
        // initMonitorConfigurationProperties.
        return mPixelsPerInch;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public DoubleAttribute getMaxScalingFactorAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new DoubleAttribute (this, getDefinition().getMaxScalingFactorAttributeDefinition ());
    }


    @Override
    public double getMaxScalingFactor ()
    {
        // Returned as stored. Nothing in this class checks the scaling-factor children against
        // this value.
        return mMaxScalingFactor;
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public MonitorScalingFactor getMouseScalingFactor ()
    {
        // Returns null only until createChildren or afterRead has attached a child. After either
        // one, the field is filled.
        return mMouseScalingFactor;
    }


    @Override
    public OneToOneRelationship<? extends MonitorScalingFactor> getMouseScalingFactorRelationship ()
    {
        assert checkIsObjectManagerThread ();
        // Like the attribute getters, this builds a new relationship wrapper on each call. Unlike
        // them, it pairs this object with the mouse child's relationship definition.
        return new OneToOneRelationship<> (this, getDefinition().getMouseScalingFactorRelationshipDefinition ());
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public MonitorScalingFactor getTouchScalingFactor ()
    {
        // Non-null once createChildren or afterRead has run.
        return mTouchScalingFactor;
    }


    @Override
    public OneToOneRelationship<? extends MonitorScalingFactor> getTouchScalingFactorRelationship ()
    {
        assert checkIsObjectManagerThread ();
        // Uses the touch relationship definition, which createChildren and afterRead also use when
        // attaching the touch child.
        return new OneToOneRelationship<> (this, getDefinition().getTouchScalingFactorRelationshipDefinition ());
    }


// ---------------------------------------------------------------------------------------------------------------------

    @Override
    public BoolAttribute getIsInTouchModeAttribute ()
    {
        assert checkIsObjectManagerThread ();
        return new BoolAttribute (this, getDefinition().getIsInTouchModeAttributeDefinition ());
    }


    @Override
    public boolean isInTouchMode ()
    {
        assert checkIsObjectManagerThread ();
        return mIsInTouchMode;
    }


    @Override
    public void setIsInTouchMode (boolean value)
    {
        assert checkIsObjectManagerThread ();
        doSetIsInTouchMode (value);
    }


    protected void doSetIsInTouchMode (boolean value)
    {
        assert checkIsObjectManagerThread ();
        // A repeated value is ignored. Otherwise the model is notified, the field is updated,
        // isInTouchModeChanged receives the old value and any registered listeners are called.
        if (value != mIsInTouchMode) 
        {
            aboutToChangeAttributeValue (getDefinition().getIsInTouchModeAttributeDefinition(), this, value);
            boolean _oldValue = mIsInTouchMode;
            mIsInTouchMode = value;
            isInTouchModeChanged (_oldValue);
            if (gIsInTouchModeListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get (this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getIsInTouchModeAttribute ();
                    _listeners.fireValueChanged (_attribute, value, _oldValue);
                }
            }
        }
    }


    /** Called when the value of the IsInTouchMode attribute has changed.
     *  @param oldValue the old value of the attribute.  **/
    protected void isInTouchModeChanged (boolean oldValue)
    {
        assert checkIsObjectManagerThread ();
    }


    @Override
    public void addIsInTouchModeListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        // Lazily creates the shared touch-mode map and this instance's list, as the other add
        // methods do for their own maps.
        if (gIsInTouchModeListenersMap == null)
        {
            gIsInTouchModeListenersMap = new HashMap<> ();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get (this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<> ();
            gIsInTouchModeListenersMap.put (this, _listeners);
        }
        _listeners.addListener (listener);
    }


    @Override
    public void removeIsInTouchModeListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread ();
        assert GuiPreferencesModule.check(gIsInTouchModeListenersMap != null);
        if (gIsInTouchModeListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gIsInTouchModeListenersMap.get (this);
            if (_listeners != null)
            {
                _listeners.removeListener (listener);
                if (_listeners.getListenerCount () == 0)
                {
                    // Dropping the emptied entry keeps this map from holding a reference to this
                    // instance after its last listener is removed.
                    gIsInTouchModeListenersMap.remove (this);
                }
            }
        }
    }


// ---------------------------------------------------------------------------------------------------------------------

    protected int mScreenIndex = 0;

    /**
     * Static, so one map serves every instance. Entries are added by addMonitorNameListener and
     * removed when the last listener goes or when the instance is disposed.
     */
    private static java.util.HashMap<MonitorConfigurationBase, ValueChangedEventListenerList<String>> gMonitorNameListenersMap;

    /**
     * Changed through setMonitorName or doSetMonitorName, which compare with equals before
     * assigning.
     */
    protected String mMonitorName = "";

    /**
     * Shared by all instances and created on the first addIsPrimaryListener call. It stays null
     * until then, which is why each reader checks for null.
     */
    private static java.util.HashMap<MonitorConfigurationBase, ValueChangedEventListenerList<Boolean>> gIsPrimaryListenersMap;

    protected boolean mIsPrimary = false;

    /**
     * Shares the Integer value type with the Y map but is a separate map, so X and Y notifications
     * never mix.
     */
    private static java.util.HashMap<MonitorConfigurationBase, ValueChangedEventListenerList<Integer>> gXListenersMap;

    protected int mX = 0;

    private static java.util.HashMap<MonitorConfigurationBase, ValueChangedEventListenerList<Integer>> gYListenersMap;

    protected int mY = 0;

    /**
     * Together with mHeightInPixels, mPixelsPerInch and mMaxScalingFactor, this keeps its default
     * until initMonitorConfigurationProperties runs.
     */
    protected int mWidthInPixels = 0;

    protected int mHeightInPixels = 0;

    protected double mPixelsPerInch = 0.f;

    protected double mMaxScalingFactor = 0.f;


    /**
     * Set by createChildren or afterRead and attached with the mouse relationship definition as
     * its parent link.
     */
    protected MonitorScalingFactor mMouseScalingFactor;

    /**
     * Set by createChildren or afterRead and attached with the touch relationship definition.
     */
    protected MonitorScalingFactor mTouchScalingFactor;


    /**
     * Like the other listener maps, it is static, keyed by instance, lazily created and cleared of
     * this instance's entry in dispose.
     */
    private static java.util.HashMap<MonitorConfigurationBase, ValueChangedEventListenerList<Boolean>> gIsInTouchModeListenersMap;

    /**
     * Changed through setIsInTouchMode, which forwards to doSetIsInTouchMode and notifies
     * listeners only when the value actually changes.
     */
    protected boolean mIsInTouchMode = false;

}
