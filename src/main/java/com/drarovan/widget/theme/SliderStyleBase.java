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
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.ISliderStyleBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * Base for slider styles with a background color, a border, a handle style, a slider width and a
 * handle length. Listener lists live in static maps keyed by instance, so an instance without
 * listeners holds no list.
 */
public abstract class SliderStyleBase extends ModelObject implements ISliderStyleBase 
{
    protected SliderStyleBase()
    {
    }
    
    
    //-------------------------------------------------------------------------------- 
    //
    //  Initialization from constructor 
    //
    //-------------------------------------------------------------------------------- 

    protected final void initSliderStyleProperties( ColorStyle backgroundColor, BorderStyle border )
    {
        // Assigns the fields directly. There is no pre-change notice, no parenting, no hook and no
        // listener call, unlike doSetBackgroundColor() and doSetBorder().
        assert WidgetThemeModule.check( backgroundColor != null );
        mBackgroundColor = backgroundColor;

        assert WidgetThemeModule.check( border != null );
        mBorder = border;
    } // end of initSliderStyleProperties()
            

    
    //--------------------------------------------------------------------------------
    //
    //  Creation
    //
    //--------------------------------------------------------------------------------

    @Override
    protected void createChildren()
    {
        super.createChildren();
        
        // The handle style always comes from the subclass factory and is parented to this object
        // at once.
        mHandleStyle = createHandleStyle();
        mHandleStyle.setParentRelationship( getDefinition().getHandleStyleRelationshipDefinition(), this );
    }

    /**
     * Must return a new, non-null style. It is called from createChildren() and again from
     * afterRead() when the read left no handle style.
     */
    protected abstract ButtonStyle createHandleStyle();
    
    
    
    //--------------------------------------------------------------------------------
    //
    //  Deserialization
    //
    //--------------------------------------------------------------------------------

    @Override
    public void afterRead( ReadOptions options ) throws IOException, SerializationException
    {
        super.afterRead( options );
        
        // Data read without a handle style still ends up with one, so getHandleStyle() is non-null
        // after a read.
        if( mHandleStyle == null )
        {
            mHandleStyle = createHandleStyle();
            mHandleStyle.setParentRelationship( getDefinition().getHandleStyleRelationshipDefinition(), this );
        }
    }
    
    

    
    //-------------------------------------------------------------------------------- 
    //
    //  finalization 
    //
    //-------------------------------------------------------------------------------- 

    @Override
    public void dispose()
    {
        // Disposing an already disposed object fails this assertion.
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        // unregister all listeners

        if( gBackgroundColorListenersMap != null )
        {
            // Each instance's lists are dropped from every static map; otherwise the maps would
            // keep this object reachable after disposal.
            gBackgroundColorListenersMap.remove( this );
        }

        if( gSliderWidthListenersMap != null )
        {
            gSliderWidthListenersMap.remove( this );
        }

        if( gHandleLengthListenersMap != null )
        {
            gHandleLengthListenersMap.remove( this );
        }

        if( gBorderListenersMap != null )
        {
            gBorderListenersMap.remove( this );
        }

        if( gHandleStyleListenersMap != null )
        {
            gHandleStyleListenersMap.remove( this );
        }


        // Base disposal runs last, once no static map refers to this object any more.
        super.dispose();
    } // end of dispose()
    


    //-------------------------------------------------------------------------------- 
    //
    //  Cloning 
    //
    //-------------------------------------------------------------------------------- 

    @Override
    public SliderStyle clone()
    {
        // Works only when the runtime object is a SliderStyle; any other subclass fails the cast
        // with ClassCastException.
        return new ObjectCloner().cloneObject( (SliderStyle) this );
    }

    
    
    //-------------------------------------------------------------------------------- 
    //
    //  Common behaviour of all Ramona Objects 
    //
    //-------------------------------------------------------------------------------- 
    
    @SuppressWarnings({"unchecked"})
    @Override
    public SliderStyleClass<? extends SliderStyle> getDefinition()
    {
        // Every subclass reports this same class definition, so all relationship and attribute
        // definitions are shared.
        return SliderStyleClass.CLASS_DEFINITION;
    }

    
    
    //-------------------------------------------------------------------------------- 
    //
    //  Properties 
    //
    //-------------------------------------------------------------------------------- 

