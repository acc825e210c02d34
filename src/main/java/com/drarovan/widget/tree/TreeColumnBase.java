package com.drarovan.widget.tree;

import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.tree.iface.ITreeColumnBase;

import java.util.HashMap;

/**
 * Base class for the TreeColumn class. One instance describes the layout of a column in a
 * tree view. Features of a column such as the name are described in this object.
 */
public abstract class TreeColumnBase extends Automatable implements ITreeColumnBase
{
    protected TreeColumnBase()
    {
    }

    /**
     * Writes the initial values straight into the fields and bypasses the doSet methods. No change
     * hook or listener fires, and no automated value is consulted. It is final so subclasses
     * cannot change this. Show-tree has no setter, so within this class this is the only place
     * that writes mShowTree.
     */
    protected final void initTreeColumnProperties(String name,int index, boolean showTree)
    {
        mName = name;
        mIndex = index;
        mShowTree = showTree;
    }

    /**
     * Removes this column from every static listener map before the base class disposes it, so no
     * class-wide map keeps a reference to a disposed column. Each map can still be null if no
     * listener for that property was ever added. Calling dispose twice is a caller error caught by
     * the assertion.
     */
    @Override
    public void dispose()
    {
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gNameListenersMap != null)
        {
            gNameListenersMap.remove(this);
        }
        if (gWidthListenersMap != null)
        {
            gWidthListenersMap.remove(this);
        }
        if (gWeightListenersMap != null)
        {
            gWeightListenersMap.remove(this);
        }
        if (gMinimumWidthListenersMap != null)
        {
            gMinimumWidthListenersMap.remove(this);
        }
        if (gPreferredWidthListenersMap != null)
        {
            gPreferredWidthListenersMap.remove(this);
        }
        if (gMaximumWidthListenersMap != null)
        {
            gMaximumWidthListenersMap.remove(this);
        }
        if (gIndexListenersMap != null)
        {
            gIndexListenersMap.remove(this);
        }
        if (gSortAscendingListenersMap != null)
        {
            gSortAscendingListenersMap.remove(this);
        }
        if (gHeaderLabelWidgetListenersMap != null)
        {
            gHeaderLabelWidgetListenersMap.remove(this);
        }
        if (gIsVisibleListenersMap != null)
        {
            gIsVisibleListenersMap.remove(this);
        }
        if (gAlignmentListenersMap != null)
        {
            gAlignmentListenersMap.remove(this);
        }
        if (gLeftMarginListenersMap != null)
        {
            gLeftMarginListenersMap.remove(this);
        }
        if (gRightMarginListenersMap != null)
        {
            gRightMarginListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Creates a copy of this object.
     * @return a copy of this object.
     */
    @Override
    public TreeColumn clone()
    {
        // The cast requires every concrete subclass to be a TreeColumn; any other subclass fails
        // here with ClassCastException.
        return new ObjectCloner().cloneObject((TreeColumn)this);

    }

    @Override
    public TreeColumnClass<? extends TreeColumn> getDefinition()
    {
        // Every instance returns the same shared class definition. The attribute and relationship
        // objects below are built from it.
        return TreeColumnClass.CLASS_DEFINITION;
    }

    /**
     * Obtains the Attribute for the name property.
     */
    @Override
    public StringAttribute getNameAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call returns a new StringAttribute tied to this column and the shared name
        // definition.
        return new StringAttribute(this, 
            getDefinition().getNameAttributeDefinition());

    }

    
    /**
     * Returns the name that shall appear in the header of the column.
     */
    @Override
    public String getName()
    {
        assert checkIsObjectManagerThread();
        return mName;

    }

    
    /**
     * Method to set the name that shall appear in the header of the column.
     */
    @Override
    public void setName(String value)
    {
        assert checkIsObjectManagerThread();
        doSetName(value);

    }

