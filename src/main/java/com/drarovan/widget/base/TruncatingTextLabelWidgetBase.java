package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ITruncatingTextLabelWidgetBase;

import java.util.HashMap;

/**

 <p>
 Displays text and truncates it dynamically to fit into the label's geometry.<br>
 The text truncation mode is set via <code>setTextTruncationMode(TextTruncationMode)</code>.
 </p>

 */

public abstract class TruncatingTextLabelWidgetBase extends TextLabelWidget implements ITruncatingTextLabelWidgetBase {
    /**
     Do not use!<br>
     For internal use only!<br>
     Call <code>TruncatingTextLabelWidget.create()</code> to create a new instance.
     */
    protected TruncatingTextLabelWidgetBase() {
    }

    /**
     Do not use!<br>
     For internal use only!<br>
     Call <code>TruncatingTextLabelWidget.create()</code> to create a new instance.
     */
    protected final void initTruncatingTextLabelWidgetProperties() {
    }

    @Override
    public void dispose() {
        // The static listener maps hold each widget as a key. Removing its entries here stops them
        // from keeping a disposed widget reachable.
        assert BaseWidgetsModule
                .check(!hasBeenDisposed());

        if (gTextTruncationModeListenersMap != null) {
            gTextTruncationModeListenersMap.remove(this);
        }

        if (gMinVisibleCharsListenersMap != null) {
            gMinVisibleCharsListenersMap.remove(this);
        }

        if (gShouldShowTooltipForTruncatedTextListenersMap != null) {
            gShouldShowTooltipForTruncatedTextListenersMap.remove(this);
        }

        // Entries are removed before super.dispose(), while the widget is still not marked as
        // disposed.
        super.dispose();
    }

    /**
     Creates a clone of this truncating text label widget.

     @return The new clone.
     */

    @Override
    public TruncatingTextLabelWidget clone() {
        // The cast only succeeds when this is a TruncatingTextLabelWidget. Any other subclass of
        // this abstract base gets a ClassCastException.
        return new ObjectCloner().cloneObject((TruncatingTextLabelWidget) this);
    }

    /**
     Gets the definition of the class <code>TruncatingTextLabelWidgetBase</code>.

     @return The definition of the class <code>TruncatingTextLabelWidgetBase</code>.
     */

    @Override
    public TruncatingTextLabelWidgetClass<? extends TruncatingTextLabelWidget> getDefinition() {
        return TruncatingTextLabelWidgetClass.CLASS_DEFINITION;
    }


    /**
     <p>
     Attribute for managing the text truncation mode of the label.
     </p>

     @return The attribute for managing the text truncation mode of the label.

     @see #getTextTruncationMode()
     @see #setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     */

    @Override
    public EnumAttribute<TextTruncationMode> getTextTruncationModeAttribute() {
        assert checkIsObjectManagerThread();
        // A new attribute object wrapping this widget and the class's attribute definition is
        // returned on every call.
        return new EnumAttribute<TextTruncationMode>(this, this
                .getDefinition().getTextTruncationModeAttributeDefinition());
    }

    /**
     <p>
     Gets the text truncation mode of the label.
     </p>

     @return The text truncation mode of the label.

     @see #setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @see #getTextTruncationModeAttribute()
     */
    @Override
    public TextTruncationMode getTextTruncationMode() {
        assert checkIsObjectManagerThread();
        return mTextTruncationMode;
    }

    /**
     <p>Sets the text truncation mode of the label.</p>

     @see #getTextTruncationMode()
     @see #getTextTruncationModeAttribute()
     */
    @Override
    public void setTextTruncationMode(TextTruncationMode value) {
        assert checkIsObjectManagerThread();
        doSetTextTruncationMode(value);
    }

