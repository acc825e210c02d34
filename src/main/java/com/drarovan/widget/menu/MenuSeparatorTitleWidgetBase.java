/*
 * Holds the text shown by a titled menu separator and tells per-widget listeners when it changes.
 * setText passes to doSetText, which ignores equal values, stores the new text, calls the
 * textChanged hook and then fires to the listeners registered for this widget. Listeners live in
 * one static map shared by all title separators, keyed by widget. addTextListener creates the map
 * lazily and adds entries to it. removeTextListener drops a widget's entry when its last listener
 * goes, and dispose drops it as well. The accessors assert that they run on the object-manager
 * thread.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IMenuSeparatorTitleWidgetBase;

import java.util.HashMap;

/**
 * Base class of {@link MenuSeparatorTitleWidget}, a titled separator inside a
 * menu.
 *
 * This class is not meant to be instantiated directly. It is instead
 * implicitly instantiated through subclasses of this class.
 */
public abstract class MenuSeparatorTitleWidgetBase extends CellWidget
                                                   implements IMenuSeparatorTitleWidgetBase {
    /********************
     * Construction *
     ********************/

    protected MenuSeparatorTitleWidgetBase() {
    }

    /**
     * Has no properties of its own to set up; the text already starts as the empty string through
     * its field initializer.
     */
    protected final void initMenuSeparatorTitleWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        // The static map exists only after some widget has registered a listener, so it may still
        // be null here. Removing the entry stops the static map from keeping a reference to the
        // disposed widget.
        if (MenuSeparatorTitleWidgetBase.gTextListenersMap != null) {
            MenuSeparatorTitleWidgetBase.gTextListenersMap.remove(this);
        }
        super.dispose();
    }

    /********************
     * Query *
     ********************/

    @Override
    public MenuSeparatorTitleWidget clone() {
        // Casts to the concrete subclass so the cloner returns that type rather than the abstract
        // base.
        return new ObjectCloner().cloneObject((MenuSeparatorTitleWidget) this);
    }

    @Override
    public MenuSeparatorTitleWidgetClass<? extends MenuSeparatorTitleWidget> getDefinition() {
        return MenuSeparatorTitleWidgetClass.CLASS_DEFINITION;
    }

    /********************
     * text *
     ********************/

    /**
     * This is a helper method used to obtain a {@link
     * com.drarovan.ramona.core.StringAttribute} for the {@code text}
     */
    @Override
    public StringAttribute getTextAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on each call that pairs this widget with the shared text definition
        // from the class object; doSetText uses it as the source of change events.
        return new StringAttribute(
            MenuSeparatorTitleWidgetBase.this,
            getDefinition().getTextAttributeDefinition());
    }

    @Override
    public String getText() {
        assert checkIsObjectManagerThread();
        return mText;
    }

    @Override
    public void setText(String value) {
        assert checkIsObjectManagerThread();
        doSetText(value);
    }

    /**
     * Null is rejected only by assertion; with assertions off, value.equals would throw
     * NullPointerException. Setting the same text again returns early with no hook call and no
     * event, so setting "File" twice fires once. The field is updated before textChanged runs, so
     * the hook sees the new mText and receives the old one as its argument.
     */
    protected void doSetText(String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mText)) {
            final String _oldValue = mText;
            mText = value;
            textChanged(_oldValue);
            // No listener has ever been added to any title separator while the map is null, so
            // there is no one to notify.
            if (MenuSeparatorTitleWidgetBase.gTextListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners =
                    MenuSeparatorTitleWidgetBase.gTextListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = this.getTextAttribute();
                    // The event carries the attribute wrapper, then the new value, then the
                    // previous value.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method will be called once {@code text} has been
     * modified
     *
     * @param oldValue This is the previous value that this property had
     *                     before we just reached our current state
     */
    protected void textChanged(String oldValue) {
        assert checkIsObjectManagerThread();
        // nothing to do
    }

    /**
     * Starts empty, which matches the default that the class definition declares for the text
     * attribute.
     */
    protected String mText = "";

    /**
     * Adds a {@link
     * com.drarovan.base.values.EventListener} for {@code text}
     */
    @Override
    public void addTextListener(EventListener<? super ValueChangedEvent<String>>
                                                        listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());

        // Created on first use and then shared by every instance; it is never reset to null
        // afterwards.
        if (MenuSeparatorTitleWidgetBase.gTextListenersMap == null) {
            MenuSeparatorTitleWidgetBase.gTextListenersMap = new HashMap<>();
        }

        // Each widget has at most one list, created the first time a listener is added for it.
        ValueChangedEventListenerList<String> _listeners =
            MenuSeparatorTitleWidgetBase.gTextListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            MenuSeparatorTitleWidgetBase.gTextListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes a {@link
     * com.drarovan.base.values.EventListener} for the {@code
     * text} (previously added by {@link #addTextListener})
     */
    @Override
    public void removeTextListener(EventListener<? super ValueChangedEvent<
                                                            String>> listener) {
        assert checkIsObjectManagerThread();
        // Expects that a listener was added earlier; with assertions off, the null check below
        // turns a stray call into a no-op.
        assert MenuWidgetsModule.check(MenuSeparatorTitleWidgetBase.gTextListenersMap != null);

        if (MenuSeparatorTitleWidgetBase.gTextListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners =
                (MenuSeparatorTitleWidgetBase.gTextListenersMap).get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the empty list means doSetText finds no entry and skips building the
                // attribute wrapper.
                if (_listeners.getListenerCount() == 0) {
                   MenuSeparatorTitleWidgetBase.gTextListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Maps each title separator to its text listeners. It is a plain HashMap without
     * synchronization, so the object-manager thread assertions are what keep access on one thread.
     */
    private static HashMap<MenuSeparatorTitleWidgetBase, ValueChangedEventListenerList<
        String>> gTextListenersMap;

    /********************
     * Overwritten from parent classes *
     ********************/

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
