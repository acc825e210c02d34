/*
 * Holds the two observable properties of a clickable cell widget: a click description string and
 * an is-mouseover flag, each with change notification. Both follow the same path. The public
 * setter asserts the object-manager thread and calls doSet…, which compares with the stored value,
 * stores the new one, calls the overridable …Changed hook with the old value, and then fires
 * listeners. Listeners are kept in one static map per property, created on the first add and keyed
 * by widget, so dispose has to remove this widget's entries. The attribute passed to listeners is
 * built from the definition that getDefinition returns.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IClickableCellWidgetBase;

import java.util.HashMap;

public abstract class ClickableCellWidgetBase extends CellWidget implements IClickableCellWidgetBase
{
    protected ClickableCellWidgetBase(
            )
    {
    }

    protected final void initClickableCellWidgetProperties(
            )
    {
    }

    public void dispose()
    {
        // Entries are removed before super.dispose, so the shared static maps stop referring to
        // this widget once it is disposed. A second dispose fails the assertion.
        assert BaseWidgetsModule.check( ! hasBeenDisposed() ) ;
        
        if( gClickDescriptionListenersMap != null )
            gClickDescriptionListenersMap.remove(this);
        if( gIsMouseoverListenersMap != null )
            gIsMouseoverListenersMap.remove(this);

        super.dispose() ;
    }

    public ClickableCellWidget clone()
    {
        // Requires the runtime object to be a ClickableCellWidget, because any other subclass
        // makes the cast throw ClassCastException. ObjectCloner does the copying.
        return( new ObjectCloner().cloneObject((ClickableCellWidget)this) ) ;
    }

    @Override
    public com.drarovan.widget.base.ClickableCellWidgetClass<? extends ClickableCellWidget> getDefinition()
    {
        return( com.drarovan.widget.base.ClickableCellWidgetClass.CLASS_DEFINITION ) ;
    }

    @Override
    public StringAttribute getClickDescriptionAttribute()
    {
        assert checkIsObjectManagerThread() ;

        // Builds a new attribute wrapper on each call, pairing this widget with the shared
        // click-description definition.
        return( new StringAttribute( this, getDefinition().getClickDescriptionAttributeDefinition() ) ) ;
    }

    @Override
    public String getClickDescription()
    {
        assert checkIsObjectManagerThread() ;

        return( mClickDescription ) ;
    }

    @Override
    public void setClickDescription(
        String value
        )
    {
        assert checkIsObjectManagerThread() ;

        doSetClickDescription(
                value
                ) ;
    }

    protected void doSetClickDescription(
            String value
            )
    {
        assert checkIsObjectManagerThread() ;

        // Null is rejected only by the assertion. With assertions off, a null value fails at
        // value.equals with a NullPointerException.
        assert value != null ;

        // Setting an equal string does nothing: setting "Open" twice stores it once, calls the
        // hook once and fires one event.
        if( ! value.equals(mClickDescription) )
        {
            String oldValue = mClickDescription ;

            mClickDescription = value ;

            // The hook runs after the field is updated and before the listeners. Overrides
            // therefore see the new value and get the old one as the argument.
            clickDescriptionChanged(oldValue) ;

            // The map stays null until some widget gets its first listener, and until then no
            // lookup is made.
            if( gClickDescriptionListenersMap != null )
            {
                ValueChangedEventListenerList<String> listenerList =
                    gClickDescriptionListenersMap.get(this) ;
                if( listenerList != null )
                    listenerList.fireValueChanged(
                            getClickDescriptionAttribute(),
                            value,
                            oldValue
                            ) ;
            }
        }
    }

    protected void clickDescriptionChanged(
            String oldValue
            )
    {
        assert checkIsObjectManagerThread() ;

        // Default: do nothing.
    }

    @Override
    public void addClickDescriptionListener(
            EventListener<? super ValueChangedEvent<String>> listener
            )
    {
        assert BaseWidgetsModule.check( listener != null ) ;
        assert checkIsObjectManagerThread() ;
        // Adding to a disposed widget is rejected, since dispose has already removed its entry and
        // would not run again to remove a new one.
        assert BaseWidgetsModule.check( ! hasBeenDisposed() ) ;

        // Created on first use and shared by all instances.
        if( gClickDescriptionListenersMap == null )
            gClickDescriptionListenersMap = new HashMap<ClickableCellWidgetBase, ValueChangedEventListenerList<String>>() ;

        ValueChangedEventListenerList<String> listenerList =
            gClickDescriptionListenersMap.get(this) ;
        if( listenerList == null )
        {
            listenerList = new ValueChangedEventListenerList<String>() ;

            gClickDescriptionListenersMap.put(
                    this,
                    listenerList
                    ) ;
        }

        listenerList.addListener(listener) ;
    }

    @Override
    public void removeClickDescriptionListener(
            EventListener<? super ValueChangedEvent<String>> listener
            )
    {
        assert checkIsObjectManagerThread() ;
        // Removing before any listener was ever added fails this assertion; with assertions off,
        // the call does nothing.
        assert BaseWidgetsModule.check( gClickDescriptionListenersMap != null ) ;

        if( gClickDescriptionListenersMap != null )
        {
            ValueChangedEventListenerList<String> listenerList =
                gClickDescriptionListenersMap.get(this) ;

            if( listenerList != null )
            {
                listenerList.removeListener(listener) ;

                // Dropping an emptied list means the map holds only widgets that still have
                // listeners.
                if( listenerList.getListenerCount() == 0 )
                {
                    gClickDescriptionListenersMap.remove(this) ;
                }
            }
        }
    }

    /**
     * The initial value matches the default given in the click-description attribute definition in
     * ClickableCellWidgetClass.
     */
    protected String mClickDescription = "" ;
    /**
     * Static and shared by every widget in this hierarchy, with one listener list per widget
     * instance.
     */
    private static HashMap<ClickableCellWidgetBase,ValueChangedEventListenerList<String>> gClickDescriptionListenersMap ;

    @Override
    public BoolAttribute getIsMouseoverAttribute()
    {
        assert checkIsObjectManagerThread() ;

        return( new BoolAttribute( this, getDefinition().getIsMouseoverAttributeDefinition() ) ) ;
    }

    @Override
    public boolean isMouseover()
    {
        assert checkIsObjectManagerThread() ;

        return( mIsMouseover ) ;
    }

    @Override
    public void setIsMouseover(
        boolean value
        )
    {
        assert checkIsObjectManagerThread() ;

        doSetIsMouseover(
                value
                ) ;
    }

    protected void doSetIsMouseover(
            boolean value
            )
    {
        assert checkIsObjectManagerThread() ;

        // Example: setting true while the flag is false stores true, calls
        // isMouseoverChanged(false), then fires with value true and old value false. Setting true
        // again does nothing.
        if( value != mIsMouseover )
        {
            boolean oldValue = mIsMouseover ;

            mIsMouseover = value ;

            isMouseoverChanged(oldValue) ;

            if( gIsMouseoverListenersMap != null )
            {
                ValueChangedEventListenerList<Boolean> listenerList =
                    gIsMouseoverListenersMap.get(this) ;
                if( listenerList != null )
                    listenerList.fireValueChanged(
                            getIsMouseoverAttribute(),
                            value,
                            oldValue
                            ) ;
            }
        }
    }

    protected void isMouseoverChanged(
            boolean oldValue
            )
    {
        assert checkIsObjectManagerThread() ;

        // Default: do nothing.
    }

    @Override
    public void addIsMouseoverListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener
            )
    {
        assert BaseWidgetsModule.check( listener != null ) ;
        assert checkIsObjectManagerThread() ;
        assert BaseWidgetsModule.check( ! hasBeenDisposed() ) ;

        if( gIsMouseoverListenersMap == null )
            gIsMouseoverListenersMap = new HashMap<ClickableCellWidgetBase, ValueChangedEventListenerList<Boolean>>() ;

        ValueChangedEventListenerList<Boolean> listenerList =
            gIsMouseoverListenersMap.get(this) ;
        if( listenerList == null )
        {
            listenerList = new ValueChangedEventListenerList<Boolean>() ;

            gIsMouseoverListenersMap.put(
                    this,
                    listenerList
                    ) ;
        }
        listenerList.addListener(listener) ;
    }
    @Override
    public void removeIsMouseoverListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener
            )
    {
        assert checkIsObjectManagerThread() ;
        assert BaseWidgetsModule.check( gIsMouseoverListenersMap != null ) ;

        if( gIsMouseoverListenersMap != null )
        {
            ValueChangedEventListenerList<Boolean> listenerList =
                gIsMouseoverListenersMap.get(this) ;

            if( listenerList != null )
            {
                listenerList.removeListener(listener) ;

                if( listenerList.getListenerCount() == 0 )
                {
                    gIsMouseoverListenersMap.remove(this) ;
                }
            }
        }
    }
    
    protected boolean mIsMouseover = false ;
    /**
     * Works like the click-description map: static, created on first use, with an entry removed
     * when its last listener goes or when its widget is disposed.
     */
    private static HashMap<ClickableCellWidgetBase,ValueChangedEventListenerList<Boolean>> gIsMouseoverListenersMap ;

    @Override
    public void checkInvariant(
            ) throws InvariantFailedException
    {
        super.checkInvariant() ;
    }
}
