/*
 * Holds five image-widget properties: fill mode, horizontal and vertical alignment, image
 * ownership and interpolation. Each has a getter, a public setter, a protected doSet, an
 * overridable changed hook, an attribute accessor and listener add/remove methods. A setter goes
 * through doSet, which stores a value only when it differs, calls the hook first and then notifies
 * listeners with a freshly built attribute as the source. Listeners live in static maps keyed by
 * widget; all instances share these maps, each is created on the first add, and a widget's entry
 * is removed when its last listener goes or when it is disposed. Every accessor asserts that it
 * runs on the object manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IImageWidgetBase;

import java.util.HashMap;

/**
 * This is a base class of ImageWidget.
 */

public abstract class ImageWidgetBase extends Widget implements IImageWidgetBase {

    /* -- constructors, destructor and helpers ------------------------------------------------------------- */

    protected ImageWidgetBase() {
    }

    /**
     * Empty because the defaults come from the field initializers: fill off, both alignments 0.5,
     * image not owned, interpolation on.
     */
    protected final void initImageWidgetProperties() {
    }

    /**
     * Asserts that the widget is not already disposed, then removes its entry from each static
     * listener map, so the shared maps stop referencing it and its listener lists. This happens
     * before super.dispose. A map that was never created is skipped.
     */
    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gShouldFillCompletelyWithImageListenersMap != null) {
            gShouldFillCompletelyWithImageListenersMap.remove(this);
        }
        if (gImageHorizAlignmentListenersMap != null) {
            gImageHorizAlignmentListenersMap.remove(this);
        }
        if (gImageVertAlignmentListenersMap != null) {
            gImageVertAlignmentListenersMap.remove(this);
        }
        if (gOwnsImageListenersMap != null) {
            gOwnsImageListenersMap.remove(this);
        }
        if (gShouldInterpolateListenersMap != null) {
            gShouldInterpolateListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Valid only when this object is an ImageWidget; any other subclass throws ClassCastException
     * at the cast before ObjectCloner runs.
     */
    @Override
    public ImageWidget clone() {
        return new ObjectCloner().<ImageWidget>cloneObject((ImageWidget) this);
    }

    /* -- class definition -------------------------------------------------------------------------------- */

    @Override
    public ImageWidgetClass<? extends ImageWidget> getDefinition() {
        // Every attribute accessor below reads its attribute definition from this shared class
        // definition.
        return ImageWidgetClass.CLASS_DEFINITION;
    }

    /* -- shouldFillCompletelyWithImage ------------------------------------------------------------------- */

    @Override
    public BoolAttribute getShouldFillCompletelyWithImageAttribute() {
        // Builds a new BoolAttribute on each call, binding this widget to the definition; doSet
        // uses it as the event source.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldFillCompletelyWithImageAttributeDefinition());
    }

    @Override
    public boolean shouldFillCompletelyWithImage() {
        assert checkIsObjectManagerThread();
        return mShouldFillCompletelyWithImage;
    }

    @Override
    public void setShouldFillCompletelyWithImage(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldFillCompletelyWithImage(value);
    }

    /**
     * Unlike the alignment setters, this and the other boolean doSet methods accept any value,
     * because a boolean has no range to check. Setting the current value again changes nothing and
     * fires nothing.
     */
    protected void doSetShouldFillCompletelyWithImage(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShouldFillCompletelyWithImage) {
            boolean _oldValue = mShouldFillCompletelyWithImage;
            mShouldFillCompletelyWithImage = value;
            // The hook runs before listeners are told, so a subclass reaction such as
            // ImageWidget's repaint request happens first, and listeners see the field already
            // updated.
            shouldFillCompletelyWithImageChanged(_oldValue);
            // A null map means no widget ever added a listener for this property; the attribute
            // object is built only when this widget has a listener list.
            if (gShouldFillCompletelyWithImageListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners =
                        gShouldFillCompletelyWithImageListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldFillCompletelyWithImageAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldFillCompletelyWithImageChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The null listener check and the disposed check run only as assertions. The shared map and
     * then this widget's list are each created on first use; later adds append to the existing
     * list.
     */
    @Override
    public void addShouldFillCompletelyWithImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gShouldFillCompletelyWithImageListenersMap == null) {
            gShouldFillCompletelyWithImageListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldFillCompletelyWithImageListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldFillCompletelyWithImageListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * The assertion expects at least one earlier add; without assertions, a missing map or list is
     * ignored. Removing the last listener drops the widget's entry, so an empty list is never left
     * in the map.
     */
    @Override
    public void removeShouldFillCompletelyWithImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gShouldFillCompletelyWithImageListenersMap != null);
        if (gShouldFillCompletelyWithImageListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldFillCompletelyWithImageListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldFillCompletelyWithImageListenersMap.remove(this);
                }
            }
        }
    }

    /* -- imageHorizAlignment ----------------------------------------------------------------------------- */

    @Override
    public FloatAttribute getImageHorizAlignmentAttribute() {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getImageHorizAlignmentAttributeDefinition());
    }

    @Override
    @SuppressWarnings("boxing")
    public float getImageHorizAlignment() {
        assert checkIsObjectManagerThread();
        return mImageHorizAlignment;
    }

    /**
     * Clamps into [0, 1] before storing: -0.3 becomes 0, 1.7 becomes 1 and 0.25 is kept. In
     * ImageWidget's paint, 0 puts the image at the left edge, 1 at the right edge and 0.5 in the
     * centre. A NaN input passes through both clamps and then fails the range assertion in doSet.
     */
    @Override
    public void setImageHorizAlignment(float value) {
        assert checkIsObjectManagerThread();
        float _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 1);
        doSetImageHorizAlignment(_validValue);
    }

    /**
     * Skips the clamp, so subclass callers must pass values already in [0, 1]; the range is
     * enforced only by assertions.
     */
    protected void doSetImageHorizAlignment(float value) {
        assert BaseWidgetsModule.check(value >= 0);
        assert BaseWidgetsModule.check(value <= 1);
        assert checkIsObjectManagerThread();
        // Exact float comparison: any different value, however small the difference, is stored and
        // notified.
        if (value != mImageHorizAlignment) {
            float _oldValue = mImageHorizAlignment;
            mImageHorizAlignment = value;
            imageHorizAlignmentChanged(_oldValue);
            if (gImageHorizAlignmentListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gImageHorizAlignmentListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getImageHorizAlignmentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * ImageWidget overrides this to repaint; the base version only checks the thread.
     */
    protected void imageHorizAlignmentChanged(float oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Follows the same lazy creation as the fill listeners, using a separate static map for this
     * property.
     */
    @Override
    public void addImageHorizAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gImageHorizAlignmentListenersMap == null) {
            gImageHorizAlignmentListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Float> _listeners = gImageHorizAlignmentListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gImageHorizAlignmentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Like the other remove methods, it drops the widget's entry once its list is empty and
     * tolerates a missing map when assertions are off.
     */
    @Override
    public void removeImageHorizAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gImageHorizAlignmentListenersMap != null);
        if (gImageHorizAlignmentListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gImageHorizAlignmentListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gImageHorizAlignmentListenersMap.remove(this);
                }
            }
        }
    }

    /* -- imageVertAlignment ------------------------------------------------------------------------------ */

    @Override
    public FloatAttribute getImageVertAlignmentAttribute() {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getImageVertAlignmentAttributeDefinition());
    }

    @Override
    @SuppressWarnings("boxing")
    public float getImageVertAlignment() {
        assert checkIsObjectManagerThread();
        return mImageVertAlignment;
    }

    /**
     * Applies the same clamp as the horizontal setter: 0 puts the image at the top and 1 at the
     * bottom in ImageWidget's paint.
     */
    @Override
    public void setImageVertAlignment(float value) {
        assert checkIsObjectManagerThread();
        float _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 1);
        doSetImageVertAlignment(_validValue);
    }

    /**
     * The caller must supply a value in [0, 1]; unchanged values fire nothing.
     */
    protected void doSetImageVertAlignment(float value) {
        assert BaseWidgetsModule.check(value >= 0);
        assert BaseWidgetsModule.check(value <= 1);
        assert checkIsObjectManagerThread();
        if (value != mImageVertAlignment) {
            float _oldValue = mImageVertAlignment;
            mImageVertAlignment = value;
            imageVertAlignmentChanged(_oldValue);
            if (gImageVertAlignmentListenersMap != null) {
                ValueChangedEventListenerList<Float> _listeners = gImageVertAlignmentListenersMap.get(this);
                if (_listeners != null) {
                    FloatAttribute _attribute = getImageVertAlignmentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * ImageWidget overrides this to repaint, the same as for horizontal alignment.
     */
    protected void imageVertAlignmentChanged(float oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addImageVertAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gImageVertAlignmentListenersMap == null) {
            gImageVertAlignmentListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Float> _listeners = gImageVertAlignmentListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gImageVertAlignmentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeImageVertAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gImageVertAlignmentListenersMap != null);
        if (gImageVertAlignmentListenersMap != null) {
            ValueChangedEventListenerList<Float> _listeners = gImageVertAlignmentListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gImageVertAlignmentListenersMap.remove(this);
                }
            }
        }
    }

    /* -- ownsImage --------------------------------------------------------------------------------------- */

    @Override
    public BoolAttribute getOwnsImageAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getOwnsImageAttributeDefinition());
    }

    /**
     * ImageWidget.dispose reads this flag at disposal time, so only its value at that moment
     * decides whether the image is released.
     */
    @Override
    public boolean getOwnsImage() {
        assert checkIsObjectManagerThread();
        return mOwnsImage;
    }

    @Override
    public void setOwnsImage(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetOwnsImage(value);
    }

    /**
     * Changing ownership does not dispose or otherwise touch the current image; it only affects
     * what ImageWidget.dispose does later.
     */
    protected void doSetOwnsImage(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mOwnsImage) {
            boolean _oldValue = mOwnsImage;
            mOwnsImage = value;
            ownsImageChanged(_oldValue);
            if (gOwnsImageListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gOwnsImageListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getOwnsImageAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * ImageWidget does not override this hook, so an ownership change causes no repaint or layout
     * work.
     */
    protected void ownsImageChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addOwnsImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gOwnsImageListenersMap == null) {
            gOwnsImageListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gOwnsImageListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gOwnsImageListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeOwnsImageListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gOwnsImageListenersMap != null);
        if (gOwnsImageListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gOwnsImageListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gOwnsImageListenersMap.remove(this);
                }
            }
        }
    }

    /* -- shouldInterpolate ------------------------------------------------------------------------------- */

    @Override
    public BoolAttribute getShouldInterpolateAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldInterpolateAttributeDefinition());
    }

    /**
     * ImageWidget's paintImage reads this on every paint to choose between bilinear and nearest
     * filtering, or the antialias mode when drawing with alpha.
     */
    @Override
    public boolean shouldInterpolate() {
        assert checkIsObjectManagerThread();
        return mShouldInterpolate;
    }

    @Override
    public void setShouldInterpolate(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldInterpolate(value);
    }

    /**
     * ImageWidget does not override shouldInterpolateChanged, so a new value shows only at the
     * next repaint caused by something else.
     */
    protected void doSetShouldInterpolate(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShouldInterpolate) {
            boolean _oldValue = mShouldInterpolate;
            mShouldInterpolate = value;
            shouldInterpolateChanged(_oldValue);
            if (gShouldInterpolateListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldInterpolateListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldInterpolateAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty apart from the thread assertion; subclasses can react here to interpolation changes.
     */
    protected void shouldInterpolateChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldInterpolateListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gShouldInterpolateListenersMap == null) {
            gShouldInterpolateListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldInterpolateListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldInterpolateListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldInterpolateListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gShouldInterpolateListenersMap != null);
        if (gShouldInterpolateListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldInterpolateListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldInterpolateListenersMap.remove(this);
                }
            }
        }
    }

    /* -- invariant --------------------------------------------------------------------------------------- */

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    /* -- shouldFillCompletelyWithImage ------------------------------------------------------------------- */

    protected boolean mShouldFillCompletelyWithImage = false;

    /**
     * Static, so one map serves every widget; a key stays in it until its last listener is removed
     * or the widget is disposed.
     */
    private static HashMap<ImageWidgetBase, ValueChangedEventListenerList<Boolean>>
            gShouldFillCompletelyWithImageListenersMap;

    /* -- imageHorizAlignment ----------------------------------------------------------------------------- */

    protected float mImageHorizAlignment = 0.5F;

    /**
     * Holds horizontal alignment listeners for all widgets, using the same lazy creation and
     * removal rules as the fill map.
     */
    private static HashMap<ImageWidgetBase, ValueChangedEventListenerList<Float>> gImageHorizAlignmentListenersMap;

    /* -- imageVertAlignment ------------------------------------------------------------------------------ */

    protected float mImageVertAlignment = 0.5F;

    /**
     * Holds vertical alignment listeners for all widgets, managed the same way as the horizontal
     * map.
     */
    private static HashMap<ImageWidgetBase, ValueChangedEventListenerList<Float>> gImageVertAlignmentListenersMap;

    /* -- ownsImage --------------------------------------------------------------------------------------- */

    protected boolean mOwnsImage = false;

    /**
     * Holds ownership listeners for all widgets; entries are removed at dispose and when a list
     * becomes empty.
     */
    private static HashMap<ImageWidgetBase, ValueChangedEventListenerList<Boolean>> gOwnsImageListenersMap;

    /* -- shouldInterpolate ------------------------------------------------------------------------------- */

    protected boolean mShouldInterpolate = true;

    /**
     * Holds interpolation listeners for all widgets; like the other maps, it is created on the
     * first add and never set back to null.
     */
    private static HashMap<ImageWidgetBase, ValueChangedEventListenerList<Boolean>>
            gShouldInterpolateListenersMap;

}
