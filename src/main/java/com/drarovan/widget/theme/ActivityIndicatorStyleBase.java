/*
 * Holds five style values for an activity indicator (start and end alpha, inner radius proportion,
 * line count and size) as attributes of a model object, each with a getter, a setter and change
 * listeners for each instance. A public setter passes its value to a protected doSet method, which
 * does nothing when the value is unchanged. Otherwise it announces the change to the model
 * framework, stores the value, calls an overridable changed hook with the old value, and then
 * notifies the listeners registered for that instance. Listeners live in static maps, one per
 * attribute, created lazily and keyed by instance, so they are state shared across instances that
 * dispose must clear for this object. Most methods assert that they run on the object manager
 * thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IActivityIndicatorStyleBase;

import java.util.HashMap;

/**
 * Abstract base whose clone and getDefinition assume the concrete object is an
 * ActivityIndicatorStyle. Every attribute repeats the same set: field, static listener map,
 * getter, attribute accessor, setter, doSet and changed hook. A new attribute needs all of them,
 * plus a removal line in dispose.
 */
public abstract class ActivityIndicatorStyleBase extends ModelObject implements IActivityIndicatorStyleBase
{
    protected ActivityIndicatorStyleBase()
    {
    }

    protected final void initActivityIndicatorStyleProperties()
    {
    }

