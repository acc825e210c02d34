/*
 * Holds a menu bar item's name and notifies listeners when it changes. Setting a different name
 * stores it, calls the nameChanged hook for subclasses, and then fires the listeners registered
 * for this widget. The listener lists live in one static map shared by all instances, keyed by
 * widget and created lazily on the first registration. An entry is removed when its last listener
 * is removed or when the widget is disposed.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.menu.iface.IMenuBarItemWidgetBase;

import java.util.HashMap;

public abstract class MenuBarItemWidgetBase extends PullDownMenuWidget implements IMenuBarItemWidgetBase {


    protected MenuBarItemWidgetBase() {
    }


    protected final void initMenuBarItemWidgetProperties(String name) {
        // Sets the field directly, so neither nameChanged nor any listener runs during setup.
        mName = name;
    }

    @Override
    public void dispose() {
        // Disposing twice trips this assertion when assertions are enabled.
        assert MenuWidgetsModule
            .check(!hasBeenDisposed());
        if (gNameListenersMap != null) {
            // Removes this widget's entry so the shared static map no longer holds the widget or
            // its listeners.
            gNameListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public MenuBarItemWidget clone() {
        return new ObjectCloner().cloneObject((MenuBarItemWidget) this);
    }

    @Override
    public MenuBarItemWidgetClass<? extends MenuBarItemWidget> getDefinition() {
        return MenuBarItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public StringAttribute getNameAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getNameAttributeDefinition());
    }

    @Override
    public String getName() {
        assert checkIsObjectManagerThread();
        return mName;
    }

    @Override
    public void setName(String value) {
        assert checkIsObjectManagerThread();
        doSetName(value);
    }

    protected void doSetName(String value) {
        assert checkIsObjectManagerThread();
        // Null is not allowed; with assertions off, value.equals would throw NullPointerException.
        assert value != null;

        // Setting an equal name does nothing. Example: changing "" to "File" stores "File", calls
        // nameChanged(""), then fires with new value "File" and old value "".
        if (!value.equals(mName)) {
            final String oldValue = mName;
            mName = value;
            nameChanged(oldValue);
            if (gNameListenersMap != null) {
                final ValueChangedEventListenerList<String> listeners = gNameListenersMap.get(this);
                if (listeners != null) {
                    // A new attribute wrapper is built only when there are listeners to receive
                    // it.
                    final StringAttribute attribute = getNameAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Called when property changed
     */
    protected void nameChanged(String oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule
            .check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule
            .check(!hasBeenDisposed());

        // The map is created on first use and is never reset to null afterwards.
        if (gNameListenersMap == null) {
            gNameListenersMap = new HashMap<MenuBarItemWidgetBase, ValueChangedEventListenerList<String>>();
        }

        ValueChangedEventListenerList<String> listeners = gNameListenersMap
            .get(this);

        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<String>();
            gNameListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule
            .check(gNameListenersMap != null);

        if (gNameListenersMap != null) {
            final ValueChangedEventListenerList<String> listeners = gNameListenersMap.get(this);

            if (listeners != null) {
                listeners.removeListener(listener);

                // An empty list is removed so the map keeps no entries for widgets without
                // listeners.
                if (listeners.getListenerCount() == 0) {
                    gNameListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Empty by default; initMenuBarItemWidgetProperties and the class definition's init path write
     * it directly.
     */
    protected String mName = "";

//    Listener management


    private static HashMap<MenuBarItemWidgetBase, ValueChangedEventListenerList<String>> gNameListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
