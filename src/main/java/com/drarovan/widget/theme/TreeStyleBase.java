/*
 * Holds a tree widget's style values and routes every change to them through one pattern. The
 * values are nine color sub-styles, two flags and four integer sizes. A public setter calls a
 * protected doSet method. That method returns early on an unchanged value, announces the change to
 * the object model, stores the value, calls an empty overridable hook, and then fires any
 * listeners registered for that property. Listeners are kept outside the instances, in fifteen
 * lazily created static maps, one per property, each keyed by style; dispose removes this style
 * from every one. Colors are one-to-one relationships whose ownership, read from the shared class
 * definition, decides whether the new color becomes a child of this style and the old one is
 * detached. Every accessor asserts that it runs on the object-manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.ITreeStyleBase;

import java.util.HashMap;

/**
 * Silences every compiler warning for the class, including the unchecked warnings raised by the
 * raw EventListener casts in the color listener add and remove methods.
 */
@SuppressWarnings({"all"})
public abstract class TreeStyleBase extends Style implements ITreeStyleBase
{
    // Expand-button listener registry shared by all instances: a style with at least one listener
    // maps to its own list. The map stays null until the first add call, so every reader checks
    // for null before using it. An entry goes away when its last listener is removed or when the
    // style is disposed; until then the static map holds a reference to the style.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Boolean>> gShouldHaveExpandButtonListenersMap;
    
    // Leaves every field at its declared default until initTreeStyleProperties runs: expand button
    // and cursor highlight true, child indentation 0, row height 23, both margins 4, and all nine
    // colors null.
    protected TreeStyleBase()
    {
    }
    
    // Fills the nine color references and the child indentation in one step by assigning the
    // fields directly. Unlike the doSet methods, it sends no aboutToChange notice, calls no change
    // hook and fires no listeners. It also leaves the colors' parent relationships alone, whatever
    // the ownership in the definition. Row height, margins and both flags keep their defaults.
    // Colors that must be parented under strong ownership therefore need a later setter call to
    // get that link.
    protected final void initTreeStyleProperties( final ColorStyle backgroundColor,
                                            final ColorStyle selectedBackgroundColor,
                                            final ColorStyle standbySelectedBackgroundColor,
                                            final ColorStyle textColor,
                                            final ColorStyle selectedTextColor,
                                            final ColorStyle cursorFrameColor,
                                            final ColorStyle cursorStandbyFrameColor,
                                            final ColorStyle separatorColor,
                                            final ColorStyle dropIndicatorColor,
                                            final int childIndentation )
    {
        // Each color is asserted non-null before it is stored. With assertions disabled a null is
        // stored as given. A later doSet call compares against that field with value.equals, which
        // by the equals contract treats a null field as different from any color.
        assert WidgetThemeModule.check( backgroundColor != null );
        mBackgroundColor = backgroundColor;
        assert WidgetThemeModule.check( selectedBackgroundColor != null );
        mSelectedBackgroundColor = selectedBackgroundColor;
        assert WidgetThemeModule.check( standbySelectedBackgroundColor != null );
        mStandbySelectedBackgroundColor = standbySelectedBackgroundColor;
        assert WidgetThemeModule.check( textColor != null );
        mTextColor = textColor;
        assert WidgetThemeModule.check( selectedTextColor != null );
        mSelectedTextColor = selectedTextColor;
        assert WidgetThemeModule.check( cursorFrameColor != null );
        mCursorFrameColor = cursorFrameColor;
        assert WidgetThemeModule.check( cursorStandbyFrameColor != null );
        mCursorStandbyFrameColor = cursorStandbyFrameColor;
        assert WidgetThemeModule.check( separatorColor != null );
        mSeparatorColor = separatorColor;
        assert WidgetThemeModule.check( dropIndicatorColor != null );
        mDropIndicatorColor = dropIndicatorColor;
        // Child indentation gets no check at all, so any int, zero or negative included, is stored
        // as passed.
        mChildIndentation = childIndentation;
    }
    
    // Removes this style's entry from all fifteen listener maps before handing over to the
    // superclass. Afterwards none of the static maps still references the disposed style, and none
    // of its listener lists survives it. The first assertion forbids disposing the same style
    // twice.
    @Override
    public void  dispose()
    {
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // The null test covers a map that no style has registered on yet; there is nothing to
        // remove from it, and calling remove would fail.
        if ( gShouldHaveExpandButtonListenersMap != null ) {
            gShouldHaveExpandButtonListenersMap.remove( this );
        }
        
        if ( gBackgroundColorListenersMap != null ) {
            gBackgroundColorListenersMap.remove( this );
        }
        
        if ( gSelectedBackgroundColorListenersMap != null ) {
            gSelectedBackgroundColorListenersMap.remove( this );
        }
        
        if ( gStandbySelectedBackgroundColorListenersMap != null ) {
            gStandbySelectedBackgroundColorListenersMap.remove( this );
        }
        
        if ( gTextColorListenersMap != null ) {
            gTextColorListenersMap.remove( this );
        }
        
        if ( gSelectedTextColorListenersMap != null ) {
            gSelectedTextColorListenersMap.remove( this );
        }
        
        if ( gCursorFrameColorListenersMap != null ) {
            gCursorFrameColorListenersMap.remove( this );
        }
        
        if ( gCursorStandbyFrameColorListenersMap != null ) {
            gCursorStandbyFrameColorListenersMap.remove( this );
        }
        
        if ( gSeparatorColorListenersMap != null ) {
            gSeparatorColorListenersMap.remove( this );
        }
        
        if ( gDropIndicatorColorListenersMap != null ) {
            gDropIndicatorColorListenersMap.remove( this );
        }
        
        if ( gChildIndentationListenersMap != null ) {
            gChildIndentationListenersMap.remove( this );
        }
        
        if ( gShouldHighlightCursorListenersMap != null ) {
            gShouldHighlightCursorListenersMap.remove( this );
        }
        
        if ( gRowHeightListenersMap != null ) {
            gRowHeightListenersMap.remove( this );
        }
        
        if ( gLeftMarginListenersMap != null ) {
            gLeftMarginListenersMap.remove( this );
        }
        
        if ( gRightMarginListenersMap != null ) {
            gRightMarginListenersMap.remove( this );
        }
        
        // The superclass dispose runs only after every listener entry for this style is gone.
        super.dispose();
    }
    