    @Override
    public void dispose()
    {
        // Disposing twice trips this assertion when assertions are enabled; with them off, the
        // removals below simply find no entry.
        assert WidgetThemeModule.check(! hasBeenDisposed());
        // Each map is removed from before the superclass dispose because the static maps hold
        // strong references to their keys. Without this, a disposed style and its listeners would
        // stay reachable. Any map may still be null if no listener of that kind was ever added.
        if (gStartAlphaListenersMap != null)
        {
            gStartAlphaListenersMap.remove(this);
        }
        if (gEndAlphaListenersMap != null)
        {
            gEndAlphaListenersMap.remove(this);
        }
        if (gInnerRadiusProportionListenersMap != null)
        {
            gInnerRadiusProportionListenersMap.remove(this);
        }
        if (gNumLinesListenersMap != null)
        {
            gNumLinesListenersMap.remove(this);
        }
        if (gSizeListenersMap != null)
        {
            gSizeListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ActivityIndicatorStyle clone()
    {
        // The cast throws ClassCastException if this method runs on a subclass that is not an
        // ActivityIndicatorStyle.
        return new ObjectCloner().cloneObject((ActivityIndicatorStyle)this);
    }

    @Override
    public ActivityIndicatorStyleClass<? extends ActivityIndicatorStyle> getDefinition()
    {
        // Returns the one shared class definition. Every attribute accessor and doSet method reads
        // its attribute definition from here, so an override changes which definitions the change
        // announcements and events carry.
        return ActivityIndicatorStyleClass.CLASS_DEFINITION;
    }

    // startAlpha
    @Override
    public FloatAttribute getStartAlphaAttribute()
    {
        assert checkIsObjectManagerThread();
        // Builds a new FloatAttribute wrapper on each call, pairing this object with the start
        // alpha definition; doSetStartAlpha uses one as the source of its change event.
        return new FloatAttribute(this,
                                   getDefinition().getStartAlphaAttributeDefinition());
    }

    @Override
    public float getStartAlpha()
    {
        assert checkIsObjectManagerThread();
        return mStartAlpha;
    }

    @Override
    public void setStartAlpha(float value)
    {
        assert checkIsObjectManagerThread();
        // No range check is applied: any float, including values outside 0 to 1 or NaN, goes
        // straight to doSetStartAlpha.
        float _validValue = value;
        doSetStartAlpha(_validValue);
    }

    protected void doSetStartAlpha(float value)
    {
        assert checkIsObjectManagerThread();
        // The != test skips all work when the value is unchanged. Because 0.0f and -0.0f compare
        // equal, switching between them stores nothing; NaN never equals itself, so setting NaN
        // fires a change every time.
        if (value != mStartAlpha)
        {
            // Announced before the field is written, so anything reacting to the announcement
            // still reads the old value from getStartAlpha.
            aboutToChangeAttributeValue(getDefinition().getStartAlphaAttributeDefinition(),
                        this, value);
            float _oldValue = mStartAlpha;
            mStartAlpha = value;
            // The hook runs before the listeners, so an override sees the new field and the old
            // value and can update derived state before outside code is told.
            startAlphaChanged(_oldValue);

            // The listener list is looked up after the hook returns, so a listener added or
            // removed inside the hook already counts for this notification.
            if (gStartAlphaListenersMap != null)
            {
                ValueChangedEventListenerList<Float> _listeners =
                         gStartAlphaListenersMap.get(this);
                if (_listeners != null)
                {
                    FloatAttribute _attribute = getStartAlphaAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty extension point; overrides receive the previous value while mStartAlpha already holds
     * the new one.
     */
    protected void startAlphaChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addStartAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        // Created on the first registration by any instance and never set back to null, even after
        // every entry is removed.
        if (gStartAlphaListenersMap == null)
        {
            gStartAlphaListenersMap = new HashMap<>();
        }
        // Each instance gets its own list. Adding the same listener twice passes it to addListener
        // twice; whether it is then held once or twice depends on ValueChangedEventListenerList.
        ValueChangedEventListenerList<Float> _listeners =
                 gStartAlphaListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gStartAlphaListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeStartAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing before any start alpha listener was ever added trips this assertion when
        // assertions are enabled; otherwise the null check below makes the call do nothing.
        assert WidgetThemeModule.check(gStartAlphaListenersMap != null);
        if (gStartAlphaListenersMap != null)
        {
            ValueChangedEventListenerList<Float> _listeners =
                     gStartAlphaListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // Dropping the empty list removes this instance as a key, so the static map does
                // not keep alive an object that has no listeners left.
                if (_listeners.getListenerCount() == 0)
                {
                    gStartAlphaListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances and keyed by instance; entries leave only through
     * removeStartAlphaListener emptying a list or through dispose.
     */
    private static HashMap<ActivityIndicatorStyleBase, ValueChangedEventListenerList<Float>> gStartAlphaListenersMap;

    /**
     * Starts at 0.0f, against 1.0f for mEndAlpha.
     */
    protected float mStartAlpha = 0.0f;

    // endAlpha
    @Override
    public FloatAttribute getEndAlphaAttribute()
    {
        assert checkIsObjectManagerThread();
        // Same pattern as start alpha but with its own definition and listener map, so start and
        // end alpha listeners are notified independently.
        return new FloatAttribute(this,
                                   getDefinition().getEndAlphaAttributeDefinition());
    }

    @Override
    public float getEndAlpha()
    {
        assert checkIsObjectManagerThread();
        return mEndAlpha;
    }

    @Override
    public void setEndAlpha(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = value;
        doSetEndAlpha(_validValue);
    }

    protected void doSetEndAlpha(float value)
    {
        assert checkIsObjectManagerThread();
        // On a fresh instance, setting 1.0f equals the default and causes no announcement, hook
        // call or event.
        if (value != mEndAlpha)
        {
            aboutToChangeAttributeValue(getDefinition().getEndAlphaAttributeDefinition(),
                        this, value);
            float _oldValue = mEndAlpha;
            mEndAlpha = value;
            endAlphaChanged(_oldValue);

            if (gEndAlphaListenersMap != null)
            {
                ValueChangedEventListenerList<Float> _listeners =
                         gEndAlphaListenersMap.get(this);
                if (_listeners != null)
                {
                    FloatAttribute _attribute = getEndAlphaAttribute();
                    // The old and new floats are boxed to Float for the listener list, and the
                    // event source is the attribute built just above.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void endAlphaChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addEndAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (gEndAlphaListenersMap == null)
        {
            gEndAlphaListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Float> _listeners =
                 gEndAlphaListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gEndAlphaListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeEndAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gEndAlphaListenersMap != null);
        if (gEndAlphaListenersMap != null)
        {
            ValueChangedEventListenerList<Float> _listeners =
                     gEndAlphaListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gEndAlphaListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Separate from gStartAlphaListenersMap; a listener wanted on both alphas must be added to and
     * removed from each.
     */
    private static HashMap<ActivityIndicatorStyleBase, ValueChangedEventListenerList<Float>> gEndAlphaListenersMap;

    protected float mEndAlpha = 1.0f;

    // innerRadiusProportion
    @Override
    public FloatAttribute getInnerRadiusProportionAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this,
                                   getDefinition().getInnerRadiusProportionAttributeDefinition());
    }

    @Override
    public float getInnerRadiusProportion()
    {
        assert checkIsObjectManagerThread();
        return mInnerRadiusProportion;
    }

    @Override
    public void setInnerRadiusProportion(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = value;
        doSetInnerRadiusProportion(_validValue);
    }

    protected void doSetInnerRadiusProportion(float value)
    {
        assert checkIsObjectManagerThread();
        // Worked example: a fresh instance holds 0.5f, so setting 0.5f does nothing. Setting 0.25f
        // announces the change, stores it, calls innerRadiusProportionChanged(0.5f) and fires with
        // new value 0.25f and old value 0.5f.
        if (value != mInnerRadiusProportion)
        {
            aboutToChangeAttributeValue(getDefinition().getInnerRadiusProportionAttributeDefinition(),
                        this, value);
            float _oldValue = mInnerRadiusProportion;
            mInnerRadiusProportion = value;
            innerRadiusProportionChanged(_oldValue);

            if (gInnerRadiusProportionListenersMap != null)
            {
                ValueChangedEventListenerList<Float> _listeners =
                         gInnerRadiusProportionListenersMap.get(this);
                if (_listeners != null)
                {
                    // A fresh FloatAttribute is built at fire time rather than cached, and only
                    // when this instance has listeners.
                    FloatAttribute _attribute = getInnerRadiusProportionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void innerRadiusProportionChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addInnerRadiusProportionListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (gInnerRadiusProportionListenersMap == null)
        {
            gInnerRadiusProportionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Float> _listeners =
                 gInnerRadiusProportionListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gInnerRadiusProportionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeInnerRadiusProportionListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gInnerRadiusProportionListenersMap != null);
        // Guards against a null map for builds where the assertion above is disabled.
        if (gInnerRadiusProportionListenersMap != null)
        {
            ValueChangedEventListenerList<Float> _listeners =
                     gInnerRadiusProportionListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gInnerRadiusProportionListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<ActivityIndicatorStyleBase, ValueChangedEventListenerList<Float>> gInnerRadiusProportionListenersMap;

    /**
     * Starts at 0.5f; the setter enforces no range.
     */
    protected float mInnerRadiusProportion = 0.5f;

    // numLines
    @Override
    public Int32Attribute getNumLinesAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this,
                                   getDefinition().getNumLinesAttributeDefinition());
    }

    @Override
    public int getNumLines()
    {
        assert checkIsObjectManagerThread();
        return mNumLines;
    }

    @Override
    public void setNumLines(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetNumLines(_validValue);
    }

    protected void doSetNumLines(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Worked example: a fresh instance holds 12, so setNumLines(12) does nothing.
        // setNumLines(8) calls numLinesChanged(12) and fires with 8 and 12, boxed to Integer.
        if (value != mNumLines)
        {
            aboutToChangeAttributeValue(getDefinition().getNumLinesAttributeDefinition(),
                        this, value);
            int _oldValue = mNumLines;
            mNumLines = value;
            numLinesChanged(_oldValue);

            if (gNumLinesListenersMap != null)
            {
                // Integer lists here, matching the Int32Attribute passed as the event source.
                ValueChangedEventListenerList<Integer> _listeners =
                         gNumLinesListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getNumLinesAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void numLinesChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addNumLinesListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (gNumLinesListenersMap == null)
        {
            // Lazily created like the float maps and shared by every instance that registers a
            // line count listener.
            gNumLinesListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
                 gNumLinesListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gNumLinesListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeNumLinesListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gNumLinesListenersMap != null);
        if (gNumLinesListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners =
                     gNumLinesListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // Once the last listener for this instance is gone, its key is removed; a later
                // add creates a fresh list.
                if (_listeners.getListenerCount() == 0)
                {
                    gNumLinesListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<ActivityIndicatorStyleBase, ValueChangedEventListenerList<Integer>> gNumLinesListenersMap;

    /**
     * Twelve lines by default.
     */
    protected int mNumLines = 12;

    // size
    @Override
    public Int32Attribute getSizeAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this,
                                   getDefinition().getSizeAttributeDefinition());
    }

    @Override
    public int getSize()
    {
        assert checkIsObjectManagerThread();
        return mSize;
    }

    @Override
    public void setSize(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetSize(_validValue);
    }

    protected void doSetSize(int value)
    {
        assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Worked example: a fresh instance holds 17, so setSize(24) announces the change, calls
        // sizeChanged(17) and fires with 24 and 17. A second setSize(24) then does nothing.
        if (value != mSize)
        {
            aboutToChangeAttributeValue(getDefinition().getSizeAttributeDefinition(),
                        this, value);
            int _oldValue = mSize;
            mSize = value;
            // Overrides of sizeChanged run before size listeners and see mSize already updated.
            sizeChanged(_oldValue);

            if (gSizeListenersMap != null)
            {
                ValueChangedEventListenerList<Integer> _listeners =
                         gSizeListenersMap.get(this);
                if (_listeners != null)
                {
                    Int32Attribute _attribute = getSizeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void sizeChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(! hasBeenDisposed());
        if (gSizeListenersMap == null)
        {
            gSizeListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
                 gSizeListenersMap.get(this);
        if (_listeners == null)
        {
            // Created only for the first size listener of this instance, so instances without
            // listeners have no entry.
            _listeners = new ValueChangedEventListenerList<>();
            gSizeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gSizeListenersMap != null);
        if (gSizeListenersMap != null)
        {
            ValueChangedEventListenerList<Integer> _listeners =
                     gSizeListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    // When the last size listener goes, this instance stops being a key;
                    // gSizeListenersMap itself stays allocated.
                    gSizeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Holds Integer lists because fireValueChanged receives boxed int values; dispose clears this
     * instance's entry.
     */
    private static HashMap<ActivityIndicatorStyleBase, ValueChangedEventListenerList<Integer>> gSizeListenersMap;

    /**
     * Default size of 17.
     */
    protected int mSize = 17;
}
