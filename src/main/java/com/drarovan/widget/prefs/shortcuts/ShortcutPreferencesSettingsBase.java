/*
 * Base model object storing the shortcut-settings properties: kind id, selected mappings name,
 * selected available mappings, the owned shortcut mappings, an edited flag and a suggested save
 * name. Each settable property follows one path: the setter asserts the object-manager thread and
 * calls a doSet method, which on a real change stores the value, calls an overridable hook with
 * the old value and then notifies that property's listeners. All of them except the selected
 * available mappings also announce the change to the model before storing. Listener lists are
 * created on first add, so an unobserved property fires nothing. Subclasses react to changes by
 * overriding the hooks.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPreferencesSettingsBase;

public abstract class ShortcutPreferencesSettingsBase extends ModelObject implements IShortcutPreferencesSettingsBase
{
   protected ShortcutPreferencesSettingsBase()
   {
   }

   /**
    * Writes both fields directly, with no change announcement, hook or listener, which suits
    * initialisation before the object is in use.
    */
   protected final void initShortcutPreferencesSettingsProperties(final String _kindId,
         final String _selectedMappingsName)
   {
      mKindId = _kindId;
      mSelectedMappingsName = _selectedMappingsName;
   }

   /**
    * The cast means cloning works only on a ShortcutPreferencesSettings instance; any other
    * subclass gets a ClassCastException here.
    */
   @Override
   public ShortcutPreferencesSettings clone()
   {
      return new ObjectCloner().cloneObject( (ShortcutPreferencesSettings)this );
   }

   /**
    * One class definition shared by all instances; every attribute and relationship wrapper below
    * takes its descriptor from it.
    */
   @Override
   public ShortcutPreferencesSettingsClass<? extends ShortcutPreferencesSettings> getDefinition()
   {
      return ShortcutPreferencesSettingsClass.CLASS_DEFINITION;
   }

   /**
    * Each call builds a new wrapper bound to this object, so two calls return two distinct
    * objects.
    */
   @Override
   public StringAttribute getKindIdAttribute()
   {
      assert checkIsObjectManagerThread();
      return new StringAttribute( this, getDefinition().getKindIdAttributeDefinition() );
   }

   @Override
   public String getKindId()
   {
      return mKindId;
   }

   /**
    * Empty rather than null by default; in this class only
    * initShortcutPreferencesSettingsProperties assigns it.
    */
   protected String mKindId = "";
   /**
    * Null until the first listener is added.
    */
   protected ValueChangedEventListenerList<String> mSelectedMappingsNameListeners;

   @Override
   public StringAttribute getSelectedMappingsNameAttribute()
   {
      assert checkIsObjectManagerThread();
      return new StringAttribute( this, getDefinition().getSelectedMappingsNameAttributeDefinition() );
   }

   @Override
   public String getSelectedMappingsName()
   {
      assert checkIsObjectManagerThread();
      return mSelectedMappingsName;
   }

   protected void setSelectedMappingsName( final String pValue )
   {
      assert checkIsObjectManagerThread();
      doSetSelectedMappingsName( pValue );
   }

   /**
    * Compares with equals, so setting the same text again fires nothing. Changing "Default" to
    * "Mine" announces the change, writes the field, calls selectedMappingsNameChanged("Default"),
    * then fires listeners with new "Mine" and old "Default", in that order.
    */
   protected void doSetSelectedMappingsName( final String pValue )
   {
      assert checkIsObjectManagerThread();
      assert pValue != null;
      if( ! pValue.equals( mSelectedMappingsName ) )
      {
         this.aboutToChangeAttributeValue( getDefinition().getSelectedMappingsNameAttributeDefinition(),
               this, pValue );
         final String oldValue = mSelectedMappingsName;
         mSelectedMappingsName = pValue;
         selectedMappingsNameChanged( oldValue );
         if( mSelectedMappingsNameListeners != null )
         {
            final StringAttribute attribute = getSelectedMappingsNameAttribute();
            mSelectedMappingsNameListeners.fireValueChanged( attribute, pValue, oldValue );
         }
      }
   }

   /**
    * Empty hook; it runs once the field already holds the new value and receives the old one.
    */
   protected void selectedMappingsNameChanged( final String pOldValue )
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adding a listener to a disposed object is refused by assertion; the list is created lazily on
    * the first add.
    */
   @Override
   public void addSelectedMappingsNameListener( final EventListener<? super ValueChangedEvent<String>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( ! hasBeenDisposed() );
      if( mSelectedMappingsNameListeners == null )
         mSelectedMappingsNameListeners = new ValueChangedEventListenerList<>();
      mSelectedMappingsNameListeners.addListener( pListener );
   }

   @Override
   public void removeSelectedMappingsNameListener( final EventListener<? super ValueChangedEvent<String>> pListener )
   {
      assert checkIsObjectManagerThread();
      // Removing from a property that never had a listener trips this assertion; with assertions
      // off the null check turns the call into a no-op.
      assert GuiPreferencesModule.check( mSelectedMappingsNameListeners != null );
      if( mSelectedMappingsNameListeners != null )
         mSelectedMappingsNameListeners.removeListener( pListener );
   }

   protected String mSelectedMappingsName = "";
   /**
    * Typed with Object rather than the mappings type, matching the AnyAttribute used as the event
    * source.
    */
   protected ValueChangedEventListenerList<Object> mSelectedAvailableMappingsListeners;

   @Override
   public AnyAttribute getSelectedAvailableMappingsAttribute()
   {
      assert checkIsObjectManagerThread();
      return new AnyAttribute( this, getDefinition().getSelectedAvailableMappingsAttributeDefinition() );
   }

   @Override
   public AvailableShortcutMappings getSelectedAvailableMappings()
   {
      assert checkIsObjectManagerThread();
      return mSelectedAvailableMappings;
   }

   @Override
   public void setSelectedAvailableMappings( final AvailableShortcutMappings pValue )
   {
      assert checkIsObjectManagerThread();
      doSetSelectedAvailableMappings( pValue );
   }

   /**
    * A change is seen when the value goes from null to non-null, or from non-null to anything not
    * equal to it, including null; null to null does nothing. This setter calls no aboutToChange
    * before storing, unlike the others here.
    */
   protected void doSetSelectedAvailableMappings( final AvailableShortcutMappings pValue )
   {
      assert checkIsObjectManagerThread();
      if( mSelectedAvailableMappings == null && pValue != null || mSelectedAvailableMappings != null && !mSelectedAvailableMappings.equals( pValue ) )
      {
         final AvailableShortcutMappings oldValue = mSelectedAvailableMappings;
         mSelectedAvailableMappings = pValue;
         selectedAvailableMappingsChanged( oldValue );
         if( mSelectedAvailableMappingsListeners != null )
         {
            final AnyAttribute attribute = getSelectedAvailableMappingsAttribute();
            mSelectedAvailableMappingsListeners.fireValueChanged( attribute, pValue, oldValue );
         }
      }
   }

   /**
    * Empty by default; the subclass overrides it to keep the stored name matching the selected
    * set.
    */
   protected void selectedAvailableMappingsChanged( final AvailableShortcutMappings pOldValue )
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addSelectedAvailableMappingsListener( final EventListener<? super ValueChangedEvent<Object>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( ! hasBeenDisposed() );
      if( mSelectedAvailableMappingsListeners == null )
         mSelectedAvailableMappingsListeners = new ValueChangedEventListenerList<>();
      mSelectedAvailableMappingsListeners.addListener( pListener );
   }

   @Override
   public void removeSelectedAvailableMappingsListener( final EventListener<? super ValueChangedEvent<Object>> pListener )
   {
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( mSelectedAvailableMappingsListeners != null );
      if( mSelectedAvailableMappingsListeners != null )
         mSelectedAvailableMappingsListeners.removeListener( pListener );
   }

   /**
    * Null until a set is selected.
    */
   protected AvailableShortcutMappings mSelectedAvailableMappings = null;
   protected ValueChangedEventListenerList<ShortcutMappings> mShortcutMappingsListeners;
   /**
    * Owned through a one-to-one relationship; doSetShortcutMappings sets the parent link of a new
    * value and clears that of the old one.
    */
   protected ShortcutMappings mShortcutMappings;
   protected ValueChangedEventListenerList<Boolean> mHaveShortcutMappingsBeenEditedListeners;

   @Override
   public ShortcutMappings getShortcutMappings()
   {
      assert checkIsObjectManagerThread();
      return mShortcutMappings;
   }

   @Override
   public OneToOneRelationship<? extends ShortcutMappings> getShortcutMappingsRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>( this, getDefinition().getShortcutMappingsRelationshipDefinition() );
   }

   /**
    * Accepts the interface type, but only a ShortcutMappings or null passes; anything else fails
    * the assertion or, with assertions off, the cast.
    */
   protected void setShortcutMappings( final IShortcutMappings pValue )
   {
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( pValue == null || pValue instanceof ShortcutMappings );
      assert checkIsObjectManagerThread();
      doSetShortcutMappings( (ShortcutMappings)pValue );
   }

   protected void doSetShortcutMappings( final ShortcutMappings pValue )
   {
      assert pValue == null || pValue instanceof ShortcutMappings;
      assert checkIsObjectManagerThread();
      // Same change test as for the selected mappings: null to non-null, or non-null to any value
      // not equal to it.
      if( mShortcutMappings == null && pValue != null || mShortcutMappings != null && !mShortcutMappings.equals( pValue ) )
      {
         this.aboutToChangeOneToOneRelationship( getDefinition().getShortcutMappingsRelationshipDefinition(),
               this, pValue, true );
         final ShortcutMappings oldValue = mShortcutMappings;
         mShortcutMappings = pValue;
         // The new mappings get their parent link and are registered as a descendant before the
         // hook and listeners run, so both see them already owned.
         if( pValue != null )
         {
            pValue.setParentRelationship( getDefinition().getShortcutMappingsRelationshipDefinition(), this );
            this.descendantAdded( pValue );
         }
         shortcutMappingsChanged( oldValue );
         if( mShortcutMappingsListeners != null )
         {
            // A fresh relationship wrapper serves as the event source, as the attribute getters do
            // for attributes.
            final OneToOneRelationship<ShortcutMappings> relationship = new OneToOneRelationship<>( this,
                  getDefinition().getShortcutMappingsRelationshipDefinition() );
            mShortcutMappingsListeners.fireValueChanged( relationship, pValue, oldValue );
         }
         // The old mappings lose their parent link only after the hook and listeners have run.
         if( oldValue != null )
            oldValue.setParentRelationship( null, null );
      }
   }

   protected void shortcutMappingsChanged( final ShortcutMappings pOldValue )
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addShortcutMappingsListener( final EventListener<? super ValueChangedEvent<IShortcutMappings>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( ! hasBeenDisposed() );
      if( mShortcutMappingsListeners == null )
         mShortcutMappingsListeners = new ValueChangedEventListenerList<>();
      // The raw cast is needed because the list holds listeners of ShortcutMappings events while
      // callers pass listeners of IShortcutMappings events.
      mShortcutMappingsListeners.addListener( (EventListener)pListener );
   }

   @Override
   public void removeShortcutMappingsListener( final EventListener<? super ValueChangedEvent<IShortcutMappings>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( mShortcutMappingsListeners != null );
      if( mShortcutMappingsListeners != null )
         mShortcutMappingsListeners.removeListener( (EventListener)pListener );
   }

   @Override
   public BoolAttribute getHaveShortcutMappingsBeenEditedAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute( this, getDefinition().getHaveShortcutMappingsBeenEditedAttributeDefinition() );
   }

   @Override
   public boolean getHaveShortcutMappingsBeenEdited()
   {
      assert checkIsObjectManagerThread();
      return mHaveShortcutMappingsBeenEdited;
   }

   protected void setHaveShortcutMappingsBeenEdited( final boolean pValue )
   {
      assert checkIsObjectManagerThread();
      doSetHaveShortcutMappingsBeenEdited( pValue );
   }

   protected void doSetHaveShortcutMappingsBeenEdited( final boolean pValue )
   {
      assert checkIsObjectManagerThread();
      // Compares the primitive values, so setting the same flag again announces and fires nothing.
      if( pValue != mHaveShortcutMappingsBeenEdited )
      {
         this.aboutToChangeAttributeValue( getDefinition().getHaveShortcutMappingsBeenEditedAttributeDefinition(),
               this, pValue );
         final boolean oldValue = mHaveShortcutMappingsBeenEdited;
         mHaveShortcutMappingsBeenEdited = pValue;
         haveShortcutMappingsBeenEditedChanged( oldValue );
         if( mHaveShortcutMappingsBeenEditedListeners != null )
         {
            final BoolAttribute attribute = getHaveShortcutMappingsBeenEditedAttribute();
            mHaveShortcutMappingsBeenEditedListeners.fireValueChanged( attribute, pValue, oldValue );
         }
      }
   }

   protected void haveShortcutMappingsBeenEditedChanged( final boolean pOldValue )
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addHaveShortcutMappingsBeenEditedListener( final EventListener<? super ValueChangedEvent<Boolean>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( ! hasBeenDisposed() );
      if( mHaveShortcutMappingsBeenEditedListeners == null )
         mHaveShortcutMappingsBeenEditedListeners = new ValueChangedEventListenerList<>();
      mHaveShortcutMappingsBeenEditedListeners.addListener( (EventListener)pListener );
   }

   @Override
   public void removeHaveShortcutMappingsBeenEditedListener( final EventListener<? super ValueChangedEvent<Boolean>> pListener )
   {
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( mHaveShortcutMappingsBeenEditedListeners != null );
      if( mHaveShortcutMappingsBeenEditedListeners != null )
         mHaveShortcutMappingsBeenEditedListeners.removeListener( (EventListener)pListener );
   }

   /**
    * False until the mappings are edited; the subclass sets it on edits and clears it after
    * loading or saving.
    */
   protected boolean mHaveShortcutMappingsBeenEdited = false;
   protected ValueChangedEventListenerList<String> mSuggestedNameForSavingEditedMappingsListeners;

   @Override
   public StringAttribute getSuggestedNameForSavingEditedMappingsAttribute()
   {
      assert checkIsObjectManagerThread();
      return new StringAttribute( this, getDefinition().getSuggestedNameForSavingEditedMappingsAttributeDefinition() );
   }

   @Override
   public String getSuggestedNameForSavingEditedMappings()
   {
      assert checkIsObjectManagerThread();
      return mSuggestedNameForSavingEditedMappings;
   }

   @Override
   public void setSuggestedNameForSavingEditedMappings( final String pValue )
   {
      assert checkIsObjectManagerThread();
      doSetSuggestedNameForSavingEditedMappings( pValue );
   }

   /**
    * Same rules as the selected name: null is rejected by assertion and equal text fires nothing.
    */
   protected void doSetSuggestedNameForSavingEditedMappings( final String pValue )
   {
      assert checkIsObjectManagerThread();
      assert pValue != null;
      if( ! pValue.equals( mSuggestedNameForSavingEditedMappings ) )
      {
         this.aboutToChangeAttributeValue( getDefinition().getSuggestedNameForSavingEditedMappingsAttributeDefinition(),
               this, pValue );
         final String oldValue = mSuggestedNameForSavingEditedMappings;
         mSuggestedNameForSavingEditedMappings = pValue;
         suggestedNameForSavingEditedMappingsChanged( oldValue );
         if( mSuggestedNameForSavingEditedMappingsListeners != null )
         {
            final StringAttribute attribute = getSuggestedNameForSavingEditedMappingsAttribute();
            mSuggestedNameForSavingEditedMappingsListeners.fireValueChanged( attribute, pValue, oldValue );
         }
      }
   }

   protected void suggestedNameForSavingEditedMappingsChanged( final String pOldValue )
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addSuggestedNameForSavingEditedMappingsListener( final EventListener<? super ValueChangedEvent<String>> pListener )
   {
      assert GuiPreferencesModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( ! hasBeenDisposed() );
      if( mSuggestedNameForSavingEditedMappingsListeners == null )
         mSuggestedNameForSavingEditedMappingsListeners = new ValueChangedEventListenerList<>();
      mSuggestedNameForSavingEditedMappingsListeners.addListener( pListener );
   }

   @Override
   public void removeSuggestedNameForSavingEditedMappingsListener( final EventListener<? super ValueChangedEvent<String>> pListener )
   {
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check( mSuggestedNameForSavingEditedMappingsListeners != null );
      if( mSuggestedNameForSavingEditedMappingsListeners != null )
         mSuggestedNameForSavingEditedMappingsListeners.removeListener( pListener );
   }

   /**
    * Empty until an edit suggests a name; while empty, the subclass refuses to save under the
    * suggested name.
    */
   protected String mSuggestedNameForSavingEditedMappings = "";
}
