/*
 * Holds the seven settings of a simulated user-input source (enabled flag, frequency, amplitude,
 * shape, time between events, input resolution in bits, timestamping flag) and publishes changes
 * to them. Every property follows the same path: the public setter may clamp the value, then the
 * protected doSet method ignores an unchanged value, stores the new one, calls an overridable
 * change hook with the old value and finally notifies listeners. Listeners live in static maps
 * shared by all instances, keyed by instance and created on the first add. The assertions expect
 * every access on the object-manager thread, and dispose drops this instance's listener entries.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.debug.iface.IUserInputSimulatorBase;

/**
 * Abstract base; clone casts this to UserInputSimulator, so a concrete instance of any other type
 * throws ClassCastException there.
 */
public abstract class UserInputSimulatorBase extends com.drarovan.ramona.core.ModelObject implements IUserInputSimulatorBase
{
	protected UserInputSimulatorBase() {}
	
	protected final void initUserInputSimulatorProperties() {
	}
	
	@Override
	public void dispose() {
		// Disposing twice trips this assertion; each add...Listener method also asserts that the
		// object has not yet been disposed.
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
		// The static maps hold strong references to their keys, so removing this instance from all
		// seven lets a disposed simulator and its listener lists be released; the null checks skip
		// maps that were never created because no listener of that kind was ever added.
		if( gIsEnabledListenersMap != null ) gIsEnabledListenersMap.remove( this );
		if( gFrequencyListenersMap != null ) gFrequencyListenersMap.remove( this );
		if( gAmplitudeListenersMap != null ) gAmplitudeListenersMap.remove( this );
		if( gShapeListenersMap != null ) gShapeListenersMap.remove( this );
		if( gTimeInSecBetweenEventsListenersMap != null ) gTimeInSecBetweenEventsListenersMap.remove( this );
		if( gInputResolutionBitCountListenersMap != null ) gInputResolutionBitCountListenersMap.remove( this );
		if( gShouldTimestampSimulatedEventsListenersMap != null ) gShouldTimestampSimulatedEventsListenersMap.remove( this );
		
		super.dispose();
	}
	
	@Override
	public UserInputSimulator clone() {
		// Copying is delegated to ObjectCloner with this object cast to its concrete type.
		return new ObjectCloner().cloneObject( (UserInputSimulator) this );
	}
	
	@Override
	public UserInputSimulatorClass<? extends UserInputSimulator> getDefinition() {
		// Every instance returns the same shared class definition, which supplies the attribute
		// definitions that the get...Attribute methods wrap.
		return UserInputSimulatorClass.CLASS_DEFINITION;
	}
	