    @Override
    public TreeStyle clone()
    {
        // Delegates the copy to ObjectCloner. The cast requires the object to really be a
        // TreeStyle; for any other concrete subclass of this abstract class it throws
        // ClassCastException before cloning begins.
        return new ObjectCloner().cloneObject( (TreeStyle) this );
    }    
    
    @Override
    public TreeStyleClass<? extends TreeStyle> getDefinition()
    {
        // Every instance returns the same static definition. It supplies the attribute and
        // relationship descriptors that each accessor and doSet method passes along, and the
        // ownership that decides whether colors get a parent link.
        return TreeStyleClass.CLASS_DEFINITION;
    }
    
    @Override
    public BoolAttribute getShouldHaveExpandButtonAttribute()
    {
        // Builds a new attribute object on every call, pairing this style with the expand-button
        // attribute definition. The setter builds one only on the path where listeners exist, as
        // the event source.
        assert checkIsObjectManagerThread();
        
        return new BoolAttribute(
            this, 
            getDefinition().getShouldHaveExpandButtonAttributeDefinition()
            );
    }

    
    @Override
    public boolean shouldHaveExpandButton()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the stored flag, which is true until a setter changes it.
        return mShouldHaveExpandButton;
    }
    
    @Override
    public void setShouldHaveExpandButton( final boolean value )
    {
        assert checkIsObjectManagerThread();
        
        // Adds only the thread assertion before delegating. A subclass that overrides
        // doSetShouldHaveExpandButton changes what this setter does too.
        doSetShouldHaveExpandButton( value );
    }
    
    // Applies a new expand-button flag, and returns at once if it matches the stored one, with
    // nothing announced or fired. Example: with true stored, a call with false announces false,
    // stores false, calls shouldHaveExpandButtonChanged(true), and gives listeners the attribute
    // with new value false and old value true.
    protected void doSetShouldHaveExpandButton( final boolean value )
    {
        assert checkIsObjectManagerThread();
        
        if ( value != mShouldHaveExpandButton ) {
            
            // The pending change is announced before the field is written, so
            // aboutToChangeAttributeValue runs while the object still holds the old value and is
            // given the new one as an argument.
            aboutToChangeAttributeValue( 
                getDefinition().getShouldHaveExpandButtonAttributeDefinition(), 
                this, 
                value
                );
            
            // The old value is saved first so that both the hook and the listeners receive it
            // after the field has moved on.
            final boolean _oldValue = mShouldHaveExpandButton;
            mShouldHaveExpandButton = value;
            
            // The hook runs before any listener is told, so a subclass override sees the new value
            // in place and can react first.
            shouldHaveExpandButtonChanged( _oldValue );
            
            // No attribute object is created unless the map exists and this style has a list in
            // it; with no listeners the whole notification block costs two checks.
            if ( gShouldHaveExpandButtonListenersMap != null ) {
                
                final ValueChangedEventListenerList< Boolean> _listeners = 
                    gShouldHaveExpandButtonListenersMap.get( this );
                
                if ( _listeners != null ) {

                    final BoolAttribute _attribute = getShouldHaveExpandButtonAttribute();
                
                    // The boolean values are boxed to Boolean to match the list's type; the order
                    // is new value, then old value.
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point that runs after the field changes. It receives the previous flag, and
    // the current one is already in the field.
    protected void shouldHaveExpandButtonChanged( boolean oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    // Registers a listener for this style only. The shared map is created on first use, and the
    // style's list on its first listener; later calls append to that list. Registering on a
    // disposed style is asserted against, because dispose has already removed this style's entries
    // and would not clear a new one.
    @Override
    public void addShouldHaveExpandButtonListener( EventListener< ? super ValueChangedEvent< Boolean>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation keeps the static map null for programs that never listen to this property;
        // every other access point tolerates that null.
        if ( gShouldHaveExpandButtonListenersMap == null ) {
            gShouldHaveExpandButtonListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Boolean>>();
        }

        ValueChangedEventListenerList< Boolean> _listeners = 
            gShouldHaveExpandButtonListenersMap.get( this );
        
        // The first listener for this style creates and stores a list; later listeners reuse it,
        // so each style has at most one list per property.
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldHaveExpandButtonListenersMap.put( this, _listeners );
        }
        
        _listeners.addListener( listener );
    }
    
    // Removes one listener from this style's list. When the list becomes empty its map entry is
    // dropped, so the setter's lookup returns null and no event source is built. The map is
    // asserted to exist, but with assertions off a missing map or list is simply skipped.
    @Override
    public void removeShouldHaveExpandButtonListener(  EventListener< ? super ValueChangedEvent< Boolean>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gShouldHaveExpandButtonListenersMap != null );
        
        if ( gShouldHaveExpandButtonListenersMap != null ) {
        
            final ValueChangedEventListenerList< Boolean> _listeners = gShouldHaveExpandButtonListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                // Dropping empty lists keeps the static map holding only styles that still have
                // listeners.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gShouldHaveExpandButtonListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Expand-button flag, true by default; initTreeStyleProperties does not set it.
    protected boolean mShouldHaveExpandButton = true;
    
    // Per-style background color listener lists, lazily created like the other maps. The lists are
    // typed on ColorStyle, even though the public add method accepts listeners for IColorStyle
    // events.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gBackgroundColorListenersMap;
    
    // Background color reference, null until initTreeStyleProperties or a setter stores one.
    // Subclasses can assign this protected field directly, but that skips the announcement, the
    // hook, the listeners and the parent link.
    protected ColorStyle mBackgroundColor;
    
    // Listener registry for the selected background color, with the same lazy, per-style layout as
    // the background map.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gSelectedBackgroundColorListenersMap;
    
    protected ColorStyle mSelectedBackgroundColor;
    
    // Listener registry for the standby selected background color; dispose clears this style's
    // entry here as well.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gStandbySelectedBackgroundColorListenersMap;
    
    protected ColorStyle mStandbySelectedBackgroundColor;
    
    // Listener registry for the text color, created by the first addTextColorListener call on any
    // style.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gTextColorListenersMap;
    
    protected ColorStyle mTextColor;
    
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gSelectedTextColorListenersMap;
    
    protected ColorStyle mSelectedTextColor;
    
    // Listener registry for the cursor frame color, shared by every instance.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gCursorFrameColorListenersMap;
    
    protected ColorStyle mCursorFrameColor;
    
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gCursorStandbyFrameColorListenersMap;
    
    protected ColorStyle mCursorStandbyFrameColor;
    
    // Listener registry for the separator color.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gSeparatorColorListenersMap;
    
    protected ColorStyle mSeparatorColor;
    
    // Listener registry for the drop indicator color.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>> gDropIndicatorColorListenersMap;
    
    protected ColorStyle mDropIndicatorColor;
    
    // Child indentation listener registry. It is typed on Integer, so the int old and new values
    // are boxed when events fire.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>> gChildIndentationListenersMap;
    
    @Override
    public ColorStyle getBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the stored reference, which is null on a style whose colors were never
        // initialized or set.
        return mBackgroundColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Builds a new relationship object on each call from this style and the background
        // relationship definition. doSetBackgroundColor builds an equivalent one as the event
        // source for its listeners.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getBackgroundColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setBackgroundColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // The interface type is narrowed to ColorStyle. The instanceof test exists only as an
        // assertion, so with assertions off a foreign IColorStyle fails with ClassCastException at
        // the cast. A null passes the cast and then fails with NullPointerException at
        // value.equals in doSetBackgroundColor.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetBackgroundColor( 
            ( ColorStyle) value
            );
    }
    
    // Replaces the background color. Ownership is read from the definition before anything
    // changes. A color that equals the stored one under ColorStyle.equals counts as no change even
    // if it is a different object, so nothing is announced, hooked or fired.
    protected void doSetBackgroundColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        if ( ! value.equals( mBackgroundColor ) ) {
        
            // Announces the new target while the field still holds the old color. The final
            // argument is false in all nine color setters.
            aboutToChangeOneToOneRelationship( 
                getDefinition().getBackgroundColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mBackgroundColor;
        
            // The field is switched before the parent link is made, so descendantAdded and
            // everything after it observe the new color in place.
            mBackgroundColor = value;
        
            // Under STRONG ownership the new color is given this style as parent for this
            // relationship and is reported through descendantAdded. Both happen before the hook
            // and the listeners, so they see it already attached.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getBackgroundColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook receives the replaced color, which may be null if the field was never
            // initialized.
            backgroundColorChanged( _oldValue );
        
            if ( gBackgroundColorListenersMap != null ) {
                
                // Listeners are looked up only for this style; lists registered on other styles
                // are never touched by this change.
                final ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getBackgroundColorRelationshipDefinition()
                            );
                        
                    // The event carries a freshly built relationship as source, then the new
                    // color, then the old one.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The old color is detached only after the listeners have run, so during the event it
            // still names this style as parent. When ownership is not STRONG, neither color's
            // parent link is touched.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point called after the background color is stored and attached, and before
    // listeners are told.
    protected void backgroundColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        // A null listener is asserted against here; the boolean and integer add methods assert the
        // same.
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        if ( gBackgroundColorListenersMap == null ) {
            gBackgroundColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gBackgroundColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gBackgroundColorListenersMap.put( this, _listeners );
        }
        
        // The raw EventListener cast lets a listener for IColorStyle events enter a list typed on
        // ColorStyle. The check is unchecked, so agreement between the types rests on the values
        // the doSet method fires.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        // The color remove methods assert a non-null listener; the boolean and integer remove
        // methods do not.
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gBackgroundColorListenersMap != null );
        
        if ( gBackgroundColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gBackgroundColorListenersMap.get( this );
            if ( _listeners != null ) {
                // The same raw cast as in the add method is used, so the lookup inside the list is
                // made with the same object that was registered.
                _listeners.removeListener( (EventListener) listener );
                
                // The last removal drops the style's entry. A later add call creates a new list.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gBackgroundColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getSelectedBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the selected background color, null until set.
        return mSelectedBackgroundColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getSelectedBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Fresh relationship object per call, tied to the selected-background definition rather
        // than the plain background one.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getSelectedBackgroundColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setSelectedBackgroundColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Same narrowing and failure behaviour as setBackgroundColor: a non-ColorStyle fails at
        // the cast, and null fails later at the equals test.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetSelectedBackgroundColor( 
            ( ColorStyle) value
            );
    }
    
    // Runs the background sequence against the selected-background definition: compare, announce,
    // store, attach if STRONG, hook, fire, detach the old color if STRONG. Example: passing the
    // stored color, or one equal to it, stops at the equals test with no side effects.
    protected void doSetSelectedBackgroundColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        // Ownership is read once per call, and the same result decides both the attach step and
        // the detach step.
        final boolean _isStrong = 
            getDefinition().getSelectedBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        if ( ! value.equals( mSelectedBackgroundColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getSelectedBackgroundColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mSelectedBackgroundColor;
        
            mSelectedBackgroundColor = value;
        
            // Attaching happens before the hook, so selectedBackgroundColorChanged can already
            // rely on the new color's parent link under STRONG ownership.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getSelectedBackgroundColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            selectedBackgroundColorChanged( _oldValue );
        
            if ( gSelectedBackgroundColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedBackgroundColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getSelectedBackgroundColorRelationshipDefinition()
                            );
                        
                    // Listeners receive the new and old selected background colors with a newly
                    // built relationship as source.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The previous color keeps its parent link through the whole event and loses it only
            // at the end.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for subclasses that react to the selected background color.
    protected void selectedBackgroundColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addSelectedBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Created on first registration for any style; until then the doSet method skips
        // notification entirely.
        if ( gSelectedBackgroundColorListenersMap == null ) {
            gSelectedBackgroundColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gSelectedBackgroundColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gSelectedBackgroundColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast, as for the background listeners.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeSelectedBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gSelectedBackgroundColorListenersMap != null );
        
        // With assertions off, removing from a map that was never created does nothing.
        if ( gSelectedBackgroundColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gSelectedBackgroundColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gSelectedBackgroundColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getStandbySelectedBackgroundColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the standby selected background color, null until set.
        return mStandbySelectedBackgroundColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getStandbySelectedBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // New relationship object per call for the standby selected background definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getStandbySelectedBackgroundColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setStandbySelectedBackgroundColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Narrowing to ColorStyle; only an assertion guards against other IColorStyle
        // implementations.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetStandbySelectedBackgroundColor( 
            ( ColorStyle) value
            );
    }
    
    // Same ordered sequence as the other color setters, here against the standby selected
    // background definition. Nothing happens when the new color equals the stored one.
    protected void doSetStandbySelectedBackgroundColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getStandbySelectedBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        if ( ! value.equals( mStandbySelectedBackgroundColor ) ) {
        
            // The change is announced before the field is written, so the announcement still sees
            // the previous standby color in place.
            aboutToChangeOneToOneRelationship( 
                getDefinition().getStandbySelectedBackgroundColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mStandbySelectedBackgroundColor;
        
            mStandbySelectedBackgroundColor = value;
        
            // The new standby color is parented to this style only when the definition's ownership
            // is STRONG.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getStandbySelectedBackgroundColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook runs after the new value is stored and, under STRONG ownership, attached.
            standbySelectedBackgroundColorChanged( _oldValue );
        
            if ( gStandbySelectedBackgroundColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gStandbySelectedBackgroundColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getStandbySelectedBackgroundColorRelationshipDefinition()
                            );
                        
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The detach step resets the old color's relationship and parent together, and only
            // when ownership is STRONG.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point; it receives the replaced standby color.
    protected void standbySelectedBackgroundColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addStandbySelectedBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // The standby registry is created on demand and shared across instances like the rest.
        if ( gStandbySelectedBackgroundColorListenersMap == null ) {
            gStandbySelectedBackgroundColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gStandbySelectedBackgroundColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gStandbySelectedBackgroundColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into a ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeStandbySelectedBackgroundColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gStandbySelectedBackgroundColorListenersMap != null );
        
        if ( gStandbySelectedBackgroundColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gStandbySelectedBackgroundColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // An empty list is removed so the map only keeps styles that still listen.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gStandbySelectedBackgroundColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the text color, null until set.
        return mTextColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the text color definition, built anew on each call.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getTextColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setTextColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Asserts the concrete type before the cast. Example: a ColorStyle passes through to
        // doSetTextColor unchanged.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetTextColor( 
            ( ColorStyle) value
            );
    }
    
    // Text color change sequence. Example: with color A stored and B passed, where B is not equal
    // to A, A is handed to textColorChanged and to listeners as the old value, and under STRONG
    // ownership A is detached last.
    protected void doSetTextColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // Equality decides whether anything happens, so two equal but distinct color objects are
        // treated as the same text color.
        if ( ! value.equals( mTextColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getTextColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mTextColor;
        
            mTextColor = value;
        
            // Under STRONG ownership the new color becomes a descendant of this style before any
            // notification.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getTextColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            textColorChanged( _oldValue );
        
            if ( gTextColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getTextColorRelationshipDefinition()
                            );
                        
                    // Event order is source, new value, old value, matching every other setter in
                    // the class.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // Detaching the old color last keeps it attached for both the hook and the listeners.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point called with the replaced text color.
    protected void textColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addTextColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy map creation, as for the other properties.
        if ( gTextColorListenersMap == null ) {
            gTextColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gTextColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gTextColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into the ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeTextColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gTextColorListenersMap != null );
        
        if ( gTextColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gTextColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // Removing the final listener removes this style's entry.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gTextColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getSelectedTextColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the selected text color, null until set.
        return mSelectedTextColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getSelectedTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the selected text color definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getSelectedTextColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setSelectedTextColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // The instanceof assertion is the only type check before the cast.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetSelectedTextColor( 
            ( ColorStyle) value
            );
    }
    
    // Selected text color follows the same compare, announce, store, attach, hook, fire, detach
    // order. Reordering these steps would change what the hook and listeners observe about the
    // parent links.
    protected void doSetSelectedTextColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getSelectedTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // No effect when the new color equals the stored one.
        if ( ! value.equals( mSelectedTextColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getSelectedTextColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mSelectedTextColor;
        
            mSelectedTextColor = value;
        
            // STRONG ownership makes the new color a child of this style under the selected text
            // relationship.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getSelectedTextColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            selectedTextColorChanged( _oldValue );
        
            if ( gSelectedTextColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getSelectedTextColorRelationshipDefinition()
                            );
                        
                    // Listeners are notified only if this style has a list in the selected text
                    // color map.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The old selected text color is released from this style after notification.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for reacting to the selected text color.
    protected void selectedTextColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addSelectedTextColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Created by the first registration on any style.
        if ( gSelectedTextColorListenersMap == null ) {
            gSelectedTextColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gSelectedTextColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gSelectedTextColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast, as in the other color add methods.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeSelectedTextColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gSelectedTextColorListenersMap != null );
        
        if ( gSelectedTextColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gSelectedTextColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // Empty lists are dropped from the map.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gSelectedTextColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getCursorFrameColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the cursor frame color, null until set.
        return mCursorFrameColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getCursorFrameColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the cursor frame color definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getCursorFrameColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setCursorFrameColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Type assertion, then the cast to ColorStyle.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetCursorFrameColor( 
            ( ColorStyle) value
            );
    }
    
    // Cursor frame color change, following the same sequence as the other colors. Ownership comes
    // from the definition and is the same for every instance, since every instance shares that
    // definition.
    protected void doSetCursorFrameColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getCursorFrameColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // An equal color ends the call without any announcement.
        if ( ! value.equals( mCursorFrameColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getCursorFrameColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mCursorFrameColor;
        
            mCursorFrameColor = value;
        
            // Under STRONG ownership the new cursor frame color is attached and reported as an
            // added descendant.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getCursorFrameColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook is called before listeners and before the old color is detached.
            cursorFrameColorChanged( _oldValue );
        
            if ( gCursorFrameColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gCursorFrameColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getCursorFrameColorRelationshipDefinition()
                            );
                        
                    // Fires with the new relationship source and both colors.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The old cursor frame color is detached last, and only under STRONG ownership.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for the cursor frame color.
    protected void cursorFrameColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addCursorFrameColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation of the shared map.
        if ( gCursorFrameColorListenersMap == null ) {
            gCursorFrameColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gCursorFrameColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gCursorFrameColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into the ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeCursorFrameColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gCursorFrameColorListenersMap != null );
        
        if ( gCursorFrameColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gCursorFrameColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // The map entry is cleared once no listener remains.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gCursorFrameColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getCursorStandbyFrameColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the cursor standby frame color, null until set.
        return mCursorStandbyFrameColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getCursorStandbyFrameColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the cursor standby frame definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getCursorStandbyFrameColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setCursorStandbyFrameColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Asserted type check ahead of the cast.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetCursorStandbyFrameColor( 
            ( ColorStyle) value
            );
    }
    
    // Cursor standby frame color change. Example: with X stored and Y passed under STRONG
    // ownership, Y is attached, the hook gets X, listeners get Y and X, and X is then detached.
    protected void doSetCursorStandbyFrameColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getCursorStandbyFrameColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // Nothing changes when the colors compare equal.
        if ( ! value.equals( mCursorStandbyFrameColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getCursorStandbyFrameColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mCursorStandbyFrameColor;
        
            mCursorStandbyFrameColor = value;
        
            // Attachment happens only for STRONG ownership.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getCursorStandbyFrameColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook is given the previous standby frame color.
            cursorStandbyFrameColorChanged( _oldValue );
        
            if ( gCursorStandbyFrameColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gCursorStandbyFrameColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getCursorStandbyFrameColorRelationshipDefinition()
                            );
                        
                    // Listener notification uses a relationship object built just for this event.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The old color is detached only after all notification is done.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for the standby frame color.
    protected void cursorStandbyFrameColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addCursorStandbyFrameColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // The map is created when the first listener for this property is added on any style.
        if ( gCursorStandbyFrameColorListenersMap == null ) {
            gCursorStandbyFrameColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gCursorStandbyFrameColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gCursorStandbyFrameColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into the ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeCursorStandbyFrameColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gCursorStandbyFrameColorListenersMap != null );
        
        if ( gCursorStandbyFrameColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gCursorStandbyFrameColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // Empty list cleanup.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gCursorStandbyFrameColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getSeparatorColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the separator color, null until set.
        return mSeparatorColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getSeparatorColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the separator color definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getSeparatorColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setSeparatorColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Asserted concrete type, then the cast.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetSeparatorColor( 
            ( ColorStyle) value
            );
    }
    
    // Separator color change, using the same ordered steps as the other color setters, against the
    // separator definition.
    protected void doSetSeparatorColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getSeparatorColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // The equality test makes repeated sets of the same color free of side effects.
        if ( ! value.equals( mSeparatorColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getSeparatorColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mSeparatorColor;
        
            mSeparatorColor = value;
        
            // With STRONG ownership the separator color is parented under this style.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getSeparatorColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook sees the new separator color stored and the old one still attached.
            separatorColorChanged( _oldValue );
        
            if ( gSeparatorColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gSeparatorColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getSeparatorColorRelationshipDefinition()
                            );
                        
                    // Event: source, new separator color, old separator color.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // Detachment of the replaced separator color under STRONG ownership.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for the separator color.
    protected void separatorColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addSeparatorColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation, shared across styles.
        if ( gSeparatorColorListenersMap == null ) {
            gSeparatorColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gSeparatorColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gSeparatorColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into the ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeSeparatorColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gSeparatorColorListenersMap != null );
        
        if ( gSeparatorColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gSeparatorColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // The entry is removed when the list empties.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gSeparatorColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    @Override
    public ColorStyle getDropIndicatorColor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the drop indicator color, null until set.
        return mDropIndicatorColor;
    }
    
    @Override
    public OneToOneRelationship< ? extends ColorStyle> getDropIndicatorColorRelationship()
    {
        assert checkIsObjectManagerThread();
        
        // Relationship object for the drop indicator definition.
        return new OneToOneRelationship<>(
            this, 
            getDefinition().getDropIndicatorColorRelationshipDefinition()
            );
    }
    
    @Override
    public void setDropIndicatorColor( final IColorStyle value )
    {
        assert checkIsObjectManagerThread();
        // Asserted type check before narrowing.
        assert WidgetThemeModule.check( value instanceof ColorStyle );
        assert checkIsObjectManagerThread();
        
        doSetDropIndicatorColor( 
            ( ColorStyle) value
            );
    }
    
    // Drop indicator color change: the last of the nine color setters, following the same sequence
    // as the others.
    protected void doSetDropIndicatorColor( final ColorStyle value )
    {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        
        final boolean _isStrong = 
            getDefinition().getDropIndicatorColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        
        // Equal colors leave everything as is.
        if ( ! value.equals( mDropIndicatorColor ) ) {
        
            aboutToChangeOneToOneRelationship( 
                getDefinition().getDropIndicatorColorRelationshipDefinition(), 
                this, 
                value,
                false
                );
            
            final ColorStyle _oldValue = mDropIndicatorColor;
        
            mDropIndicatorColor = value;
        
            // STRONG ownership attaches the new drop indicator color to this style.
            if ( (value != null) && _isStrong ) {
                value.setParentRelationship( getDefinition().getDropIndicatorColorRelationshipDefinition(), this );
                descendantAdded( value );
            }
        
            // The hook runs with the old drop indicator color.
            dropIndicatorColorChanged( _oldValue );
        
            if ( gDropIndicatorColorListenersMap != null ) {
                
                final ValueChangedEventListenerList<ColorStyle> _listeners = gDropIndicatorColorListenersMap.get( this );
                
                if ( _listeners != null ) {
                        
                    final OneToOneRelationship<ColorStyle> 
                        _relationship = new OneToOneRelationship<>(
                            this,
                            getDefinition().getDropIndicatorColorRelationshipDefinition()
                            );
                        
                    // Listeners are told of the new and old drop indicator colors.
                    _listeners.fireValueChanged( _relationship, value, _oldValue );
                }
            }
            
            // The old color is detached after notification under STRONG ownership.
            if ( (_oldValue != null) && _isStrong ) {
                // Remove _oldValue from its parent.
                  
                _oldValue.setParentRelationship( null, null );
            }
        } 
    }
    
    // Empty extension point for the drop indicator color.
    protected void dropIndicatorColorChanged( ColorStyle oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addDropIndicatorColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation of the drop indicator registry.
        if ( gDropIndicatorColorListenersMap == null ) {
            gDropIndicatorColorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< ColorStyle>>();
        }

        ValueChangedEventListenerList< ColorStyle> _listeners = 
            gDropIndicatorColorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gDropIndicatorColorListenersMap.put( this, _listeners );
        }
        
        // Unchecked raw cast into the ColorStyle-typed list.
        _listeners.addListener( (EventListener) listener );
    }
    
    @Override
    public void removeDropIndicatorColorListener( final EventListener< ? super ValueChangedEvent< IColorStyle>> listener ) 
    {        
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gDropIndicatorColorListenersMap != null );
        
        if ( gDropIndicatorColorListenersMap != null ) {
        
            final ValueChangedEventListenerList< ColorStyle> _listeners = gDropIndicatorColorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( (EventListener) listener );
                
                // Final removal drops the style's entry.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gDropIndicatorColorListenersMap.remove( this );
                }
            }    
        }
    }
    
    /**
     *  Specifies how many points the node will be indented for each row.
     *  This effectively makes it easy for the user to see how many levels a node is down from the 
     *  root node.
     */
    @Override
    public Int32Attribute getChildIndentationAttribute()
    {
        // A new Int32Attribute is built per call. doSetChildIndentation builds one only when
        // listeners exist.
        assert checkIsObjectManagerThread();
        
        return new Int32Attribute(
            this, 
            getDefinition().getChildIndentationAttributeDefinition()
            );
    }

    
    /**
     *  Specifies how many points the node will be indented for each row.
     *  This effectively makes it easy for the user to see how many levels a node is down from the 
     *  root node.
     */
    @Override
    public int getChildIndentation()
    {
        // Returns the stored indentation, 0 by default or whatever initTreeStyleProperties set.
        assert checkIsObjectManagerThread();
        
        return mChildIndentation;
    }
    
    /**
     *  Specifies how many points the node will be indented for each row.
     *  This effectively makes it easy for the user to see how many levels a node is down from the 
     *  root node.
     */
    @Override
    public void setChildIndentation( final int value )
    {
        assert checkIsObjectManagerThread();
        
        // The bounds are the full int range, so every value passes through unchanged. Example: 12
        // stays 12 and -5 stays -5, so negative indentation reaches the field.
        int _validValue = Math.max( value, Integer.MIN_VALUE);
        _validValue = Math.min( _validValue, Integer.MAX_VALUE);
        
        doSetChildIndentation( _validValue );
    }
    
    protected void doSetChildIndentation( final int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread();
        
        // Example: with 0 stored, a call with 16 announces 16, stores 16, calls
        // childIndentationChanged(0), and fires the attribute with 16 and 0 boxed as Integer. A
        // second call with 16 stops at this comparison.
        if ( value != mChildIndentation ) {

            // Announced before the field is written, as with every other property.
            aboutToChangeAttributeValue( 
                getDefinition().getChildIndentationAttributeDefinition(), 
                this, 
                value
                );
            
            final int _oldValue = mChildIndentation;
            mChildIndentation = value;
            
            childIndentationChanged( _oldValue );
            
            if ( gChildIndentationListenersMap != null ) {
                
                final ValueChangedEventListenerList< Integer> _listeners = 
                    gChildIndentationListenersMap.get( this );
                
                if ( _listeners != null ) {

                    // The attribute source is built only on the firing path.
                    final Int32Attribute _attribute = getChildIndentationAttribute();
                
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point that receives the previous indentation.
    protected void childIndentationChanged( int oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addChildIndentationListener( EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Integer-typed registry, created lazily.
        if ( gChildIndentationListenersMap == null ) {
            gChildIndentationListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>>();
        }

        ValueChangedEventListenerList< Integer> _listeners = 
            gChildIndentationListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gChildIndentationListenersMap.put( this, _listeners );
        }
        
        // No raw cast is needed here, because the list's type matches the listener's event type.
        _listeners.addListener( listener );
    }
    
    @Override
    public void removeChildIndentationListener(  EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        // Only the map is asserted; a null listener is passed on to removeListener.
        assert WidgetThemeModule.check( gChildIndentationListenersMap != null );
        
        if ( gChildIndentationListenersMap != null ) {
        
            final ValueChangedEventListenerList< Integer> _listeners = gChildIndentationListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gChildIndentationListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Default indentation 0, overwritten by initTreeStyleProperties.
    protected int mChildIndentation = 0;
    
    // Listener registry for the cursor highlight flag.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Boolean>> gShouldHighlightCursorListenersMap;
    
    @Override
    public BoolAttribute getShouldHighlightCursorAttribute()
    {
        assert checkIsObjectManagerThread();
        
        // New attribute object per call for the cursor highlight definition.
        return new BoolAttribute(
            this, 
            getDefinition().getShouldHighlightCursorAttributeDefinition()
            );
    }

    
    @Override
    public boolean shouldHighlightCursor()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the flag, true by default.
        return mShouldHighlightCursor;
    }
    
    @Override
    public void setShouldHighlightCursor( final boolean value )
    {
        assert checkIsObjectManagerThread();
        
        // Thread assertion, then delegation to the protected setter.
        doSetShouldHighlightCursor( value );
    }
    
    // Example: with true stored, passing false announces false, stores it, calls
    // shouldHighlightCursorChanged(true), and fires with false and true. Passing true again does
    // nothing.
    protected void doSetShouldHighlightCursor( final boolean value )
    {
        assert checkIsObjectManagerThread();
        
        if ( value != mShouldHighlightCursor ) {
            
            aboutToChangeAttributeValue( 
                getDefinition().getShouldHighlightCursorAttributeDefinition(), 
                this, 
                value
                );
            
            final boolean _oldValue = mShouldHighlightCursor;
            mShouldHighlightCursor = value;
            
            // The hook runs before listeners, matching the other setters.
            shouldHighlightCursorChanged( _oldValue );
            
            if ( gShouldHighlightCursorListenersMap != null ) {
                
                final ValueChangedEventListenerList< Boolean> _listeners = 
                    gShouldHighlightCursorListenersMap.get( this );
                
                if ( _listeners != null ) {

                    final BoolAttribute _attribute = getShouldHighlightCursorAttribute();
                
                    // Booleans are boxed to match the list type.
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point for the cursor highlight flag.
    protected void shouldHighlightCursorChanged( boolean oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addShouldHighlightCursorListener( EventListener< ? super ValueChangedEvent< Boolean>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // The map is created on the first listener for this flag.
        if ( gShouldHighlightCursorListenersMap == null ) {
            gShouldHighlightCursorListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Boolean>>();
        }

        ValueChangedEventListenerList< Boolean> _listeners = 
            gShouldHighlightCursorListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldHighlightCursorListenersMap.put( this, _listeners );
        }
        
        // Appends to this style's list, creating the list first if needed.
        _listeners.addListener( listener );
    }
    
    @Override
    public void removeShouldHighlightCursorListener(  EventListener< ? super ValueChangedEvent< Boolean>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gShouldHighlightCursorListenersMap != null );
        
        if ( gShouldHighlightCursorListenersMap != null ) {
        
            final ValueChangedEventListenerList< Boolean> _listeners = gShouldHighlightCursorListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                // Empty list cleanup.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gShouldHighlightCursorListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Cursor highlighting is on by default and is not set by initTreeStyleProperties.
    protected boolean mShouldHighlightCursor = true;
    
    // Listener registry for row height.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>> gRowHeightListenersMap;
    
    /**
     *  Specifies the default row height for nodes in this style. The default value is 
     *  23.  
     */
    @Override
    public Int32Attribute getRowHeightAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new Int32Attribute(
            this, 
            getDefinition().getRowHeightAttributeDefinition()
            );
    }

    
    /**
     *  Specifies the default row height for nodes in this style. The default value is 
     *  23.  
     */
    @Override
    public int getRowHeight()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the stored row height, 23 unless changed.
        return mRowHeight;
    }
    
    /**
     *  Specifies the default row height for nodes in this style. The default value is 
     *  23.  
     */
    @Override
    public void setRowHeight( final int value )
    {
        assert checkIsObjectManagerThread();
        
        // Full-range bounds, so the value passes through unchanged; for example 0 or -10 is
        // accepted as a row height.
        int _validValue = Math.max( value, Integer.MIN_VALUE);
        _validValue = Math.min( _validValue, Integer.MAX_VALUE);
        
        doSetRowHeight( _validValue );
    }
    
    protected void doSetRowHeight( final int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread();
        
        // Example: 23 to 30 announces 30, stores it, calls rowHeightChanged(23), and fires with 30
        // and 23. Setting 30 again returns here.
        if ( value != mRowHeight ) {

            aboutToChangeAttributeValue( 
                getDefinition().getRowHeightAttributeDefinition(), 
                this, 
                value
                );
            
            final int _oldValue = mRowHeight;
            mRowHeight = value;
            
            rowHeightChanged( _oldValue );
            
            if ( gRowHeightListenersMap != null ) {
                
                final ValueChangedEventListenerList< Integer> _listeners = 
                    gRowHeightListenersMap.get( this );
                
                if ( _listeners != null ) {

                    // The attribute wrapper is created only when this style has row height
                    // listeners.
                    final Int32Attribute _attribute = getRowHeightAttribute();
                
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point given the previous row height.
    protected void rowHeightChanged( int oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addRowHeightListener( EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation of the row height registry.
        if ( gRowHeightListenersMap == null ) {
            gRowHeightListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>>();
        }

        ValueChangedEventListenerList< Integer> _listeners = 
            gRowHeightListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gRowHeightListenersMap.put( this, _listeners );
        }
        
        _listeners.addListener( listener );
    }
    
    @Override
    public void removeRowHeightListener(  EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gRowHeightListenersMap != null );
        
        if ( gRowHeightListenersMap != null ) {
        
            final ValueChangedEventListenerList< Integer> _listeners = gRowHeightListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                // The entry is removed when no listener is left.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gRowHeightListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Default 23, set only here. Later changes come through setRowHeight; direct writes by
    // subclasses fire nothing.
    protected int mRowHeight = 23;
    
    // Listener registry for the left margin.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>> gLeftMarginListenersMap;
    
    /**
     *  Specifies the default left margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public Int32Attribute getLeftMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new Int32Attribute(
            this, 
            getDefinition().getLeftMarginAttributeDefinition()
            );
    }

    
    /**
     *  Specifies the default left margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public int getLeftMargin()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the left margin, 4 unless changed.
        return mLeftMargin;
    }
    
    /**
     *  Specifies the default left margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public void setLeftMargin( final int value )
    {
        assert checkIsObjectManagerThread();
        
        // Every int passes through these bounds unchanged, negatives included.
        int _validValue = Math.max( value, Integer.MIN_VALUE);
        _validValue = Math.min( _validValue, Integer.MAX_VALUE);
        
        doSetLeftMargin( _validValue );
    }
    
    protected void doSetLeftMargin( final int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread();
        
        // Example: 4 to 8 announces 8, stores it, calls leftMarginChanged(4), and fires with 8 and
        // 4.
        if ( value != mLeftMargin ) {

            aboutToChangeAttributeValue( 
                getDefinition().getLeftMarginAttributeDefinition(), 
                this, 
                value
                );
            
            final int _oldValue = mLeftMargin;
            mLeftMargin = value;
            
            leftMarginChanged( _oldValue );
            
            if ( gLeftMarginListenersMap != null ) {
                
                final ValueChangedEventListenerList< Integer> _listeners = 
                    gLeftMarginListenersMap.get( this );
                
                if ( _listeners != null ) {

                    // The event source is built only for existing listeners.
                    final Int32Attribute _attribute = getLeftMarginAttribute();
                
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point for the left margin.
    protected void leftMarginChanged( int oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addLeftMarginListener( EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation of the left margin registry.
        if ( gLeftMarginListenersMap == null ) {
            gLeftMarginListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>>();
        }

        ValueChangedEventListenerList< Integer> _listeners = 
            gLeftMarginListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gLeftMarginListenersMap.put( this, _listeners );
        }
        
        _listeners.addListener( listener );
    }
    
    @Override
    public void removeLeftMarginListener(  EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gLeftMarginListenersMap != null );
        
        if ( gLeftMarginListenersMap != null ) {
        
            final ValueChangedEventListenerList< Integer> _listeners = gLeftMarginListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                // Empty list removal.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gLeftMarginListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Default left margin 4, not touched by initTreeStyleProperties.
    protected int mLeftMargin = 4;
    
    // Listener registry for the right margin; it is independent of the left one.
    private static HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>> gRightMarginListenersMap;
    
    /**
     *  Specifies the default right margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public Int32Attribute getRightMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        
        return new Int32Attribute(
            this, 
            getDefinition().getRightMarginAttributeDefinition()
            );
    }

    
    /**
     *  Specifies the default right margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public int getRightMargin()
    {
        assert checkIsObjectManagerThread();
        
        // Returns the right margin, 4 unless changed.
        return mRightMargin;
    }
    
    /**
     *  Specifies the default right margin for node text in the tree widget.  
     *  This makes the text draw a little from the actual widget border to make it look better.  
     */
    @Override
    public void setRightMargin( final int value )
    {
        assert checkIsObjectManagerThread();
        
        // The value passes through unchanged for any int.
        int _validValue = Math.max( value, Integer.MIN_VALUE);
        _validValue = Math.min( _validValue, Integer.MAX_VALUE);
        
        doSetRightMargin( _validValue );
    }
    
    protected void doSetRightMargin( final int value )
    {
        assert WidgetThemeModule.check( value >= Integer.MIN_VALUE );
        assert WidgetThemeModule.check( value <= Integer.MAX_VALUE );
        assert checkIsObjectManagerThread();
        
        // Example: 4 to 0 announces 0, stores it, calls rightMarginChanged(4), and fires with 0
        // and 4.
        if ( value != mRightMargin ) {

            aboutToChangeAttributeValue( 
                getDefinition().getRightMarginAttributeDefinition(), 
                this, 
                value
                );
            
            final int _oldValue = mRightMargin;
            mRightMargin = value;
            
            rightMarginChanged( _oldValue );
            
            if ( gRightMarginListenersMap != null ) {
                
                final ValueChangedEventListenerList< Integer> _listeners = 
                    gRightMarginListenersMap.get( this );
                
                if ( _listeners != null ) {

                    // The attribute source is built only on the firing path.
                    final Int32Attribute _attribute = getRightMarginAttribute();
                
                    _listeners.fireValueChanged( _attribute, value, _oldValue );
                }
            } 
        }
    }
    
    // Empty extension point for the right margin.
    protected void rightMarginChanged( int oldValue )
    {
        assert checkIsObjectManagerThread();
        
    }
    
    @Override
    public void addRightMarginListener( EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {    
        assert WidgetThemeModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( ! hasBeenDisposed() );
        
        // Lazy creation of the right margin registry.
        if ( gRightMarginListenersMap == null ) {
            gRightMarginListenersMap = 
                new HashMap< TreeStyleBase, ValueChangedEventListenerList< Integer>>();
        }

        ValueChangedEventListenerList< Integer> _listeners = 
            gRightMarginListenersMap.get( this );
        
        if ( _listeners == null ) {
            _listeners = new ValueChangedEventListenerList<>();
            gRightMarginListenersMap.put( this, _listeners );
        }
        
        _listeners.addListener( listener );
    }
    
    @Override
    public void removeRightMarginListener(  EventListener< ? super ValueChangedEvent< Integer>> listener ) 
    {        
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check( gRightMarginListenersMap != null );
        
        if ( gRightMarginListenersMap != null ) {
        
            final ValueChangedEventListenerList< Integer> _listeners = gRightMarginListenersMap.get( this );
            if ( _listeners != null ) {
                _listeners.removeListener( listener );
                
                // The last removal clears this style's entry.
                if ( _listeners.getListenerCount() == 0 ) {
                    
                    gRightMarginListenersMap.remove( this );
                }
            }    
        }
    }
    
    // Default right margin 4, changed only through the setter or a direct subclass write.
    protected int mRightMargin = 4;
    
}
