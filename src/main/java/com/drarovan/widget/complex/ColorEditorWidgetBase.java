/*
 * Holds the editable state of a colour editor cell widget: one Color, seven floats (red, green,
 * blue, alpha, hue, saturation, brightness) and a hex string, each exposed as a property. Every
 * property follows the same path: the public setter clamps numeric input, then hands the value to
 * an automated value registered under the property name if getAutomatedValue returns one, or else
 * to the protected doSet method. doSet stores the value, calls an overridable changed hook, and
 * then fires a change event to listeners. Listeners live in one static map per property, keyed by
 * widget and shared by all instances, and dispose removes this widget from each map. The
 * properties are stored independently; nothing in this class derives one from another.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.IColorEditorWidgetBase;

import java.util.HashMap;

/**
 * Abstract base that implements IColorEditorWidgetBase on top of CellWidget, and is written to be
 * used as a ColorEditorWidget: clone casts this to that type. All getters and setters assert that
 * they run on the object manager thread, and the static listener maps are plain HashMaps with no
 * locking, so every access is expected on that one thread.
 */
public abstract class ColorEditorWidgetBase
    extends CellWidget
    implements
    IColorEditorWidgetBase
{

    protected ColorEditorWidgetBase()
    {
    }

    /**
     * Empty and final, so subclasses cannot add property setup here; defaults come from the field
     * initializers further down.
     */
    protected final void initColorEditorWidgetProperties()
    {
    }

    /**
     * Drops this widget's listener lists from all nine static maps before the superclass disposes
     * it, so the shared maps hold no reference to a disposed widget. The maps themselves stay
     * allocated for other instances.
     */
    @Override
    public void dispose()
    {
        // The assertion runs only when assertions are enabled; with them off, a second dispose
        // still runs all the removals and then calls super.dispose again.
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // Each map is created lazily by its first add call, so it may still be null if no listener
        // of that kind was ever added on any widget.
        if (gColorListenersMap != null)
            gColorListenersMap.remove(this);
        if (gRedListenersMap != null)
            gRedListenersMap.remove(this);
        if (gGreenListenersMap != null)
            gGreenListenersMap.remove(this);
        if (gBlueListenersMap != null)
            gBlueListenersMap.remove(this);
        if (gAlphaListenersMap != null)
            gAlphaListenersMap.remove(this);
        if (gHueListenersMap != null)
            gHueListenersMap.remove(this);
        if (gSaturationListenersMap != null)
            gSaturationListenersMap.remove(this);
        if (gBrightnessListenersMap != null)
            gBrightnessListenersMap.remove(this);
        if (gHexListenersMap != null)
            gHexListenersMap.remove(this);
        // Called last, so the superclass teardown happens after this widget is gone from the
        // listener maps.
        super.dispose();
    }

    /**
     * The cast throws ClassCastException if the runtime object is not a ColorEditorWidget; the
     * copy itself is made by ObjectCloner.
     */
    @Override
    public ColorEditorWidget clone() {
        return new ObjectCloner().cloneObject((ColorEditorWidget)this);
    }
 
    /**
     * Returns the same static definition whatever the runtime subclass is. Each get...Attribute
     * method asks it for the matching attribute definition.
     */
    @Override
    public ColorEditorWidgetClass<? extends ColorEditorWidget> getDefinition()
    {
        return ColorEditorWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new ColorAttribute on each call, pairing this widget with the colour attribute
     * definition. It is not cached, which is why doSetColor only builds one when there are
     * listeners to receive it.
     */
    @Override
    public ColorAttribute getColorAttribute()
    {
        assert checkIsObjectManagerThread();
        return new ColorAttribute(this, getDefinition().getColorAttributeDefinition());
    }

    @Override
    public Color getColor()
    {
        assert checkIsObjectManagerThread();
        return mColor;
    }

    /**
     * Routes a new colour either to the automated value named "color" or straight to doSetColor.
     * When an automated value exists but is not settable, the call does nothing at all: no store,
     * no hook, no event.
     */
    @Override
    public void setColor(Color value)
    {
        assert checkIsObjectManagerThread();
        // The unchecked cast relies on the automated value for "color" holding a Color; a mismatch
        // would only show up later, where the value is read.
        Value<Color> _automatedValue = (Value<Color>)getAutomatedValue("color");
        // Once an automated value exists, doSetColor is not called from here. Any update to mColor
        // then has to come back through doSetColor by another path.
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setValue(value);
        }
        else
            doSetColor(value);
    }

    /**
     * Stores a colour and notifies listeners, but only when the value differs by equals. Setting
     * an equal colour twice fires nothing the second time.
     */
    protected void doSetColor(Color value)
    {
        assert checkIsObjectManagerThread();
        // null is rejected only by this assert. With assertions off, a null argument throws
        // NullPointerException at value.equals on the next line.
        assert value != null;
        if (!value.equals(mColor)) {
            // set value
            Color _oldValue = mColor;
            // The field is updated before the hook and the listeners run, so both see the new
            // value through getColor and get the previous one as an argument.
            mColor = value;
            // Runs before any listener is notified, so work a subclass does in the hook is
            // finished by the time listeners get the event.
            colorChanged(_oldValue);
            // fire event
            if (gColorListenersMap != null) {
                ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
                if (_listeners != null) {
                    // The event carries a fresh attribute for this widget plus the new and old
                    // values, in that order.
                    ColorAttribute _attribute = getColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, protected so a subclass may override it to react to a colour change; it is
     * called only when the value actually changed.
     */
    protected void colorChanged(Color oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a colour listener for this widget. The static map is created on the first add by
     * any instance, and this widget's list is created on its first add.
     */
    @Override
    public void addColorListener(EventListener<? super ValueChangedEvent<Color>> listener)
    {
        // These checks run only when assertions are enabled. Without them, a null listener or a
        // disposed widget is added anyway, and the entry for a disposed widget would stay in the
        // map until removed.
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gColorListenersMap == null)
            gColorListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Color>>();
        // The lookup goes through the widget's equals and hashCode, because the map key is the
        // widget object.
        ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gColorListenersMap.put(this, _listeners);
        }
        // Duplicate handling is left to ValueChangedEventListenerList.addListener; this method
        // adds nothing of its own.
        _listeners.addListener(listener);
    }

    /**
     * Removes a listener from this widget's list; removing one that was never added ends with the
     * list unchanged as far as this code is concerned.
     */
    @Override
    public void removeColorListener(EventListener<? super ValueChangedEvent<Color>> listener)
    {
        assert checkIsObjectManagerThread();
        // With assertions on, removing before any colour listener was ever added anywhere fails
        // here; with them off, the null check below makes the call a no-op.
        assert ComplexWidgetsModule.check(gColorListenersMap != null);
        if (gColorListenersMap != null) {
            ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // The entry is dropped as soon as the list is empty, so the static map does not
                // keep the widget reachable after its last listener is gone.
                if (_listeners.getListenerCount() == 0)
                    gColorListenersMap.remove(this);
            }
        }
    }

    /**
     * Starts as a colour with all four components at zero, so the first doSetColor with a
     * different colour fires an event.
     */
    protected Color mColor = new Color(0.0F, 0.0F, 0.0F, 0.0F);
    /**
     * Shared across every instance and allocated on first use. Each key is a widget and each value
     * is that widget's colour listener list.
     */
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Color>> gColorListenersMap;

    @Override
    public FloatAttribute getRedAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getRedAttributeDefinition());
    }

    @Override
    public float getRed()
    {
        assert checkIsObjectManagerThread();
        return mRed;
    }

    /**
     * Clamps the input to the range 0 to 1 before routing it. For example, 1.5 becomes max(1.5, 0)
     * = 1.5 and then min(1.5, 1) = 1.0, while -0.2 becomes 0.0.
     */
    @Override
    public void setRed(float value)
    {
        assert checkIsObjectManagerThread();
        // Math.max treats -0.0 as smaller than 0.0, so an input of -0.0 comes out as 0.0 and
        // cannot count as a change from the default.
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)1.0);
        // The clamped value, not the raw argument, is what the automated value receives, through
        // setFloatValue.
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("red");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetRed(_validValue);
    }

    /**
     * Expects a value that is already clamped. setRed ensures this; a subclass calling doSetRed
     * directly must keep the value within 0 to 1 itself.
     */
    protected void doSetRed(float value)
    {
        // Bounds are asserted here rather than clamped, so an out-of-range value reaches mRed
        // unchanged when assertions are disabled.
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        // Compares exact floats: 0.5 then 0.5 fires once, but 0.5 then 0.50001 fires again.
        if (value != mRed) {
            // set value
            float _oldValue = mRed;
            mRed = value;
            redChanged(_oldValue);
            // fire event
            if (gRedListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gRedListenersMap.get(this);
                if (_listeners != null) {
                    // The listener list receives the float values boxed as Float, with the new
                    // value first and the old one second.
                    FloatAttribute _attribute = getRedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void redChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same lazy two-level setup as addColorListener, but it uses gRedListenersMap and so is
     * independent of the colour listeners.
     */
    @Override
    public void addRedListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gRedListenersMap == null)
            gRedListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gRedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gRedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Mirrors removeColorListener for red. The assertion requires that some widget added a red
     * listener before this call.
     */
    @Override
    public void removeRedListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gRedListenersMap != null);
        if (gRedListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gRedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gRedListenersMap.remove(this);
            }
        }
    }

    /**
     * Defaults to 0.0, the lower bound of the valid range, so the clamped setter and the asserted
     * bounds both accept it.
     */
    protected float mRed = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gRedListenersMap;

    @Override
    public FloatAttribute getGreenAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getGreenAttributeDefinition());
    }

    @Override
    public float getGreen()
    {
        assert checkIsObjectManagerThread();
        return mGreen;
    }

    /**
     * Same clamp as setRed. For example, setGreen(2f) stores 1.0, or hands 1.0 to the automated
     * value named "green".
     */
    @Override
    public void setGreen(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)1.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("green");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetGreen(_validValue);
    }

    protected void doSetGreen(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        // Fires only on a real change. Setting 1.0 and then 3.0 fires once, because 3.0 is clamped
        // to 1.0 in setGreen.
        if (value != mGreen) {
            // set value
            float _oldValue = mGreen;
            mGreen = value;
            greenChanged(_oldValue);
            // fire event
            if (gGreenListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gGreenListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getGreenAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void greenChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addGreenListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gGreenListenersMap == null)
            gGreenListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gGreenListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gGreenListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeGreenListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gGreenListenersMap != null);
        if (gGreenListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gGreenListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gGreenListenersMap.remove(this);
            }
        }
    }

    protected float mGreen = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gGreenListenersMap;

    @Override
    public FloatAttribute getBlueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call returns a new FloatAttribute bound to the blue attribute definition.
        return new FloatAttribute(this, getDefinition().getBlueAttributeDefinition());
    }

    @Override
    public float getBlue()
    {
        assert checkIsObjectManagerThread();
        return mBlue;
    }

    @Override
    public void setBlue(float value)
    {
        assert checkIsObjectManagerThread();
        // A value inside the range passes both calls unchanged: 0.25 gives max 0.25 and then min
        // 0.25.
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)1.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("blue");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetBlue(_validValue);
    }

    protected void doSetBlue(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        if (value != mBlue) {
            // set value
            float _oldValue = mBlue;
            mBlue = value;
            blueChanged(_oldValue);
            // fire event
            if (gBlueListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gBlueListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getBlueAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void blueChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addBlueListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gBlueListenersMap == null)
            gBlueListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gBlueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gBlueListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeBlueListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gBlueListenersMap != null);
        if (gBlueListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gBlueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gBlueListenersMap.remove(this);
            }
        }
    }

    /**
     * Starts at 0.0, so the first doSetBlue with any positive value fires an event with old value
     * 0.0.
     */
    protected float mBlue = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gBlueListenersMap;

    @Override
    public FloatAttribute getAlphaAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getAlphaAttributeDefinition());
    }

    @Override
    public float getAlpha()
    {
        assert checkIsObjectManagerThread();
        return mAlpha;
    }

    @Override
    public void setAlpha(float value)
    {
        assert checkIsObjectManagerThread();
        // Alpha uses the same 0 to 1 range as the colour channels.
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)1.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("alpha");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetAlpha(_validValue);
    }

    protected void doSetAlpha(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        // The hook alphaChanged runs before the listeners, following the same order as the other
        // properties.
        if (value != mAlpha) {
            // set value
            float _oldValue = mAlpha;
            mAlpha = value;
            alphaChanged(_oldValue);
            // fire event
            if (gAlphaListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gAlphaListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getAlphaAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void alphaChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gAlphaListenersMap == null)
            gAlphaListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gAlphaListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gAlphaListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gAlphaListenersMap != null);
        if (gAlphaListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gAlphaListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gAlphaListenersMap.remove(this);
            }
        }
    }

    protected float mAlpha = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gAlphaListenersMap;

    @Override
    public FloatAttribute getHueAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getHueAttributeDefinition());
    }

    @Override
    public float getHue()
    {
        assert checkIsObjectManagerThread();
        return mHue;
    }

    /**
     * Unlike the other float properties, hue is clamped to 0 to 360, not 0 to 1.
     */
    @Override
    public void setHue(float value)
    {
        assert checkIsObjectManagerThread();
        // Out-of-range hues are clamped, not wrapped: 400 becomes 360, not 40, and -20 becomes 0.
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)360.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("hue");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetHue(_validValue);
    }

    protected void doSetHue(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        // The upper bound here must match the 360 used in setHue; if one changes without the
        // other, clamped values would fail this assertion.
        assert ComplexWidgetsModule.check(value <= (float)360.0);
        assert checkIsObjectManagerThread();
        if (value != mHue) {
            // set value
            float _oldValue = mHue;
            mHue = value;
            hueChanged(_oldValue);
            // fire event
            if (gHueListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gHueListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getHueAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void hueChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addHueListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gHueListenersMap == null)
            gHueListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gHueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gHueListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeHueListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gHueListenersMap != null);
        if (gHueListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gHueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gHueListenersMap.remove(this);
            }
        }
    }

    /**
     * Starts at 0.0, which is inside the 0 to 360 range.
     */
    protected float mHue = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gHueListenersMap;

    @Override
    public FloatAttribute getSaturationAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getSaturationAttributeDefinition());
    }

    @Override
    public float getSaturation()
    {
        assert checkIsObjectManagerThread();
        return mSaturation;
    }

    @Override
    public void setSaturation(float value)
    {
        assert checkIsObjectManagerThread();
        // Saturation is clamped to 0 to 1; for example, 1.2 becomes 1.0.
        float _validValue = Math.max(value, (float)0.0);
        _validValue = Math.min(_validValue, (float)1.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("saturation");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetSaturation(_validValue);
    }

    protected void doSetSaturation(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        if (value != mSaturation) {
            // set value
            float _oldValue = mSaturation;
            mSaturation = value;
            saturationChanged(_oldValue);
            // fire event
            if (gSaturationListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gSaturationListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getSaturationAttribute();
                    // The event is built only when this widget has saturation listeners, so
                    // widgets without listeners create no attribute objects.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void saturationChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gSaturationListenersMap == null)
            gSaturationListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gSaturationListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gSaturationListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gSaturationListenersMap != null);
        if (gSaturationListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gSaturationListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gSaturationListenersMap.remove(this);
            }
        }
    }

    protected float mSaturation = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gSaturationListenersMap;

    /**
     * Returns a new FloatAttribute for brightness on each call.
     */
    @Override
    public FloatAttribute getBrightnessAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getBrightnessAttributeDefinition());
    }

    @Override
    public float getBrightness()
    {
        assert checkIsObjectManagerThread();
        return mBrightness;
    }

    @Override
    public void setBrightness(float value)
    {
        assert checkIsObjectManagerThread();
        float _validValue = Math.max(value, (float)0.0);
        // Brightness uses the 0 to 1 range; for example, -3 becomes 0.0.
        _validValue = Math.min(_validValue, (float)1.0);
        NumericValue<Float> _automatedValue = (NumericValue<Float>)getAutomatedValue("brightness");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setFloatValue(_validValue);
        }
        else
            doSetBrightness(_validValue);
    }

    protected void doSetBrightness(float value)
    {
        assert ComplexWidgetsModule.check(value >= (float)0.0);
        assert ComplexWidgetsModule.check(value <= (float)1.0);
        assert checkIsObjectManagerThread();
        if (value != mBrightness) {
            // set value
            float _oldValue = mBrightness;
            mBrightness = value;
            brightnessChanged(_oldValue);
            // fire event
            if (gBrightnessListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gBrightnessListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getBrightnessAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void brightnessChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addBrightnessListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gBrightnessListenersMap == null)
            gBrightnessListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>>();
        ValueChangedEventListenerList<Float> _listeners = gBrightnessListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gBrightnessListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeBrightnessListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gBrightnessListenersMap != null);
        if (gBrightnessListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gBrightnessListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gBrightnessListenersMap.remove(this);
            }
        }
    }

    /**
     * Default 0.0, the lower bound of the brightness range.
     */
    protected float mBrightness = (float)0.0;
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<Float>> gBrightnessListenersMap;

    @Override
    public StringAttribute getHexAttribute()
    {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getHexAttributeDefinition());
    }

    @Override
    public String getHex()
    {
        assert checkIsObjectManagerThread();
        return mHex;
    }

    /**
     * The hex string is not clamped or checked for format here; any non-null string reaches the
     * automated value or doSetHex as given.
     */
    @Override
    public void setHex(String value)
    {
        assert checkIsObjectManagerThread();
        Value<String> _automatedValue = (Value<String>)getAutomatedValue("hex");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable())
                _automatedValue.setValue(value);
        }
        else
            doSetHex(value);
    }

    /**
     * Stores the hex string and notifies listeners only when it differs by String.equals, so the
     * comparison is exact and case-sensitive.
     */
    protected void doSetHex(String value)
    {
        assert checkIsObjectManagerThread();
        // Like doSetColor, null is caught only by this assert; with assertions off, the equals
        // call below throws NullPointerException.
        assert value != null;
        // mHex is non-null from its initializer and is only ever set to a value that passed this
        // check, so it stays non-null.
        if (!value.equals(mHex)) {
            // set value
            String _oldValue = mHex;
            mHex = value;
            hexChanged(_oldValue);
            // fire event
            if (gHexListenersMap != null) {
                ValueChangedEventListenerList<String> _listeners = gHexListenersMap.get(this);
                if (_listeners != null) {
                    StringAttribute _attribute = getHexAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty override point for hex changes; it receives the previous string while mHex already
     * holds the new one.
     */
    protected void hexChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a hex listener in gHexListenersMap, created on the first add by any widget.
     */
    @Override
    public void addHexListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        // lazy init
        if (gHexListenersMap == null)
            gHexListenersMap = new HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<String>>();
        ValueChangedEventListenerList<String> _listeners = gHexListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gHexListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeHexListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no hex listener was ever registered anywhere; otherwise a
        // remove without a prior add does nothing.
        assert ComplexWidgetsModule.check(gHexListenersMap != null);
        if (gHexListenersMap != null) {
            ValueChangedEventListenerList<String> _listeners = gHexListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gHexListenersMap.remove(this);
            }
        }
    }

    /**
     * The default hex text. The class does not tie it to mColor, so the two change only through
     * their own setters.
     */
    protected String mHex = "#000";
    /**
     * Shared map of per-widget hex listener lists, cleared of this widget in dispose.
     */
    private static HashMap<ColorEditorWidgetBase, ValueChangedEventListenerList<String>> gHexListenersMap;

    /**
     * Adds no checks of its own beyond the superclass invariant; the range rules for the float
     * properties are enforced only by the clamping setters and the assertions in the doSet
     * methods.
     */
    @Override
    public void checkInvariant()
        throws InvariantFailedException    
    {
        super.checkInvariant();
    }
}