    // Background Color property - 

    /**
     *  Returns the background color property of this object.
     */
    @Override
    public ColorStyle getBackgroundColor() 
    { 
        // All access is asserted to run on the object-manager thread, and nothing here is
        // synchronized.
        assert checkIsObjectManagerThread(); 
        return mBackgroundColor;
    }

    /**
     *  Returns the background color one to one relationship. This allows relationship specific operations such 
     *  as listening to change notifications.
     */
    @Override
    public OneToOneRelationship< ? extends ColorStyle > getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread(); 
        // Each call returns a new wrapper object around this instance and the shared definition.
        return new OneToOneRelationship< ColorStyle >( this, getDefinition().getBackgroundColorRelationshipDefinition() );
    }

    /**
     *  Sets the value of the background color one to one relationship. The related object must not be null.
     *  If the relation is STRONG, the new object is parented to this one with a descendantAdded() notification
     *  and the old object, if it is not null, is detached.
     */
    @Override
    public void setBackgroundColor( IColorStyle value )
    {
        assert checkIsObjectManagerThread(); 
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread(); 
        // A null value reaches value.equals() in doSetBackgroundColor() and throws
        // NullPointerException when assertions are off.
        doSetBackgroundColor( (ColorStyle) value );
    }

    protected void doSetBackgroundColor( ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;

        assert checkIsObjectManagerThread(); 
        
        // Ownership is read once before the field changes, so parenting the new value and
        // detaching the old one follow the same rule within one call.
        final boolean isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Setting a value equal to the current one does nothing: no notice, no hook and no
        // listener call.
        if( !value.equals( mBackgroundColor ) )
        {
            // The pre-change notice goes out while mBackgroundColor still holds the old value.
            aboutToChangeOneToOneRelationship( getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false );
            
            ColorStyle oldValue = mBackgroundColor;
            mBackgroundColor = value;
            
            // Only a STRONG relationship makes this object the parent of the new color; otherwise
            // the color's parent is left as it was.
            if( value != null && isStrong )
            {
                value.setParentRelationship( getDefinition().getBackgroundColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
            
            // The subclass hook runs after the field and the parenting are updated, but before
            // listeners fire and before the old value is detached.
            backgroundColorChanged( oldValue );
            
            // Listeners are looked up per instance. With no listener registered, no relationship
            // wrapper is built.
            if( gBackgroundColorListenersMap != null )
            {
                ValueChangedEventListenerList< ColorStyle > listeners = gBackgroundColorListenersMap.get( this );
                if( listeners != null )
                {
                    OneToOneRelationship< ColorStyle > relationship = new OneToOneRelationship< ColorStyle >( this, getDefinition().getBackgroundColorRelationshipDefinition() );
                    listeners.fireValueChanged( relationship, value, oldValue );
                }
            }
            
            // The old value is detached last, so the hook and the listeners still see it attached
            // to this object.
            if( oldValue != null && isStrong )
            {
                oldValue.setParentRelationship( null, null );
            }
        }
    } // end of doSetBackgroundColor()
    
    /**
     *  Method called when the value of the Background Color relationship changes.
     */
    protected void backgroundColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread(); 
    }
    
    /**
     * Shared by all instances and keyed by instance, so an entry keeps its slider style reachable
     * until its last listener is removed or dispose() runs. The map is created lazily and never
     * set back to null.
     */
    private static HashMap< SliderStyleBase, ValueChangedEventListenerList< ColorStyle > > gBackgroundColorListenersMap; 
    protected ColorStyle mBackgroundColor; 

    /**
     *  Registers a response code block to get notified of changes of the value of the background color relationship.
     */
    @Override
    public void addBackgroundColorListener( EventListener< ? super ValueChangedEvent< IColorStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        // Adding a listener to a disposed object fails this assertion, since dispose() would no
        // longer clear the entry.
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        // The map is created on the first registration by any instance.
        if( gBackgroundColorListenersMap == null )
        {
            gBackgroundColorListenersMap = new HashMap< SliderStyleBase, ValueChangedEventListenerList< ColorStyle > >();
        }
        
        // One list per instance, created with this instance's first listener.
        ValueChangedEventListenerList< ColorStyle > listeners = gBackgroundColorListenersMap.get( this );
        if( listeners == null )
        {
            listeners = new ValueChangedEventListenerList< ColorStyle >();
            gBackgroundColorListenersMap.put( this, listeners );
        }
        
        listeners.addListener( (EventListener) listener );
    }

    /**
     * Unregisters a response code block for value changes of the background color relationship.
     */
    @Override
    public void removeBackgroundColorListener( EventListener< ? super ValueChangedEvent< IColorStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gBackgroundColorListenersMap != null );
        
        // With assertions off, removing when there is no map or no list for this instance does
        // nothing.
        if( gBackgroundColorListenersMap != null )
        {
            ValueChangedEventListenerList< ColorStyle > listeners = gBackgroundColorListenersMap.get( this );
            if( listeners != null )
            {
                listeners.removeListener( (EventListener) listener );
                // An emptied list is dropped so the map no longer refers to this instance; a later
                // add creates a fresh list.
                if( listeners.getListenerCount() == 0 )
                {
                    gBackgroundColorListenersMap.remove( this ); 
                }
            }
        }
    }
    
    // Slider Width property - 

    /**
     *  Returns the slider width property of this object.
     */
    @Override
    public Int32Attribute getSliderWidthAttribute() 
    { 
        assert checkIsObjectManagerThread(); 
        return new Int32Attribute( this, getDefinition().getSliderWidthAttributeDefinition() );
    }

    /**
     *  Returns the slider width property as int.
     */
    @Override
    public int getSliderWidth()
    {
        assert checkIsObjectManagerThread(); 
        return mSliderWidth;
    }

    /**
     *  Sets the slider width property as int. int values will be stored as-is, but are limited
     *  to the range [ Integer.MIN_VALUE .. Integer.MAX_VALUE ].
     */
    @Override
    public void setSliderWidth( int value )
    {
        assert checkIsObjectManagerThread(); 

        // Both bounds are the full int range, so any int value passes through unchanged.
        int validValue = Math.max( value, Integer.MIN_VALUE );
        validValue = Math.min( validValue, Integer.MAX_VALUE );
        
        doSetSliderWidth( validValue );
    }

    protected void doSetSliderWidth( int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread(); 
        
        // An equal width is ignored: no notice, no hook and no listener call.
        if( value != mSliderWidth )
        {
            aboutToChangeAttributeValue( getDefinition().getSliderWidthAttributeDefinition(), this, value );
            
            int oldValue = mSliderWidth;
            mSliderWidth = value;
            
            // The hook runs before the listeners; both see mSliderWidth already holding the new
            // width.
            sliderWidthChanged( oldValue );
            
            if( gSliderWidthListenersMap != null )
            {
                ValueChangedEventListenerList< Integer > listeners = gSliderWidthListenersMap.get( this );
                if( listeners != null )
                {
                    // The attribute wrapper is built only when this instance has listeners.
                    Int32Attribute attribute = getSliderWidthAttribute();
                    listeners.fireValueChanged( attribute, value, oldValue );
                }
            }
        }
    } // end of doSetSliderWidth()
    
    /**
     *  Method called when the value of the Slider Width property changes.
     */
    protected void sliderWidthChanged( int oldValue )
    {
        assert checkIsObjectManagerThread(); 
    }
    
    private static HashMap< SliderStyleBase, ValueChangedEventListenerList< Integer > > gSliderWidthListenersMap; 
    /**
     * Width and handle length both start at 17 until set or read.
     */
    protected int mSliderWidth = 17; 

    /**
     *  Registers a response code block to get notified of changes of the value of the slider width property.
     */
    @Override
    public void addSliderWidthListener( EventListener< ? super ValueChangedEvent< Integer > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        if( gSliderWidthListenersMap == null )
        {
            gSliderWidthListenersMap = new HashMap< SliderStyleBase, ValueChangedEventListenerList< Integer > >();
        }
        
        ValueChangedEventListenerList< Integer > listeners = gSliderWidthListenersMap.get( this );
        if( listeners == null )
        {
            listeners = new ValueChangedEventListenerList< Integer >();
            gSliderWidthListenersMap.put( this, listeners );
        }
        
        listeners.addListener( listener );
    }

    /**
     * Unregisters a response code block for value changes of the slider width property.
     */
    @Override
    public void removeSliderWidthListener( EventListener< ? super ValueChangedEvent< Integer > > listener )
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gSliderWidthListenersMap != null );
        
        if( gSliderWidthListenersMap != null )
        {
            ValueChangedEventListenerList< Integer > listeners = gSliderWidthListenersMap.get( this );
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                {
                    gSliderWidthListenersMap.remove( this ); 
                }
            }
        }
    }
    
    // Handle Length property - 

    /**
     *  Returns the handle length property of this object.
     */
    @Override
    public Int32Attribute getHandleLengthAttribute() 
    { 
        assert checkIsObjectManagerThread(); 
        return new Int32Attribute( this, getDefinition().getHandleLengthAttributeDefinition() );
    }

    /**
     *  Returns the handle length property as int.
     */
    @Override
    public int getHandleLength()
    {
        assert checkIsObjectManagerThread(); 
        return mHandleLength;
    }

    /**
     *  Sets the handle length property as int. int values will be stored as-is, but are limited
     *  to the range [ Integer.MIN_VALUE .. Integer.MAX_VALUE ].
     */
    @Override
    public void setHandleLength( int value )
    {
        assert checkIsObjectManagerThread(); 

        int validValue = Math.max( value, Integer.MIN_VALUE );
        validValue = Math.min( validValue, Integer.MAX_VALUE );
        
        doSetHandleLength( validValue );
    }

    protected void doSetHandleLength( int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread(); 
        
        // An equal length is ignored: no notice, no hook and no listener call.
        if( value != mHandleLength )
        {
            aboutToChangeAttributeValue( getDefinition().getHandleLengthAttributeDefinition(), this, value );
            
            int oldValue = mHandleLength;
            mHandleLength = value;
            
            // Same order as the width: field first, then the hook, then the listeners.
            handleLengthChanged( oldValue );
            
            if( gHandleLengthListenersMap != null )
            {
                ValueChangedEventListenerList< Integer > listeners = gHandleLengthListenersMap.get( this );
                if( listeners != null )
                {
                    Int32Attribute attribute = getHandleLengthAttribute();
                    listeners.fireValueChanged( attribute, value, oldValue );
                }
            }
        }
    } // end of doSetHandleLength()
    
    /**
     *  Method called when the value of the Handle Length property changes.
     */
    protected void handleLengthChanged( int oldValue )
    {
        assert checkIsObjectManagerThread(); 
    }
    
    private static HashMap< SliderStyleBase, ValueChangedEventListenerList< Integer > > gHandleLengthListenersMap; 
    protected int mHandleLength = 17; 

    /**
     *  Registers a response code block to get notified of changes of the value of the handle length property.
     */
    @Override
    public void addHandleLengthListener( EventListener< ? super ValueChangedEvent< Integer > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        if( gHandleLengthListenersMap == null )
        {
            gHandleLengthListenersMap = new HashMap< SliderStyleBase, ValueChangedEventListenerList< Integer > >();
        }
        
        ValueChangedEventListenerList< Integer > listeners = gHandleLengthListenersMap.get( this );
        if( listeners == null )
        {
            listeners = new ValueChangedEventListenerList< Integer >();
            gHandleLengthListenersMap.put( this, listeners );
        }
        
        listeners.addListener( listener );
    }

    /**
     * Unregisters a response code block for value changes of the handle length property.
     */
    @Override
    public void removeHandleLengthListener( EventListener< ? super ValueChangedEvent< Integer > > listener )
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gHandleLengthListenersMap != null );
        
        if( gHandleLengthListenersMap != null )
        {
            ValueChangedEventListenerList< Integer > listeners = gHandleLengthListenersMap.get( this );
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                {
                    gHandleLengthListenersMap.remove( this ); 
                }
            }
        }
    }
    
    // Border property - 

    /**
     *  Returns the border property of this object.
     */
    @Override
    public BorderStyle getBorder() 
    { 
        assert checkIsObjectManagerThread(); 
        return mBorder;
    }

    /**
     *  Returns the border one to one relationship. This allows relationship specific operations such 
     *  as listening to change notifications.
     */
    @Override
    public OneToOneRelationship< ? extends BorderStyle > getBorderRelationship()
    {
        assert checkIsObjectManagerThread(); 
        return new OneToOneRelationship< BorderStyle >( this, getDefinition().getBorderRelationshipDefinition() );
    }

    /**
     *  Sets the value of the border one to one relationship. The related object must not be null.
     *  If the relation is STRONG, the new object is parented to this one with a descendantAdded() notification
     *  and the old object, if it is not null, is detached.
     */
    @Override
    public void setBorder( IBorderStyle value )
    {
        assert checkIsObjectManagerThread(); 
        assert WidgetThemeModule.check( value instanceof BorderStyle );
        assert checkIsObjectManagerThread(); 
        doSetBorder( (BorderStyle) value );
    }

    protected void doSetBorder( BorderStyle value )
    {
        assert value != null;
        assert value instanceof BorderStyle;

        assert checkIsObjectManagerThread(); 
        
        // Same order as doSetBackgroundColor(): notice, assign, parent if STRONG, hook, listeners,
        // then detach the old value.
        final boolean isStrong = getDefinition().getBorderRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if( !value.equals( mBorder ) )
        {
            aboutToChangeOneToOneRelationship( getDefinition().getBorderRelationshipDefinition(), this, value, false );
            
            BorderStyle oldValue = mBorder;
            mBorder = value;
            
            // Only a STRONG relationship parents the new border to this object.
            if( value != null && isStrong )
            {
                value.setParentRelationship( getDefinition().getBorderRelationshipDefinition(), this );
                descendantAdded( value );
            }
            
            borderChanged( oldValue );
            
            if( gBorderListenersMap != null )
            {
                ValueChangedEventListenerList< BorderStyle > listeners = gBorderListenersMap.get( this );
                if( listeners != null )
                {
                    OneToOneRelationship< BorderStyle > relationship = new OneToOneRelationship< BorderStyle >( this, getDefinition().getBorderRelationshipDefinition() );
                    listeners.fireValueChanged( relationship, value, oldValue );
                }
            }
            
            // Detached after the listeners run, so they still see the old border attached.
            if( oldValue != null && isStrong )
            {
                oldValue.setParentRelationship( null, null );
            }
        }
    } // end of doSetBorder()
    
    /**
     *  Method called when the value of the Border relationship changes.
     */
    protected void borderChanged( BorderStyle oldValue )
    {
        assert checkIsObjectManagerThread(); 
    }
    
    private static HashMap< SliderStyleBase, ValueChangedEventListenerList< BorderStyle > > gBorderListenersMap; 
    protected BorderStyle mBorder; 

    /**
     *  Registers a response code block to get notified of changes of the value of the border relationship.
     */
    @Override
    public void addBorderListener( EventListener< ? super ValueChangedEvent< IBorderStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        if( gBorderListenersMap == null )
        {
            gBorderListenersMap = new HashMap< SliderStyleBase, ValueChangedEventListenerList< BorderStyle > >();
        }
        
        ValueChangedEventListenerList< BorderStyle > listeners = gBorderListenersMap.get( this );
        if( listeners == null )
        {
            listeners = new ValueChangedEventListenerList< BorderStyle >();
            gBorderListenersMap.put( this, listeners );
        }
        
        listeners.addListener( (EventListener) listener );
    }

    /**
     * Unregisters a response code block for value changes of the border relationship.
     */
    @Override
    public void removeBorderListener( EventListener< ? super ValueChangedEvent< IBorderStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gBorderListenersMap != null );
        
        if( gBorderListenersMap != null )
        {
            ValueChangedEventListenerList< BorderStyle > listeners = gBorderListenersMap.get( this );
            if( listeners != null )
            {
                listeners.removeListener( (EventListener) listener );
                if( listeners.getListenerCount() == 0 )
                {
                    gBorderListenersMap.remove( this ); 
                }
            }
        }
    }
    
    // Handle Style property - 

    /**
     *  Returns the handle style property of this object.
     */
    @Override
    public ButtonStyle getHandleStyle() 
    { 
        assert checkIsObjectManagerThread(); 
        return mHandleStyle;
    }

    /**
     *  Returns the handle style one to one relationship. This allows relationship specific operations such 
     *  as listening to change notifications.
     */
    @Override
    public OneToOneRelationship< ? extends ButtonStyle > getHandleStyleRelationship()
    {
        assert checkIsObjectManagerThread(); 
        return new OneToOneRelationship< ButtonStyle >( this, getDefinition().getHandleStyleRelationshipDefinition() );
    }

    /**
     *  Sets the value of the handle style one to one relationship. The related object must not be null.
     *  The new object is parented to this one with a descendantAdded() notification and the old object,
     *  if it is not null, is detached.
     */
    @Override
    public void setHandleStyle( IButtonStyle value )
    {
        assert checkIsObjectManagerThread(); 
        assert WidgetThemeModule.check( value instanceof ButtonStyle );
        assert checkIsObjectManagerThread(); 
        doSetHandleStyle( (ButtonStyle) value );
    }

    protected void doSetHandleStyle( ButtonStyle value )
    {
        assert value != null;
        assert value instanceof ButtonStyle;

        assert checkIsObjectManagerThread(); 
        
        // Unlike the color and the border, the handle style is parented and detached without
        // checking the relationship's ownership.
        if( !value.equals( mHandleStyle ) )
        {
            // Passes true where the color and border setters pass false to the same notice.
            aboutToChangeOneToOneRelationship( getDefinition().getHandleStyleRelationshipDefinition(), this, value, true );
            
            ButtonStyle oldValue = mHandleStyle;
            mHandleStyle = value;
            
            if( value != null )
            {
                value.setParentRelationship( getDefinition().getHandleStyleRelationshipDefinition(), this );
                descendantAdded( value );
            }
            
            handleStyleChanged( oldValue );
            
            if( gHandleStyleListenersMap != null )
            {
                ValueChangedEventListenerList< ButtonStyle > listeners = gHandleStyleListenersMap.get( this );
                if( listeners != null )
                {
                    OneToOneRelationship< ButtonStyle > relationship = new OneToOneRelationship< ButtonStyle >( this, getDefinition().getHandleStyleRelationshipDefinition() );
                    listeners.fireValueChanged( relationship, value, oldValue );
                }
            }
            
            // The old handle style is detached only after the hook and the listeners have seen the
            // change.
            if( oldValue != null )
            {
                oldValue.setParentRelationship( null, null );
            }
        }
    } // end of doSetHandleStyle()
    
    /**
     *  Method called when the value of the Handle Style relationship changes.
     */
    protected void handleStyleChanged( ButtonStyle oldValue )
    {
        assert checkIsObjectManagerThread(); 
    }
    
    /**
     * Same static, per-instance listener scheme as the other relationships; dispose() clears it.
     */
    private static HashMap< SliderStyleBase, ValueChangedEventListenerList< ButtonStyle > > gHandleStyleListenersMap; 
    protected ButtonStyle mHandleStyle; 

    /**
     *  Registers a response code block to get notified of changes of the value of the handle style relationship.
     */
    @Override
    public void addHandleStyleListener( EventListener< ? super ValueChangedEvent< IButtonStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( !hasBeenDisposed() );
        
        if( gHandleStyleListenersMap == null )
        {
            gHandleStyleListenersMap = new HashMap< SliderStyleBase, ValueChangedEventListenerList< ButtonStyle > >();
        }
        
        ValueChangedEventListenerList< ButtonStyle > listeners = gHandleStyleListenersMap.get( this );
        if( listeners == null )
        {
            listeners = new ValueChangedEventListenerList< ButtonStyle >();
            gHandleStyleListenersMap.put( this, listeners );
        }
        
        listeners.addListener( (EventListener) listener );
    }

    /**
     * Unregisters a response code block for value changes of the handle style relationship.
     */
    @Override
    public void removeHandleStyleListener( EventListener< ? super ValueChangedEvent< IButtonStyle > > listener )
    {
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gHandleStyleListenersMap != null );
        
        if( gHandleStyleListenersMap != null )
        {
            ValueChangedEventListenerList< ButtonStyle > listeners = gHandleStyleListenersMap.get( this );
            if( listeners != null )
            {
                listeners.removeListener( (EventListener) listener );
                if( listeners.getListenerCount() == 0 )
                {
                    gHandleStyleListenersMap.remove( this ); 
                }
            }
        }
    }
    
    

} // end of class SliderStyleBase