	/**
	 * Static, so one map serves every simulator; it stays null until the first
	 * addIsEnabledListener call, and an instance has a key only while it has at least one
	 * enabled-flag listener.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gIsEnabledListenersMap;
	
	@Override
	public com.drarovan.ramona.core.BoolAttribute getIsEnabledAttribute() {
		assert this.checkIsObjectManagerThread();
	
		// A new wrapper is built on each call, pairing this object with the shared attribute
		// definition; doSetIsEnabled passes it to listeners as the event's attribute.
		return new com.drarovan.ramona.core.BoolAttribute( this, getDefinition().getIsEnabledAttributeDefinition() );
	}
	
	@Override
	public boolean isEnabled() {
		assert this.checkIsObjectManagerThread();
	
		return mIsEnabled;
	}
	
	@Override
	public void setIsEnabled(boolean value) {
		assert this.checkIsObjectManagerThread();
	
		// A boolean needs no clamping, so the value goes straight to doSetIsEnabled.
		doSetIsEnabled(value);
	}
	
	/**
	 * Holds the change test, hook call and notification; subclasses may call it directly to bypass
	 * the public setter.
	 */
	protected void doSetIsEnabled(boolean value) {
		assert this.checkIsObjectManagerThread();
	
		// Assigning the current value again does nothing: no hook call and no event.
		if( value != mIsEnabled ) {
	
			boolean _oldValue = mIsEnabled;
			mIsEnabled = value;
	
			// The hook runs after the field is updated and before listeners are told, so an
			// override sees the new value in mIsEnabled and the previous one in oldValue.
			this.isEnabledChanged( _oldValue );
	
			if( gIsEnabledListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsEnabledListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.BoolAttribute _attribute = this.getIsEnabledAttribute();
	        // Listeners receive the attribute, then the new value, then the old one; with no map
	        // or no entry for this instance nothing is fired.
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	/**
	 * Empty here; an override can react to the enabled flag changing, since doSetIsEnabled calls
	 * it on every real change.
	 */
	protected void isEnabledChanged( boolean oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	@Override
	public void addIsEnabledListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  // The static map stays null until some simulator gets its first enabled-flag listener.
	  if( gIsEnabledListenersMap == null ) {
	    gIsEnabledListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsEnabledListenersMap.get( this );
	  // First listener for this instance: create its list and register it under this instance.
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gIsEnabledListenersMap.put( this, _listeners );
    }
	
	  // This method does no duplicate check; adding the same listener again is left to
	  // ValueChangedEventListenerList.
	  _listeners.addListener( listener );
	}
	
	@Override
	public void removeIsEnabledListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		// Removing before any listener of this kind was ever added trips this assertion; with
		// assertions off the method then does nothing.
		assert DebugWidgetsModule.check( gIsEnabledListenersMap != null );
	
		if( gIsEnabledListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsEnabledListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        // Dropping the emptied list keeps the static map from retaining this instance once it has
        // no enabled-flag listeners; the next add creates a fresh list.
        if( _listeners.getListenerCount() == 0 ) gIsEnabledListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Field initial values are assigned directly and fire no change events; simulation starts
	 * disabled.
	 */
	protected boolean mIsEnabled = false;
	
	/**
	 * Same scheme as the enabled-flag map, holding Double-typed listener lists for frequency.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Double>> gFrequencyListenersMap;
	
	@Override
	public com.drarovan.ramona.core.DoubleAttribute getFrequencyAttribute() {
		assert this.checkIsObjectManagerThread();
	
		return new com.drarovan.ramona.core.DoubleAttribute( this, getDefinition().getFrequencyAttributeDefinition() );
	}
	
	@Override
	public double getFrequency() {
		assert this.checkIsObjectManagerThread();
	
		return mFrequency;
	}
	
	@Override
	public void setFrequency(double value) {
		assert this.checkIsObjectManagerThread();
		// Frequency is not clamped; any double is passed on unchanged.
		double _validValue = value;
	
		doSetFrequency(_validValue);
	}
	
	protected void doSetFrequency(double value) {
		assert this.checkIsObjectManagerThread();
	
		// Compared with !=, so 0.0 and -0.0 count as equal and fire nothing, while NaN never
		// equals itself and fires a change on every assignment.
		if( value != mFrequency ) {
	
			double _oldValue = mFrequency;
			mFrequency = value;
	
			// Same order as the enabled flag: field already updated, hook with the old value, then
			// listeners.
			this.frequencyChanged( _oldValue );
	
			if( gFrequencyListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gFrequencyListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.DoubleAttribute _attribute = this.getFrequencyAttribute();
	        // Both doubles are boxed to Double to match the listener list's type.
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	protected void frequencyChanged( double oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	@Override
	public void addFrequencyListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		// Listeners cannot be added to a disposed simulator, since dispose has already removed its
		// entry.
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gFrequencyListenersMap == null ) {
	    gFrequencyListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gFrequencyListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gFrequencyListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	@Override
	public void removeFrequencyListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		assert DebugWidgetsModule.check( gFrequencyListenersMap != null );
	
		if( gFrequencyListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gFrequencyListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        // An emptied list is removed so the shared map holds no entry for this instance.
        if( _listeners.getListenerCount() == 0 ) gFrequencyListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Initial frequency of 2.0, set without an event.
	 */
	protected double mFrequency = 2.0;
	
	/**
	 * Per-instance amplitude listener lists, shared statically across all simulators.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Double>> gAmplitudeListenersMap;
	
	@Override
	public com.drarovan.ramona.core.DoubleAttribute getAmplitudeAttribute() {
		assert this.checkIsObjectManagerThread();
	
		return new com.drarovan.ramona.core.DoubleAttribute( this, getDefinition().getAmplitudeAttributeDefinition() );
	}
	
	@Override
	public double getAmplitude() {
		assert this.checkIsObjectManagerThread();
	
		return mAmplitude;
	}
	
	@Override
	public void setAmplitude(double value) {
		assert this.checkIsObjectManagerThread();
		// Amplitude is not clamped either; zero and negative values are stored as given.
		double _validValue = value;
	
		doSetAmplitude(_validValue);
	}
	
	protected void doSetAmplitude(double value) {
		assert this.checkIsObjectManagerThread();
	
		// Same != comparison as frequency, with the same handling of -0.0 and NaN.
		if( value != mAmplitude ) {
	
			double _oldValue = mAmplitude;
			mAmplitude = value;
	
			// The hook sees mAmplitude already holding the new value.
			this.amplitudeChanged( _oldValue );
	
			if( gAmplitudeListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gAmplitudeListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.DoubleAttribute _attribute = this.getAmplitudeAttribute();
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	protected void amplitudeChanged( double oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	@Override
	public void addAmplitudeListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gAmplitudeListenersMap == null ) {
	    gAmplitudeListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gAmplitudeListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gAmplitudeListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	@Override
	public void removeAmplitudeListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		assert DebugWidgetsModule.check( gAmplitudeListenersMap != null );
	
		if( gAmplitudeListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gAmplitudeListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        // Once the last amplitude listener is removed, this instance's key leaves the map.
        if( _listeners.getListenerCount() == 0 ) gAmplitudeListenersMap.remove( this );
      }
		}
	}
	
	protected double mAmplitude = 1.0;
	
	/**
	 * Listener lists for the shape property, typed to SimulatedUserInputShape.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<SimulatedUserInputShape>> gShapeListenersMap;
	
	@Override
	public com.drarovan.ramona.core.EnumAttribute<SimulatedUserInputShape> getShapeAttribute() {
		assert this.checkIsObjectManagerThread();
	
		// Built fresh on each call, like the other attribute getters.
		return new com.drarovan.ramona.core.EnumAttribute<SimulatedUserInputShape>( this, getDefinition().getShapeAttributeDefinition() );
	}
	
	/**
	 *  Current shape being simulated
	 *
	 * */
	@Override
	public SimulatedUserInputShape getShape() {
		assert this.checkIsObjectManagerThread();
	
		return mShape;
	}
	
	/**
	 *  Current shape being simulated
	 *
	 * */
	@Override
	public void setShape(SimulatedUserInputShape value) {
		assert this.checkIsObjectManagerThread();
	
		doSetShape(value);
	}
	
	protected void doSetShape(SimulatedUserInputShape value) {
		assert this.checkIsObjectManagerThread();
		// A null shape fails this assertion; with assertions disabled it instead throws
		// NullPointerException at value.equals below, before any state changes.
		assert value != null;
	
		// Enum values are compared through equals; mShape starts as SINE, and null never reaches
		// the assignment through this method.
		if( !value.equals( mShape ) ) {
	
			SimulatedUserInputShape _oldValue = mShape;
			mShape = value;
	
			this.shapeChanged( _oldValue );
	
			if( gShapeListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<SimulatedUserInputShape> _listeners = gShapeListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.EnumAttribute<SimulatedUserInputShape> _attribute = this.getShapeAttribute();
	        // Fired only when this instance has shape listeners registered.
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	/**
	 *  Current shape being simulated
	 *
	 * */
	protected void shapeChanged( SimulatedUserInputShape oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	/**
	 *  Current shape being simulated
	 *
	 * */
	@Override
	public void addShapeListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<SimulatedUserInputShape>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		// Adding to a disposed simulator would recreate a map entry that dispose already removed.
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gShapeListenersMap == null ) {
	    gShapeListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<SimulatedUserInputShape> _listeners = gShapeListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gShapeListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	/**
	 *  Current shape being simulated
	 *
	 * */
	@Override
	public void removeShapeListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<SimulatedUserInputShape>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		// Removing a shape listener before any was ever added trips this assertion.
		assert DebugWidgetsModule.check( gShapeListenersMap != null );
	
		if( gShapeListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<SimulatedUserInputShape> _listeners = gShapeListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        if( _listeners.getListenerCount() == 0 ) gShapeListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Initial shape is SINE.
	 */
	protected SimulatedUserInputShape mShape = SimulatedUserInputShape.SINE;
	
	/**
	 * Listener lists for the time between events, keyed by simulator instance.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Double>> gTimeInSecBetweenEventsListenersMap;
	
	@Override
	public com.drarovan.ramona.core.DoubleAttribute getTimeInSecBetweenEventsAttribute() {
		assert this.checkIsObjectManagerThread();
	
		return new com.drarovan.ramona.core.DoubleAttribute( this, getDefinition().getTimeInSecBetweenEventsAttributeDefinition() );
	}
	
	/**
	 *  Time in seconds between successive events sent from the simulator
	 *
	 * */
	@Override
	public double getTimeInSecBetweenEvents() {
		assert this.checkIsObjectManagerThread();
	
		return mTimeInSecBetweenEvents;
	}
	
	/**
	 *  Time in seconds between successive events sent from the simulator
	 *
	 * */
	@Override
	public void setTimeInSecBetweenEvents(double value) {
		assert this.checkIsObjectManagerThread();
		double _validValue = value;
		// Clamped into 0.001 to 0.1 seconds: 0.5 becomes min(max(0.5, 0.001), 0.1) = 0.1, 0 or a
		// negative value becomes 0.001, and 0.02 is kept.
		_validValue = Math.max( _validValue, 0.001 );
		_validValue = Math.min( _validValue, 0.1 );
	
		doSetTimeInSecBetweenEvents(_validValue);
	}
	
	protected void doSetTimeInSecBetweenEvents(double value) {
		// These assertions restate the clamp range; a subclass calling doSetTimeInSecBetweenEvents
		// directly gets no clamping and must stay within 0.001 to 0.1 itself.
		assert DebugWidgetsModule.check( value >= 0.001 );
		assert DebugWidgetsModule.check( value <= 0.1 );
		assert this.checkIsObjectManagerThread();
	
		if( value != mTimeInSecBetweenEvents ) {
	
			double _oldValue = mTimeInSecBetweenEvents;
			mTimeInSecBetweenEvents = value;
	
			// The hook runs only for values that really differ after clamping, so setting 0.5 and
			// then 0.7 fires once, since both become 0.1.
			this.timeInSecBetweenEventsChanged( _oldValue );
	
			if( gTimeInSecBetweenEventsListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gTimeInSecBetweenEventsListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.DoubleAttribute _attribute = this.getTimeInSecBetweenEventsAttribute();
	        // Listeners see the clamped value, not the one originally passed to the setter.
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	/**
	 *  Time in seconds between successive events sent from the simulator
	 *
	 * */
	protected void timeInSecBetweenEventsChanged( double oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	/**
	 *  Time in seconds between successive events sent from the simulator
	 *
	 * */
	@Override
	public void addTimeInSecBetweenEventsListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gTimeInSecBetweenEventsListenersMap == null ) {
	    gTimeInSecBetweenEventsListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gTimeInSecBetweenEventsListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gTimeInSecBetweenEventsListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	/**
	 *  Time in seconds between successive events sent from the simulator
	 *
	 * */
	@Override
	public void removeTimeInSecBetweenEventsListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		// As with the other properties, removing before any listener was added trips this
		// assertion.
		assert DebugWidgetsModule.check( gTimeInSecBetweenEventsListenersMap != null );
	
		if( gTimeInSecBetweenEventsListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gTimeInSecBetweenEventsListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        if( _listeners.getListenerCount() == 0 ) gTimeInSecBetweenEventsListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Starts at the lower bound of the allowed range, 0.001 seconds.
	 */
	protected double mTimeInSecBetweenEvents = 0.001;
	
	/**
	 * Integer-typed listener lists for the input resolution.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gInputResolutionBitCountListenersMap;
	
	@Override
	public com.drarovan.ramona.core.Int32Attribute getInputResolutionBitCountAttribute() {
		assert this.checkIsObjectManagerThread();
	
		return new com.drarovan.ramona.core.Int32Attribute( this, getDefinition().getInputResolutionBitCountAttributeDefinition() );
	}
	
	@Override
	public int getInputResolutionBitCount() {
		assert this.checkIsObjectManagerThread();
	
		return mInputResolutionBitCount;
	}
	
	@Override
	public void setInputResolutionBitCount(int value) {
		assert this.checkIsObjectManagerThread();
		int _validValue = value;
		// Clamped to 1 to 32 bits: 40 becomes 32, 0 or any negative becomes 1, and 14 stays 14.
		_validValue = Math.max( _validValue, 1 );
		_validValue = Math.min( _validValue, 32 );
	
		doSetInputResolutionBitCount(_validValue);
	}
	
	protected void doSetInputResolutionBitCount(int value) {
		// The range is asserted here, not enforced, for direct subclass calls.
		assert DebugWidgetsModule.check( value >= 1 );
		assert DebugWidgetsModule.check( value <= 32 );
		assert this.checkIsObjectManagerThread();
	
		if( value != mInputResolutionBitCount ) {
	
			// The stored byte is widened back to int, so the hook and the event carry int values.
			int _oldValue = mInputResolutionBitCount;
			// Narrowing to byte loses nothing because the value lies in 1 to 32, well inside the
			// byte range.
			mInputResolutionBitCount = (byte)value;
	
			this.inputResolutionBitCountChanged( _oldValue );
	
			if( gInputResolutionBitCountListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gInputResolutionBitCountListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.Int32Attribute _attribute = this.getInputResolutionBitCountAttribute();
	        // Both ints are boxed to Integer to match the listener list's type.
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	protected void inputResolutionBitCountChanged( int oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	@Override
	public void addInputResolutionBitCountListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener ) {
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gInputResolutionBitCountListenersMap == null ) {
	    gInputResolutionBitCountListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gInputResolutionBitCountListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gInputResolutionBitCountListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	@Override
	public void removeInputResolutionBitCountListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		assert DebugWidgetsModule.check( gInputResolutionBitCountListenersMap != null );
	
		if( gInputResolutionBitCountListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gInputResolutionBitCountListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        // The last listener's removal takes this instance out of the shared map.
        if( _listeners.getListenerCount() == 0 ) gInputResolutionBitCountListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Stored as a byte and widened to int by getInputResolutionBitCount; the initial resolution is
	 * 14 bits.
	 */
	protected byte mInputResolutionBitCount = 14;
	
	/**
	 * Seventh and last static listener map, also cleared for this instance in dispose.
	 */
	private static java.util.HashMap<UserInputSimulatorBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gShouldTimestampSimulatedEventsListenersMap;
	
	@Override
	public com.drarovan.ramona.core.BoolAttribute getShouldTimestampSimulatedEventsAttribute() {
		assert this.checkIsObjectManagerThread();
	
		return new com.drarovan.ramona.core.BoolAttribute( this, getDefinition().getShouldTimestampSimulatedEventsAttributeDefinition() );
	}
	
	@Override
	public boolean shouldTimestampSimulatedEvents() {
		assert this.checkIsObjectManagerThread();
	
		return mShouldTimestampSimulatedEvents;
	}
	
	@Override
	public void setShouldTimestampSimulatedEvents(boolean value) {
		assert this.checkIsObjectManagerThread();
	
		// A boolean needs no clamping, so the value is forwarded unchanged.
		doSetShouldTimestampSimulatedEvents(value);
	}
	
	protected void doSetShouldTimestampSimulatedEvents(boolean value) {
		assert this.checkIsObjectManagerThread();
	
		// An unchanged flag causes no hook call and no event.
		if( value != mShouldTimestampSimulatedEvents ) {
	
			boolean _oldValue = mShouldTimestampSimulatedEvents;
			mShouldTimestampSimulatedEvents = value;
	
			// The hook sees mShouldTimestampSimulatedEvents already holding the new value.
			this.shouldTimestampSimulatedEventsChanged( _oldValue );
	
			if( gShouldTimestampSimulatedEventsListenersMap != null ) 
			{
			  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShouldTimestampSimulatedEventsListenersMap.get( this );
	      if( _listeners != null ) {
	        com.drarovan.ramona.core.BoolAttribute _attribute = this.getShouldTimestampSimulatedEventsAttribute();
	        _listeners.fireValueChanged( _attribute, value, _oldValue );
	      }
			}
		}
	}
	
	protected void shouldTimestampSimulatedEventsChanged( boolean oldValue ) {
		assert this.checkIsObjectManagerThread();
	
	}
	
	@Override
	public void addShouldTimestampSimulatedEventsListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener ) {
		// A null listener trips this assertion; with assertions disabled it is handed to
		// addListener as is.
		assert DebugWidgetsModule.check( listener != null );
	
		assert this.checkIsObjectManagerThread();
		assert DebugWidgetsModule.check(!hasBeenDisposed());
	
	  if( gShouldTimestampSimulatedEventsListenersMap == null ) {
	    gShouldTimestampSimulatedEventsListenersMap = new java.util.HashMap<>();
	  }
	
	  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShouldTimestampSimulatedEventsListenersMap.get( this );
	  if( _listeners == null ) {
	    _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
	    gShouldTimestampSimulatedEventsListenersMap.put( this, _listeners );
    }
	
	  _listeners.addListener( listener );
	}
	
	@Override
	public void removeShouldTimestampSimulatedEventsListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener ) {
		assert this.checkIsObjectManagerThread();
	
		// Removing a timestamping listener before any was added trips this assertion.
		assert DebugWidgetsModule.check( gShouldTimestampSimulatedEventsListenersMap != null );
	
		if( gShouldTimestampSimulatedEventsListenersMap != null ) {
  	  com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gShouldTimestampSimulatedEventsListenersMap.get( this );
      if( _listeners != null ) {
        _listeners.removeListener( listener );
        // An emptied list is dropped so this instance no longer appears in the map.
        if( _listeners.getListenerCount() == 0 ) gShouldTimestampSimulatedEventsListenersMap.remove( this );
      }
		}
	}
	
	/**
	 * Timestamping starts on, unlike the enabled flag, which starts off.
	 */
	protected boolean mShouldTimestampSimulatedEvents = true;
}