    /**
     <p>
     Protected method for setting the text truncation mode of the label.
     </p>

     @see #getTextTruncationMode()
     @see #setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @see #getTextTruncationModeAttribute()
     */
    protected void doSetTextTruncationMode(TextTruncationMode value) {
        assert checkIsObjectManagerThread();
        // A null mode is rejected. With assertions off, value.equals() below throws
        // NullPointerException instead.
        assert value != null;

        // Setting the current mode again does nothing: no hook call and no listener events.
        if (!value.equals(mTextTruncationMode)) {
            TextTruncationMode _oldValue = mTextTruncationMode;
            mTextTruncationMode = value;
            // The field is updated first, then the hook, then the listeners. Overrides such as the
            // layout invalidation in the subclass therefore run before any listener is notified,
            // and both see the new value.
            textTruncationModeChanged(_oldValue);

            if (gTextTruncationModeListenersMap != null) {
                ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap
                        .get(this);

                if (_listeners != null) {
                    // The attribute object is only built when this widget actually has listeners.
                    EnumAttribute<TextTruncationMode> _attribute = getTextTruncationModeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     <p>
     Method called after the text truncation mode of the label has changed.
     </p>

     @param oldValue The old text truncation mode of the label.

     @see #getTextTruncationMode()
     @see #setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     */
    protected void textTruncationModeChanged(TextTruncationMode oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     <p>
     Adds a listener to the text truncation mode of the label.
     </p>

     @param listener The listener.

     @see #removeTextTruncationModeListener(EventListener)
     */
    @Override
    public void addTextTruncationModeListener(
            EventListener<? super ValueChangedEvent<TextTruncationMode>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule
                .check(!hasBeenDisposed());

        // The map is shared by all instances and created on first use. It is a plain HashMap, so
        // it relies on every caller being on the object manager thread, as asserted above.
        if (gTextTruncationModeListenersMap == null) {
            gTextTruncationModeListenersMap = new HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<TextTruncationMode>>();
        }

        ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap
                .get(this);

        // Each widget gets one listener list, created on its first add.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<TextTruncationMode>();
            gTextTruncationModeListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     <p>
     Removes a listener from the text truncation mode of the label.
     </p>

     @param listener The listener.

     @see #addTextTruncationModeListener(EventListener)
     */
    @Override
    public void removeTextTruncationModeListener(
            EventListener<? super ValueChangedEvent<TextTruncationMode>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added fails the assertion. With assertions off it
        // is a no-op.
        assert BaseWidgetsModule.check(gTextTruncationModeListenersMap != null);

        if (gTextTruncationModeListenersMap != null) {
            ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap
                    .get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                // Empty lists are dropped so that widgets without listeners leave no entry in the
                // shared map.
                if (_listeners.getListenerCount() == 0) {
                    gTextTruncationModeListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * New labels truncate on the right unless a mode is set.
     */
    protected TextTruncationMode mTextTruncationMode = TextTruncationMode.RIGHT;
    private static HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<TextTruncationMode>> gTextTruncationModeListenersMap;

    /**
     <p>
     Attribute for managing the minimum number of visible/readable characters if using text truncation.
     </p>

     @return The attribute for managing the minimum number of visible/readable characters if using text truncation.

     @see #getMinVisibleChars()
     @see #setMinVisibleChars(int)
     */

    @Override
    public Int32Attribute getMinVisibleCharsAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, this.getDefinition()
                .getMinVisibleCharsAttributeDefinition());
    }

    /**
     <p>
     Gets the minimum number of visible/readable characters if using text truncation.
     </p>

     @return The minimum number of visible/readable characters if using text truncation.

     @see #setMinVisibleChars(int)
     @see #getMinVisibleCharsAttribute()
     */
    @Override
    public int getMinVisibleChars() {
        assert checkIsObjectManagerThread();
        return mMinVisibleChars;
    }

    /**
     @see #getMinVisibleCharsAttribute()
     */
    @Override
    public void setMinVisibleChars(int value) {
        assert checkIsObjectManagerThread();
        // Clamping an int to the int range changes nothing, so every int value, including zero and
        // negatives, is passed on unchanged.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetMinVisibleChars(_validValue);
    }

    /**
     <p>
     Protected method for setting the minimum number of visible/readable characters if using text truncation.
     </p>

     @see #getMinVisibleChars()
     @see #setMinVisibleChars(int)
     */
    protected void doSetMinVisibleChars(int value) {
        // Both checks hold for any int and can never fail.
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Setting the current value again does nothing: no hook call and no listener events.
        if (value != mMinVisibleChars) {
            int _oldValue = mMinVisibleChars;
            mMinVisibleChars = value;
            // The hook runs before listeners, so the subclass has already invalidated the layout
            // when they are notified.
            minVisibleCharsChanged(_oldValue);

            if (gMinVisibleCharsListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gMinVisibleCharsListenersMap
                        .get(this);

                if (_listeners != null) {
                    // The attribute object is only built when this widget actually has listeners.
                    Int32Attribute _attribute = getMinVisibleCharsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     <p>
     Method called after the minimum number of visible/readable characters if using text truncation has changed.
     </p>

     @param oldValue The old minimum number of visible/readable characters if using text truncation.

     @see #getMinVisibleChars()
     @see #setMinVisibleChars(int)
     */
    protected void minVisibleCharsChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     <p>
     Adds a listener to the minimum number of visible/readable characters if using text truncation.
     </p>

     @param listener The listener.

     @see #removeMinVisibleCharsListener(EventListener)
     */
    @Override
    public void addMinVisibleCharsListener(EventListener<?
            super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule
                .check(!hasBeenDisposed());

        // The map is shared by all instances, created lazily, and not synchronized. Access depends
        // on the object manager thread assertion.
        if (gMinVisibleCharsListenersMap == null) {
            gMinVisibleCharsListenersMap = new HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<Integer>>();
        }

        ValueChangedEventListenerList<Integer> _listeners = gMinVisibleCharsListenersMap
                .get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gMinVisibleCharsListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     <p>
     Removes a listener from the minimum number of visible/readable characters if using text truncation.
     </p>

     @param listener The listener.

     @see #addMinVisibleCharsListener(EventListener)
     */
    @Override
    public void removeMinVisibleCharsListener(EventListener<?
            super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added fails the assertion. With assertions off it
        // is a no-op.
        assert BaseWidgetsModule.check(gMinVisibleCharsListenersMap != null);

        if (gMinVisibleCharsListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gMinVisibleCharsListenersMap
                    .get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                // Empty lists are dropped so the shared map only holds widgets that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gMinVisibleCharsListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * With the default of 5, the RIGHT mode minimum for a longer text is measured on its first
     * five characters plus "...".
     */
    protected int mMinVisibleChars = 5;
    private static HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<Integer>> gMinVisibleCharsListenersMap;

    /**
     <p>
     Attribute for managing whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.
     </p>

     @return The attribute for managing whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.

     @see #shouldShowTooltipForTruncatedText()
     @see #setShouldShowTooltipForTruncatedText(boolean)
     */

    @Override
    public BoolAttribute getShouldShowTooltipForTruncatedTextAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, this.getDefinition()
                .getShouldShowTooltipForTruncatedTextAttributeDefinition());
    }

    /**
     <p>
     Gets whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.
     </p>

     @return Whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.

     @see #setShouldShowTooltipForTruncatedText(boolean)
     @see #getShouldShowTooltipForTruncatedTextAttribute()
     */
    @Override
    public boolean shouldShowTooltipForTruncatedText() {
        assert checkIsObjectManagerThread();
        return mShouldShowTooltipForTruncatedText;
    }

    /**
     <p>Sets whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.</p>

     @see #shouldShowTooltipForTruncatedText()
     @see #getShouldShowTooltipForTruncatedTextAttribute()
     */
    @Override
    public void setShouldShowTooltipForTruncatedText(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowTooltipForTruncatedText(value);
    }

    /**
     <p>
     Protected method for setting whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.
     </p>

     @see #shouldShowTooltipForTruncatedText()
     @see #setShouldShowTooltipForTruncatedText(boolean)
     */
    protected void doSetShouldShowTooltipForTruncatedText(boolean value) {
        assert checkIsObjectManagerThread();

        // Setting the current flag again does nothing: no hook call and no listener events.
        if (value != mShouldShowTooltipForTruncatedText) {
            boolean _oldValue = mShouldShowTooltipForTruncatedText;
            mShouldShowTooltipForTruncatedText = value;
            // Listeners are notified only after the field and the hook are updated.
            shouldShowTooltipForTruncatedTextChanged(_oldValue);

            if (gShouldShowTooltipForTruncatedTextListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTooltipForTruncatedTextListenersMap
                        .get(this);

                if (_listeners != null) {
                    // The attribute object is only built when this widget actually has listeners.
                    BoolAttribute _attribute = getShouldShowTooltipForTruncatedTextAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     <p>
     Method called after whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible has changed.
     </p>

     @param oldValue The old value whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.

     @see #shouldShowTooltipForTruncatedText()
     @see #setShouldShowTooltipForTruncatedText(boolean)
     */
    protected void shouldShowTooltipForTruncatedTextChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     <p>
     Adds a listener to whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.
     </p>

     @param listener The listener.

     @see #removeShouldShowTooltipForTruncatedTextListener(EventListener)
     */
    @Override
    public void addShouldShowTooltipForTruncatedTextListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule
                .check(!hasBeenDisposed());

        if (gShouldShowTooltipForTruncatedTextListenersMap == null) {
            // The map is shared by all instances and created on first use. Like the other two
            // maps, it is unsynchronized and confined to the object manager thread.
            gShouldShowTooltipForTruncatedTextListenersMap = new HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTooltipForTruncatedTextListenersMap
                .get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldShowTooltipForTruncatedTextListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     <p>
     Removes a listener from whether a tooltip should be shown displaying the full text
     if the truncated text is currently visible.
     </p>

     @param listener The listener.

     @see #addShouldShowTooltipForTruncatedTextListener(EventListener)
     */
    @Override
    public void removeShouldShowTooltipForTruncatedTextListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added fails the assertion. With assertions off it
        // is a no-op.
        assert BaseWidgetsModule.check(gShouldShowTooltipForTruncatedTextListenersMap != null);

        if (gShouldShowTooltipForTruncatedTextListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldShowTooltipForTruncatedTextListenersMap
                    .get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                // Empty lists are dropped so the shared map only holds widgets that still have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowTooltipForTruncatedTextListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * By default the full text appears as a tooltip whenever the painted text is truncated.
     */
    protected boolean mShouldShowTooltipForTruncatedText = true;
    private static HashMap<TruncatingTextLabelWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowTooltipForTruncatedTextListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // This class adds no invariants beyond those of the text label.
        super.checkInvariant();
    }


}