    /**
     * The assert states that null is not accepted; with assertions off, a null value throws
     * NullPointerException at equals. A name equal to the current one changes nothing and fires no
     * event.
     */
    protected void doSetName(String value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mName))
        {
            final String _oldValue = mName;
            mName = value;
            // The hook runs after mName is set and before listeners, so an override sees the new
            // name through getName and gets the old one as its argument.
            nameChanged(_oldValue);
            if (gNameListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get(this);
                if (_listeners != null)
                {
                    // The attribute is built only when a listener list exists, so a change nobody
                    // listens to allocates nothing.
                    StringAttribute _attribute = getNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setName(...) method.
     */
    protected void nameChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the name that shall appear in the header of the column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addNameListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<String>> listener)
    {
        // After dispose, adding a listener is refused under assertions. Dispose has already
        // cleared this column's entries, and a new entry would stay in the static map.
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gNameListenersMap == null)
        {
            gNameListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<String>>();
        }
        ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the name property.
     */
    @Override
    public void removeNameListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing before any name listener was ever added is a caller error under assertions;
        // without them it does nothing. An emptied list is removed from the map so the map stops
        // referencing this column.
        assert TreeWidgetModule.check(gNameListenersMap != null);
        if (gNameListenersMap != null) {
            ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gNameListenersMap.remove(this);
                }
            }
        }

    }

    /**
     * Listener lists live in a class-wide map keyed by column instead of in a field, so a column
     * nobody listens to carries no list. The map is created on the first add. An entry is dropped
     * when its last listener is removed or when the column is disposed; otherwise the map would
     * keep the column reachable. It is a plain HashMap with no locking of its own, which is why
     * every access asserts the object manager thread.
     */
    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<String>> gNameListenersMap;

    protected String mName = "";

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gWidthListenersMap;

    /**
     * Obtains the Attribute for the width property.
     */
    @Override
    public Int32Attribute getWidthAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getWidthAttributeDefinition());

    }

    
    /**
     * Returns the width (scalar value is supposed to be mapped to pixels) of the column.
     */
    @Override
    public int getWidth()
    {
        assert checkIsObjectManagerThread();
        return mWidth;

    }

    
    /**
     * Method to set the width (scalar value is supposed to be mapped to pixels) of the column.
     */
    @Override
    public void setWidth(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE );
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        // When the width is automated, the request goes to the automated value and this method
        // does not touch mWidth itself. If that value is not settable, the call is dropped
        // silently. doSetWidth runs here only when there is no automated value.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("width");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setIntegerValue(_validValue);
            }
        }
        else {
            doSetWidth(_validValue);
        }

    }

    protected void doSetWidth(int value)
    {
        assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
        assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Order matters here. The field is updated first, so the hook and listeners read the new
        // width through getWidth. The hook runs before the listeners. An unchanged value does
        // nothing, so setting the same width again fires no event.
        if (value != mWidth)
        {
            final int _oldValue = mWidth;
            mWidth = value;
            widthChanged(_oldValue);
            if (gWidthListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gWidthListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setWidth(...) method.
     */
    protected void widthChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the width (scalar value is supposed to be mapped to pixels) of the column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gWidthListenersMap == null)
        {
            gWidthListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gWidthListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the width property.
     */
    @Override
    public void removeWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing a width listener before any was added trips the assertion; otherwise the call
        // is a no-op. An emptied list leaves the map.
        assert TreeWidgetModule.check(gWidthListenersMap != null);
        if (gWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gWidthListenersMap.remove(this);
                }
            }
        }

    }

    protected int mWidth = 0;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Float>> gWeightListenersMap;

    /**
     * Obtains the Attribute for the weight property.
     */
    @Override
    public FloatAttribute getWeightAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, 
            getDefinition().getWeightAttributeDefinition());

    }

    
    /**
     * Returns the weight of this column in the flexible widget resizing methode.
     */
    @Override
    public float getWeight()
    {
        assert checkIsObjectManagerThread();
        return mWeight;

    }

    
    /**
     * Method to set the weight of this column in the flexible widget resizing methode.
     */
    @Override
    public void setWeight(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = value;
        // Same routing as width: an automated weight takes the value and a non-settable one drops
        // it. Only an unautomated weight reaches doSetWeight.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("weight");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setFloatValue(_validValue);
            }
        }
        else {
            doSetWeight(_validValue);
        }

    }

    protected void doSetWeight(float value)
    {
        assert checkIsObjectManagerThread();
        // Weight has no range check, so zero and negative weights are stored as given. The float
        // comparison treats -0.0f and 0.0f as equal, so switching between them fires nothing. NaN
        // never equals itself, so setting NaN fires on every call.
        if (value != mWeight)
        {
            final float _oldValue = mWeight;
            mWeight = value;
            weightChanged(_oldValue);
            if (gWeightListenersMap != null)
            {
                ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
                if (_listeners != null)
                {
                    FloatAttribute _attribute = getWeightAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setWeight(...) method.
     */
    protected void weightChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the weight of this column in the flexible widget resizing methode. The callback will be called when the property
     * changes.
     */
    @Override
    public void addWeightListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gWeightListenersMap == null)
        {
            gWeightListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gWeightListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the weight property.
     */
    @Override
    public void removeWeightListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gWeightListenersMap != null);
        if (gWeightListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gWeightListenersMap.remove(this);
                }
            }
        }

    }

    protected float mWeight = 1.0f;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gMinimumWidthListenersMap;

    /**
     * Obtains the Attribute for the minimum_width property.
     */
    @Override
    public Int32Attribute getMinimumWidthAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getMinimumWidthAttributeDefinition());

    }

    
    /**
     * Returns the minimum width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public int getMinimumWidth()
    {
        assert checkIsObjectManagerThread();
        return mMinimumWidth;

    }

    
    /**
     * Method to set the minimum width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public void setMinimumWidth(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE );
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        // Unlike width, minimum width is never routed through automation; the value always goes
        // straight to doSetMinimumWidth.
        doSetMinimumWidth(_validValue);

    }

    protected void doSetMinimumWidth(int value)
    {
        assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
        assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mMinimumWidth)
        {
            final int _oldValue = mMinimumWidth;
            mMinimumWidth = value;
            minimumWidthChanged(_oldValue);
            if (gMinimumWidthListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gMinimumWidthListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getMinimumWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setMinimumWidth(...) method.
     */
    protected void minimumWidthChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the minimum width (scalar value is supposed to be mapped to pixels) for this column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addMinimumWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gMinimumWidthListenersMap == null)
        {
            gMinimumWidthListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gMinimumWidthListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gMinimumWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the minimum width property.
     */
    @Override
    public void removeMinimumWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gMinimumWidthListenersMap != null);
        if (gMinimumWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gMinimumWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gMinimumWidthListenersMap.remove(this);
                }
            }
        }

    }

    protected int mMinimumWidth = 5;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gPreferredWidthListenersMap;

    /**
     * Obtains the Attribute for the preferred_width property.
     */
    @Override
    public Int32Attribute getPreferredWidthAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getPreferredWidthAttributeDefinition());

    }

    
    /**
     * Returns the preferred width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public int getPreferredWidth()
    {
        assert checkIsObjectManagerThread();
        return mPreferredWidth;

    }

    
    /**
     * Method to set the preferred width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public void setPreferredWidth(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE );
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        // Preferred width is never routed through automation; the value goes straight to
        // doSetPreferredWidth.
        doSetPreferredWidth(_validValue);

    }

    protected void doSetPreferredWidth(int value)
    {
        assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
        assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mPreferredWidth)
        {
            final int _oldValue = mPreferredWidth;
            mPreferredWidth = value;
            preferredWidthChanged(_oldValue);
            if (gPreferredWidthListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gPreferredWidthListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getPreferredWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setPreferredWidth(...) method.
     */
    protected void preferredWidthChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the preferred width (scalar value is supposed to be mapped to pixels) for this column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addPreferredWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gPreferredWidthListenersMap == null)
        {
            gPreferredWidthListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gPreferredWidthListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gPreferredWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the preferred width property.
     */
    @Override
    public void removePreferredWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gPreferredWidthListenersMap != null);
        if (gPreferredWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gPreferredWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gPreferredWidthListenersMap.remove(this);
                }
            }
        }

    }

    protected int mPreferredWidth = 5;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gMaximumWidthListenersMap;

    /**
     * Obtains the Attribute for the maximum_width property.
     */
    @Override
    public Int32Attribute getMaximumWidthAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getMaximumWidthAttributeDefinition());

    }

    
    /**
     * Returns the maximum width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public int getMaximumWidth()
    {
        assert checkIsObjectManagerThread();
        return mMaximumWidth;

    }

    
    /**
     * Method to set the maximum width (scalar value is supposed to be mapped to pixels) for this column.
     */
    @Override
    public void setMaximumWidth(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE );
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        // Maximum width is never routed through automation; the value goes straight to
        // doSetMaximumWidth.
        doSetMaximumWidth(_validValue);

    }

    protected void doSetMaximumWidth(int value)
    {
        assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
        assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mMaximumWidth)
        {
            final int _oldValue = mMaximumWidth;
            mMaximumWidth = value;
            maximumWidthChanged(_oldValue);
            if (gMaximumWidthListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gMaximumWidthListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getMaximumWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setMaximumWidth(...) method.
     */
    protected void maximumWidthChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the maximum width (scalar value is supposed to be mapped to pixels) for this column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addMaximumWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gMaximumWidthListenersMap == null)
        {
            gMaximumWidthListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gMaximumWidthListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gMaximumWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the maximum width property.
     */
    @Override
    public void removeMaximumWidthListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gMaximumWidthListenersMap != null);
        if (gMaximumWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gMaximumWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gMaximumWidthListenersMap.remove(this);
                }
            }
        }

    }

    /**
     * By default, minimum and preferred width are 5 and maximum width is 10000. Each setter checks
     * only its own value, so this class does not keep minimum <= preferred <= maximum.
     */
    protected int mMaximumWidth = 10000;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gIndexListenersMap;

    /**
     * Obtains the Attribute for the index property.
     */
    @Override
    public Int32Attribute getIndexAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getIndexAttributeDefinition());

    }

    
    /**
     * Returns the current index of this column in the model.
     */
    @Override
    public int getIndex()
    {
        assert checkIsObjectManagerThread();
        return mIndex;

    }

    
    /**
     * Method to set the current index of this column in the model.
     */
    @Override
    public void setIndex(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE );
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        // Same routing as width: an automated index receives the value and doSetIndex is not
        // called here. A non-settable one ignores the call.
        NumericValue _automatedValue = (NumericValue) getAutomatedValue("index");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setIntegerValue(_validValue);
            }
        }
        else {
            doSetIndex(_validValue);
        }

    }

    protected void doSetIndex(int value)
    {
        assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
        assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // The field is set before indexChanged and the listeners run, so getIndex already returns
        // the new index inside them. The same index set again fires nothing.
        if (value != mIndex)
        {
            final int _oldValue = mIndex;
            mIndex = value;
            indexChanged(_oldValue);
            if (gIndexListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gIndexListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getIndexAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setIndex(...) method.
     */
    protected void indexChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the current index of this column in the model. The callback will be called when the property
     * changes.
     */
    @Override
    public void addIndexListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gIndexListenersMap == null)
        {
            gIndexListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gIndexListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gIndexListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the index property.
     */
    @Override
    public void removeIndexListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gIndexListenersMap != null);
        if (gIndexListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gIndexListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gIndexListenersMap.remove(this);
                }
            }
        }

    }

    protected int mIndex = 0;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Boolean>> gSortAscendingListenersMap;

    /**
     * Obtains the Attribute for the sort_ascending property.
     */
    @Override
    public BoolAttribute getSortAscendingAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, 
            getDefinition().getSortAscendingAttributeDefinition());

    }

    
    /**
     * Returns true if this column sorts its rows it the ascending order starting with the smallest / first value.
     */
    @Override
    public boolean getSortAscending()
    {
        assert checkIsObjectManagerThread();
        return mSortAscending;

    }

    
    /**
     * Method to set if this column sorts its rows it the ascending order starting with the smallest / first value.
     */
    @Override
    public void setSortAscending(boolean value)
    {
        assert checkIsObjectManagerThread();
        // An automated sort flag takes the value and a non-settable one drops it. Only without
        // automation does doSetSortAscending run here.
        Value _automatedValue = getAutomatedValue("sort_ascending");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        }
        else {
            doSetSortAscending(value);
        }

    }

    protected void doSetSortAscending(boolean value)
    {
        assert checkIsObjectManagerThread();
        // The field changes before sortAscendingChanged and the listeners, so both see the new
        // flag through getSortAscending. Setting the current value fires nothing.
        if (value != mSortAscending)
        {
            final boolean _oldValue = mSortAscending;
            mSortAscending = value;
            sortAscendingChanged(_oldValue);
            if (gSortAscendingListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gSortAscendingListenersMap.get(this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getSortAscendingAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setSortAscending(...) method.
     */
    protected void sortAscendingChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of true if this column sorts its rows it the ascending order starting with the smallest / first value. The callback will be called when the property
     * changes.
     */
    @Override
    public void addSortAscendingListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gSortAscendingListenersMap == null)
        {
            gSortAscendingListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gSortAscendingListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gSortAscendingListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the sort ascending property.
     */
    @Override
    public void removeSortAscendingListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gSortAscendingListenersMap != null);
        if (gSortAscendingListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gSortAscendingListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gSortAscendingListenersMap.remove(this);
                }
            }
        }

    }

    protected boolean mSortAscending = false;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Widget>> gHeaderLabelWidgetListenersMap;

    protected Widget mHeaderLabelWidget;

    /**
     * Obtains the currently active Object for the HeaderLabelWidget one-to-one relationship.
     */
    @Override
    public Widget getHeaderLabelWidget()
    {
        assert checkIsObjectManagerThread();
        return mHeaderLabelWidget;

    }

    
    /**
     * Obtains the Relationship for the header_label_widget one-to-one relationship.
     */
    @Override
    public OneToOneRelationship<? extends Widget> getHeaderLabelWidgetRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<Widget>(this, 
            getDefinition().getHeaderLabelWidgetRelationshipDefinition());

    }

    
    /**
     * Method to set the Object to be referenced by the header_label_widget one-to-one relationship.
     */
    @Override
    public void setHeaderLabelWidget(IWidget  value)
    {
        assert checkIsObjectManagerThread();
        // Only Widget implementations are accepted. Another IWidget would fail the cast below with
        // ClassCastException when assertions are off. Null clears the relationship.
        assert TreeWidgetModule.check(value==null || value instanceof Widget);

        assert checkIsObjectManagerThread();
        doSetHeaderLabelWidget((Widget) value);

    }

    /**
     * Replaces the header label widget. When the relationship is declared strong, it also moves
     * ownership. The new widget is attached to this column before the hook and listeners run, and
     * the old one is detached only after them, so both widgets are linked while observers react.
     * An equal widget (by equals) or null-to-null leaves everything untouched, including parent
     * links.
     */
    protected void doSetHeaderLabelWidget(Widget value)
    {
        assert value == null || value instanceof Widget;
        assert checkIsObjectManagerThread();
        // Read once, so the attach step and the detach step below both follow the same ownership
        // decision.
        final boolean _isStrong = getDefinition().getHeaderLabelWidgetRelationshipDefinition().getOwnership()==Ownership.STRONG;
        // Null counts on either side. Null to widget, widget to null, and widget to a different
        // widget are changes. Widget to an equal widget and null to null are not.
        if ((mHeaderLabelWidget==null && value!=null) || (mHeaderLabelWidget!=null && !mHeaderLabelWidget.equals(value)))
        {
            Widget _oldValue = mHeaderLabelWidget;
            mHeaderLabelWidget = value;
            // A null value attaches nothing; with a strong relationship only the old widget is
            // detached below. Under any other ownership neither widget's parent link is touched.
            if (value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getHeaderLabelWidgetRelationshipDefinition(), this);
                descendantAdded(value);
            }
            headerLabelWidgetChanged(_oldValue);
            if (gHeaderLabelWidgetListenersMap != null)
            {
                ValueChangedEventListenerList<Widget> _listeners = gHeaderLabelWidgetListenersMap.get(this);
                if (_listeners != null)
                {
                    // A relationship object is built only when someone is listening, so a change
                    // without listeners allocates nothing.
                    OneToOneRelationship<Widget> _relationship 
                       = new OneToOneRelationship<Widget>(this, 
                       getDefinition().getHeaderLabelWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, 
                       value, _oldValue);
                }
            }
            // Detaching last lets headerLabelWidgetChanged and the listeners still see the old
            // widget as part of this column. Moving this above the notification would hand them a
            // widget that is already orphaned.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }

    }

    /**
     * Supposed to be overwritten by subclasses
     */
    protected void headerLabelWidgetChanged(Widget oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    

    /**
     * Add a listener that gets informed about changes of the target of the
     * header_label_widget one-to-one relationship.
     */
    @Override
    public void addHeaderLabelWidgetListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<IWidget>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gHeaderLabelWidgetListenersMap == null)
        {
            gHeaderLabelWidgetListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Widget>>();
        }
        // The IWidget-typed listener is stored in a Widget-typed list through an unchecked cast.
        // doSetHeaderLabelWidget only ever fires Widget values or null through this list.
        @SuppressWarnings({ "unchecked" })
        ValueChangedEventListenerList<Widget> _listeners = gHeaderLabelWidgetListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Widget>();
            gHeaderLabelWidgetListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener<? super ValueChangedEvent<Widget>>)  listener);

    }

    /**
     * Removes a previously registered listener from the
     * header_label_widget
     * relationship.
     */
    @Override
    public void removeHeaderLabelWidgetListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<IWidget>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing before any header label listener was added is a caller error under assertions.
        // An emptied list is taken out of the map so it no longer references this column.
        assert TreeWidgetModule.check(gHeaderLabelWidgetListenersMap != null);
        if (gHeaderLabelWidgetListenersMap != null)
        {
            ValueChangedEventListenerList<Widget> _listeners = gHeaderLabelWidgetListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((com.drarovan.base.values.EventListener<? super ValueChangedEvent<Widget>>)  listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gHeaderLabelWidgetListenersMap.remove(this);
                }
            }
        }

    }

    /**
     * Obtains the Attribute for the is_visible property.
     */
    @Override
    public BoolAttribute getIsVisibleAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, 
            getDefinition().getIsVisibleAttributeDefinition());

    }

    
    /**
     * Returns true if this widget is visible currently.
     */
    @Override
    public boolean isVisible()
    {
        assert checkIsObjectManagerThread();
        return mIsVisible;

    }

    
    /**
     * Method to set if this widget is visible currently.
     */
    @Override
    public void setIsVisible(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Same routing as the other automatable properties: an automated visibility flag takes the
        // value, and doSetIsVisible runs only without automation.
        Value _automatedValue = getAutomatedValue("is_visible");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        }
        else {
            doSetIsVisible(value);
        }

    }

    protected void doSetIsVisible(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Same order as the other properties: field first, then the hook, then the listeners. An
        // unchanged flag fires nothing.
        if (value != mIsVisible)
        {
            final boolean _oldValue = mIsVisible;
            mIsVisible = value;
            isVisibleChanged(_oldValue);
            if (gIsVisibleListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gIsVisibleListenersMap.get(this);
                if (_listeners != null)
                {
                    BoolAttribute _attribute = getIsVisibleAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setIsVisible(...) method.
     */
    protected void isVisibleChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of true if this widget is visible currently. The callback will be called when the property
     * changes.
     */
    @Override
    public void addIsVisibleListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gIsVisibleListenersMap == null)
        {
            gIsVisibleListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsVisibleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsVisibleListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the is visible property.
     */
    @Override
    public void removeIsVisibleListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gIsVisibleListenersMap != null);
        if (gIsVisibleListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsVisibleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gIsVisibleListenersMap.remove(this);
                }
            }
        }

    }

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Boolean>> gIsVisibleListenersMap;

    protected boolean mIsVisible = true;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Float>> gAlignmentListenersMap;

    /**
     * Obtains the Attribute for the alignment property.
     */
    @Override
    public FloatAttribute getAlignmentAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, 
            getDefinition().getAlignmentAttributeDefinition());

    }

    
    /**
     * Returns the aligmnemt of the column. Can be set to 0 for left, 1 for right and 0.5 for middle. Value between 0 and 1 are positioning
     * the column between these positions.
     */
    @Override
    public float getAlignment()
    {
        assert checkIsObjectManagerThread();
        return mAlignment;

    }

    
    /**
     * Method to set the aligmnemt of the column. Can be set to 0 for left, 1 for right and 0.5 for middle. Value between 0 and 1 are positioning
     * the column between these positions.
     */
    @Override
    public void setAlignment(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = value;
        // Clamps to 0..1 (for example 1.5 becomes 1.0 and -0.2 becomes 0.0). Alignment is never
        // routed through automation.
        _validValue = Math.max(_validValue, 0.0f );
        _validValue = Math.min(_validValue, 1.0f);
        doSetAlignment(_validValue);

    }

    protected void doSetAlignment(float value)
    {
        assert TreeWidgetModule.check(value >= 0.0f);
        assert TreeWidgetModule.check(value <= 1.0f);
        assert checkIsObjectManagerThread();
        // Float comparison: -0.0f and 0.0f count as the same alignment, so moving between them
        // fires no event.
        if (value != mAlignment)
        {
            final float _oldValue = mAlignment;
            mAlignment = value;
            alignmentChanged(_oldValue);
            if (gAlignmentListenersMap != null)
            {
                ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
                if (_listeners != null)
                {
                    FloatAttribute _attribute = getAlignmentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setAlignment(...) method.
     */
    protected void alignmentChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the aligmnemt of the column. Can be set to 0 for left, 1 for right and 0.5 for middle. Value between 0 and 1 are positioning
     * the column between these positions. The callback will be called when the property
     * changes.
     */
    @Override
    public void addAlignmentListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gAlignmentListenersMap == null)
        {
            gAlignmentListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gAlignmentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the alignment property.
     */
    @Override
    public void removeAlignmentListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gAlignmentListenersMap != null);
        if (gAlignmentListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gAlignmentListenersMap.remove(this);
                }
            }
        }

    }

    protected float mAlignment = 0.0f;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;

    /**
     * Obtains the Attribute for the left_margin property.
     */
    @Override
    public Int32Attribute getLeftMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getLeftMarginAttributeDefinition());

    }

    
    /**
     * Returns the left margin of this column.
     */
    @Override
    public int getLeftMargin()
    {
        assert checkIsObjectManagerThread();
        return mLeftMargin;

    }

    
    /**
     * Method to set the left margin of this column.
     */
    @Override
    public void setLeftMargin(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        // Clamps to 0..100, so -3 becomes 0 and 150 becomes 100. This range is what lets
        // doSetLeftMargin store the value in a byte.
        _validValue = Math.max(_validValue, 0 );
        _validValue = Math.min(_validValue, 100);
        doSetLeftMargin(_validValue);

    }

    protected void doSetLeftMargin(int value)
    {
        assert TreeWidgetModule.check(value >= 0);
        assert TreeWidgetModule.check(value <= 100);
        assert checkIsObjectManagerThread();
        if (value != mLeftMargin)
        {
            final int _oldValue = mLeftMargin;
            // The cast to byte keeps the value exactly only because the setter limits it to
            // 0..100, which lies inside byte's -128..127. Called directly with 200 and assertions
            // off, this would store -56.
            mLeftMargin = (byte) value;
            leftMarginChanged(_oldValue);
            if (gLeftMarginListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getLeftMarginAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setLeftMargin(...) method.
     */
    protected void leftMarginChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the left margin of this column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addLeftMarginListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gLeftMarginListenersMap == null)
        {
            gLeftMarginListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gLeftMarginListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the left margin property.
     */
    @Override
    public void removeLeftMarginListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gLeftMarginListenersMap != null);
        if (gLeftMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gLeftMarginListenersMap.remove(this);
                }
            }
        }

    }

    /**
     * Stored as a byte to match the 0..100 range. getLeftMargin widens it back to int.
     */
    protected byte mLeftMargin = 2;

    private static HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;

    /**
     * Obtains the Attribute for the right_margin property.
     */
    @Override
    public Int32Attribute getRightMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, 
            getDefinition().getRightMarginAttributeDefinition());

    }

    
    /**
     * Returns the right margin of the column.
     */
    @Override
    public int getRightMargin()
    {
        assert checkIsObjectManagerThread();
        return mRightMargin;

    }

    
    /**
     * Method to set the right margin of the column.
     */
    @Override
    public void setRightMargin(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        // Clamps to 0..100, for example 250 becomes 100. This keeps the byte cast in
        // doSetRightMargin exact.
        _validValue = Math.max(_validValue, 0 );
        _validValue = Math.min(_validValue, 100);
        doSetRightMargin(_validValue);

    }

    protected void doSetRightMargin(int value)
    {
        assert TreeWidgetModule.check(value >= 0);
        assert TreeWidgetModule.check(value <= 100);
        assert checkIsObjectManagerThread();
        if (value != mRightMargin)
        {
            final int _oldValue = mRightMargin;
            // Same as the left margin: the byte cast keeps the value only while the setter holds
            // it to 0..100.
            mRightMargin = (byte) value;
            rightMarginChanged(_oldValue);
            if (gRightMarginListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getRightMarginAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Supposed to be overwritten by Subclasses as a consequence of a call to the setRightMargin(...) method.
     */
    protected void rightMarginChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    /**
     * Subscribe to change events of the right margin of the column. The callback will be called when the property
     * changes.
     */
    @Override
    public void addRightMarginListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());
        if (gRightMarginListenersMap == null)
        {
            gRightMarginListenersMap = new HashMap<TreeColumnBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gRightMarginListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);

    }

    
    /**
     * Remove a previously registered listener on the right margin property.
     */
    @Override
    public void removeRightMarginListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gRightMarginListenersMap != null);
        if (gRightMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) 
                {
                    gRightMarginListenersMap.remove(this);
                }
            }
        }

    }

    /**
     * Stored as a byte like the left margin; the setter's 0..100 range fits it.
     */
    protected byte mRightMargin = 2;

    /**
     * Obtains the Attribute for the show_tree property.
     */
    @Override
    public BoolAttribute getShowTreeAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, 
            getDefinition().getShowTreeAttributeDefinition());

    }

    /**
     * Unlike the other getters, this one has no thread assertion.
     */
    @Override
    public boolean getShowTree()
    {
        return mShowTree;

    }

    protected boolean mShowTree = false;

}
